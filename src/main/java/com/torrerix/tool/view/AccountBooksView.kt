/*
 * A form-and-list view for account book entries, backed by MMKV storage through Gson-serialised
 * JSON. The form gathers a name, one of two categories, a picked date and a remark, and Save
 * passes a new AccountBooks to the view model, then reloads the stored list into the RecyclerView.
 * Tapping a row or its edit control opens the detail or edit activity with the view data, the row
 * position and the entry; another button opens statistics. setDataJson must run before initView,
 * because initBooksView does nothing while viewData is null. An EventBus subscription, registered
 * in initView and dropped in onDetach, reloads the list when a matching event arrives.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.AccountBooksDetailActivity
import com.torrerix.tool.activity.AccountBooksEditActivity
import com.torrerix.tool.activity.AccountBooksStatisticsActivity
import com.torrerix.tool.adapter.AccountBooksAdapter
import com.torrerix.tool.data.AccountBooks
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolViewAccountBookBinding
import com.torrerix.tool.viewmodel.AccountBooksViewModel
import com.tencent.mmkv.MMKV
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class AccountBooksView:JsonBaseView {
    @Override
    fun clearViewData() {

    }

    @Override
    fun clearDataList() {

    }

    @Override
    override fun setViewJson(viewJson: String) {

    }

    @Override
    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Set only by the send and receive buttons and cleared after a save; Save refuses to store an
     * entry while it is empty.
     */
    private var category: String =StringCrypto.decrypt("")
    /**
     * Shared MMKV store that loadBooks and initBooksView read and addBooks receives; assigned in
     * the two-argument constructor, which the one-argument constructor delegates to.
     */
    private var storage: MMKV

    /**
     * Year of the last picked date as text, saved as the fifth AccountBooks argument; a save does
     * not clear it, so it is kept until another date is picked.
     */
    private var year: String = ""
    private val viewModel by lazy { AccountBooksViewModel() }
    /**
     * Inflated without a parent using the View's own context, then attached to this view by
     * addView in the constructor.
     */
    private val binding = ToolViewAccountBookBinding.inflate(LayoutInflater.from(context))

    private val booksAdapter by lazy { AccountBooksAdapter() }

    /**
     * Replaced wholesale by loadBooks and initBooksView, then handed to the adapter with setList,
     * so adapter positions match indexes in this list.
     */
    private var books = mutableListOf<AccountBooks>()

    constructor(context: Context) : this(context, null)

    /**
     * Toggled by the type container and forced back to false whenever a category is chosen.
     */
    private var isExpanded = false // 展开状态
    private var viewData:AccountBooksViewData?=null
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // 将自定义布局添加到当前 View 中
        addView(binding.root)

        storage= unnamed.MmkvManager.getInstance(context)
    }

    /**
     * Builds the text without zero padding: year Y, month index 2, day 5 gives "Y-3-5".
     */
    private fun onDatePicked(binding: ToolViewAccountBookBinding, view: AccountBooksView, v: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedDate = "$year-${month + 1}-$dayOfMonth" // 月份从0开始，因此+1
        binding.tvDate.text = selectedDate
        view.year = year.toString()
    }

    private fun setupClickListener(view: AccountBooksView, binding: ToolViewAccountBookBinding, data: AccountBooksViewData) {
        // Choosing a category writes its label into tvType and collapses the dropdown in one step.
        val onSendClick = { _: View ->

            view.category = StringCrypto.decrypt("")
            binding.tvType.text = StringCrypto.decrypt("")
            binding.typellContainer.visibility = View.GONE
            view.isExpanded = false
        }

        // Flips the expanded flag and shows or hides the category list to match it.
        val onToggleClick = { _: View ->
            isExpanded = !isExpanded
            binding.typellContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
            Unit
        }
        binding.typeContainer.setOnClickListener(onToggleClick)
        binding.tvSend.setOnClickListener(onSendClick)

        val onReceiveClick = { _: View ->
            view.category = StringCrypto.decrypt("")
            binding.tvType.text = StringCrypto.decrypt("")
            binding.typellContainer.visibility = View.GONE
            view.isExpanded = false
        }

        binding.tvReceiver.setOnClickListener(onReceiveClick)
        // Read once when the listeners are set up, so the dialog opens on the setup day rather
        // than the day of the click.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Minimum and maximum dates are recomputed on each click, so the upper bound follows the
        // current year.
        val onDateClick = { _: View ->
            val datePickerDialog = DatePickerDialog(
                view.context,
                { v, year, month, dayOfMonth ->
                    onDatePicked(binding, view, v, year, month, dayOfMonth)
                },
                year, month, day
            )
            val startCalendar = Calendar.getInstance()
            startCalendar.set(1980, Calendar.JANUARY, 1) // 设置起始日期为1980年1月1日
            datePickerDialog.datePicker.minDate = startCalendar.timeInMillis

            // 设置结束日期限制（限制在今年12月31日之前）
            val endCalendar = Calendar.getInstance()
            endCalendar.set(endCalendar.get(Calendar.YEAR), Calendar.DECEMBER, 31) // 设置结束日期为今年12月31日
            datePickerDialog.datePicker.maxDate = endCalendar.timeInMillis
            datePickerDialog.show()
        }

        binding.tvDate.setOnClickListener(onDateClick)
        // Name, category and date are required, and the remark may be empty; failure shows a
        // different toast and leaves the form untouched.
        val onSaveClick = { _: View ->
            if (binding.edName.text.toString().isNotEmpty() && view.category.isNotEmpty() && binding.tvDate.text.toString().isNotEmpty()) {
                viewModel.addBooks(view.storage,
                    AccountBooks(
                        binding.edName.text.toString(),
                        view.category,
                        binding.tvDate.text.toString(),
                        binding.edRemark.text.toString(),
                        view.year,
                        booksItem = ArrayList(),
                        ))
                // Reloads from storage so the list and the empty image reflect the entry just
                // added.
                view.loadBooks()
                ToastUtils.showShort(StringCrypto.decrypt(""))
                binding.edName.setText("")
                // Resets the form after a save; the year field is deliberately left as it was.
                view.category = ""
                binding.tvDate.text = ""
                binding.tvType.text = ""
                binding.edRemark.setText("")
            } else {
                ToastUtils.showShort(StringCrypto.decrypt(""))
            }
            binding.edName.clearFocus()
            binding.edRemark.clearFocus()
        }

        binding.tvSave.setOnClickListener(onSaveClick)

        val onStatisticsClick = { _: View ->
            view.context.startActivity(Intent(view.context, AccountBooksStatisticsActivity::class.java).apply {
                // Passes the whole view data object to the statistics screen.
                putExtra(StringCrypto.decrypt(""), data)
            })
        }
        binding.tvStatistics.setOnClickListener(onStatisticsClick)
    }

    /**
     * Builds a vertical list whose row and edit-control taps open detail or edit screens.
     */
    private fun setupRecyclerView() {
        binding.rvBooks.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvBooks.adapter = booksAdapter
        booksAdapter.addChildClickViewIds(R.id.booksEdit,R.id.booksRoot)
        // Both branches send the same three extras and differ only in the target activity.
        booksAdapter.setOnItemChildClickListener{ adapter, view, position ->
            val books = adapter.getItem(position) as AccountBooks
            when (view.id) {
                R.id.booksEdit -> {
                    val intent = Intent(context, AccountBooksEditActivity::class.java)
                    intent.putExtra(StringCrypto.decrypt(""), viewData)
                    intent.putExtra(StringCrypto.decrypt(""), position)
                    intent.putExtra(StringCrypto.decrypt(""), books)
                    context.startActivity(intent)
                }

                R.id.booksRoot -> {
                    val intent = Intent(context, AccountBooksDetailActivity::class.java)
                    intent.putExtra(StringCrypto.decrypt(""), viewData)
                    intent.putExtra(StringCrypto.decrypt(""), position)
                    intent.putExtra(StringCrypto.decrypt(""), books)
                    context.startActivity(intent)
                }
            }
        }
        // Shows whatever initBooksView has already read from storage.
        booksAdapter.setList(books)
    }

    /**
     * Reads the stored JSON list; an empty string yields a new empty list and the empty image,
     * otherwise the parsed list sets the image's visibility by whether it has items.
     */
    private fun loadBooks(){

        val jsonListString = storage.getString(StringCrypto.decrypt(""), "") ?: ""

        if (jsonListString.isNotEmpty()) {
            val gson = Gson()
            val listType = object : TypeToken<List<AccountBooks>>() {}.type
            books=gson.fromJson(jsonListString, listType)
            if(books.isNotEmpty()){
                binding.ivEmpty.visibility=View.GONE
            }else{
                binding.ivEmpty.visibility=View.VISIBLE
            }
        }else{
            books= mutableListOf()
            binding.ivEmpty.visibility=View.VISIBLE
        }
        booksAdapter.setList(books)
    }

    /**
     * Registers for events before building, so a reload event can arrive once the view is set up.
     */
    override fun initView() {
        EventBus3.getDefault().register(this)
        initBooksView()
    }

    /**
     * Everything here, including listeners and the adapter, is skipped while viewData is null;
     * Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
     * accepts.
     */
    @SuppressLint("")
    private fun initBooksView() {
        binding.apply {
            if(viewData!=null){
                tvStatistics.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                tvDateTip.setTextColor(Color.parseColor(viewData!!.themeColor))
                tvTypeTip.setTextColor(Color.parseColor(viewData!!.themeColor))
                tvRemarkTip.setTextColor(Color.parseColor(viewData!!.themeColor))
                tvNameTip.setTextColor(Color.parseColor(viewData!!.themeColor))
                addTitle.setTextColor(Color.parseColor(viewData!!.themeColor))
                tvSave.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                ViewCompat.setBackgroundTintList(binding.ivName, ColorStateList.valueOf(Color.parseColor(viewData!!.themeColor)))
                ViewCompat.setBackgroundTintList(binding.ivDate, ColorStateList.valueOf(Color.parseColor(viewData!!.themeColor)))
                ViewCompat.setBackgroundTintList(binding.ivType, ColorStateList.valueOf(Color.parseColor(viewData!!.themeColor)))
                ViewCompat.setBackgroundTintList(binding.ivRemark, ColorStateList.valueOf(Color.parseColor(viewData!!.themeColor)))
                GlideUtils.loadImage(viewData!!.emptyImgUrl, binding.ivEmpty)



                setupClickListener(this@AccountBooksView,binding,viewData!!)


                // Falls back to an empty list when Gson yields null for the stored text.
                if(storage.getString(StringCrypto.decrypt(""),"").orEmpty().isNotEmpty()){
                    val gson = Gson()
                    val jsonListString=storage.getString(StringCrypto.decrypt(""),"")
                    books=gson.fromJson<MutableList<AccountBooks>>(jsonListString, object : TypeToken<List<AccountBooks>>() {}.type) ?: mutableListOf()
                }else{
                    ivEmpty.visibility=View.VISIBLE
                }

                // Attached after the stored list is read so the first setList already holds it.
                setupRecyclerView()
            }

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: BaseEventData?) {
        // A null event object leaves eventData?.event null, which does not match, so nothing
        // reloads.
        if (eventData?.event.equals(StringCrypto.decrypt(""))) {
            loadBooks()
        }
    }


    override fun setDataJson(dataJson: String) {
        // Must be called before initView for the themed setup to run.
        viewData= Gson().fromJson(dataJson, AccountBooksViewData::class.java)
    }

    override fun onDetach() {
        // Unregisters the subscriber registered in initView.
        EventBus3.getDefault().unregister(this)
    }

}
