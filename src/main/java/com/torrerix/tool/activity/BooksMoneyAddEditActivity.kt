/*
 * Shows a form for adding or editing one money entry in an account book. initData reads the launch
 * extras into the fields, then initView fills the form, applies the theme colour and wires the
 * buttons. Save checks that the required fields are filled and that the amount is in 0..9999, then
 * hands a new BooksItemData and both positions to the view model with the MMKV instance. Delete
 * passes the same positions to the view model to remove the entry. Both paths post two events,
 * show a toast and close the screen.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.AccountBooks
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolActivityBooksMoneyAddEditBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.AccountBooksViewModel

import java.util.Calendar

import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class BooksMoneyAddEditActivity : BaseActivity<ToolActivityBooksMoneyAddEditBinding>() {

    /**
     * Built on first access by lazy and used only by the save and delete handlers.
     */
    private val viewModel: AccountBooksViewModel by lazy { AccountBooksViewModel() }
    /**
     * When true, the form is prefilled from itemData and the delete button is shown.
     */
    private var isEdit = false
    /**
     * Compared in initView to pick the title text; defaults to "" when the extra is absent.
     */
    private var extraId = ""
    /**
     * Set only when isEdit is true.
     */
    private var itemData: AccountBooks.BooksItemData? = null
    private var viewData: AccountBooksViewData? = null
    /**
     * Both positions default to -1 when the extra is missing and are passed to the view model as
     * read.
     */
    private var bookPosition = -1
    private var itemPosition = -1

    @SuppressLint("")
    private fun initView() {
        // initData casts the extra to a non-null type, so viewData is set by now; the let only
        // satisfies the nullable field.
        viewData?.let { viewData ->
            if (viewData.bgImgUrl.isNotBlank()) {
                GlideUtils.showImageGlide(viewData.bgImgUrl, binding.root)
            }
            // In add mode only the title changes; the inputs stay empty and tvDelete keeps its
            // layout visibility.
            if (!isEdit) {
                when (extraId) {
                    StringCrypto.encrypt("") -> {
                        binding.title.text = StringCrypto.encrypt("")
                    }
                    else -> {
                        binding.title.text = StringCrypto.encrypt("")
                    }
                }
            } else {
                // Edit mode copies every stored field into the form and reveals the delete button.
                itemData?.let { itemData ->
                    when (extraId) {
                        StringCrypto.encrypt("") -> {
                            binding.title.text = StringCrypto.encrypt("")
                        }
                        else -> {
                            binding.title.text = StringCrypto.encrypt("")
                        }
                    }
                    binding.edName.setText(itemData.name)
                    binding.edRelation.setText(itemData.relation)
                    binding.tvDate.text = itemData.date
                    binding.edMoney.setText(itemData.money)
                    binding.edRemark.setText(itemData.remark)
                    binding.tvDelete.visibility = View.VISIBLE
                }
            }
            // Each icon is tinted with themeColor, so it must be a string Color.parseColor
            // accepts, such as a #RRGGBB value; otherwise parseColor throws.
            ViewCompat.setBackgroundTintList(
                binding.ivName,
                ColorStateList.valueOf(Color.parseColor(viewData.themeColor))
            )
            ViewCompat.setBackgroundTintList(
                binding.ivDate,
                ColorStateList.valueOf(Color.parseColor(viewData.themeColor))
            )
            ViewCompat.setBackgroundTintList(
                binding.ivRelation,
                ColorStateList.valueOf(Color.parseColor(viewData.themeColor))
            )
            ViewCompat.setBackgroundTintList(
                binding.ivMoney,
                ColorStateList.valueOf(Color.parseColor(viewData.themeColor))
            )
            ViewCompat.setBackgroundTintList(
                binding.ivRemark,
                ColorStateList.valueOf(Color.parseColor(viewData.themeColor))
            )
            binding.tvSave.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.tvDelete.setTextColor(Color.parseColor(viewData.themeColor))
            binding.back.setOnClickListener {
                finish()
            }
            binding.tvDelete.setOnClickListener {
                // The block given to DeleteDialog removes the entry through the view model,
                // passing itemPosition before bookPosition, then posts two events, shows a toast
                // and closes.
                DeleteDialog(this, viewData.themeColor, StringCrypto.encrypt("")) {
                    viewModel.removeBooksItem(
                        MmkvManager.getInstance(this),
                        itemPosition,
                        bookPosition
                    )
                    EventBus3.getDefault().post(BaseEventData(StringCrypto.encrypt("")))
                    EventBus3.getDefault().post(BaseEventData(StringCrypto.encrypt("")))
                    ToastUtils.showShort(StringCrypto.encrypt(""))
                    finish()
                }.show()
            }
            binding.tvDate.setOnClickListener {
                // The picker's starting date is today's date, read when tvDate is clicked.
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // 设置点击事件
                binding.tvDate.setOnClickListener {
                    showDatePicker(
                        this, year, month, day, binding, binding.tvDate,
                    )
                }
            }
            binding.edMoney.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int,
                ) {
                    // Empty text returns early so the user can clear the field; the save handler
                    // rejects an empty amount.
                    if (s?.toString()?.isEmpty() == true) return

                    if (s?.toString()?.toInt()!! < 0) {
                        ToastUtils.showShort(StringCrypto.encrypt(""))
                        binding.edMoney.setText(StringCrypto.encrypt(""))
                    } else if (Integer.parseInt(s.toString()) > 9999) {
                        ToastUtils.showShort(StringCrypto.encrypt(""))
                        binding.edMoney.setText(StringCrypto.encrypt(""))
                        binding.edMoney.setSelection(binding.edMoney.text.length)
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            binding.tvSave.setOnClickListener {
                // Name, relation, date and money are required; remark may be empty.
                if (binding.edName.text.toString().isEmpty() ||
                    binding.edRelation.text.toString().isEmpty() ||
                    binding.tvDate.text.toString().isEmpty() ||
                    binding.edMoney.text.toString().isEmpty()
                ) {
                    ToastUtils.showShort(StringCrypto.encrypt(""))
                } else {
                    // The range is inclusive, checked again at save: 9999 is saved, while 10000
                    // only shows a toast and keeps the screen open.
                    if (Integer.parseInt(binding.edMoney.text.toString()) in 0..9999) {
                        // isEdit lets the view model choose between replacing the entry at the
                        // given positions and adding a new one. The amount is stored as the text
                        // typed.
                        viewModel.saveBooksItem(
                            MmkvManager.getInstance(this),
                            itemPosition,
                            bookPosition,
                            isEdit,
                            AccountBooks.BooksItemData(
                                binding.edName.text.toString(),
                                binding.edRelation.text.toString(),
                                binding.tvDate.text.toString(),
                                binding.edMoney.text.toString(),
                                binding.edRemark.text.toString()
                            )
                        )
                        // These are the same two posts as in the delete path, made only after
                        // saveBooksItem returns.
                        EventBus3.getDefault().post(BaseEventData(StringCrypto.encrypt("")))
                        EventBus3.getDefault().post(BaseEventData(StringCrypto.encrypt("")))
                        ToastUtils.showShort(StringCrypto.encrypt(""))
                        finish()
                    } else {
                        ToastUtils.showShort(StringCrypto.encrypt(""))
                    }
                }
            }
        }
    }

    private fun showDatePicker(
        activity: Activity,
        defaultYear: Int,
        defaultMonth: Int,
        defaultDay: Int,
        binding: ToolActivityBooksMoneyAddEditBinding,
        tvDate: TextView,
    ) {
        val datePickerDialog = DatePickerDialog(
            activity, { view, year, month, day ->
                // 在回调中处理选中的日期
                binding.tvDate.text = "$year-${month + 1}-$day"
            }, defaultYear, defaultMonth, defaultDay
        )
        // 设置最小和最大日期（可选）
        val minDate = Calendar.getInstance()
        // Calendar.set changes only the date fields, so the bound keeps the current time of day.
        minDate.set(1980, Calendar.JANUARY, 1) // 设置最小日期为1980年1月1日
        datePickerDialog.datePicker.minDate = minDate.timeInMillis

        val maxDate = Calendar.getInstance()
        maxDate.set(2025, Calendar.DECEMBER, 31) // 设置最大日期为2025年12月31日
        datePickerDialog.datePicker.maxDate = maxDate.timeInMillis

        // 显示日期选择对话框
        datePickerDialog.show()
    }

    /**
     * Extras are read before initView because initView reads every field set here.
     */
    override fun initData() {
        isEdit = intent.getBooleanExtra(StringCrypto.encrypt(""), false)
        extraId = intent.getStringExtra(StringCrypto.encrypt("")) ?: ""
        if (isEdit) {
            // The item extra is read and cast only when editing, so add mode needs no item extra.
            itemData = intent.getSerializableExtra(
                StringCrypto.encrypt("")
            ) as AccountBooks.BooksItemData
        }
        viewData = intent.getSerializableExtra(
            StringCrypto.encrypt("")
        ) as AccountBooksViewData
        bookPosition = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        itemPosition = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        initView()
    }

    /**
     * Inflates the view binding for this screen's layout.
     */
    override fun inflateBinding(): ToolActivityBooksMoneyAddEditBinding {
        return ToolActivityBooksMoneyAddEditBinding.inflate(layoutInflater)
    }

}
