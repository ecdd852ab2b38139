/*
 * Bottom-anchored dialog that shows a title and message over a background image loaded from a URL,
 * with the title and confirm button tinted in a theme color. Confirm runs the caller's callback
 * and then dismisses the dialog. Close only dismisses it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationDialogAuthenticationResultBinding

class AuthenticationResultDialog(
    context: Context,
    private val titleStr: String,
    private val contentStr: String,
    private val bgUrl: String,
    private val themeColor: String,
    private val callback: () -> Unit,
): BaseDialog<EducationDialogAuthenticationResultBinding>(context) {
    override fun createBinding(): EducationDialogAuthenticationResultBinding =
        EducationDialogAuthenticationResultBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.apply{
            this.title.text = titleStr
            this.content.text = contentStr
            // The image is loaded into the root view, so it becomes the dialog's background.
            GlideUtils.loadInto(bgUrl, binding.root)
            // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
            // string.
            this.title.setTextColor(Color.parseColor(themeColor))
            btnConfirm.setBackgroundColor(Color.parseColor(themeColor))

            close.setOnClickListener {
                dismiss()
            }

            btnConfirm.setOnClickListener {
                // The callback runs before dismiss, so it still sees the dialog showing.
                callback.invoke()
                dismiss()
            }
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM
}
