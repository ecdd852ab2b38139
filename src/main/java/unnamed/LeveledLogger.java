/*
 * Adds numeric log levels to the SLF4J Logger, ten apart from trace at 0 to error at 40, plus one
 * call that logs at such a level.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.Marker;

public interface LeveledLogger extends Logger {
    public static final int LEVEL_TRACE = 0;

    public static final int LEVEL_DEBUG = 10;

    public static final int LEVEL_INFO = 20;

    public static final int LEVEL_WARN = 30;

    public static final int LEVEL_ERROR = 40;

    void logMessage(Marker marker, String fqcn, int level, String message, Object[] args, Throwable throwable);
}
