/*
 * Static logging facade over android.util.Log, gated by a global enabled flag and a per-tag
 * LogFilter check. Each call rewrites the tag through prefixTag and drops null messages. Verbose,
 * debug, info and warn calls also ask LogLevelConfig about a level, and the overloads without a
 * level pass UNSET. Long verbose, debug and info messages are split into CHUNK_SIZE pieces, with a
 * cap on how many, before the rest is logged. Error calls can also append a line to the log file,
 * and many short methods only forward to info, debug or error.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 *  日志
 */
public class Logger3 {

    /**
     * Level passed by the overloads that take none; how -1 is treated is up to LogLevelConfig.
     */
    private static final int UNSET = -1;
    /**
     * The chunk loops run while the count is 0 through 4, so at most five CHUNK_SIZE pieces come
     * before the final call, which then logs whatever remains in one piece, however long.
     */
    public static final int MAX_CHUNKS = 4;
    public static final int CHUNK_SIZE = 4000;
    /**
     * Marker that prefixTag looks for, so a tag that already carries it is passed through
     * unchanged.
     */
    private static final String LOG_PREFIX = StringCodec.decode("");
    /**
     * Off by default; setLoggable changes it and every logging path checks it first.
     */
    private static boolean enabled = false;
    public static LogWriter forTag(@Nullable String tag) {
        return new LogWriter(tag);
    }

    /**
     * The && short-circuits, so LogFilter is consulted only while logging is enabled; it is given
     * the caller's raw tag, not the prefixed one.
     */
    private static boolean isEnabledFor(String tag) {
        return enabled &&
                LogFilter.getInstance().isAllowed(tag);
    }

    public static void verbose(String tag, String content) {
        verboseWithLevel(tag, content, UNSET);
    }

    public static void verboseWithLevel(String tag, String text, int level) {
        if (isEnabledFor(tag)) {
            final String safeTag = prefixTag(tag);

            if (text == null) {
                return;
            }

            // Unlike the filter check, the level check sees the prefixed tag.
            if (!LogLevelConfig.isEnabled(safeTag, level)) {
                return;
            }

            // Example: 9000 characters log 0..4000, then 4000..8000, leaving 1000 for the final
            // Log.v, so three calls; 4000 characters or fewer skip the loop and go out in one
            // call.
            int chunks = 0;
            if (text.length() > CHUNK_SIZE) {
                while (text.length() > CHUNK_SIZE && chunks <= MAX_CHUNKS) {
                    Log.v(safeTag, text.substring(0, CHUNK_SIZE));
                    text = text.substring(CHUNK_SIZE);
                    chunks++;
                }
            }
            Log.v(safeTag, text);
        }
    }

