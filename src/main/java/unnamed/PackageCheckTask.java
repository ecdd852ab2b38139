/*
 * Runnable that asks its NoteManager to refresh when a package name is given and
 * SystemPropertyReader allows it for the owner's own app package.
 */
package unnamed;

import android.text.TextUtils;

public final class PackageCheckTask implements Runnable{
    public final NoteManager owner;
    public final String packageName;

    public PackageCheckTask(NoteManager owner, String packageName)
    {
        this.owner = owner;
        this.packageName = packageName;
    }

    @Override
    public final void run()
    {
        // Without a context on the owner, the task exits before any check.
        if (NoteManager.getContext(this.owner) == null) return;

        if (!TextUtils.isEmpty(this.packageName) && SystemPropertyReader.isAllowed(
                NoteManager.getContext(this.owner), NoteManager.getContext(this.owner).getPackageName(), this.packageName)) {
            this.owner.refresh();
        }

    }

}
