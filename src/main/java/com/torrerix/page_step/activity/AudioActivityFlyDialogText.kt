/*
 * Shows a "+" label with the reward on the addTips view, then hides addTips and flyView after one
 * second.
 */
package com.torrerix.page_step.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import com.torrerix.page_step.databinding.CommonSdkAuidoActivityAudioBinding
import unnamed.StringCrypto

class AudioActivityFlyDialogText(private val outer: AudioActivityShowFlyDialog11) : () -> Unit {
    override fun invoke() {
        // The binding is reached through three outer links and cast to the audio activity binding;
        // the cast throws if it holds another type.
        val addTipsTV = (outer.outer.outer.binding as CommonSdkAuidoActivityAudioBinding).addTips
        addTipsTV.text =
            "+" + StringCrypto.encrypt("")
                .format(outer.outer.reward)
        addTipsTV.visibility = View.VISIBLE

        // 延迟1秒后隐藏 addTips 和 flyView
        val handler = Handler(Looper.getMainLooper())
        val hideRunnable = Runnable {
            val addTipsTV1 = (outer.outer.outer.binding as CommonSdkAuidoActivityAudioBinding).addTips
            addTipsTV1.visibility = View.GONE
            val flyView = (outer.outer.outer.binding as CommonSdkAuidoActivityAudioBinding).flyView
            flyView.visibility = View.GONE
        }
        handler.postDelayed(hideRunnable, 1000)
    }
}
