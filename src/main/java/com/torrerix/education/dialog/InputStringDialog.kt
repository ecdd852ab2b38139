/*
 * Asks for a line of text below a prompt given as text, shows a live character count, and returns
 * the entry through callback. The confirm button takes its color from viewData.themeColor, and
 * back only closes the dialog. Confirm closes the dialog before checking the input: blank input
 * shows a toast and skips the callback.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogInputStringBinding
import unnamed.StringCrypto

class InputStringDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val text: String,
    val callback: (String) -> Unit
) : BaseDialog<EducationDialogInputStringBinding>(dialogContext) {

    override fun createBinding(): EducationDialogInputStringBinding {
        return EducationDialogInputStringBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        with(binding){
            yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
            back.setOnClickListener { dismiss() }
            container.setText(text)
            edit.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Counts every character including whitespace, so typing two spaces shows 2
                    // even though that entry is rejected as blank.
                    size.setText("${s.toString().length}" + StringCrypto.decrypt(""))
                }
            })
            yes.setOnClickListener {
                // Dismissal comes first on every confirm, so a blank entry cannot be corrected in
                // place and the dialog must be opened again.
                dismiss()
                if(edit.text.toString().isBlank()){
                    Toast.makeText(dialogContext,StringCrypto.decrypt(""),Toast.LENGTH_SHORT).show()
                }else {
                    callback(edit.text.toString())
                }
            }
        }
    }

}
