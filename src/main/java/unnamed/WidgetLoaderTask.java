/*
 * Answers blocks with true exactly when the given loader's context field is null, and returns 9
 * from getPriority.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A task of the SDK's registry (AdLoaderRegistry): reports a loader's load when the loader has no context to build its ad's view in. */
public class WidgetLoaderTask extends LoaderCheckTask {
    @Override
    protected boolean blocks(AdLoader loader) {
        return loader.context == null;
    }

    /** The task's id in the registry's event reports. */
    @Override
    public int getPriority() {
        return 9;
    }
}
