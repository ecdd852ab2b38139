/*
 * Two static checks used before a loader shows, each passing straight through to one flag the
 * loader itself reports, with no state kept here.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** The rules the show step of a chain applies to the loader it is about to show. */
public final class LoaderRules {

    private LoaderRules() {
    }

    /** A loader that may fall back to another may be replaced by a better one before it shows. */
    public static boolean allowsReplace(AdLoader loader) {
        return loader.canFallback();
    }

    /** An ad that has been shown once cannot be shown again. */
    public static boolean isSingleShow(AdLoader loader) {
        return loader.isShown();
    }
}
