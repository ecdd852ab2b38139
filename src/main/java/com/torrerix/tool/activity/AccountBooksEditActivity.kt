/*
 * Edits one account book entry passed in through the intent, letting the user change its name,
 * date, remark and type, then save or delete it. initData reads the theme data, the entry and its
 * id from the intent and then calls initView, which applies the theme color, fills the fields and
 * wires every listener. The working state lives in booksType and booksYear: the type buttons and
 * the date picker change them, and saving reads them back. Save and delete both go through
 * AccountBooksViewModel against MmkvManager storage, post a BaseEventData on EventBus3, show a
 * toast and finish the screen.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.AccountBooks
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolActivityAccountBooksEditBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.AccountBooksViewModel
import java.util.Calendar
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class AccountBooksEditActivity : BaseActivity<ToolActivityAccountBooksEditBinding>() {
    private lateinit var viewData: AccountBooksViewData
    private lateinit var books: AccountBooks
    /**
     * Key of the entry in storage, passed to updateBooks and removeBooks; it stays -1 when the
     * intent carries no int under that key.
     */
    private var booksId: Int = -1
    /**
     * Type chosen for the entry, first copied from books and then replaced by the tvSend or
     * tvReceiver handler; save is refused while it is empty.
     */
    private var booksType: String = ""
    /**
     * Year stored with the entry, kept apart from the date text so that picking a date can update
     * it directly.
     */
    private var booksYear: String = ""
    private val viewModel by lazy { AccountBooksViewModel() }
    /**
     * Mirrors whether typeLinearContainer is shown, so the toggle and the two type buttons agree
     * on its state.
     */
    private var typePanelVisible: Boolean = false

    @SuppressLint("")
    private fun initView() {
        with(binding) {
            // Both fields are set in initData before initView runs, so this guard holds on that
            // path; it only skips setup if initView were called earlier.
            if (this@AccountBooksEditActivity::viewData.isInitialized &&
                this@AccountBooksEditActivity::books.isInitialized
            ) {
                // A blank URL leaves the layout's own background in place.
                if (viewData.bgImgUrl.isNotBlank()) {
                    GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
                }
                tvDateTip.setTextColor(Color.parseColor(viewData.themeColor))
                tvTypeTip.setTextColor(Color.parseColor(viewData.themeColor))
                tvRemarkTip.setTextColor(Color.parseColor(viewData.themeColor))
                tvNameTip.setTextColor(Color.parseColor(viewData.themeColor))
                tvSave.setBackgroundColor(Color.parseColor(viewData.themeColor))
                tvDelete.setTextColor(Color.parseColor(viewData.themeColor))
                ViewCompat.setBackgroundTintList(
                    binding.ivName,
                    ColorStateList.valueOf(Color.parseColor(viewData.themeColor)),
                )
                ViewCompat.setBackgroundTintList(
                    binding.ivDate,
                    ColorStateList.valueOf(Color.parseColor(viewData.themeColor)),
                )
                ViewCompat.setBackgroundTintList(
                    binding.ivType,
                    ColorStateList.valueOf(Color.parseColor(viewData.themeColor)),
                )
                ViewCompat.setBackgroundTintList(
                    binding.ivRemark,
                    ColorStateList.valueOf(Color.parseColor(viewData.themeColor)),
                )
                // Seeds the working type from the stored entry, so saving without touching the
                // type buttons keeps the old value.
                booksType = books.booksType

                edName.setText(books.booksName)
                tvDate.setText(books.booksDate)
                edRemark.setText(books.booksRemark)
                // Chooses the label for tvType by comparing the stored type with a StringCrypto
                // constant.
                if (books.booksType == StringCrypto.encrypt("")) {
                    tvType.setText(StringCrypto.encrypt(""))
                } else {
                    tvType.setText(StringCrypto.encrypt(""))
                }
                // Today's date is read once, when the view is set up, and used as the picker's
                // starting day on every open.
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                booksYear = books.booksYear
                tvDate.setOnClickListener {
                    val datePickerDialog = DatePickerDialog(
                        this@AccountBooksEditActivity,
                        { _, pickedYear, pickedMonth, pickedDay ->
                            // DatePicker months are zero-based
                            tvDate.text = "$pickedYear-${pickedMonth + 1}-$pickedDay"
                            // Only the year is kept separately; for example, picking 5 March 2024
                            // writes the text "2024-3-5" and sets booksYear to "2024", with no
                            // zero padding.
                            booksYear=pickedYear.toString()
                        },
                        year,
                        month,
                        day,
                    )
                    val minCalendar = Calendar.getInstance()
                    // The picker is limited to dates from 1 January 1980 through 31 December 2025.
                    minCalendar.set(1980, Calendar.JANUARY, 1)
                    datePickerDialog.datePicker.minDate = minCalendar.timeInMillis

                    val maxCalendar = Calendar.getInstance()
                    maxCalendar.set(2025, Calendar.DECEMBER, 31)
                    datePickerDialog.datePicker.maxDate = maxCalendar.timeInMillis

                    datePickerDialog.show()
                }
                tvDelete.setOnClickListener {
                    DeleteDialog(
                        this@AccountBooksEditActivity,
                        viewData.themeColor,
                        StringCrypto.encrypt(""),
                        {
                            // The removal runs only from the dialog's confirm callback, and the
                            // event is posted after it, so other screens can reload the list.
                            viewModel.removeBooks(
                                MmkvManager.getInstance(
                                    this@AccountBooksEditActivity,
                                ),
                                booksId,
                            )
                            EventBus3.getDefault().post(BaseEventData(StringCrypto.encrypt("")))
                            ToastUtils.showShort(StringCrypto.encrypt(""))
                            finish()
                        },
                    ).show()
                }
                // Toggles the panel for choosing the entry type
                typeContainer.setOnClickListener {
                    typePanelVisible = typePanelVisible.not()
                    typeLinearContainer.visibility = if (typePanelVisible) View.VISIBLE else View.GONE
                }
                tvSend.setOnClickListener {
                    // Choosing a type also hides the panel and resets the flag, so the next tap on
                    // typeContainer opens it again.
                    booksType = StringCrypto.encrypt("")
                    tvType.text = StringCrypto.encrypt("")
                    typeLinearContainer.visibility = View.GONE
                    this@AccountBooksEditActivity.typePanelVisible = false
                }
                tvReceiver.setOnClickListener {
                    booksType = StringCrypto.encrypt("")
                    tvType.text = StringCrypto.encrypt("")
                    typeLinearContainer.visibility = View.GONE
                    this@AccountBooksEditActivity.typePanelVisible = false
                }
                back.setOnClickListener {
                    finish()
                }
                tvSave.setOnClickListener {
                    // Name, type and date are required; the remark may be empty.
                    if (edName.text.toString().isEmpty() ||
                        booksType.isEmpty() ||
                        tvDate.text.toString().isEmpty()
                    ) {
                        ToastUtils.showShort(StringCrypto.encrypt(""))
                    } else {
                        // Writes a fresh AccountBooks under the same booksId with the current
                        // field values, booksYear and an empty booksItem list.
                        viewModel.updateBooks(
                            MmkvManager.getInstance(this@AccountBooksEditActivity),
                            booksId,
                            AccountBooks(
                                edName.text.toString(),
                                booksType,
                                tvDate.text.toString(),
                                edRemark.text.toString(),
                                booksYear,
                                booksItem = ArrayList(),
                            ),
                        )
                        EventBus3.getDefault().post(BaseEventData(StringCrypto.encrypt("")))
                        ToastUtils.showShort(StringCrypto.encrypt(""))
                        finish()
                    }
                }
            }
        }
    }

    override fun initData() {
        // Each extra is cast without a null check, so a missing or wrongly typed extra fails here,
        // before initView runs.
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as AccountBooksViewData
        books = intent.getSerializableExtra(StringCrypto.encrypt("")) as AccountBooks
        booksId = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        initView()
    }

    override fun inflateBinding(): ToolActivityAccountBooksEditBinding {
        return ToolActivityAccountBooksEditBinding.inflate(layoutInflater)
    }
}
