/*
 * Decides from the loader's load flag alone: a loader whose ad has not loaded yet counts as
 * replaceable, with no price involved.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** The loader in hand may be replaced without comparing prices while its own ad has not loaded. */
public final class LoaderReplacePolicy {

    private LoaderReplacePolicy() {
    }

    public static boolean isReplaceable(AdLoader loader) {
        return !loader.isLoaded();
    }
}
