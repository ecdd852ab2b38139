/*
 * Always passes false, so the start intent built here is marked as not coming from a notification.
 */
package com.valmefen.dong.start.helper

import android.content.Intent
import com.valmefen.dong.start.LingDongStartModule

/** The intent of the app's start page, or null when the app set no start activity. */
object LingDongStartPageHelper {
    @JvmStatic
    fun getStartIntent(): Intent? = LingDongStartModule.eventNotifyHelper().getIntent(false)
}
