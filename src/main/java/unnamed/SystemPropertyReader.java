/*
 * Two static device checks: reading a system property with a fallback value, and deciding whether
 * a given package may be used.
 */
package unnamed;

import android.os.SystemProperties;

/**
 * Reads Android system properties (as {@link LogFacade} reads its log switch).
 */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    public static String get(String key, String defaultValue) {
        // Returns defaultValue when the property is not set.
        return SystemProperties.get(key, defaultValue);
    }

    /** Whether the app may use the package's push service: its own package, or another one installed and enabled. */
    public static boolean isAllowed(android.content.Context context, String ownPackage, String packageName) {
        // The app's own package passes without asking the package manager.
        if (packageName.equals(ownPackage)) return true;
        try {
            // An installed package answers with its enabled flag. A package that is not installed
            // throws NameNotFoundException, which is turned into false.
            return context.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
