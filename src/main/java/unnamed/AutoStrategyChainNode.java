/*
 * A chain node whose position config comes from an auto strategy. It records how long the strategy
 * took to return its item list, and it loads only when it has a config. It reports whether it can
 * load through findAvailable, its loader list and the next node, and it shows an ad the same way
 * PlainChainNode does.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * The node of an auto-strategy position (the strategy scheduler, AdLoadScheduler, runs it as its chain): it holds the
 * position config the strategy answered with and shows like the plain node.
 */
public class AutoStrategyChainNode extends BasePositionAd {

    public AutoStrategyChainNode(ConfigState config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
        this.positionConfig = positionConfig;
        this.logTag = StringCrypto.encrypt("") + this.adKey + StringCrypto.encrypt("") + config.getKey()
                + StringCrypto.encrypt("") + this.type + StringCrypto.encrypt("");
    }

    /** The item list arrived: the time since the load started is the strategy's request time. */
    @Override
    public AdPositionHandler.Callback createHandlerCallback() {
        // The items themselves are ignored, and only the milliseconds since the request's
        // timestamp are kept. For example, a request stamped at 1000 and answered at 1350 records
        // 350. With no request set, nothing is recorded.
        return items -> {
            if (request != null) {
                setConfigLoadDuration(System.currentTimeMillis() - request.getTimestamp());
            }
        };
    }

    /** Without a position config there is no item list to ask for: the node loads what it has. */
    @Override
    public boolean isBlocked() {
        return isConfigEmpty();
    }

    @Override
    public boolean hasCapacity() {
        // The check is strictly below maxLoads, so with maxLoads 2 a node already holding two
        // loaders takes no more.
        return loaders.size() < maxLoads;
    }

    @Override
    public boolean canLoad() {
        // If the node has its own loader, that loader decides alone: an expired or already shown
        // one makes the answer false even when a later node could load. Only without one is the
        // next node asked, and with no next node the answer is false.
        AdLoader loader = findAvailable(true);
        if (loader != null) {
            return !loader.isExpired() && !loader.isShown();
        }
        return next != null && next.canLoad();
    }

    @Override
    public void show(Activity activity, int index) {
        PlainChainNode.showAd(this, activity, index);
    }
}
