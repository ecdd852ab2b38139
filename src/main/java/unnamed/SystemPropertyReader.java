package unnamed;

import android.os.SystemProperties;

/**
 * Reads Android system properties (as {@link LogFacade} reads its log switch).
 */
public final class SystemPropertyReader {
    private SystemPropertyReader() {
    }

    public static String get(String key, String defaultValue) {
        return SystemProperties.get(key, defaultValue);
    }
}
