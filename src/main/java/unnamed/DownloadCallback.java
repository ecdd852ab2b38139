package unnamed;

/**
 * Download event listener. Every method must be implemented, because none has a default.
 */
public interface DownloadCallback {
    void onInfo(int code, String mssg);
    void onWarning(int code, String mssg);
    void onError(int code, String mssg);
    void onRangeUpdate(int start, int end);
    void onProgress(int pos, int total);
    void onStatusChanged(int status);
}
