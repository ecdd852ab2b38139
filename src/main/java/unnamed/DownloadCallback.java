package unnamed;

/**
 * Callback of the SDK's background jobs: a result or a failure (onSuccess/onFail) or, for downloads and
 * registrations, their events. Each user implements the methods it is told; the others do nothing.
 */
public interface DownloadCallback<T> {
    default void onSuccess(T result) {}
    default void onFail(String message) {}
    default void onInfo(int code, String mssg) {}
    default void onWarning(int code, String mssg) {}
    default void onError(int code, String mssg) {}
    default void onRangeUpdate(int start, int end) {}
    default void onProgress(int pos, int total) {}
    default void onStatusChanged(int status) {}
}
