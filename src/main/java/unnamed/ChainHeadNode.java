package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The head of a position's chain (AdLoaderHelper builds it when the position loads one ad at a time): it holds the
 * bidding loaders, runs the position's strategy task and heads the chain of priority nodes (its parent).
 */
public class ChainHeadNode extends AdWaterfallManager {

    public ChainHeadNode(ConfigState config) {
        super(config);
        this.logTag = StringCrypto.encrypt("") + adKey + StringCrypto.encrypt("") + config.getKey()
                + StringCrypto.encrypt("") + type + StringCrypto.encrypt("");
    }

    /** A loader passed over for a better one goes back to the position's cache. */
    @Override
    public void onBestChanged(AdLoader oldBest, AdLoader newBest) {
        if (oldBest == null || oldBest == newBest) {
            return;
        }
        remove(oldBest);
        recordLoader(cacheKey, oldBest);
    }
}
