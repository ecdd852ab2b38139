/*
 * Looks up the package stored in NoteManager on this device and describes it as a TagInfo.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Finds the push service the app was bound to (its package kept by {@link NoteManager}) on this device.
 */
public final class TagInfoRegistry {
    private TagInfoRegistry() {
    }

    /** The installed push service, or null when none is known or it is not installed. */
    public static TagInfo find(Context context) {
        String packageName = NoteManager.getInstance().getPackageName();
        // A null context, or no stored package, gives null before the package manager is asked.
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // This only checks that the package is installed; the returned package info is not
            // used.
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        // The flag is the negation of isAllowed, so it is true only for another app's package that
        // is installed but disabled.
        return new TagInfo(packageName,
                !SystemPropertyReader.isAllowed(context, context.getPackageName(), packageName));
    }
}
