/*
 * Keeps one shared LogFilter, created on first use as a filter that allows every record; isAllowed
 * asks it about a tag by wrapping the tag in an INFO LogRecord.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.LogRecord;

public abstract class LogFilter {
    public abstract boolean isLoggable(LogRecord record);

    private static LogFilter instance;

    /**
     * Synchronized with setInstance; after setInstance(null), the next call creates a fresh
     * allow-all filter.
     */
    public static synchronized LogFilter getInstance() {
        if (instance == null) {
            instance = new LogFilter() {
                @Override
                public boolean isLoggable(LogRecord record) {
                    return true;
                }
            };
        }
        return instance;
    }

    public static synchronized void setInstance(LogFilter filter) {
        instance = filter;
    }

    /** Logger3 logs a tag unless this says it is filtered out. */
    public boolean isAllowed(String tag) {
        LogRecord record = new LogRecord(Level.INFO, tag);
        record.setLoggerName(tag);
        return isLoggable(record);
    }
}
