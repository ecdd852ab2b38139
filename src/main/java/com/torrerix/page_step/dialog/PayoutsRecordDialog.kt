package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogRecordBinding
import unnamed.ImageLoader2

class PayoutsRecordDialog(context: Context) : BaseDialog<CommonSdkStepDialogRecordBinding>(context) {
    override fun createBinding(): CommonSdkStepDialogRecordBinding {
        return CommonSdkStepDialogRecordBinding.inflate(LayoutInflater.from(context))
    }


    override fun initView() {
        ImageLoader2.with(context.applicationContext).load(unnamed.StringCrypto.encrypt("")).into(binding.close)
        ImageLoader2.with(context.applicationContext).load(unnamed.StringCrypto.encrypt("")).into(binding.nullIv)
        binding.close.setOnClickListener(){
            dismiss()
        }
    }
}
