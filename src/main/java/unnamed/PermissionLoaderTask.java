package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A task of the SDK's registry (AdLoaderRegistry): reports a loader's load when the network source of the loader still waits for its runtime permissions (asked for on the next resumed activity). */
public class PermissionLoaderTask implements AdSource {
    private AdCallback callback;

    @Override
    public void load(AdLoader loader, AdCallback callback) {
        AdCallback target = callback != null ? callback : this.callback;
        if (loader != null && target != null && loader.getSource() != null && loader.getSource().shouldRequestPermissions) {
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
        return 7;
    }
}
