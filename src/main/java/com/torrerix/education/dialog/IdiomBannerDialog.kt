/*
 * Shows a dialog with an idiom's title and, below it, its explanation and source, both tinted with
 * the caller's theme color. The layout is inflated in createBinding, and the constructor values
 * are written into it in initView.
 */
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

    override fun createBinding(): EducationDialogIdiomBannerBinding {
        return EducationDialogIdiomBannerBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.apply {
            this.tvIdiomName.setTextColor(themeColor)
            this.tvContent.setTextColor(themeColor)
            this.tvIdiomName.text = title
            // The explanation and the source share one text view, each preceded by a fixed string,
            // so their order here is the order the user reads.
            this.tvContent.text = "${StringCrypto.ENCRYPT("")}$explain${StringCrypto.ENCRYPT("")}$from"
        }
    }
}
