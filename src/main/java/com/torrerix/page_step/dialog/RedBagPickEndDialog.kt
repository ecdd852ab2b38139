/*
 * Shows one Glide-loaded image and a button that closes this dialog and opens a new
 * RedBagPickDialog, so the pick and end dialogs can alternate indefinitely.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.RedBagPickEndDialogBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class RedBagPickEndDialog(context: Context) : BaseDialog<RedBagPickEndDialogBinding>(context) {

    override fun createBinding(): RedBagPickEndDialogBinding {
        return RedBagPickEndDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        Glide.with(context).load(StringCrypto.encrypt(""))
            .into(binding.pickEndContainer)

        binding.pickEndBtn.setOnClickListener {
            // Dismissed before the next dialog is shown, so only one of the pair is open at a
            // time.
            dismiss()
            RedBagPickDialog(context).show()
        }
    }
}
