/*
 * Holds the system NotificationManager once connect obtains it and queues work asked for earlier;
 * connect drains the queue, runWhenConnected queues or runs at once, and showNotification posts
 * only when connected.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows push notifications through the system's notification service once connected to it; work asked for
 * before that waits for the connection.
 */
public final class NotificationServiceClient {
    private static final NotificationServiceClient INSTANCE = new NotificationServiceClient();

    private NotificationManager manager;
    private final List<Runnable> pending = new ArrayList<>();

    public static NotificationServiceClient getInstance() {
        return INSTANCE;
    }

    public void connect(Context context) {
        List<Runnable> ready;
        synchronized (this) {
            manager = NotificationHelper2.getNotificationManager(context.getApplicationContext());
            if (manager == null) {
                // If no manager is obtained, the queue is left intact, so a later connect can
                // still run it.
                return;
            }
            ready = new ArrayList<>(pending);
            pending.clear();
        }
        // Queued work runs after the lock is released, in the order it was added, so it can call
        // runWhenConnected or showNotification without blocking.
        for (Runnable runnable : ready) {
            runnable.run();
        }
    }

    public synchronized boolean isConnected() {
        return manager != null;
    }

    public void runWhenConnected(Runnable runnable) {
        synchronized (this) {
            if (manager == null) {
                pending.add(runnable);
                return;
            }
        }
        runnable.run();
    }

    public void showNotification(int id, Notification notification) {
        NotificationManager manager;
        synchronized (this) {
            manager = this.manager;
        }
        if (manager == null) {
            // Before a connection a notification is dropped, not queued; wrap the call in
            // runWhenConnected to defer it.
            return;
        }
        // From API 26 a notification posted to a missing channel is not shown, so the channel is
        // created first, with its id as the visible name, at default importance.
        if (Build.VERSION.SDK_INT >= 26 && notification.getChannelId() != null
                && manager.getNotificationChannel(notification.getChannelId()) == null) {
            manager.createNotificationChannel(new NotificationChannel(
                    notification.getChannelId(), notification.getChannelId(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, notification);
    }
}
