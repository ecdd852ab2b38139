/*
 * Shows a ledger of money records grouped by date, themed with the color from viewData, with a
 * total, a record count and an empty-state view. onViewInflate builds the adapter and its delete
 * callback first, then initView wires the add button and list, then initData loads the stored
 * records. viewModel.booksItems is the shared list of day groups. Every insert or delete reloads
 * it from storage, edits it, saves it, then pushes it to the adapter and recomputes the totals.
 */
package com.torrerix.tool.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.AccountBooksDetailAdapter
import com.torrerix.tool.data.AccountBooksItemData
import com.torrerix.tool.data.AccountBooksItemNewData
import com.torrerix.tool.databinding.ToolFragmentAccountBooksGiveBinding
import com.torrerix.tool.dialog.AccountBooksDeleteDialog
import com.torrerix.tool.dialog.AccountBooksRecordDialog
import com.torrerix.tool.viewmodel.AccountBookNewViewmodel
import okhttp3.internal.format
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * viewData's themeColor tints the adapter, the add button, the background and both dialogs.
 */
class AccountBooksGiveFragment(private var viewData: BaseJsonViewData) : BaseFragment<ToolFragmentAccountBooksGiveBinding>() {

    val viewModel = AccountBookNewViewmodel()
    private lateinit var detailAdapter: AccountBooksDetailAdapter

    /**
     * 更新总金额和当前记录数
     */
    private fun updateTotals() {
        // Sums every item across all day groups. For example, day groups holding [10.0] and [5.5,
        // 2.0] give number 17.5 and count 3.
        var number = 0.0
        var  count = 0
        for (dayItem in viewModel.booksItems) {
            for (item in dayItem.itemData) {
                number += item.money
                count++
            }
        }
        binding.number.text = format(StringCrypto.fHint(""), number)
        binding.count.text = count.toString()
        binding.bookCount.text = count.toString() + StringCrypto.fHint("")
    }

    private fun initData() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // can parse.
        detailAdapter.setColor(viewData.themeColor)
        binding.addBt.setBgColor(Color.parseColor(viewData.themeColor))
        binding.layout.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // Records must be loaded before setList so the adapter receives the stored data.
        viewModel.loadBooksItems(requireContext())
        detailAdapter.setList(viewModel.booksItems)
        updateTotals()
        Glide.with(requireContext().applicationContext)
            .load(StringCrypto.fHint(""))
            .into(binding.nullIv)
        Glide.with(requireContext().applicationContext)
            .load(StringCrypto.fHint(""))
            .into(binding.nullIvTop)
        GlideUtils.load(StringCrypto.fHint(""), binding.layout)
        updateEmptyView()
    }

    private fun initView() {
        binding.addBt.setOnClickListener {
            AccountBooksRecordDialog(requireContext(), viewData.themeColor, StringCrypto.fHint("")) { data, date ->
                insertRecord(data, date)
            }.show()
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = detailAdapter
    }

    /**
     * 插入新纪录
     */
    private fun insertRecord(data: AccountBooksItemNewData, date: Long) {
        // Reloading first applies the insert to the latest saved list, not a stale copy.
        viewModel.loadBooksItems(requireContext())
        // 判断是否已经存在此日期
        val itemIndex = viewModel.booksItems.indexOfFirst { it.date == date }
        if (itemIndex != -1) {
            viewModel.booksItems[itemIndex].itemData.add(data)
        } else {
            viewModel.booksItems.add(AccountBooksItemData(date, mutableListOf(data)))
        }
        // Saving happens before the adapter refresh, so storage and the display show the same
        // list.
        viewModel.saveBooksItems(requireContext())

        detailAdapter.setList(viewModel.booksItems)
        updateTotals()

        // After an insert the list is never empty, so the empty-state group is hidden directly.
        binding.group.visibility = View.GONE
    }

    /**
     * 更新缺省页面
     */
    private fun updateEmptyView() {
        binding.group.visibility = if (viewModel.booksItems.isEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }

    override fun onViewInflate() {
        // The callback receives the index of the day group and the index of the item within that
        // day's itemData.
        detailAdapter = AccountBooksDetailAdapter(1) { index, deleteIndex ->
            // 删除项目
            viewModel.loadBooksItems(requireContext())
            // These indexes are used on the freshly reloaded list, so they assume it keeps the
            // order the adapter displayed.
            val dayItemData = viewModel.booksItems[index]
            val deleteMessage = StringCrypto.fHint("") + dayItemData.itemData[deleteIndex].name + StringCrypto.fHint("")
            AccountBooksDeleteDialog(requireContext(), deleteMessage, viewData.themeColor, StringCrypto.fHint("")) {
                val listData = viewModel.booksItems[index].itemData
                listData.removeAt(deleteIndex)
                // A day left with no items is removed, so no empty day groups stay in the list.
                if (listData.isEmpty()) {
                    viewModel.booksItems.removeAt(index)
                }

                viewModel.saveBooksItems(requireContext())
                detailAdapter.setList(viewModel.booksItems)
                updateEmptyView()
                updateTotals()
            }.show()
        }
        // The adapter is assigned above because initView and initData both read the lateinit
        // detailAdapter.
        initView()
        initData()
    }

    override fun createBinding(): ToolFragmentAccountBooksGiveBinding {
        // The layout is inflated with no parent view.
        return ToolFragmentAccountBooksGiveBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
