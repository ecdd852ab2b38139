/*
 * Offers four board sizes (9, 13, 15, 19) and opens StepFiveChessActivity with the chosen size,
 * the playType and chessViewData as Intent extras. BaseDialog gets its view from createBinding,
 * and initView wires the close image and the four buttons. The size handlers differ only in the
 * number they put, and each one dismisses the dialog before starting the activity.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.torrerix.component.activity.StepFiveChessActivity
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.StepFiveChessSizeDialogBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepFiveChessSizeDialog(
    context: Context,
    val playType: Int,
    val chessViewData: StepFiveChessViewData?
) :
    BaseDialog<StepFiveChessSizeDialogBinding>(context) {
    override fun createBinding(): StepFiveChessSizeDialogBinding {
        return StepFiveChessSizeDialogBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // The close image's source comes from StringCrypto.decrypt rather than a resource ID.
        Glide.with(context).load(StringCrypto.decrypt(""))
            .into(binding.cancelImage)
        binding.cancelImage.setOnClickListener { dismiss() }
        binding.size9Button.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java).apply {
                // The extra keys also come from StringCrypto.decrypt, so StepFiveChessActivity has
                // to read them with the same keys. For example, tapping size9Button sends 9 with
                // the current playType and chessViewData.
                putExtra(StringCrypto.decrypt(""), 9)
                putExtra(StringCrypto.decrypt(""), playType)
                putExtra(StringCrypto.decrypt(""), chessViewData)
            }
            // The activity is started from the dialog's context after the dialog is closed.
            dismiss()
            context.startActivity(intent)
        }
        binding.size13Button.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), 13)
                putExtra(StringCrypto.decrypt(""), playType)
                putExtra(StringCrypto.decrypt(""), chessViewData)
            }
            dismiss()
            context.startActivity(intent)
        }
        binding.size15Button.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), 15)
                putExtra(StringCrypto.decrypt(""), playType)
                putExtra(StringCrypto.decrypt(""), chessViewData)
            }
            dismiss()
            context.startActivity(intent)
        }
        binding.size19Button.setOnClickListener {
            val intent = Intent(context, StepFiveChessActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), 19)
                putExtra(StringCrypto.decrypt(""), playType)
                putExtra(StringCrypto.decrypt(""), chessViewData)
            }
            dismiss()
            context.startActivity(intent)
        }
    }
}
