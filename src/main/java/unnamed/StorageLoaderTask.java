/*
 * Flags a load in the loader-check registry when the loader is a video ad and its context's cache
 * directory reports no usable space.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A task of the SDK's registry (AdLoaderRegistry): reports a loader's load when a video ad has no room to be stored: the app's cache folder has no usable space. */
public class StorageLoaderTask extends LoaderCheckTask {
    @Override
    protected boolean blocks(AdLoader loader) {
        // A loader without a context never blocks, whatever kind of ad it is.
        return loader.isVideoAd() && loader.context != null && loader.context.getCacheDir().getUsableSpace() == 0;
    }

    /** The task's id in the registry's event reports. */
    @Override
    public int getPriority() {
        return 8;
    }
}
