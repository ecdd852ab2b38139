/*
 * Compares Build.VERSION.SDK_INT against three API levels: 23 (M), 26 (O) and 19 (KITKAT).
 */
package unnamed;

import android.os.Build;

/**
 * The Android releases the overlay permission checks tell apart.
 */
public final class OsVersion {
    private OsVersion() {
    }

    /** Android 6.0 and later: the overlay permission has its own settings page and check. */
    public static boolean supportsOverlaySettings() {
        // True from API 23, where Settings.canDrawOverlays and ACTION_MANAGE_OVERLAY_PERMISSION
        // exist.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** Android 8.0 and later, where overlays are their own window type. */
    public static boolean isNewerRelease() {
        // True from API 26, where apps must use TYPE_APPLICATION_OVERLAY for overlay windows.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** Android 4.4 and later: app-ops can be read. */
    public static boolean supportsAppOps() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
