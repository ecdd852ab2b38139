/*
 * A bidding node whose loader lookup first asks AdRequestLoader. That result, which may be null,
 * then goes with the same createNew flag to CachedNodes.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/** The bidding node (AdRequestLoader) of the multi-load path: with no loaded ad of its own it takes one from the cache. */
public class BidChainNodeCached extends AdRequestLoader {

    public BidChainNodeCached(ConfigState configState, PositionConfigBean positionConfigBean) {
        super(configState, positionConfigBean);
    }

    @Override
    public AdLoader findAvailable(boolean createNew) {
        return CachedNodes.findAvailable(this, super.findAvailable(createNew), createNew);
    }
}
