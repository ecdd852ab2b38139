/*
 * The eCPM is read once, when the row is built, so score doesn't follow later changes to the
 * loader.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A cached loader as a candidate for a position, scored by its eCPM.
 */
public class AdCacheRow {
    public final AdLoader loader;
    public final double score;

    public AdCacheRow(AdLoader loader) {
        this.loader = loader;
        this.score = loader.getEcpm();
    }
}
