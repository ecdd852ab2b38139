/*
 * Answers whether the app may post notifications by asking NotificationManagerCompat afresh on
 * every call, with nothing cached.
 */
package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationChecker {
     fun isNotificationEnabled(context: Context): Boolean {
         val manager = NotificationManagerCompat.from(context)
         return manager.areNotificationsEnabled()
     }
}
