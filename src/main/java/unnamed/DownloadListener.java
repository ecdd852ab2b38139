/*
 * Adapts AbstractEventListener into a download callback where subclasses must handle progress,
 * pause and completion with long offsets, while the low-level read, header, write, skip and
 * failure events and the optional error and connection callbacks default to doing nothing.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

public abstract class DownloadListener extends AbstractEventListener {

    public DownloadListener() {
        super();
    }

    public DownloadListener(int callbackOnMainThread) {
        // Passes the flag straight to the superclass, which decides what it means for callback
        // delivery.
        super(callbackOnMainThread);
    }

    /**
     * The inherited events are overridden with empty bodies, so a subclass only sees them if it
     * overrides them again.
     */
    @Override
    public void onRead(BaseDownloadTask task, int readBytes, int totalLength) {
    }

    public abstract void onProgress(BaseDownloadTask task, long currentOffset, long totalLength);

    public abstract void onPaused(BaseDownloadTask task, long currentOffset, long totalLength);

    public void onError(BaseDownloadTask task, Throwable cause, int errCode, long currentOffset) {
    }

    public abstract void onCompleted(BaseDownloadTask task, long currentOffset, long totalLength);

    public void onConnected(BaseDownloadTask task, String remoteETag, boolean isAcceptRanges, long currentOffset, long totalLength) {
    }

    @Override
    public void onHeader(BaseDownloadTask task, String etag, boolean isAcceptRanges, int contentLength, int responseCode) {
    }

    @Override
    public void onWrite(BaseDownloadTask task, int bufferIndex, int writeLength) {
    }

    @Override
    public void onSkip(BaseDownloadTask task, int blockIndex, int expectSkipped) {
    }

    @Override
    public void onFailure(BaseDownloadTask task, Throwable cause, int fetchErrorCode, int errorCode) {
    }
}
