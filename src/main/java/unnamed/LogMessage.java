/*
 * Holds a log message, its arguments and an optional throwable, exposed only through getters.
 */
package unnamed;

public class LogMessage {

    /**
     * Shared instance whose message, args and throwable are all null.
     */
    public static LogMessage EMPTY = new LogMessage(null);
    private String message;
    private Throwable throwable;
    private Object[] args;

    /**
     * Delegates with no arguments and no throwable.
     */
    public LogMessage(String message) {
        this(message, null, null);
    }

    public Object[] getArgs() {
        return args;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getMessage() {
        return message;
    }

    public LogMessage(String message, Object[] args, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
        this.args = args;
    }
}
