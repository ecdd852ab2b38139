/*
 * A dialog for creating or editing an account book entry made of a title, a date and a
 * classification. initView wires the listeners first and then fills the views; a non-null
 * accountData prefills the fields for editing. The classification picker and the prefill both
 * write the shared bookData field, and the save handler reads it. Save checks the title, the date
 * and the classification name, builds a new AccountBooksNewData, hands it to the certain callback
 * and closes. The date picker refuses dates later than the value CalendarUtil.dayMillisOf gives
 * for the current time.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.data.AccountBooksAddData
import com.torrerix.tool.data.AccountBooksNewData
import com.torrerix.tool.databinding.ToolDialogAccountBooksAddBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils
import unnamed.ToastHelper

/**
 * color goes straight to Color.parseColor, which throws IllegalArgumentException for a string it
 * cannot parse; a null accountData means the dialog creates a new entry.
 */
class AddAccountBookDialog(
    context: Context,
    private val color: String,//主题色
    private val accountData: AccountBooksNewData? = null,
    private val certain: (AccountBooksNewData) -> Unit,
) : BaseDialog<ToolDialogAccountBooksAddBinding>(context) {
    //设置分类数据
    private var bookData: AccountBooksAddData = AccountBooksAddData("", "")

    override fun createBinding(): ToolDialogAccountBooksAddBinding = ToolDialogAccountBooksAddBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        // Listeners are bound before data so that setText on titleEt in bindData fires the watcher
        // and the counter shows the prefilled length.
        bindClickListeners()
        bindData()
    }

    /**
     * 绑定点击事件监听器
     */
    private fun bindClickListeners() {
        binding.close.setOnClickListener { dismiss() }
        binding.cancel.setOnClickListener { dismiss() }

        binding.certain.setOnClickListener { onSaveClick() }

        binding.timeEt.setOnClickListener { onDateClick() }

        binding.classificationEt.setOnClickListener { onClassifyClick() }

        binding.titleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null or empty text shows a fixed label; otherwise the length comes first, so
                // typing "abc" shows 3 followed by a suffix.
                val sLength = s?.length ?: 0
                if (sLength == 0) {
                    binding.limitNumber.text = StringCrypto.decode("")
                } else {
                    binding.limitNumber.text = "${s?.length}${StringCrypto.decode("")}"
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * 绑定数据到View
     */
    private fun bindData() {
        Glide.with(context.applicationContext)
            .load(StringCrypto.decode(""))
            .into(binding.dateIv)

        Glide.with(context.applicationContext)
            .load(StringCrypto.decode(""))
            .into(binding.classificationIv)

        binding.cancelBg.setStrokeColor(Color.parseColor(color))
        binding.cancel.setTextColor(Color.parseColor(color))
        binding.certain.setBackgroundColor(Color.parseColor(color))

        // Edit mode takes the existing classification into bookData and shows the stored date
        // millis as formatted text.
        accountData?.let {
            bookData = it.data
            binding.certain.text = StringCrypto.decode("")
            binding.title.text = StringCrypto.decode("")
            binding.classificationEt.text = bookData.name
            binding.titleEt.setText(it.title)
            binding.timeEt.setText(TimeUtils.formatDate(it.date))
        }
    }

    /**
     * 保存按钮点击事件处理
     */
    private fun onSaveClick() {
        // Both values are trimmed, so a title of only spaces counts as blank.
        val title = binding.titleEt.text.toString().trim()
        val date = binding.timeEt.text.toString().trim()

        // Only the first failing check shows a toast, and the dialog stays open.
        when {
            title.isBlank() -> {
                ToastHelper.showToast(context, StringCrypto.decode(""), 1000L)
                return
            }
            date.isBlank() -> {
                ToastHelper.showToast(context, StringCrypto.decode(""), 1000L)
                return
            }
            bookData.name.isBlank() -> {
                ToastHelper.showToast(context, StringCrypto.decode(""), 1000L)
                return
            }
        }
        // The date millis are parsed back from the field's text, and the last argument is a fresh
        // empty list.
        val result = AccountBooksNewData(title, TimeUtils.parseDateMillis(date),bookData, arrayListOf())

        // The callback runs before dismiss, while the dialog is still showing.
        certain.invoke(result)

        dismiss()
    }

    /**
     * 处理日期选择点击，并验证日期
     */
    private fun onDateClick() {
        DatePickerDialog(context) { dateInfo ->
            val year = dateInfo.year
            // monthOfYear is zero-based, so monthOfYear 2 with day 5 becomes "-03-05" after
            // padding.
            val month = dateInfo.monthOfYear + 1
            val dayOfMonth = dateInfo.dayOfMonth
            val formattedMonth = month.toString().padStart(2, '0')
            val formattedDay = dayOfMonth.toString().padStart(2, '0')
            val formattedDate = "$year-$formattedMonth-$formattedDay"

            // A later date shows a toast and leaves the field unchanged; otherwise the yyyy-MM-dd
            // text is written to the field.
            if (((TimeUtils.parseDateMillis(formattedDate))
                        > CalendarUtil.dayMillisOf(                    System.currentTimeMillis()))
            ) {
                Toast.makeText(context, StringCrypto.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                binding.timeEt.setText(formattedDate)
            }
        }.show()
    }

    /**
     * 处理分类选择点击
     */
    private fun onClassifyClick() {
        // Each selection replaces bookData and its label, so the last pick is what save uses.
        ClassificationAccountBooksDialog(context, color) { data ->
            bookData = data
            binding.classificationEt.text = data.name
        }.show()
    }
}
