/*
 * Heads a position's ad chain: it prefers its own best unshown bid and otherwise defers to parent,
 * the next node. When the best bid changes, the displaced loader is removed here and recorded
 * under cacheKey so it can be used again.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The head of a position's chain (AdLoaderHelper builds it when the position loads one ad at a time): it holds the
 * bidding loaders, runs the position's strategy task and heads the chain of priority nodes (its parent).
 */
public class ChainHeadNode extends AdWaterfallManager {

    public ChainHeadNode(ConfigState config) {
        super(config);
        // The log tag combines adKey, the config's key and type.
        this.logTag = StringCrypto.encrypt("") + adKey + StringCrypto.encrypt("") + config.getKey()
                + StringCrypto.encrypt("") + type + StringCrypto.encrypt("");
    }

    /** A loader passed over for a better one goes back to the position's cache. */
    @Override
    public void onBestChanged(AdLoader oldBest, AdLoader newBest) {
        // No previous best, or the same loader again, leaves everything as it is.
        if (oldBest == null || oldBest == newBest) {
            return;
        }
        remove(oldBest);
        recordLoader(cacheKey, oldBest);
    }

    /** An ad can be shown: the head's best loaded bid, else one of its chain's. */
    @Override
    public boolean canLoad() {
        AdLoader best = getBestLoader();
        // A best bid that was already shown doesn't count; the answer then falls to the parent
        // chain, and with no parent it is false.
        return best != null && !best.isShown() || parent != null && parent.canLoad();
    }

    /** Shows the head's best loaded bid, else hands the show to its chain; with neither the listener is told. */
    @Override
    public void show(Activity activity, int index) {
        AdLoader best = getBestLoader();
        if (best != null && !best.isShown()) {
            // The loader is attached to this head first, then shown at the given index.
            best.attachChain(this);
            best.show(activity, index);
        } else if (parent != null) {
            parent.show(activity, index);
        } else {
            // With no unshown bid and no parent, the listener gets a TimedValue with code -500.
            notifyListener(new TimedValue(-500, StringCrypto.encrypt("")));
        }
    }
}
