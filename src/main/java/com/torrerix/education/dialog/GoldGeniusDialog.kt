/*
 * Shows a themed message dialog whose buttons depend on type and reports the user's choice through
 * GoldGeniusListener. Types 1 and 2 leave only finish1 visible; any other type hides finish1 and
 * keeps finish and next. Every button dismisses the dialog before it calls the listener.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogGoldGeniusBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class GoldGeniusDialog(
    val dialogContext: Context,
    val type: Int,
    val viewData: BaseJsonViewData,
    val clickListener: GoldGeniusListener
) : BaseDialog<EducationDialogGoldGeniusBinding>(dialogContext) {
    override fun createBinding() =
        EducationDialogGoldGeniusBinding.inflate(LayoutInflater.from(dialogContext))

    override fun initView() {
        // Types 1 and 2 differ only in the text placed in container.
        when (type) {
            1 -> {
                binding.finish.visibility = View.GONE
                binding.next.visibility = View.GONE
                binding.container.text = StringCrypto.decrypt("")
            }
            2 -> {
                binding.finish.visibility = View.GONE
                binding.next.visibility = View.GONE
                binding.container.text = StringCrypto.decrypt("")
            }
            else -> {
                binding.finish1.visibility = View.GONE
                binding.container.text = StringCrypto.decrypt("")
            }
        }

        binding.finish1.setOnClickListener {
            dismiss()
            clickListener.finish()
        }
        binding.next.setOnClickListener {
            dismiss()
            clickListener.next()
        }
        // Both finish and finish1 end in clickListener.finish(), so the listener cannot tell which
        // button was pressed.
        binding.finish.setOnClickListener {
            dismiss()
            clickListener.finish()
        }
        // Color.parseColor throws IllegalArgumentException when themeColor is not a color string
        // such as #RRGGBB, and then the dialog fails to build.
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.container.setTextColor(themeColor)
        binding.next.setBackgroundColor(themeColor)
        binding.finish1.setBackgroundColor(themeColor)

        Glide.with(dialogContext.applicationContext).load(StringCrypto.decrypt("")).into(binding.img)
    }

    interface GoldGeniusListener {
        fun next()
        fun finish()
    }
}
