/*
 * Shows a dialog that loads two images with Glide, into the close button and nullIv, from
 * StringCrypto.encrypt values, and dismisses itself when the close image is tapped.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogRecordBinding
import com.bumptech.glide.Glide

class PayoutsRecordDialog(context: Context) : BaseDialog<CommonSdkStepDialogRecordBinding>(context) {
    override fun createBinding(): CommonSdkStepDialogRecordBinding {
        return CommonSdkStepDialogRecordBinding.inflate(LayoutInflater.from(context))
    }


    override fun initView() {
        // Loading with the application context means Glide's request is not tied to this dialog's
        // lifecycle.
        Glide.with(context.applicationContext).load(unnamed.StringCrypto.encrypt("")).into(binding.close)
        Glide.with(context.applicationContext).load(unnamed.StringCrypto.encrypt("")).into(binding.nullIv)
        binding.close.setOnClickListener(){
            dismiss()
        }
    }
}
