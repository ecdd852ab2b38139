/*
 * Handles a tap on an answer option: it compares the option's text with the current question's
 * resName and opens a reward dialog that reports right or wrong. In both dialogs one action
 * advances to the next question and refreshes the icons, and the other finishes the activity.
 */
package com.torrerix.page_step.activity

import android.app.Activity.RESULT_OK
import android.view.View
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.data.AudioNetData
import com.torrerix.page_step.dialog.AudioRewardDialog
import unnamed.ClickGuard

class AudioActivityForEachClickListener(private val pair: Pair<View, View>, val activity: AudioActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        //判断当前题目是否结束
        if (activity.currentIndex == -1) {
            return
        }
        activity.callStopTips()
        // pair.first must be a RoundTextView and the list item an AudioNetData, or the cast
        // throws.
        if ((pair.first as RoundTextView).text == (activity.audioList[activity.currentIndex] as AudioNetData).resName) {
            // 答案正确
            activity.rewardManager.showReward(showDialog = false)
            AudioRewardDialog(activity, true, {
                //下一个问题
                activity.callAdvanceQuestion()
                //刷新
                activity.callRefreshIcons()
            }) {
                activity.finish()
            }.show()
        } else {
            AudioRewardDialog(activity, false, {
                //下一个问题
                activity.callAdvanceQuestion()
                //刷新
                activity.callRefreshIcons()
            }) {
                // Only the wrong-answer path sets RESULT_OK before finishing.
                activity.setResult(RESULT_OK)
                activity.finish()
            }.show()
        }
    }
}
