/*
 * Shows an end-of-game dialog with the given score and an image, and offers two buttons. Each
 * button closes the dialog and then runs the matching callback that the caller passed in.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationTopGeniusEndDialogBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TopGeniusEndDialog(
    val dialogContext: Context,
    val score: Int,
    val back: () -> Unit,
    val restart: () -> Unit,
) : BaseDialog<EducationTopGeniusEndDialogBinding>(dialogContext) {
    override fun createBinding(): EducationTopGeniusEndDialogBinding {
        return EducationTopGeniusEndDialogBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        Glide.with(dialogContext.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.topGeniusDialogImg)
        // The score is shown as its plain decimal text, so a score of 42 shows "42".
        binding.topGeniusDialogScore.text = score.toString()
        binding.topGeniusDialogBack.setOnClickListener {
            dismiss()
            back()
        }
        binding.topGeniusDialogRestart.setOnClickListener {
            dismiss()
            restart()
        }
    }
}
