/*
 * Implements the whole SLF4J Logger surface by turning each call into a LogEvent added to a queue
 * shared with its creator. Nothing is formatted or written here, so {} placeholders stay unfilled
 * and arguments travel as given. Every overload funnels into record, which stamps time, level,
 * thread and names at call time. No level filtering happens here: all five levels are on unless
 * the construction flag is set, and then every check answers false and every call returns early.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.event.Level;

/**
 * The named logger that {@link WorkerRegistry} hands out: every call is recorded as a {@link LogEvent}
 * in the registry's queue. A logger made after the registry was stopped records nothing.
 */
public class LogContext implements Logger {
    /**
     * Stored on each event as the logger name and returned by getName.
     */
    private final String name;
    /**
     * Owned by the creator and shared with every logger it hands out; this class only adds to it
     * and never takes events out.
     */
    private final LinkedBlockingQueue<LogEvent> eventQueue;
    /**
     * Fixed at construction and never changed. A logger made after stop stays silent for its whole
     * life, and one made before keeps recording.
     */
    private final boolean createdAfterStop;

    /**
     * The queue is stored as given, not copied, so events land where the creator reads them.
     */
    public LogContext(String name, LinkedBlockingQueue<LogEvent> eventQueue, boolean createdAfterStop) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.createdAfterStop = createdAfterStop;
    }

    /**
     * The single path every logging method takes. Marker, args and throwable may each be null, and
     * the message is kept as an unformatted pattern.
     */
    private void record(Level level, Marker marker, String msg, Object[] args, Throwable throwable) {
        // Checked first, so a silent logger builds no event and reads no clock.
        if (createdAfterStop) {
            return;
        }
        LogEvent event = new LogEvent();
        // Wall-clock time of the logging call itself, not of when the event is later read.
        event.setTimeStamp(System.currentTimeMillis());
        event.setLevel(level);
        // The event keeps a reference back to this logger as well as its name.
        event.setContext(this);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(msg);
        // The calling thread's name is captured now, since only this thread knows it.
        event.setThreadName(Thread.currentThread().getName());
        event.setArgumentArray(args);
        event.setThrowable(throwable);
        // add does not wait for room. On a full bounded queue it throws IllegalStateException to
        // the logging caller rather than blocking.
        eventQueue.add(event);
    }

    @Override public String getName() { return name; }

    /**
     * Enabled exactly when records are kept, so a guarded call on a silent logger also skips
     * building its message.
     */
    @Override public boolean isTraceEnabled() { return !createdAfterStop; }
    @Override public void trace(String msg) { record(Level.TRACE, null, msg, null, null); }
    /**
     * The one- and two-argument forms wrap their arguments in a new array, so record always sees
     * one shape.
     */
    @Override public void trace(String format, Object arg) { record(Level.TRACE, null, format, new Object[]{arg}, null); }
    @Override public void trace(String format, Object arg1, Object arg2) { record(Level.TRACE, null, format, new Object[]{arg1, arg2}, null); }
    /**
     * The varargs array is handed on as the caller gave it, with no array built here; a null array
     * stays null.
     */
    @Override public void trace(String format, Object... arguments) { record(Level.TRACE, null, format, arguments, null); }
    /**
     * A throwable without arguments: args stay null and the throwable goes in its own field of the
     * event.
     */
    @Override public void trace(String msg, Throwable t) { record(Level.TRACE, null, msg, null, t); }
    /**
     * The marker plays no part in the answer; it is the same as without one.
     */
    @Override public boolean isTraceEnabled(Marker marker) { return isTraceEnabled(); }
    /**
     * Marker forms match the plain ones and only carry the marker into the event.
     */
    @Override public void trace(Marker marker, String msg) { record(Level.TRACE, marker, msg, null, null); }
    @Override public void trace(Marker marker, String format, Object arg) { record(Level.TRACE, marker, format, new Object[]{arg}, null); }
    @Override public void trace(Marker marker, String format, Object arg1, Object arg2) { record(Level.TRACE, marker, format, new Object[]{arg1, arg2}, null); }
    @Override public void trace(Marker marker, String format, Object... argArray) { record(Level.TRACE, marker, format, argArray, null); }
    @Override public void trace(Marker marker, String msg, Throwable t) { record(Level.TRACE, marker, msg, null, t); }

    /**
     * Same rule as trace: true unless the logger was made after stop.
     */
    @Override public boolean isDebugEnabled() { return !createdAfterStop; }
    @Override public void debug(String msg) { record(Level.DEBUG, null, msg, null, null); }
    @Override public void debug(String format, Object arg) { record(Level.DEBUG, null, format, new Object[]{arg}, null); }
    @Override public void debug(String format, Object arg1, Object arg2) { record(Level.DEBUG, null, format, new Object[]{arg1, arg2}, null); }
    /**
     * As with trace, the caller's array passes through unchanged.
     */
    @Override public void debug(String format, Object... arguments) { record(Level.DEBUG, null, format, arguments, null); }
    @Override public void debug(String msg, Throwable t) { record(Level.DEBUG, null, msg, null, t); }
    /**
     * Marker ignored; the answer equals isDebugEnabled().
     */
    @Override public boolean isDebugEnabled(Marker marker) { return isDebugEnabled(); }
    @Override public void debug(Marker marker, String msg) { record(Level.DEBUG, marker, msg, null, null); }
    @Override public void debug(Marker marker, String format, Object arg) { record(Level.DEBUG, marker, format, new Object[]{arg}, null); }
    @Override public void debug(Marker marker, String format, Object arg1, Object arg2) { record(Level.DEBUG, marker, format, new Object[]{arg1, arg2}, null); }
    @Override public void debug(Marker marker, String format, Object... arguments) { record(Level.DEBUG, marker, format, arguments, null); }
    @Override public void debug(Marker marker, String msg, Throwable t) { record(Level.DEBUG, marker, msg, null, t); }

    /**
     * Same rule as the other levels: true unless made after stop.
     */
    @Override public boolean isInfoEnabled() { return !createdAfterStop; }
    @Override public void info(String msg) { record(Level.INFO, null, msg, null, null); }
    @Override public void info(String format, Object arg) { record(Level.INFO, null, format, new Object[]{arg}, null); }
    @Override public void info(String format, Object arg1, Object arg2) { record(Level.INFO, null, format, new Object[]{arg1, arg2}, null); }
    @Override public void info(String format, Object... arguments) { record(Level.INFO, null, format, arguments, null); }
    @Override public void info(String msg, Throwable t) { record(Level.INFO, null, msg, null, t); }
    /**
     * Marker ignored here as well.
     */
    @Override public boolean isInfoEnabled(Marker marker) { return isInfoEnabled(); }
    @Override public void info(Marker marker, String msg) { record(Level.INFO, marker, msg, null, null); }
    @Override public void info(Marker marker, String format, Object arg) { record(Level.INFO, marker, format, new Object[]{arg}, null); }
    @Override public void info(Marker marker, String format, Object arg1, Object arg2) { record(Level.INFO, marker, format, new Object[]{arg1, arg2}, null); }
    @Override public void info(Marker marker, String format, Object... arguments) { record(Level.INFO, marker, format, arguments, null); }
    @Override public void info(Marker marker, String msg, Throwable t) { record(Level.INFO, marker, msg, null, t); }

    /**
     * Same rule again: true unless the logger was made after stop.
     */
    @Override public boolean isWarnEnabled() { return !createdAfterStop; }
    @Override public void warn(String msg) { record(Level.WARN, null, msg, null, null); }
    @Override public void warn(String format, Object arg) { record(Level.WARN, null, format, new Object[]{arg}, null); }
    /**
     * Here the varargs form comes before the two-argument one. Each call still binds by its
     * parameter types, so the order changes nothing.
     */
    @Override public void warn(String format, Object... arguments) { record(Level.WARN, null, format, arguments, null); }
    @Override public void warn(String format, Object arg1, Object arg2) { record(Level.WARN, null, format, new Object[]{arg1, arg2}, null); }
    @Override public void warn(String msg, Throwable t) { record(Level.WARN, null, msg, null, t); }
    /**
     * Marker ignored; same answer as isWarnEnabled().
     */
    @Override public boolean isWarnEnabled(Marker marker) { return isWarnEnabled(); }
    @Override public void warn(Marker marker, String msg) { record(Level.WARN, marker, msg, null, null); }
    @Override public void warn(Marker marker, String format, Object arg) { record(Level.WARN, marker, format, new Object[]{arg}, null); }
    @Override public void warn(Marker marker, String format, Object arg1, Object arg2) { record(Level.WARN, marker, format, new Object[]{arg1, arg2}, null); }
    @Override public void warn(Marker marker, String format, Object... arguments) { record(Level.WARN, marker, format, arguments, null); }
    @Override public void warn(Marker marker, String msg, Throwable t) { record(Level.WARN, marker, msg, null, t); }

    /**
     * Same rule: true unless the logger was made after stop.
     */
    @Override public boolean isErrorEnabled() { return !createdAfterStop; }
    @Override public void error(String msg) { record(Level.ERROR, null, msg, null, null); }
    @Override public void error(String format, Object arg) { record(Level.ERROR, null, format, new Object[]{arg}, null); }
    @Override public void error(String format, Object arg1, Object arg2) { record(Level.ERROR, null, format, new Object[]{arg1, arg2}, null); }
    @Override public void error(String format, Object... arguments) { record(Level.ERROR, null, format, arguments, null); }
    @Override public void error(String msg, Throwable t) { record(Level.ERROR, null, msg, null, t); }
    /**
     * Marker ignored; same answer as isErrorEnabled().
     */
    @Override public boolean isErrorEnabled(Marker marker) { return isErrorEnabled(); }
    @Override public void error(Marker marker, String msg) { record(Level.ERROR, marker, msg, null, null); }
    @Override public void error(Marker marker, String format, Object arg) { record(Level.ERROR, marker, format, new Object[]{arg}, null); }
    @Override public void error(Marker marker, String format, Object arg1, Object arg2) { record(Level.ERROR, marker, format, new Object[]{arg1, arg2}, null); }
    @Override public void error(Marker marker, String format, Object... arguments) { record(Level.ERROR, marker, format, arguments, null); }
    /**
     * Like every other throwable form, the arguments stay null and only the throwable is carried.
     */
    @Override public void error(Marker marker, String msg, Throwable t) { record(Level.ERROR, marker, msg, null, t); }
}
