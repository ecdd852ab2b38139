/*
 * Holds one shared animation target and opens a FlyViewDialog that flies from the screen center
 * toward it. setTarget should run before startFly, since until then the target stays at 0,0, and
 * afterwards it keeps the last value set.
 */
package com.torrerix.page_step.utils

import android.content.Context
import com.torrerix.page_step.dialog.FlyViewDialog

object FlyDialogUtils {
    private var targetX = 0f
    private var targetY = 0f

    /**
     * 设置动画目标位置
     */
    fun setTarget(targetX: Float, targetY: Float) {
        this.targetX = targetX
        this.targetY = targetY
    }

    /**
     * 获取屏幕宽度
     */
    fun getScreenWidth(context: Context) = context.resources.displayMetrics.widthPixels

    /**
     * 获取屏幕高度
     */
    fun getScreenHeight(context: Context) = context.resources.displayMetrics.heightPixels

    /**
     * 飞转
     */
    fun startFly(context: Context,callback: () -> Unit) {
        // It is declared first so the completion lambda can refer to the dialog and dismiss it
        // before running the caller's callback.
        var dialog: FlyViewDialog? = null
        // On a 1080x2340 screen the start point is (540, 1170).
        dialog = FlyViewDialog(context,
            centerX = getScreenWidth(context) / 2f, //屏幕x坐标
            centerY = getScreenHeight(context) / 2f, //屏幕y坐标
            targetX = targetX, //屏幕x坐标
            targetY = targetY, //屏幕y坐标
            callback = {
                dialog?.dismiss()
                callback()
            }
        )
        dialog.show()
    }
}
