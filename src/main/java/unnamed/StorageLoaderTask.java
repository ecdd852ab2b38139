package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A task of the SDK's registry (AdLoaderRegistry): reports a loader's load when a video ad has no room to be stored: the app's cache folder has no usable space. */
public class StorageLoaderTask implements AdSource {
    private AdCallback callback;

    @Override
    public void load(AdLoader loader, AdCallback callback) {
        AdCallback target = callback != null ? callback : this.callback;
        if (loader != null && target != null && loader.isVideoAd() && loader.context != null && loader.context.getCacheDir().getUsableSpace() == 0) {
            target.onError(loader.getSourceName());
        }
    }

    @Override
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    /** The task's id in the registry's event reports. */
    @Override
    public int getPriority() {
        return 8;
    }
}
