/*
 * Flashes a hint on an answer option until activity.isTipsRunning turns false or the scope is
 * cancelled. Each round switches the option's background and text images three times between the
 * bonus/second pair and the normal/selected pair, then pauses 800 ms.
 */
package com.torrerix.page_step.activity

import android.widget.ImageView
import android.widget.TextView
import com.torrerix.component.util.GlideUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun startTipsLoop(scope: CoroutineScope, activity: AudioActivity, view: ImageView, itemIv: TextView){
    while (activity.isTipsRunning && scope.isActive) {
        // 闪烁 3 次
        for (i in 0 until 3) {
            // If the tips stop partway through a round, the remaining passes reload the bonus and
            // second images instead of flashing.
            if (!activity.isTipsRunning || !scope.isActive) {
                GlideUtils.loadBackground(activity.bonusIconUrl, view)
                GlideUtils.loadBackground(activity.secondIconUrl, itemIv)
            }
            else{
                withContext(Dispatchers.Main) {
                    GlideUtils.loadBackground(activity.bonusIconUrl, view)
                    GlideUtils.loadBackground(activity.secondIconUrl, itemIv)
                }
                // Each image shows for 100 ms, so a round of three flashes takes about 600 ms.
                delay(100)
                if (!activity.isTipsRunning || !scope.isActive) {
                    GlideUtils.loadBackground(activity.bonusIconUrl, view)
                    GlideUtils.loadBackground(activity.secondIconUrl, itemIv)
                }
                else {
                    withContext(Dispatchers.Main) {
                        GlideUtils.loadBackground(activity.normalIconUrl, view)
                        GlideUtils.loadBackground(activity.selectedIconUrl, itemIv)
                    }
                    delay(100)
                }
            }
        }
        // The flag is checked again so that a stop during the round skips the pause.
        if (activity.isTipsRunning) delay(800) // 循环间隔
    }
}
