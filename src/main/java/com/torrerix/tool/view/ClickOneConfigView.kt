package com.torrerix.tool.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.torrerix.tool.data.ClickTestRecordData
import com.torrerix.tool.databinding.ToolViewClickOneConfigBinding
import com.torrerix.tool.service.ClickTestService
import unnamed.AccessibilityHelper

/** The floating panel of the simple clicker: drag the target, start clicking where it stands with the click mode's settings. */
class ClickOneConfigView(context: Context, private val record: ClickTestRecordData) : FrameLayout(context) {
    val binding = ToolViewClickOneConfigBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.btnStart.setOnClickListener {
            val (x, y) = binding.pointView.center()
            record.actions.clear()
            record.actions.add(ClickTestRecordData.Action(0, x, y))
            (AccessibilityHelper.getContext() as? ClickTestService)?.play(record.actions, ClickTestConfigItemView.load(context, 0))
        }
        binding.btnExit.setOnClickListener { dismiss() }
    }

    companion object {
        private var shown: View? = null

        fun show(context: Context, record: ClickTestRecordData) {
            hideWindow()
            shown = ClickOneConfigView(context, record).also { ClickTestConfigView.showOverlay(context, it) }
        }

        /** Closes the panel and stops clicking. */
        fun dismiss() {
            (AccessibilityHelper.getContext() as? ClickTestService)?.stop()
            hideWindow()
        }

        fun hideWindow() {
            shown?.let { (it.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeViewImmediate(it) }
            shown = null
        }
    }
}
