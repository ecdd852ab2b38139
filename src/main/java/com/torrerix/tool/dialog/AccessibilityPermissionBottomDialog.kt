/*
 * Shows a bottom-anchored dialog with one start button, tinted with the view data's theme color,
 * that opens the system accessibility settings through AccessibilityHelper and then closes the
 * dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.CoolClickViewData
import com.torrerix.tool.databinding.ToolDialogBottomAccessPermissionBinding
import unnamed.AccessibilityHelper

class AccessibilityPermissionBottomDialog(
    context: Context,
    private val viewData: CoolClickViewData
) : BaseDialog<ToolDialogBottomAccessPermissionBinding>(context) {
    override fun getGravity(): Int =
        Gravity.BOTTOM

    override fun createBinding(): ToolDialogBottomAccessPermissionBinding {
        return ToolDialogBottomAccessPermissionBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // themeColor must be in a format Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // parsing throws IllegalArgumentException while the view is set up.
        binding.start.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.start.setOnClickListener {
            AccessibilityHelper.openAccessibilitySettings(context)
            dismiss()
        }
    }
}
