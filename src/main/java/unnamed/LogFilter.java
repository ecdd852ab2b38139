package unnamed;

public abstract class LogFilter {
    /**
     * Each subclass decides, record by record, whether that record is loggable.
     */
    public abstract boolean isLoggable(LogRecord record);
}
