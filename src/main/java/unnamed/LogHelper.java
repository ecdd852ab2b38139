/*
 * Writes debug log entries through DebugLog, tagged with LogHelper.class. Each public method
 * except log hands its arguments to writeLog under a StringCrypto message. It then returns either
 * nothing or a fixed value (0, false or true) that never depends on the input. log alone skips
 * writeLog and calls android.util.Log.d directly.
 */
package unnamed;

import android.app.Notification;

public class LogHelper {
    private static final String tagPrefix = StringCrypto.encrypt("");
    private static final String tagSuffix = StringCrypto.encrypt("");

    public static long logLong(int n) {
        writeLog(StringCrypto.encrypt(""), n);
        return 0;
    }

    public static boolean logPair(String n, String n1) {
        writeLog(StringCrypto.encrypt(""), n, n1);
        return false;
    }

    public static boolean logFlag() {
        writeLog(StringCrypto.encrypt(""));
        return false;
    }

    public static byte logByteValue(int n) {
        writeLog(StringCrypto.encrypt(""), n);
        return 0;
    }

    public static boolean logIntFlag(int n) {
        writeLog(StringCrypto.encrypt(""), n);
        return false;
    }

    public static void logBoolean(boolean n) {
        writeLog(StringCrypto.encrypt(""), n);
    }

    public static boolean logTrue() {
        writeLog(StringCrypto.encrypt(""));
        return true;
    }

    public static void logNotification(int id, Notification notification) {
        writeLog(StringCrypto.encrypt(""), id, notification);
    }

    public static boolean logTriple(String n, String n1, boolean n2) {
        writeLog(StringCrypto.encrypt(""), n, n1, n2);
        return false;
    }

    public static void logEmpty() {
        writeLog(StringCrypto.encrypt(""));
    }

    public static boolean logInt(int n) {
        writeLog(StringCrypto.encrypt(""), n);
        return false;
    }

    public static long logLongValue(int n) {
        writeLog(StringCrypto.encrypt(""), n);
        return 0;
    }

    public static void log(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /**
     * The message is the given string followed by tagPrefix and then tagSuffix, while args pass
     * through unchanged as varargs.
     */
    private static void writeLog(final String log, Object... args) {
            DebugLog.log(LogHelper.class, log + tagPrefix + tagSuffix, args);
    }

    public static boolean logIntCode(int n) {
        writeLog(StringCrypto.encrypt(""), n);
        return false;
    }
}
