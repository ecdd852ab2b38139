/*
 * Shows a dialog whose title and two images Glide loads from strings returned by
 * StringCrypto.encrypt. It has two buttons that close it. "yes" only dismisses. "never" first
 * stores true in MmkvManager storage under a StringCrypto key, then dismisses.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyEntryBinding
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class HappyEntryDialog(val dialogContext: Context) : BaseDialog<EducationDialogHappyEntryBinding>(dialogContext) {
    override fun createBinding() = EducationDialogHappyEntryBinding.inflate(LayoutInflater.from(dialogContext))

    override fun initView() {
        // Glide is bound to the application context, so these loads follow the app's lifecycle
        // rather than the dialog host's.
        Glide.with(dialogContext.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.title)

        Glide.with(dialogContext.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.img1)

        Glide.with(dialogContext.applicationContext)
            .load(StringCrypto.encrypt(""))
            .into(binding.img2)

        binding.yes.setOnClickListener {
            dismiss()
        }

        binding.never.setOnClickListener {
            // Uses the inherited `context` rather than dialogContext.
            val mmkv = MmkvManager.getInstance(context)
            mmkv.putBoolean(StringCrypto.encrypt(""), true)
            dismiss()
        }
    }
}
