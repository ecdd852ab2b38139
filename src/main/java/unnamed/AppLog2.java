/*
 * Four static pass-throughs to Logger3, each with the caller's tag and message: log and logEvent
 * write at info level, logWarning at warn and logMessage at debug.
 */
package unnamed;

/**
 * Log lines of the anti-addiction and account parts, written through the SDK's logger (Logger3, off unless enabled).
 */
public final class AppLog2 {
    private AppLog2() {
    }

    public static void log(String tag, String msg) {
        Logger3.info(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        Logger3.warn(tag, msg);
    }

    public static void logEvent(String tag, String msg) {
        Logger3.info(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        Logger3.debug(tag, msg);
    }
}
