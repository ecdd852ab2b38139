/*
 * One shared EventNotifyHelper builds the intent that starts the app's start activity. The intent
 * is tagged with whether the launch came from a notification.
 */
package com.valmefen.dong.start

import android.content.Intent
import com.valmefen.dong.LingDongSdk

/** Opens the app's start page from a widget, shortcut or wallpaper tap. */
object LingDongStartModule {

    class EventNotifyHelper {
        /** The intent that opens the start page, or null when the app set no start activity. */
        fun getIntent(fromNotification: Boolean): Intent? {
            val activity = LingDongSdk.getActivity() ?: return null
            // The application context is not an activity, so NEW_TASK is needed to start an
            // activity from it.
            return Intent(LingDongSdk.getAppContext(), activity)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_FROM_NOTIFICATION, fromNotification)
        }
    }

    const val EXTRA_FROM_NOTIFICATION = "ling_dong_from_notification"

    private val helper = EventNotifyHelper()

    @JvmStatic
    fun eventNotifyHelper(): EventNotifyHelper = helper
}
