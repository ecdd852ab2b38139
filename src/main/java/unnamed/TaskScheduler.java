/*
 * Starts queued download tasks in turn on its own HandlerThread. Tasks wait in a blocking queue.
 * Each MSG_START makes the handler thread take the next task, blocking until one arrives, then
 * attach the shared finish listener and start it. When the task ends, the listener clears
 * currentTask and posts MSG_START again unless paused. pause and resume move waiting tasks between
 * the queue and pausedTasks and stop or restart the current task. pause, enqueue, resume and
 * release all lock on the listener, the same monitor that its synchronized over() uses.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskScheduler {

    public static final int DEFAULT_ID = 0;
    private static final int MSG_START = 1;
    private final Object lock = new Object();
    private final BlockingQueue<BaseDownloadTask> queue = new LinkedBlockingQueue<>();
    private final List<BaseDownloadTask> pausedTasks = new ArrayList<>();
    private final HandlerThread thread;
    private final Handler handler;

    public final TaskScheduler.WeakTaskListener listener;

    public volatile boolean paused = false;
    public volatile BaseDownloadTask currentTask;

    public TaskScheduler() {
        this.thread = new HandlerThread(FileDownloadUtils.getThreadPoolName(StringDecoder.encrypt("")));
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), new TaskScheduler.ScheduleCallback());
        this.listener = new TaskScheduler.WeakTaskListener(new WeakReference(this));
        // Posting the first start here leaves the handler thread waiting in take() until a task is
        // enqueued.
        this.scheduleNext();
    }

    private void scheduleNext() {
        this.handler.sendEmptyMessage(MSG_START);
    }

    public void pause() {
        synchronized (this.listener) {
            if (this.paused) {
                DebugLog.log(getClass(), StringDecoder.encrypt(""), this.queue.size());
            } else {
                this.paused = true;
                // Queued tasks move to pausedTasks in queue order. The listener is detached before
                // pausing so it is not notified for this task, which leaves currentTask set for
                // resume to restart.
                this.queue.drainTo(this.pausedTasks);
                if (this.currentTask != null) {
                    this.currentTask.removeFinishListener(this.listener);
                    this.currentTask.pause();
                }
            }
        }
    }

    public void enqueue(BaseDownloadTask task) {
        synchronized (this.listener){
            if (this.paused) {
                // While paused, new tasks are held aside and reach the queue only on resume.
                this.pausedTasks.add(task);
            } else {
                try {
                    this.queue.put(task);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void resume() {
        synchronized (this.listener) {
            if (!this.paused) {
                DebugLog.log(getClass(), StringDecoder.encrypt(""), this.queue.size());
            } else {
                this.paused = false;
                // Held tasks return in their original order. With no current task a fresh
                // MSG_START is posted; otherwise the paused task gets the listener back and starts
                // again.
                this.queue.addAll(this.pausedTasks);
                this.pausedTasks.clear();
                if (this.currentTask == null) {
                    this.scheduleNext();
                } else {
                    this.currentTask.addFinishListener(this.listener);
                    this.currentTask.start();
                }
            }
        }
    }

    public int pendingCount() {
        // The running task is not counted, so 2 queued and 3 held give 5.
        return this.queue.size() + this.pausedTasks.size();
    }

    public int getCurrentTaskId() {
        // Returns 0, the value of DEFAULT_ID, when nothing is running.
        return this.currentTask != null ? this.currentTask.getId() : 0;
    }


    public List<BaseDownloadTask> release() {
        synchronized (this.listener) {
            if (this.currentTask != null) {
                // pause locks the same monitor again, which Java allows because monitors are
                // reentrant.
                this.pause();
            }

            ArrayList list = new ArrayList(this.pausedTasks);
            this.pausedTasks.clear();
            this.handler.removeMessages(MSG_START);
            // The interrupt breaks a take() that is still waiting, and quit stops the looper so no
            // further messages run.
            this.thread.interrupt();
            this.thread.quit();
            return list;
        }
    }

    public class ScheduleCallback implements Handler.Callback {
        private ScheduleCallback() { }

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_START) {
                try {
                    if (!TaskScheduler.this.paused) {
                        TaskScheduler.this.currentTask = TaskScheduler.this.queue.take();
                        TaskScheduler.this.currentTask.addFinishListener(TaskScheduler.this.listener).start();
                    }
                } catch (InterruptedException e) {
                }
            }
            // Returning false lets the Handler's own handleMessage run too, which does nothing for
            // a plain Handler.
            return false;
        }
    }

    /**
     * Holds the scheduler weakly, so tasks that keep this listener do not keep the scheduler
     * reachable.
     */
    public static class WeakTaskListener implements BaseDownloadTask.FinishListener {
        private final WeakReference<TaskScheduler> ref;

        public WeakTaskListener(WeakReference<TaskScheduler> ref) {
            this.ref = ref;
        }

        @Override
        public synchronized void over(BaseDownloadTask task) {
            // The listener removes itself first, so a later finish of the same task does not
            // notify it again.
            task.removeFinishListener(this);
            WeakReference<TaskScheduler> taskSchedulerWeakReference = this.ref;
            if (taskSchedulerWeakReference == null) {
                return;
            }
            TaskScheduler taskScheduler = taskSchedulerWeakReference.get();
            if (taskScheduler == null) {
                return;
            }
            taskScheduler.currentTask = null;
            // While paused nothing is posted; resume then sees currentTask null and posts
            // MSG_START itself.
            if (taskScheduler.paused) {
                return;
            }
            taskScheduler.scheduleNext();
        }
    }
}
