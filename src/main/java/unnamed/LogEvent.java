/*
 * Mutable SLF4J LoggingEvent: callers fill the public fields directly or through the setters, the
 * interface getters return them unchanged, and a LogContext is carried alongside.
 */
package unnamed;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.event.LoggingEvent;

public
class LogEvent
implements LoggingEvent {

    public Level level;

    public String loggerName;

    public String threadName;

    public String message;

    /**
     * Stored by reference, so later changes to the caller's array show through getArgumentArray.
     */
    public Object[] arguments;

    /**
     * Nothing here fills this in, so it stays 0 unless setTimeStamp is called or the field is
     * assigned.
     */
    public long timeStamp;

    public LogContext context;

    public Throwable throwable;

    public Marker marker;

    public
    void setLevel(Level level) {
        this.level = level;
    }

    public
    void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public
    void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public
    void setMessage(String message) {
        this.message = message;
    }

    public
    void setArgumentArray(Object[] args) {
        this.arguments = args;
    }

    public
    void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public
    void setContext(LogContext context) {
        this.context = context;
    }

    public
    void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public
    void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public
    Level getLevel() {
        return level;
    }

    @Override
    public
    String getLoggerName() {
        return loggerName;
    }

    @Override
    public
    String getThreadName() {
        return threadName;
    }

    @Override
    public
    String getMessage() {
        return message;
    }

    @Override
    public
    Object[] getArgumentArray() {
        return arguments;
    }

    @Override
    public
    long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Not declared by LoggingEvent, so callers need the LogEvent type to reach the context.
     */
    public
    LogContext getContext() {
        return context;
    }

    @Override
    public
    Throwable getThrowable() {
        return throwable;
    }

    @Override
    public
    Marker getMarker() {
        return marker;
    }
}
