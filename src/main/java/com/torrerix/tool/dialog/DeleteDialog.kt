/*
 * Confirmation dialog that shows a title and two themed buttons. Cancel only closes it. Confirm
 * runs the callback and then closes it, so the caller does the actual deletion.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogDeleteBinding

class DeleteDialog(
    context: Context,
    private val themeColor: String,
    private val title: String,
    private val callback: () -> Unit
) : BaseDialog<ToolDialogDeleteBinding>(context) {


    override fun createBinding(): ToolDialogDeleteBinding {
        return ToolDialogDeleteBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupViews()
    }

    private fun setupViews() {
        getBinding().apply {
            // 设置主题色
            cancelText.setTextColor(Color.parseColor(themeColor))
            // Color.parseColor throws IllegalArgumentException for an invalid color string, so
            // themeColor must be a valid color such as "#RRGGBB".
            cancelCircle.setStrokeColor(Color.parseColor(themeColor))
            sureText.setBackgroundColor(Color.parseColor(themeColor))
            
            // 设置标题文本
            titleText.text = title

            // 设置按钮点击事件
            cancelText.setOnClickListener {
                dismiss()
            }

            sureText.setOnClickListener {
                // The callback runs before dismiss, so any work it starts happens while the dialog
                // is still showing.
                callback()
                dismiss()
            }
        }
    }
}
