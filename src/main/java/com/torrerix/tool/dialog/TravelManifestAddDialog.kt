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

class TravelManifestAddDialog(context: Context,
                              private val title: String,
                              private val cancelTv: String,
                              private val certainTv: String,
                              private val editText: String,
                              private val themeColor: String,
                              private val limitNumber: Int,
                              private val onSave: (String) -> Unit,
                              private val delete: () -> Unit) : BaseDialog<ToolDialogTravelMainfestAddBinding>(context) {

    override fun createBinding(): ToolDialogTravelMainfestAddBinding {
        return ToolDialogTravelMainfestAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initData() {
        initViews()
    }

    private fun initViews() {
        binding.cancelButton.setOnClickListener {
            delete()
            dismiss()
        }
        binding.certainButton.setOnClickListener {
            val content = binding.editText.text.toString().trim()
            if (content.isBlank()) {
                ToastHelper.showToast(context, StringCrypto.encrypt(""), 1000L)
                return@setOnClickListener
            }
            onSave(content)
            dismiss()
        }

        binding.editText.setText(editText)
        binding.titleText.text = title
        binding.cancelButton.text = cancelTv
        binding.certainButton.text = certainTv
        binding.certainButton.setBackgroundColor(Color.parseColor(themeColor))

        // The character counter is only shown when a length limit is set
        if (limitNumber != 0) {
            binding.textNumber.visibility = View.VISIBLE
            binding.editText.limitMaxLength(limitNumber)
            binding.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (!s.isNullOrBlank())
                        binding.textNumber.text = "${s?.length}/${limitNumber}"
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        } else {
            binding.textNumber.visibility = View.GONE
        }
    }
}
