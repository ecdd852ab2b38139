package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskScheduler {

    public static final int DEFAULT_ID = 0;
    private static final int MSG_START = 1;
    private final Object lock = new Object();
    private final BlockingQueue<Task4> queue = new LinkedBlockingQueue<>();
    private final List<Task4> pausedTasks = new ArrayList<>();
    private final HandlerThread thread;
    private final Handler handler;

    public final TaskScheduler.WeakTaskListener listener;

    public volatile boolean paused = false;
    public volatile Task4 currentTask;

    public TaskScheduler() {
        this.thread = new HandlerThread(NameBuilder.build(StringDecoder.encrypt("")));
        this.thread.start();
        this.handler = new Handler(this.thread.getLooper(), new TaskScheduler.ScheduleCallback());
        this.listener = new TaskScheduler.WeakTaskListener(new WeakReference(this));
        this.scheduleNext();
    }

    private void scheduleNext() {
        this.handler.sendEmptyMessage(MSG_START);
    }

    public void pause() {
        synchronized (this.listener) {
            if (this.paused) {
                DebugLog.log(this, StringDecoder.encrypt(""), this.queue.size());
            } else {
                this.paused = true;
                this.queue.drainTo(this.pausedTasks);
                if (this.currentTask != null) {
                    this.currentTask.setListener(this.listener);
                    this.currentTask.pause();
                }
            }
        }
    }

    public void enqueue(Task4 task4) {
        synchronized (this.listener){
            if (this.paused) {
                this.pausedTasks.add(task4);
            } else {
                try {
                    this.queue.put(task4);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void resume() {
        synchronized (this.listener) {
            if (!this.paused) {
                DebugLog.log(this, StringDecoder.encrypt(""), this.queue.size());
            } else {
                this.paused = false;
                this.queue.addAll(this.pausedTasks);
                this.pausedTasks.clear();
                if (this.currentTask == null) {
                    this.scheduleNext();
                } else {
                    this.currentTask.attachListener(this.listener);
                    this.currentTask.start();
                }
            }
        }
    }

    public int pendingCount() {
        return this.queue.size() + this.pausedTasks.size();
    }

    public int getCurrentTaskId() {
        return this.currentTask != null ? this.currentTask.getId() : 0;
    }


    public List<Task4> release() {
        synchronized (this.listener) {
            if (this.currentTask != null) {
                this.pause();
            }

            ArrayList list = new ArrayList(this.pausedTasks);
            this.pausedTasks.clear();
            this.handler.removeMessages(MSG_START);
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
                        TaskScheduler.this.currentTask = (Task4) TaskScheduler.this.queue.take();
                        TaskScheduler.this.currentTask.attachListener(TaskScheduler.this.listener).start();
                    }
                } catch (InterruptedException e) {
                }
            }
            return false;
        }
    }

    public static class WeakTaskListener implements Task4.Listener2 {
        private final WeakReference<TaskScheduler> ref;

        public WeakTaskListener(WeakReference<TaskScheduler> ref) {
            this.ref = ref;
        }

        @Override
        public synchronized void onTaskFinished(Task4 task4) {
            task4.setListener(this);
            WeakReference<TaskScheduler> taskSchedulerWeakReference = this.ref;
            if (taskSchedulerWeakReference == null) {
                return;
            }
            TaskScheduler taskScheduler = taskSchedulerWeakReference.get();
            if (taskScheduler == null) {
                return;
            }
            taskScheduler.currentTask = null;
            if (taskScheduler.paused) {
                return;
            }
            taskScheduler.scheduleNext();
        }
    }
}
