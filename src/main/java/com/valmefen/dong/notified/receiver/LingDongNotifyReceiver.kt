/*
 * Handles notification broadcasts. It records the broadcast for auto-tracking and logs the action.
 * For one action, it shows a notification unless the time from getTimeF falls on today, then
 * stores the current time with setTimeB and logs an event. A second action is matched but does
 * nothing.
 */
package com.valmefen.dong.notified.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.notified.helper.LingDongNotifiedHelper
import com.relax.game.utils.util.DateTimeUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import unnamed.EventLogger2
import unnamed.LingDongPrefs
import unnamed.StringCrypto

internal class LingDongNotifyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        PushAutoTrackHelper.onBroadcastReceiver(this,context,intent)
        Log.e(StringCrypto.encrypt(""),StringCrypto.encrypt("") + intent?.action)
        when(intent?.action){
            StringCrypto.encrypt("") ->{
                // Ends early, so at most one notification goes out for each day reported by
                // getTimeF.
                if (DateTimeUtil.isToday(LingDongPrefs.getTimeF())){
                    Log.e(StringCrypto.encrypt(""),StringCrypto.encrypt(""))
                    return
                }
                // Uses the SDK's context rather than the receiver's, which may be null.
                LingDongNotifiedHelper.showNotification(LingDongSdk.getContext(), fromAlarm = true)
                LingDongPrefs.setTimeB(System.currentTimeMillis())
                Log.e(StringCrypto.encrypt(""),StringCrypto.encrypt(""))
                EventLogger2.logEvent(StringCrypto.encrypt(""),"")

            }
            // Every other action, including a null one, falls through without effect.
            StringCrypto.encrypt("") -> {}
        }
    }
}
