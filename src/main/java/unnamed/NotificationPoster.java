/*
 * Shows a notification through the NotificationServiceClient singleton. It shows it at once when
 * the client is connected, or queues the same call to run after connection. The boolean result
 * tells which path was taken.
 */
package unnamed;

import android.app.Notification;

public class NotificationPoster {
    public boolean postNotification(final int i, final Notification notification) {
        if (NotificationServiceClient.getInstance().isConnected()) {
            NotificationServiceClient.getInstance().showNotification(i, notification);
            return true;
        }
        // Not connected yet: show the notification once the connection is ready
        NotificationServiceClient.getInstance().runWhenConnected(new Runnable() {
            @Override
            public void run() {
                NotificationServiceClient.getInstance().showNotification(i, notification);
            }
        });
        return false;
    }
}
