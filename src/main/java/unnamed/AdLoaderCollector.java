/*
 * Loaders are kept in the order collect is called. addLoaderContainer stamps each with its list
 * index, starting at 0, and then logs the count.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Collects the loaders the chain builder makes for a position and numbers them in their waterfall order. */
public class AdLoaderCollector {
    private final String positionId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoaderCollector(String positionId) {
        this.positionId = positionId;
    }

    public void collect(AdLoader loader) {
        loaders.add(loader);
    }

    /** The collected loaders take their place in the position's waterfall (under the head, when there is one). */
    public void addLoaderContainer(AdWaterfallManager head, String positionId) {
        for (int i = 0; i < loaders.size(); i++) {
            // Repeating the call renumbers the loaders the same way; a loader collected twice
            // keeps its later index.
            loaders.get(i).setChainIndex(i);
        }
        // The message is the argument's position id followed by the count, e.g. "p1" with three
        // loaders gives "p13".
        Logger3.debug(head != null ? head.logTag : this.positionId, positionId + loaders.size());
    }
}
