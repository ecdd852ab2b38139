package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A task of the SDK's registry (AdLoaderRegistry): reports a loader's load when the loader has no context to build its ad's view in. */
public class WidgetLoaderTask implements AdSource {
    private AdCallback callback;

    @Override
    public void load(AdLoader loader, AdCallback callback) {
        AdCallback target = callback != null ? callback : this.callback;
        if (loader != null && target != null && loader.context == null) {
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
        return 9;
    }
}
