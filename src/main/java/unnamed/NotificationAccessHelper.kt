/*
 * Checks whether this app's package is in the system's list of enabled notification listeners, and
 * opens the listener settings screen.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/** Whether the app may read notifications, and the settings screen where the user allows it. */
object NotificationAccessHelper {
    fun isNotificationAccessEnabled(context: Context): Boolean =
        NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

    fun openNotificationSettings(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as the
        // application.
        context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
