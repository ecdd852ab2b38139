package com.torrerix.tool.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.graphics.Path
import android.os.Handler
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import com.torrerix.tool.data.ClickTestConfigData
import com.torrerix.tool.data.ClickTestRecordData
import unnamed.AccessibilityHelper

/** The accessibility service that performs recorded clicks and moves on the screen. */
class ClickTestService : AccessibilityService() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onServiceConnected() {
        super.onServiceConnected()
        AccessibilityHelper.attach(this)
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    override fun onDestroy() {
        stop()
        AccessibilityHelper.attach(null)
        super.onDestroy()
    }

    /**
     * Replays [actions] in their order, [config]'s repeat count times: the first after its start delay, each next one
     * its interval (at least the length of the gesture before) later.
     */
    fun play(actions: List<ClickTestRecordData.Action>, config: ClickTestConfigData) {
        stop()
        var at = config.startDelay
        repeat(config.repeatCount.coerceAtLeast(1)) {
            actions.forEach { action ->
                val path = Path().apply {
                    moveTo(action.x, action.y)
                    if (action.type == 1) lineTo(action.toX, action.toY)
                }
                val length = if (action.type == 1) MOVE_MILLIS else CLICK_MILLIS
                val gesture = GestureDescription.Builder().addStroke(GestureDescription.StrokeDescription(path, 0, length)).build()
                handler.postDelayed({ dispatchGesture(gesture, null, null) }, at)
                at += maxOf(config.interval, length)
            }
        }
    }

    /** Drops the gestures not yet performed. */
    fun stop() = handler.removeCallbacksAndMessages(null)

    private companion object {
        const val CLICK_MILLIS = 50L
        const val MOVE_MILLIS = 300L
    }
}
