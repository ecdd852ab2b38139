/*
 * Result dialog that shows a click count with a value derived from it and loads a logo image with
 * Glide. Closing it dismisses the dialog first and then runs the caller's callback.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogClickSpeedTestResultBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class ClickSpeedTestDialog(
    context: Context,
    private val count: Int = 0,
    private val callback: () -> Unit
) : BaseDialog<ToolDialogClickSpeedTestResultBinding>(context) {

    override fun createBinding(): ToolDialogClickSpeedTestResultBinding {
        return ToolDialogClickSpeedTestResultBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupContent()
    }

    private fun setupContent() {
        // Set text content
        with(getBinding()) {
            // Float division keeps the fraction, so a count of 57 gives 5.7. The default count of
            // 0 gives 0.0.
            val clickSpeed = count / 10.0f
            tvResult.text = "${StringCrypto.encrypt("")}$count${StringCrypto.encrypt("")}$clickSpeed${StringCrypto.encrypt("")}"

            // 加载logo
            Glide.with(context.applicationContext)
                .load(StringCrypto.encrypt(""))
                .into(ivLogo)

            // Setup click listener for close button
            btnClose.setOnClickListener {
                // The dialog is dismissed before the callback runs, so the callback can open other
                // UI without this dialog on top.
                dismiss()
                callback()
            }
        }
    }


}
