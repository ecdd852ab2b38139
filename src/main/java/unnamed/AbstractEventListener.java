/*
 * Callback base for download-task events: subclasses must handle close, read, write, reset, error
 * and skip, while open, flush, header and failure do nothing unless overridden. isTracing reports
 * false unless overridden.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class AbstractEventListener {
    public AbstractEventListener() {
    }

    /**
     * The int argument is ignored; this constructor only logs a warning for the concrete subclass
     * before returning.
     */
    public AbstractEventListener(int dummy) {
        DebugLog.warn(getClass(), StringCrypto.encrypt(""));
    }

    public void onOpen(BaseDownloadTask connection) throws Throwable {
    }

    public abstract void onClose(BaseDownloadTask connection);

    public abstract void onRead(BaseDownloadTask connection, int targetSize, int deadline);

    public void onFlush(BaseDownloadTask connection) {
    }

    public void onHeader(BaseDownloadTask connection, String header, boolean outcome, int var, int level) {
    }

    public abstract void onWrite(BaseDownloadTask connection, int count, int timeout);

    public abstract void onReset(BaseDownloadTask connection);

    public abstract void onError(BaseDownloadTask connection, Throwable ex);

    public boolean isTracing() {
        return false;
    }

    public abstract void onSkip(BaseDownloadTask connection, int argsLength, int readBuffer);

    public void onFailure(BaseDownloadTask connection, Throwable detail, int var, int id) {
    }
}
