/*
 * Multi-load priority node whose available-loader lookup also takes in the position's cache
 * through CachedNodes.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A priority node of the multi-load path: with no loaded ad of its own it takes one from the position's cache. */
public class PlainChainNodeCached extends PlainChainNode {

    public PlainChainNodeCached(ConfigState state) {
        super(state);
    }

    @Override
    public AdLoader findAvailable(boolean createNew) {
        // The parent's own pick is computed first, and it is handed to CachedNodes along with this
        // node and createNew; whatever comes back is returned unchanged.
        return CachedNodes.findAvailable(this, super.findAvailable(createNew), createNew);
    }
}
