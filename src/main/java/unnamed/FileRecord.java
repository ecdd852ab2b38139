/*
 * Read-only accessors for one log entry: its id, level, message, source file and line, times,
 * thread, process and throwable.
 */
package unnamed;

public interface FileRecord {
    public int getId();

    public boolean isFatal();

    public long getTimeMillis();

    public long getTimestampNanos();

    public Throwable getThrowable();

    public String getFileName();

    public byte getLevel();

    public boolean isDebug();

    public int getThreadId();

    public boolean isMainThread();

    public int getProcessId();

    public String getMessage();

    public int getLineNumber();
}
