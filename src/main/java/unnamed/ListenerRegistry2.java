/*
 * Holds one process-wide download listener in a static field. Setting a new one replaces the old
 * one, and clearListener sets it to null so hasListener then reports false.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;

public class ListenerRegistry2 {

     /**
      * Lifecycle callbacks for a download task; onProgress receives a round number, a completion
      * flag and a notifier instead of the task.
      */
     public interface Listener2 {
        public void onStart(BaseDownloadTask task);
        public void onStop(BaseDownloadTask task);
        public void onProgress(int currentRound, boolean complete, AbstractEventListener notifier);
        public void onAbort(BaseDownloadTask task);
        public void onFinish(BaseDownloadTask task);
    }

    private static Listener2 listener;

    public static Listener2 getListener() {
        return listener;
    }

    public static void clearListener() {
        setListener(null);
    }

    public static boolean hasListener() {
        return getListener() != null;
    }

    public static void setListener(Listener2 listener) {
        ListenerRegistry2.listener = listener;
    }
}
