/*
 * A dialog for entering or editing one line of text, with a caller-supplied title, button labels,
 * prefilled text, confirm-button color and optional length limit. Confirming trims the input:
 * blank input shows a toast and leaves the dialog open, while anything else goes to onSave and
 * closes the dialog. Cancelling runs the delete callback before dismissing, so the caller can drop
 * the entry being edited.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogTravelMainfestAddBinding
import unnamed.StringCrypto
import unnamed.ToastHelper
import unnamed.limitMaxLength

/**
 * themeColor is passed to Color.parseColor, so it must be a form that method accepts, such as
 * "#RRGGBB".
 */
class TravelManifestAddDialog(context: Context,
                              private val title: String,
                              private val cancelTv: String,
                              private val certainTv: String,
                              private val edit: String,
                              private val themeColor: String,
                              private val limitNumber: Int,
                              private val onSave: (String) -> Unit,
                              private val delete: () -> Unit) : BaseDialog<ToolDialogTravelMainfestAddBinding>(context) {

    override fun createBinding(): ToolDialogTravelMainfestAddBinding {
        return ToolDialogTravelMainfestAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        initViews()
    }

    private fun initViews() {
        binding.cancel.setOnClickListener {
            // delete runs before dismiss, so the caller's cleanup happens while the dialog is
            // still showing.
            delete()
            dismiss()
        }
        binding.certain.setOnClickListener {
            val content = binding.edit.text.toString().trim()
            // Trimming comes first, so whitespace-only input such as "   " counts as blank and is
            // rejected.
            if (content.isBlank()) {
                ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000L)
                return@setOnClickListener
            }
            // onSave receives the trimmed text, not the raw field contents.
            onSave(content)
            dismiss()
        }

        binding.edit.setText(edit)
        binding.title.text = title
        binding.cancel.text = cancelTv
        binding.certain.text = certainTv
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        binding.certain.setBackgroundColor(Color.parseColor(themeColor))

        // The character counter is only shown when a length limit is set
        if (limitNumber != 0) {
            binding.textNumber.visibility = View.VISIBLE
            binding.edit.limitMaxLength(limitNumber)
            // Prefilled text is set before this watcher is attached, so that text does not update
            // the counter; only later edits do.
            binding.edit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!s.isNullOrBlank())
                        // Shows the current length against the limit, e.g. "5/20" after typing
                        // "hello" with a limit of 20.
                        binding.textNumber.text = "${s?.length}/${limitNumber}"
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        } else {
            binding.textNumber.visibility = View.GONE
        }
    }
}
