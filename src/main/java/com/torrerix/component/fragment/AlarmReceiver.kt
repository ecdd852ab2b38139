package com.torrerix.component.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torrerix.tool.fragment.MineRedBagFragment

/** Fires when a red-envelope reminder's alarm goes off: plays the reminder sound and vibrates. */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        MineRedBagFragment.playSound(context)
        MineRedBagFragment.vibrate(context)
    }
}
