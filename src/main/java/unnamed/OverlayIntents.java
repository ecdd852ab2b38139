/*
 * Builds intents for permission screens: one for the app's page in system settings, the rest
 * naming fixed vendor activities by package and class. None is checked for existence, so
 * startActivity with one the device lacks throws ActivityNotFoundException, and callers must catch
 * it or resolve the intent first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * The screens where the overlay permission can be granted: the vendors' own, and the app's settings page.
 */
public final class OverlayIntents {
    private OverlayIntents() {
    }

    private static Intent screen(String packageName, String className) {
        // Setting the class name makes the intent explicit, and FLAG_ACTIVITY_NEW_TASK lets it
        // start from a non-activity context such as the application.
        return new Intent().setClassName(packageName, className).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The app's page in the system settings. */
    public static Intent defaultSettingsIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, PermissionUtils.packageUri(context))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** MIUI's permission editor of the app, as newer MIUI releases have it. */
    public static Intent customRomOverlayIntent(Context context) {
        // These two screens read the target package from the extra extra_pkgname; the one below
        // expects it under packageName instead.
        return screen("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                .putExtra("extra_pkgname", context.getPackageName());
    }

    /** MIUI's security center page of the app's permissions. */
    public static Intent securityCenterIntent(Context context) {
        return screen("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                .putExtra("extra_pkgname", context.getPackageName());
    }

    /** Meizu's permission manager page of the app. */
    public static Intent permissionManagerIntent(Context context) {
        return screen("com.meizu.safe", "com.meizu.safe.security.AppSecActivity")
                .putExtra("packageName", context.getPackageName());
    }

    /** Huawei's overlay permission editor. */
    public static Intent permissionEditorIntent(Context context) {
        // These last three intents carry no package extra, so the screens open without pointing at
        // this app.
        return screen("com.huawei.systemmanager", "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
    }

    /** 360's float window manager. */
    public static Intent floatWindowManagerIntent(Context context) {
        return screen("com.qihoo360.mobilesafe", "com.qihoo360.mobilesafe.ui.index.AppEnterActivity");
    }

    /** OPPO's float window list. */
    public static Intent appManagerIntent(Context context) {
        return screen("com.coloros.safecenter", "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
    }
}
