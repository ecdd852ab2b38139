/*
 * Delivers download results to a callback on the main thread by posting a task through
 * ThreadHelper, and does nothing when the callback is null.
 */
package unnamed;

public class CallbackNotifier {
    public static void notifyFailure(DownloadCallback callback, String message) {
        if (callback != null) {
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onFail(message);
                }
            });
        }
    }

    /**
     * The type parameter ties the delivered data to the callback's expected result type.
     */
    public static <T> void notifySuccess(DownloadCallback<T> callback, T data) {
        if (callback != null) {
            ThreadHelper.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(data);
                }
            });
        }
    }
}
