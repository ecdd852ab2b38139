/*
 * Shows an in-game dialog whose image, title and text depend on flag. For flag 1 it also fills in
 * the remaining time. For flag 2 the time view keeps whatever the layout gives it. For any other
 * value, none of these views are set. Both buttons run their callback before closing the dialog.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogTopGeniusGameBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TopGeniusGameDialog(
    val dialogContext: Context,
    val flag: Int,
    val time: Long,
    val exe: () -> Unit,
    val restart: () -> Unit,
) : BaseDialog<EducationDialogTopGeniusGameBinding>(dialogContext) {
    override fun createBinding(): EducationDialogTopGeniusGameBinding {
        return EducationDialogTopGeniusGameBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        when (flag) {
            1 -> {
                Glide.with(dialogContext.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.topGeniusDialogImg)
                binding.title.text = StringCrypto.encrypt("")
                binding.fuck.text = StringCrypto.encrypt("")
                // Remaining time counts down from 30, so a time of 12 shows 18, and a time above
                // 30 shows a negative number.
                binding.topGeniusDialogTime.text = (30 - time).toString()
            }
            2 -> {
                Glide.with(dialogContext.applicationContext)
                    .load(StringCrypto.encrypt(""))
                    .into(binding.topGeniusDialogImg)
                binding.title.text = StringCrypto.encrypt("")
                binding.fuck.text = StringCrypto.encrypt("")
            }
        }

        // Unlike the end dialog, the callback runs first and the dialog is dismissed afterwards.
        binding.topGeniusDialogContainer.setOnClickListener {
            exe()
            dismiss()
        }
        binding.topGeniusDialogRestart.setOnClickListener {
            restart()
            dismiss()
        }
    }
}
