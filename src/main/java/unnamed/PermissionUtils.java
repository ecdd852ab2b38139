/*
 * Static helpers for permission screens. packageUri gives the "package:" URI for the app, and
 * canResolve says whether some activity can handle an intent. checkAppOp reads, through
 * reflection, whether an app-op is allowed for this app, and returns false whenever any part of
 * that lookup fails.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;

/**
 * Permission helpers: the app's package URI for settings pages, whether an intent has an activity, and an app-op check.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static Uri packageUri(Context context) {
        return Uri.fromParts("package", context.getPackageName(), null);
    }

    public static boolean canResolve(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    /** Whether the app-op (looked up by its name, else the given code) is allowed for this app; false when it cannot be read. */
    public static boolean checkAppOp(Context context, String opName, int opCode) {
        // When there is no AppOpsManager, the op cannot be read, so the method answers false.
        AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            int op = opCode;
            try {
                // The name is looked up as a public static int field of AppOpsManager; when no
                // such field exists, the code that was passed in is used.
                op = AppOpsManager.class.getField(opName).getInt(null);
            } catch (ReflectiveOperationException ignored) {
                // the code given stands
            }
            // checkOpNoThrow is called through reflection with the calling uid. Outside a binder
            // call, that uid is this app's own uid.
            Object mode = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class)
                    .invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            // Only MODE_ALLOWED counts as true. Ignored, errored and default modes, and any result
            // that is not an Integer, all give false.
            return mode instanceof Integer && (Integer) mode == AppOpsManager.MODE_ALLOWED;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
