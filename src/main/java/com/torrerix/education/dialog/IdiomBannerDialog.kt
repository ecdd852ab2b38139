package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogIdiomBannerBinding
import unnamed.StringCrypto

class IdiomBannerDialog(
    context: Context,
    val title: String,
    val explain: String,
    val from: String,
    val themeColor: Int
): BaseDialog<EducationDialogIdiomBannerBinding>(context) {

    override fun inflateBinding(): EducationDialogIdiomBannerBinding {
        return EducationDialogIdiomBannerBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        binding.apply {
            this.idiomNameText.setTextColor(themeColor)
            this.contentText.setTextColor(themeColor)
            this.idiomNameText.text = title
            this.contentText.text = "${StringCrypto.ENCRYPT("")}$explain${StringCrypto.ENCRYPT("")}$from"
        }
    }
}
