/*
 * Posts the notification a notify-arrived command carries and, once per group, a summary built
 * from the app icon. The summary is built first and also supplies the channel on API 26 and later,
 * so when it cannot be built nothing is posted. The group is the package name and the summary id
 * is its hash, so all of the app's notifications share one summary slot.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * A notification arrived (type 4): it is shown under the app's group, with the group's summary when that is not
 * showing yet.
 */
public final class LogoutPacket extends ResponsePacket {
    public LogoutPacket(BaseCommand command) {
        super(command);
    }

    @Override
    public final void dispatch(BaseCommand command) {
        // The cast assumes a NotifyArrivedCommand; any other command type throws
        // ClassCastException.
        Notification2 notification = ((NotifyArrivedCommand) command).getNotification();
        if (notification == null) {
            return;
        }
        // Falls back to the platform's default app icon when the app declares none, since a
        // notification needs a small icon.
        int icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_def_app_icon;
        String group = context.getPackageName();
        Notification summary = NotificationHelper2.buildNotification(context, group,
                new PushNotification.ExtendedBuilder().setSmallIconRes(icon));
        if (summary == null) {
            return;
        }
        Notification.Builder builder = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent())
                .setAutoCancel(true)
                .setGroup(group);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(summary.getChannelId());
        }
        NotificationPoster poster = new NotificationPoster();
        poster.postNotification(notification.getNotifyId(), builder.build());
        NotificationManager manager = NotificationHelper2.getNotificationManager(context);
        int summaryId = group.hashCode();
        if (manager != null && !NotificationHelper2.hasActiveNotification(manager, group, summaryId)) {
            // Posted after the child, and only when the manager exists and no notification with
            // this group and id is active, so a repeat arrival leaves the summary alone.
            poster.postNotification(summaryId, summary);
        }
    }
}
