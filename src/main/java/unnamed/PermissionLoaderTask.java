/*
 * Registry check that holds back a loader while its network source still needs runtime
 * permissions. It reports 7 as its id in the registry's events.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** A task of the SDK's registry (AdLoaderRegistry): reports a loader's load when the network source of the loader still waits for its runtime permissions (asked for on the next resumed activity). */
public class PermissionLoaderTask extends LoaderCheckTask {
    @Override
    protected boolean blocks(AdLoader loader) {
        // A loader with no source never blocks; a loader blocks only when its source is present
        // and its flag is set.
        return loader.getSource() != null && loader.getSource().shouldRequestPermissions;
    }

    /** The task's id in the registry's event reports. */
    @Override
    public int getPriority() {
        return 7;
    }
}
