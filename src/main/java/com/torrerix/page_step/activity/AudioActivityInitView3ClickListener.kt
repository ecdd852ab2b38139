/*
 * Opens a tips dialog for the current question. Its action calls callPlayAd with two lambdas: one
 * shows a toast, and the other grants a reward tagged AUDIO_TIPS and then shows a toast.
 */
package com.torrerix.page_step.activity

import android.view.View
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.dialog.AudioTipsDialog
import unnamed.ClickGuard
import unnamed.StringCrypto
import unnamed.ToastHelper

class AudioActivityInitView3ClickListener(private val activity: AudioActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        //判断当前题目是否结束
        if (activity.currentIndex == -1) {
            // When the question has ended (index -1), no dialog opens.
            return
        }
        AudioTipsDialog(activity,
                StringCrypto.encrypt(""),
                AudioActivityInitView3Dialog1) {
            activity.callPlayAd({
                ToastHelper.showToast(activity, StringCrypto.encrypt(""), 1000)
            }) {
                // The AUDIO_TIPS action type sets this reward apart from the AUDIO_NEXT one
                // granted by the next-question listener.
                activity.rewardManager.showReward(showDialog = false, actionType = ActionTypeData.AUDIO_TIPS)
                ToastHelper.showToast(activity, StringCrypto.encrypt(""), 1000)
            }
        }.show()
    }
}
