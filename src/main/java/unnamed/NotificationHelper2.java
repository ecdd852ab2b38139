/*
 * Builds a group-summary notification and checks whether a notification with a given id is
 * showing, gating each platform call on the SDK level. buildNotification needs a small icon from
 * applySmallIcon and returns null without one. getNotificationManager and getActiveNotifications
 * return null when the service or API is unavailable, and hasActiveNotification treats that null
 * as no match.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.notification.StatusBarNotification;

public class NotificationHelper2 {

  public static Notification buildNotification(Context context, String groupKey, PushNotification.ExtendedBuilder bb) {
    Notification.Builder builder = new Notification.Builder(context);
    if (Build.VERSION.SDK_INT >= 26) {
      // Set only on API 26 and later, where channels exist; the id is a fixed string.
      builder.setChannelId("Heytap PUSH");
    }
    if (Build.VERSION.SDK_INT >= 20) {
      // 添加分组
      builder.setGroup(groupKey);
      // Marks this notification as the summary of the groupKey group.
      builder.setGroupSummary(true);
    }


    // build() runs only after an icon was set, so callers must handle a null result.
    if (!applySmallIcon(builder, bb)) {
      return null;
    }

    Notification notification = builder.build();

    return notification;
  }

  public static NotificationManager getNotificationManager(Context context) {
    NotificationManager notificationManager = null;
    if (context != null) {
      // Any Throwable from the lookup is swallowed, so a null context and a failed lookup both
      // give null.
      try {
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
      } catch (Throwable ignored) {
      }
    }

    return notificationManager;
  }

  public static StatusBarNotification[] getActiveNotifications(NotificationManager notificationManager, String groupKey) {
    if (Build.VERSION.SDK_INT >= 23) {
      return notificationManager.getActiveNotifications();
    }
    return null;
  }

  public static boolean hasActiveNotification(NotificationManager notificationManager, String groupKey, int notifyId) {
    StatusBarNotification[] statusBarNotifications = getActiveNotifications(notificationManager, groupKey);
    if (statusBarNotifications != null && statusBarNotifications.length != 0) {
      StatusBarNotification[] notifys = statusBarNotifications;
      int len = statusBarNotifications.length;

      for (int i = 0; i < len; i++) {
        StatusBarNotification sbn = notifys[i];
        // Matches on id alone, so a notification with the same id but another tag also counts.
        if (sbn.getId() == notifyId) {
          return true;
        }
      }

    }
    return false;
  }

  private static boolean applySmallIcon(Notification.Builder builder, PushNotification.ExtendedBuilder bb) {
    int smallIconRes = bb.getSmallIconRes();
    int smallIconLevel = bb.getSmallIconLevel();
    Icon smallIcon = bb.getSmallIcon();
    // An Icon wins only on API 23 and later; otherwise the resource id is used. Example: resource
    // nonzero with level 0 calls setSmallIcon(res), and resource 0 returns false.
    if (smallIcon != null && Build.VERSION.SDK_INT >= 23) {
      builder.setSmallIcon(smallIcon);
      return true;
    }
    else {
      if (smallIconRes != 0 && smallIconLevel != 0) {
        builder.setSmallIcon(smallIconRes, smallIconLevel);
        return true;
      }
      if (smallIconRes != 0) {
        builder.setSmallIcon(smallIconRes);
        return true;
      }
      return false;
    }
  }

}
