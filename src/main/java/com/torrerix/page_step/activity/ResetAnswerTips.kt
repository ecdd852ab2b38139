/*
 * Sets the hint backgrounds back on the answer option for the current question. Each pair in
 * answerPairs couples an option text view with a second view. For the pair whose text equals the
 * current item's resName, bonusIconUrl goes on the matching itemBg view and secondIconUrl goes on
 * the pair's second view.
 */
package com.torrerix.page_step.activity

import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.data.AudioNetData
import com.torrerix.page_step.databinding.CommonSdkAuidoActivityAudioBinding

fun resetAnswerTips(activity: AudioActivity){
    // 当前正确选项全部还原

    activity.answerPairs.forEach { pair ->
        // 找到当前正确选项
        if (pair.first.text == (activity.audioList[activity.currentIndex] as AudioNetData).resName) {
            // Any option other than item1 to item3 falls back to itemBg4.
            val view = if (pair.first == (activity.binding as CommonSdkAuidoActivityAudioBinding).item1) (activity.binding as CommonSdkAuidoActivityAudioBinding).itemBg1
            else if (pair.first == (activity.binding as CommonSdkAuidoActivityAudioBinding).item2) (activity.binding as CommonSdkAuidoActivityAudioBinding).itemBg2
            else if (pair.first == (activity.binding as CommonSdkAuidoActivityAudioBinding).item3) (activity.binding as CommonSdkAuidoActivityAudioBinding).itemBg3
            else (activity.binding as CommonSdkAuidoActivityAudioBinding).itemBg4
            GlideUtils.loadBackground(activity.bonusIconUrl, view)
            GlideUtils.loadBackground(activity.secondIconUrl, pair.second)
        }
    }
}
