/*
 * Shows a rules dialog whose close image dismisses it, while the rules text scrolls inside its own
 * view.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogRulerBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class RulerDialog(context: Context) : BaseDialog<CommonSdkStepDialogRulerBinding>(context) {

    override fun createBinding(): CommonSdkStepDialogRulerBinding {
        return CommonSdkStepDialogRulerBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        Glide.with(context.applicationContext)
            .load(StringCrypto.encrypt("")).into(binding.close)
        binding.close.setOnClickListener {
            dismiss()
        }
        // Lets the ruler TextView scroll its text by touch when the content is taller than the
        // view; getInstance returns a shared instance.
        binding.ruler.movementMethod = ScrollingMovementMethod.getInstance()
    }
}
