/*
 * Dialog for renaming or deleting one click test record, reporting the chosen action through the
 * callback as 0 for rename or 1 for delete. Rename writes the edited title straight into the
 * passed record and leaves the dialog open. Delete reports the action and then closes the dialog.
 * Here themeColor is an already-resolved color int, not a color string.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.ClickTestRecordData
import com.torrerix.tool.databinding.ToolDialogClickTestRecordSettingBinding
import unnamed.StringCrypto

class ClickTestRecordSettingDialog(
    context: Context,
    private val clickTestRecordData: ClickTestRecordData,
    private val themeColor: Int,
    val callback: (Int) -> Unit,
) : BaseDialog<ToolDialogClickTestRecordSettingBinding>(context) {


    override fun createBinding(): ToolDialogClickTestRecordSettingBinding {
        return ToolDialogClickTestRecordSettingBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupViews()
    }

    private fun setupViews() {
        // themeColor is passed as a color int, so no parsing is needed here.
        getBinding().btnRename.setBackgroundColor(themeColor)
        getBinding().btnDelete.setBackgroundColor(themeColor)

        // Set current name
        getBinding().edtTitle.setText(clickTestRecordData.title)

        // Setup click listeners
        getBinding().btnClose.setOnClickListener {
            dismiss()
        }

        getBinding().btnRename.setOnClickListener {
            // Writes into the caller's own record object, so the caller sees the new title when
            // callback(0) runs. Any text, including an empty string, is accepted.
            clickTestRecordData.title = getBinding().edtTitle.text.toString()
            callback(0)
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
        }

        getBinding().btnDelete.setOnClickListener {
            // The record is not removed here. The caller must handle the delete when it receives
            // code 1.
            callback(1)
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }
}