    /**
     * Empty or null tags get a fixed decoded tag; an already prefixed tag comes back as is, so a
     * tag is never prefixed twice.
     */
    private static String prefixTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return StringCodec.decode("");
        }

        if (tag.startsWith(LOG_PREFIX)) {
            return tag;
        }

        return StringCodec.decode("") + tag;
    }

    public static void debugWithLevel(String tag, String msg, int level) {
        if (isEnabledFor(tag)) {

            final String safeTag = prefixTag(tag);

            if (msg == null)
                return;

            if (!LogLevelConfig.isEnabled(safeTag, level)) {
                return;
            }

            int chunks = 0;
            if (msg.length() > CHUNK_SIZE) {
                while (msg.length() > CHUNK_SIZE && chunks <= MAX_CHUNKS) {
                    Log.d(safeTag, msg.substring(0, CHUNK_SIZE));
                    msg = msg.substring(CHUNK_SIZE);
                    chunks++;
                }
            }
            Log.d(safeTag, msg);
        }
    }

    /**
     * Same gating and chunking as the verbose path, using Log.i.
     */
    public static void infoInternal(String tag, String msg, int level, boolean forceEnable) {
        if (isEnabledFor(tag)) {
            final String safeTag = prefixTag(tag);
            if (msg == null) {
                return;
            }
            if (!LogLevelConfig.isEnabled(safeTag, level)) {
                return;
            }

            int chunks = 0;
            if (msg.length() > CHUNK_SIZE) {
                while (msg.length() > CHUNK_SIZE && chunks <= MAX_CHUNKS) {
                    Log.i(safeTag, msg.substring(0, CHUNK_SIZE));
                    msg = msg.substring(CHUNK_SIZE);
                    chunks++;
                }
            }
            Log.i(safeTag, msg);
        }
    }

    public static void info(String tag, String msg) {
        infoWithFlag(tag, msg, false);
    }

    public static void infoWithFlag(String tag, String msg, boolean forced) {
        infoInternal(tag, msg, UNSET, forced);
    }

    public static void infoIfLoggable(String tag, String msg, int level) {
        infoInternal(tag, msg, level, false);
    }

    /**
     * Skips both the level check and chunking, and passes the throwable so Log.d appends its stack
     * trace.
     */
    public static void debugWithThrowable(String tag, String msg, Throwable t) {
        if (isEnabledFor(tag)) {
            final String safeTag = prefixTag(tag);
            if (msg == null) {
                return;
            }
            Log.d(safeTag, msg, t);
        }
    }

    public static void setLoggable(boolean enable) {
        enabled = enable;
    }

    /**
     * A throwable without a message prints its stack trace to standard error rather than the log;
     * otherwise the message goes to error, which checks the enabled state again.
     */
    public static void logThrowable(String tag, Throwable throwable) {
        if (isEnabledFor(tag)) {
            String msg = throwable.getMessage();
            if (msg == null) {
                throwable.printStackTrace();
            } else {
                error(tag, msg);
            }
        }
    }

    public static void warn(String tag, String msg) {
        warnWithLevel(tag, msg, UNSET);
    }

    public static void warnWithLevel(String tag, String msg, int level) {
        if (isEnabledFor(tag)) {
            final String safeTag = prefixTag(tag);

            if (msg == null) {
                return;
            }

            if (!LogLevelConfig.isEnabled(safeTag, level)) {
                return;
            }

            // Warnings are checked by level but never chunked, so the whole message goes out in
            // one call.
            Log.w(safeTag, msg);
        }
    }

    /**
     * Five warn calls at the default level; only the middle one carries the text, after a decoded
     * prefix.
     */
    public static void warnLines(String tag, String text) {
        warn(tag, StringCodec.decode(""));
        warn(tag, StringCodec.decode(""));
        warn(tag, StringCodec.decode("") + text);
        warn(tag, StringCodec.decode(""));
        warn(tag, StringCodec.decode(""));
    }

    public static boolean isLoggable() {
        return enabled;
    }

    public static void error(String tag, String msg) {
        errorWithFlag(tag, msg, false);
    }

    /**
     * Errors skip the level check and chunking.
     */
    public static void errorWithFlag(String tag, String msg, boolean isFileLogging) {
        if (isEnabledFor(tag)) {
            final String safeTag = prefixTag(tag);

            if (msg == null) {
                return;
            }

            Log.e(safeTag, msg);

            // The file line is built from decoded pieces, the prefixed tag, the message and CRLF,
            // and is written only after the logcat call and only while logging is enabled for the
            // tag.
            if (isFileLogging) {
                ByteTransformer.write(StoragePaths.LOG_FILE.path,
                        StringCodec.decode("") + safeTag + StringCodec.decode("") + msg + "\r\n");
            }
        }
    }

    public static void infoLines(String tag, String text) {
        info(tag, StringCodec.decode(""));
        info(tag, StringCodec.decode(""));
        info(tag, StringCodec.decode("") + text);
        info(tag, StringCodec.decode(""));
        info(tag, StringCodec.decode(""));
    }

    public static void debug(String tag, String msg) {
        debugWithLevel(tag, msg, UNSET);
    }

    public static void logd(String tag, String msg) {
        debug(tag, msg);
    }

    public static void logdWithLevel(String tag, String msg, int level) {
        debugWithLevel(tag, msg, level);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    /**
     * print, log, logLoad, logShow and logCallback all forward to info at the default level.
     */
    public static void print(String tag, String msg) {
        info(tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void logLoad(String tag, String msg) {
        info(tag, msg);
    }

    public static void logShow(String tag, String msg) {
        info(tag, msg);
    }

    public static void logCallback(String tag, String msg) {
        info(tag, msg);
    }

    /** A line kept in the local log only. */
    public static void local(String tag, String msg) {
        debug(tag, msg);
    }

    public static void infoInternal(String tag, String msg) {
        infoInternal(tag, msg, UNSET, false);
    }
}
