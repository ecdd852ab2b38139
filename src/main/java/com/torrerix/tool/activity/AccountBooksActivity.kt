/*
 * Shows one account book's records grouped by day, and lets the user add a record through a dialog
 * or delete one after confirming. The book is picked by an index passed in the launching intent,
 * and an optional JSON extra sets the theme color. Each change reloads the view model's books,
 * edits the selected book's day list in place, saves it, then refreshes the adapter, the totals
 * and the empty-state image. The adapter is built in initData before initView and loadIntentData
 * run, because both of them use it.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.adapter.AccountBooksDetailAdapter
import com.torrerix.tool.data.AccountBooksItemData
import com.torrerix.tool.data.AccountBooksItemNewData
import com.torrerix.tool.data.AccountBooksNewData
import com.torrerix.tool.databinding.ToolActivityAccountBooksBinding
import com.torrerix.tool.dialog.AccountBooksDeleteDialog
import com.torrerix.tool.dialog.AccountBooksRecordDialog
import com.torrerix.tool.viewmodel.AccountBookNewViewmodel
import okhttp3.internal.format
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class AccountBooksActivity : BaseActivity<ToolActivityAccountBooksBinding>() {

    /**
     * Replaced by the parsed intent JSON when that extra is present and not blank; otherwise its
     * default theme color is used by the dialogs.
     */
    var viewData = BaseJsonViewData()

    val viewModel = AccountBookNewViewmodel()

    private lateinit var detailAdapter: AccountBooksDetailAdapter

    /**
     * Index into viewModel.newBooks of the book shown; -1 means no index came with the intent, so
     * adding does nothing and the empty image stays visible.
     */
    var currentPosition = -1

    override fun inflateBinding(): ToolActivityAccountBooksBinding =
        ToolActivityAccountBooksBinding.inflate(LayoutInflater.from(this))

    override fun initData() {
        // Clicking a record asks whether it should be deleted
        detailAdapter = AccountBooksDetailAdapter(0){
            position, i->
            viewModel.loadNewBooks(this)
            val book = viewModel.newBooks[currentPosition].dataList[position].itemData[i]
            AccountBooksDeleteDialog(
                this,
                StringCrypto.encrypt("") + book.name + StringCrypto.encrypt(""),
                viewData.themeColor,
                StringCrypto.encrypt("")
            ){
                // Removing the last record of a day also drops that day, so no empty day groups
                // remain; a day holding one record disappears entirely.
                viewModel.newBooks[currentPosition].dataList[position].itemData.removeAt(i)
                if(viewModel.newBooks[currentPosition].dataList[position].itemData.isEmpty()){
                    viewModel.newBooks[currentPosition].dataList.removeAt(position)
                }
                viewModel.saveNewBooks(this)
                detailAdapter.setList(viewModel.newBooks[currentPosition].dataList)
                refreshEmptyState()
                updateSummary(viewModel.newBooks[currentPosition])
            }.show()
        }
        initView()
        loadIntentData()
    }

    private fun loadIntentData(){
        val json = intent.getStringExtra(StringCrypto.encrypt("")).orEmpty()
        if(json.isNotBlank()){
            viewData = Gson().fromJson(
                json,
                BaseJsonViewData::class.java
            )
            detailAdapter.setColor(viewData.themeColor)
            binding.addBt.setBgColor(Color.parseColor(viewData.themeColor))
            binding.layout.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.type.setTextColor(Color.parseColor(viewData.themeColor))
        }
        // Defaults to -1 when the intent carries no index.
        currentPosition = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        if(currentPosition!=-1){
            viewModel.loadNewBooks(this)
            val current = viewModel.newBooks[currentPosition]
            detailAdapter.setList(current.dataList)
            updateSummary(current)
            Glide.with(applicationContext).load(current.data.iv).into(binding.typeIv)
            binding.type.text = current.data.name
            binding.title.text = current.title
        }
        Glide.with(applicationContext).load(StringCrypto.encrypt("")).into(binding.nullIv)
        refreshEmptyState()
    }

    private fun initView(){
        binding.back.setOnClickListener {
            finish()
        }
        binding.addBt.setOnClickListener {
            AccountBooksRecordDialog(this, viewData.themeColor, StringCrypto.encrypt("")){
                record,date->
                addRecord(record,date)

            }.show()
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = detailAdapter
    }

    private fun refreshEmptyState(){
        // Visible when no book is selected or the selected book has no day groups.
        binding.nullIv.visibility = if(currentPosition==-1 || viewModel.newBooks[currentPosition].dataList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun addRecord(record: AccountBooksItemNewData, timestamp: Long){
        // Reloads first so the save below writes the freshly stored list plus this record.
        viewModel.loadNewBooks(this)
        if(currentPosition==-1)return
        val dayList = viewModel.newBooks[currentPosition].dataList
        // Records with an equal timestamp join the same day group; a new timestamp appends a group
        // at the end, so groups keep insertion order rather than date order.
        val index = dayList.indexOfFirst { it.date==timestamp }
        if(index!=-1){
            dayList[index].itemData.add(record)
        }else{
            dayList.add(
                AccountBooksItemData(
                    timestamp,
                    mutableListOf(
                        record
                    )
                )
            )
        }
        viewModel.saveNewBooks(this)
        detailAdapter.setList(viewModel.newBooks[currentPosition].dataList)
        updateSummary(viewModel.newBooks[currentPosition])
        // A record was just added, so the list cannot be empty and the image is hidden without
        // rechecking.
        binding.nullIv.visibility = View.GONE
    }

    /**
     * Counts every record and sums its money across all days; two days holding 10.5 and then 4 and
     * 6 give a count of 3 and an amount of 20.5.
     */
    private fun updateSummary(current: AccountBooksNewData){
        var totalCount = 0
        var totalAmount = 0.0
        current.dataList.forEach { day->
            day.itemData.forEach { item->
                totalCount += 1
                totalAmount += item.money
            }
        }
        binding.number.text = format(StringCrypto.encrypt(""), totalAmount)
        binding.count.text = totalCount.toString()
        binding.bookCount.text = totalCount.toString() + StringCrypto.encrypt("")
    }

}
