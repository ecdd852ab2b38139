/*
 * Declares publishing and acceptance checks for log records, plus filter registration and removal
 * keyed by logger name.
 */
package unnamed;

import java.util.logging.LogRecord;

public interface ItemRegistry {
    void publish(LogRecord record);

    boolean register(String loggerName, LogFilter logFilter);

    boolean unregister(String loggerName, LogFilter logFilter);

    boolean accept(LogRecord record);
}
