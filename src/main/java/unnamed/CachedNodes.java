/*
 * Returns a node's own loader. When it has none and may create one, it borrows a cached loader and
 * inserts that into the node.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** What the *Cached chain nodes share: a node that found no loaded ad of its own takes one from the cache. */
final class CachedNodes {

    private CachedNodes() {
    }

    static AdLoader findAvailable(AdChain node, AdLoader own, boolean createNew) {
        // With createNew false, a null own stays null and the cache is not looked at.
        if (own != null || !createNew) {
            return own;
        }
        AdLoader cached = node.fetchLoader(false, true);
        if (cached != null) {
            node.insertLoader(cached);
        }
        return cached;
    }
}
