/*
 * An auto-strategy node that first finds its own loader through the parent class, then lets
 * CachedNodes choose between that result and a cached one.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/** The auto-strategy node of the multi-load path: with no loaded ad of its own it takes one from the cache. */
public class AutoStrategyChainNodeCached extends AutoStrategyChainNode {

    public AutoStrategyChainNodeCached(ConfigState config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
    }

    @Override
    public AdLoader findAvailable(boolean createNew) {
        // The parent's answer, which may be null, is passed on with the same createNew flag.
        return CachedNodes.findAvailable(this, super.findAvailable(createNew), createNew);
    }
}
