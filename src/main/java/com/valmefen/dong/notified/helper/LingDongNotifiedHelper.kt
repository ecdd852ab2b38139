/*
 * Builds and posts one notification whose title and text come from a random entry of
 * NotifiedConfig's back-notification list. Tapping it starts LingDongTempActivity in a new task
 * and removes the notification. The channel is set up on every call, before the notification that
 * needs it is built.
 */
package com.valmefen.dong.notified.helper

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valmefen.dong.R
import com.valmefen.dong.start.activity.LingDongTempActivity
import unnamed.NotifiedConfig

/** Posts the "come back" notification; a tap opens the start page through LingDongTempActivity. */
object LingDongNotifiedHelper {
    /**
     * The channel id also serves as the channel's visible name.
     */
    private const val CHANNEL_ID = "ling_dong_notified"
    const val NOTIFICATION_ID = 0x1d0

    @JvmStatic
    fun showNotification(context: Context, fromAlarm: Boolean) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O on; below that the builder's channel id is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset its importance, so running
            // this on every post is allowed.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // random() throws NoSuchElementException on an empty list, so posting needs at least one
        // configured entry.
        val data = NotifiedConfig().backNotifiedList.random()
        val open = Intent(context, LingDongTempActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Android 12 and later require a mutability flag. Request code 0 with UPDATE_CURRENT makes
        // every post reuse and refresh the same PendingIntent.
        val pending = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(data.title)
            .setContentText(data.content)
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        // With a fixed id, a new post replaces a notification that is still showing instead of
        // adding a second one.
        manager.notify(NOTIFICATION_ID, notification)
    }
}
