/*
 * Shows a dialog anchored to the bottom of the screen, with a background image and a tip icon
 * loaded through GlideUtils, its text and start button tinted with a caller-supplied colour, and
 * the caller's callback run when the start button is pressed.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationDialogStartAuthenticationBinding
import unnamed.StringCrypto

class StartAuthenticationDialog(
    context: Context,
    private val themeColor: String,
    private val bgImg: String,
    private val callback: Function0<Unit>
) : BaseDialog<EducationDialogStartAuthenticationBinding>(context) {

    override fun createBinding(): EducationDialogStartAuthenticationBinding {
        return EducationDialogStartAuthenticationBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        GlideUtils.load(
            bgImg,
            binding.root
        )

        GlideUtils.load(
            StringCrypto.encrypt(""),
            binding.tipIcon
        )

        // Color.parseColor throws IllegalArgumentException when themeColor is not a form such as
        // "#RRGGBB" or "#AARRGGBB", so a bad value makes initView fail.
        binding.contentText.setTextColor(Color.parseColor(themeColor))
        binding.startAuthenButton.setBackgroundColor(Color.parseColor(themeColor))
        binding.startAuthenButton.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            callback.invoke()
            this@StartAuthenticationDialog.dismiss()
        }

        binding.closeButton.setOnClickListener {
            this@StartAuthenticationDialog.dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
