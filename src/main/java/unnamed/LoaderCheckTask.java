/*
 * A callback passed to load takes precedence over the one stored by setCallback. When neither
 * exists, or the loader is null, blocks is never called and nothing is reported.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * A task of the SDK's registry (AdLoaderRegistry) that checks each loader's load: where {@link #blocks} holds, it
 * reports the loader's source to the callback handed to the load, else to the one set on the task.
 */
public abstract class LoaderCheckTask implements AdSource {
    private AdCallback callback;

    /** Whether the loader's load is to be reported. */
    protected abstract boolean blocks(AdLoader loader);

    @Override
    public void load(AdLoader loader, AdCallback callback) {
        AdCallback target = callback != null ? callback : this.callback;
        if (loader != null && target != null && blocks(loader)) {
            // The check reports through onError and passes only the loader's source name.
            target.onError(loader.getSourceName());
        }
    }

    @Override
    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }
}
