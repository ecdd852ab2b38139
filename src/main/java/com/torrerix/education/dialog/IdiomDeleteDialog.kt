/*
 * Asks the user to confirm removing one idiom, tinting the buttons with the theme color taken from
 * the view data. Confirming passes the position given at construction to the optional listener and
 * closes the dialog. Cancel and the close icon only close it. The dialog deletes nothing itself:
 * the listener does the actual removal, keyed by that position.
 */
package com.torrerix.education.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import com.torrerix.education.databinding.EducationDialogIdiomDeleteBinding
import com.tencent.mmkv.MMKV
import unnamed.MmkvManager
import unnamed.StringCrypto

class IdiomDeleteDialog(
    private val context: Context,
    private val position:Int,
    private val idiom:String,
    private val viewData: IdiomAccViewData,
    private val callback: OnDeleteListener?
): BaseDialog<EducationDialogIdiomDeleteBinding>(context) {

    /**
     * Gets the list position of the idiom the user agreed to remove; the dialog has already been
     * told to close by the time this returns.
     */
    interface OnDeleteListener{
        fun onDelete(position: Int)
    }

    private lateinit var mmkvStore: MMKV
    private var idiomList = mutableListOf<IdiomAccData>()

    @SuppressLint("SetTextI18n")
    private fun setupDialog(){
        mmkvStore = MmkvManager.getInstance(context)
        // Restore the stored idiom list, if one was saved
        val idiomString = mmkvStore.getString(StringCrypto.ENCRYPT(""), "")
        // A missing or empty stored value leaves idiomList as the empty list it was given at
        // declaration.
        if (!idiomString.isNullOrEmpty()) {
            idiomList = Gson().fromJson(idiomString, object : TypeToken<MutableList<IdiomAccData>>() {}.type)
        }
        binding.apply {
            // The prompt is a fixed lead-in followed by the idiom text passed in.
            tvTip.text = "${StringCrypto.ENCRYPT("")}$idiom"
            cancel.setOnClickListener { onCancelClick(it) }
            sure.setOnClickListener { onConfirmClick(it) }
            ivClose.setOnClickListener { onDismissClick(it) }
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
            // viewData.themeColor must hold a color such as "#FF8800" or the dialog fails while
            // setting up.
            cancel.setTextColor(Color.parseColor(viewData.themeColor))
            cancelCir.strokeColor = Color.parseColor(viewData.themeColor)
            sure.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }

    override fun createBinding(): EducationDialogIdiomDeleteBinding {
        return EducationDialogIdiomDeleteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupDialog()
    }

    private fun onConfirmClick(view: View) {
        // With a null callback the ?. call skips onDelete, so confirming then only closes the
        // dialog.
        callback?.onDelete(position)
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onDismissClick(view: View) {
        dismiss()
    }
}
