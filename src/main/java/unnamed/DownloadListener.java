package unnamed;

public abstract class DownloadListener extends AbstractEventListener {

    public DownloadListener() {
        super();
    }

    public DownloadListener(int callbackOnMainThread) {
        super(callbackOnMainThread);
    }

    @Override
    public void onRead(Task4 task, int readBytes, int totalLength) {
    }

    public abstract void onProgress(Task4 task, long currentOffset, long totalLength);

    public abstract void onPaused(Task4 task, long currentOffset, long totalLength);

    public void onError(Task4 task, Throwable cause, int errCode, long currentOffset) {
    }

    public abstract void onCompleted(Task4 task, long currentOffset, long totalLength);

    public void onConnected(Task4 task, String remoteETag, boolean isAcceptRanges, long currentOffset, long totalLength) {
    }

    @Override
    public void onHeader(Task4 task, String etag, boolean isAcceptRanges, int contentLength, int responseCode) {
    }

    @Override
    public void onWrite(Task4 task, int bufferIndex, int writeLength) {
    }

    @Override
    public void onSkip(Task4 task, int blockIndex, int expectSkipped) {
    }

    @Override
    public void onFailure(Task4 task, Throwable cause, int fetchErrorCode, int errorCode) {
    }
}
