/*
 * Shows the user's account books as a themed list, with a header summarising how many books, items
 * and how much money they hold. The books live in the view model's newBooks list, which is
 * reloaded from storage before the list is shown and on every resume. The adapter always displays
 * that same list. The add, edit and delete dialogs change the list in place, save it and then push
 * it back to the adapter. The expand button opens AccountBooksActivity on the chosen book.
 */
package com.torrerix.tool.fragment

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.tool.R
import com.torrerix.tool.activity.AccountBooksActivity
import com.torrerix.tool.adapter.AccountBooksNewAdapter
import com.torrerix.tool.databinding.ToolFragmentAccountBooksReceiveBinding
import com.torrerix.tool.dialog.AccountBooksDeleteDialog
import com.torrerix.tool.dialog.AccountBooksEditDialog
import com.torrerix.tool.dialog.AddAccountBookDialog
import com.torrerix.tool.viewmodel.AccountBookNewViewmodel
import okhttp3.internal.format
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * The theme color in data tints the header views and the adapter, and the whole of data is passed
 * on as JSON when a book is opened.
 */
class AccountBooksReceiveFragment(
    private val data: BaseJsonViewData,
) : BaseFragment<ToolFragmentAccountBooksReceiveBinding>() {

    /**
     * Owned by this fragment alone; its newBooks list is the single source for the adapter, the
     * dialogs and the summary.
     */
    private val viewmodel = AccountBookNewViewmodel()
    private val imageUrl = StringCrypto.decrypt("")

    override fun createBinding(): ToolFragmentAccountBooksReceiveBinding =
        ToolFragmentAccountBooksReceiveBinding.inflate(LayoutInflater.from(requireContext()))

    private val adapter: AccountBooksNewAdapter = AccountBooksNewAdapter()
    /**
     * The recycler and its listeners are wired before initData performs the first load into the
     * list.
     */
    override fun onViewInflate() {
        initView()
        initData()
    }

    /**
     * Reloading here means anything saved while the fragment was hidden shows up on return, and
     * only this path and the add callback rebuild the summary.
     */
    override fun onResume() {
        super.onResume()
        viewmodel.loadNewBooks(requireContext())
        adapter.setNewData(viewmodel.newBooks)
        refreshEmptyState()
        refreshSummary()
    }

    private fun initData() {
        Glide
            .with(requireContext().applicationContext).load(imageUrl).into(binding.nullIv)
        binding.newAccount.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.number.setTextColor(Color.parseColor(data.themeColor))
        binding.money.setTextColor(Color.parseColor(data.themeColor))
        binding.numberPeople.setTextColor(Color.parseColor(data.themeColor))
        binding.accountNumber.setTextColor(Color.parseColor(data.themeColor))
        adapter.setThemeColor(data.themeColor)
        viewmodel.loadNewBooks(requireContext())
        adapter.setNewData(viewmodel.newBooks)
        refreshEmptyState()
    }

    private fun initView() {
        binding.newAccount.setOnClickListener {
            // The add callback reloads from storage before appending, so the new book goes onto
            // the latest saved list, which is then written back whole.
            AddAccountBookDialog(requireContext(), data.themeColor, certain = {
                viewmodel.loadNewBooks(requireContext())
                viewmodel.newBooks.add(it)
                adapter.setNewData(viewmodel.newBooks)
                viewmodel.saveNewBooks(requireContext())
                refreshSummary()
                refreshEmptyState()
            }).show()
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        adapter.addChildClickViewIds(R.id.edit, R.id.expand)
        // The position is captured at click time, and the later edit and delete callbacks index
        // newBooks with it, so they rely on the list not changing while the dialogs are open.
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.edit -> {
                    AccountBooksEditDialog(
                        requireContext(),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        StringCrypto.decrypt(""),
                        onEdit = {
                            AddAccountBookDialog(requireContext(), data.themeColor, viewmodel.newBooks[position], certain = {
                                viewmodel.newBooks[position] = it
                                viewmodel.saveNewBooks(requireContext())
                                adapter.setNewData(viewmodel.newBooks)
                            }).show()
                        },
                        onDelete = {
                            AccountBooksDeleteDialog(requireContext(), StringCrypto.decrypt("") + viewmodel.newBooks[position].title + StringCrypto.decrypt(""), data.themeColor, StringCrypto.decrypt(""),
                                onCertain = {
                                    viewmodel.newBooks.removeAt(position)
                                    adapter.setNewData(viewmodel.newBooks)
                                    viewmodel.saveNewBooks(requireContext())
                                    refreshSummary()
                                }
                            ).show()
                        }
                    ).show()
                }
                R.id.expand -> {
                    // The detail screen receives the book's index together with the serialized
                    // theme data, not the book itself.
                    Intent(requireContext(), AccountBooksActivity::class.java).also {
                        it.putExtra(StringCrypto.decrypt(""),
                            position
                        )
                        it.putExtra(StringCrypto.decrypt(""), Gson().toJson(data))
                        startActivity(it)
                    }
                }
            }
        }
    }

    private fun refreshSummary() {
        binding.accountNumber.text = "${viewmodel.newBooks.size}" + StringCrypto.decrypt("")
        // When the list is empty, a fixed text is shown instead of a count.
        binding.number.text = if (viewmodel.newBooks.isNotEmpty()) {
            "${viewmodel.newBooks.size}"
        } else {
            StringCrypto.decrypt("")
        }

        // Sums money over every item of every entry of every book. For example, two books whose
        // entries hold items worth 10 and 5, and 20, give 35, and the count below gives 3 items.
        val money = viewmodel.newBooks.map { it.dataList }
            .flatten().map { it.itemData }.flatten().sumOf { it.money }
        val moneyStr = format(StringCrypto.decrypt(""), money)
        val number = viewmodel.newBooks.map { it.dataList }
            .flatten().map { it.itemData }.flatten().size
        binding.money.text = moneyStr
        binding.numberPeople.text=number.toString()
    }

    /**
     * nullIv holds the image loaded from imageUrl and is shown only while the list is empty.
     */
    private fun refreshEmptyState() {
        if (viewmodel.newBooks.isNotEmpty()) {
            binding.nullIv.visibility = View.GONE
        } else {
            binding.nullIv.visibility = View.VISIBLE
        }
    }
}
