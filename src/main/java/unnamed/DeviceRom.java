/*
 * Tells which vendor system the device runs, from Build.MANUFACTURER or from system properties
 * read through SystemPropertyReader. Each check reads fresh values on every call and caches
 * nothing.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

/**
 * Which vendor system the device runs, for the vendor's own overlay permission screens.
 */
public final class DeviceRom {
    private DeviceRom() {
    }

    /**
     * Compares ignoring case, so "huawei" and "HUAWEI" both match; a null manufacturer gives
     * false.
     */
    private static boolean madeBy(String manufacturer) {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.equalsIgnoreCase(manufacturer);
    }

    /** MIUI, told by its version property. */
    public static boolean isCustomRom() {
        // Any non-empty value of the version-name property counts as the custom system.
        return !TextUtils.isEmpty(SystemPropertyReader.get("ro.miui.ui.version.name", ""));
    }

    /** MIUI's security center holds the app's permissions (MIUI 6 and later). */
    public static boolean hasSecurityCenter() {
        String version = SystemPropertyReader.get("ro.miui.ui.version.code", "");
        try {
            // The code property must parse as an integer of at least 4: "4" gives true and "3"
            // gives false.
            return Integer.parseInt(version) >= 4;
        } catch (NumberFormatException e) {
            // An empty or non-numeric property fails to parse and gives false instead of throwing.
            return false;
        }
    }

    /** Meizu's permission manager. */
    public static boolean hasPermissionManager() {
        return madeBy("Meizu");
    }

    /** Huawei's permission editor. */
    public static boolean hasPermissionEditor() {
        return madeBy("HUAWEI");
    }

    /** 360's float window manager. */
    public static boolean hasFloatWindowManager() {
        // Either of the two manufacturer strings counts.
        return madeBy("QiKU") || madeBy("360");
    }

    /** OPPO's app manager. */
    public static boolean hasAppManager() {
        return madeBy("OPPO");
    }
}
