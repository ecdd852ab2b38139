/*
 * Shows the entries of one account book in a themed list and sends adding or editing an entry to
 * BooksMoneyAddEditActivity. initData reads the styling data, the book and its index in the outer
 * list from the intent, subscribes to the event bus, and then builds the view and the adapter.
 * When the matching event arrives, every book is read again from MMKV as JSON, and the book at the
 * saved index refreshes the list and the empty icon.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.AccountBooksItemAdapter
import com.torrerix.tool.data.AccountBooks
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolActivityAccountBooksDetailBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventBus3
import unnamed.MmkvManager
import unnamed.StringCrypto

class AccountBooksDetailActivity : BaseActivity<ToolActivityAccountBooksDetailBinding>() {
    /**
     * Styling for the screen: background, theme colour and empty image.
     */
    private var viewData: AccountBooksViewData? = null
    private lateinit var itemAdapter: AccountBooksItemAdapter
    /**
     * Starts as the book from the intent and is replaced by the stored copy after a refresh that
     * finds entries.
     */
    private var books: AccountBooks? = null
    private var selectedIndex = -1 // 在外层列表中的索引

    override fun inflateBinding(): ToolActivityAccountBooksDetailBinding =
        ToolActivityAccountBooksDetailBinding.inflate(layoutInflater)

    /**
     * Undoes the register call in initData so the bus stops delivering events to this finished
     * activity.
     */
    override fun onDestroy() {
        EventBus3.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread because it changes the adapter and view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        event?.let {
            if (it.event == StringCrypto.encrypt("")) {
                // 从本地存储重新读取账本并刷新明细列表
                val mmkv = MmkvManager.getMmkv(this@AccountBooksDetailActivity)
                val mmkvData = mmkv.getString(StringCrypto.encrypt(""), "") ?: ""
                // The stored value is a JSON list of all books. A null parse result becomes an
                // empty list.
                val allBooks = Gson().fromJson<MutableList<AccountBooks>>(mmkvData, object : TypeToken<MutableList<AccountBooks?>?>() {}.type) ?: mutableListOf()

                // An empty refreshed book clears the list and shows the icon, but books keeps its
                // earlier value.
                if (allBooks[selectedIndex].booksItem.isNotEmpty()) {
                    books = allBooks[selectedIndex]
                    itemAdapter.setList(books!!.booksItem)
                    binding.emptyIcon.visibility = View.GONE
                } else {
                    itemAdapter.setList(mutableListOf())
                    binding.emptyIcon.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Registration and the extras must come before initView, which needs both viewData and books.
     */
    override fun initData() {
        EventBus3.getDefault().register(this)
        // Both casts are non-null, so the caller must supply these extras.
        viewData = intent.getSerializableExtra(StringCrypto.encrypt("")) as AccountBooksViewData
        books = intent.getSerializableExtra(StringCrypto.encrypt("")) as AccountBooks
        selectedIndex = intent.getIntExtra(StringCrypto.encrypt(""), -1)
        initView()
    }

    @SuppressLint("")
    private fun initView() = binding.run {
        // If either value is null, the view setup and the list setup are both skipped.
        val data = viewData ?: return@run
        val bksData = books ?: return@run

        if (data.bgImgUrl.isNotBlank()) {
            GlideUtils.load(data.bgImgUrl, root)
        }

        // themeColor must be a string that Color.parseColor accepts, such as "#FF5722", or it
        // throws.
        addButton.setTextColor(Color.parseColor(data.themeColor))
        GlideUtils.load(data.emptyImgUrl, emptyIcon)

        // Only the title suffix depends on the book type.
        if (bksData.booksType == StringCrypto.encrypt("")) {
            titleText.text = "${bksData.booksName}${StringCrypto.encrypt("")}"
        } else {
            titleText.text = "${bksData.booksName}${StringCrypto.encrypt("")}"
        }

        back.setOnClickListener {
            finish()
        }
        // Add mode: false flag, with the book, its type, the styling and the outer index.
        addButton.setOnClickListener {
            startActivity(Intent(this@AccountBooksDetailActivity, BooksMoneyAddEditActivity::class.java).apply {
                putExtra(StringCrypto.encrypt(""), books)
                putExtra(StringCrypto.encrypt(""), false)
                putExtra(StringCrypto.encrypt(""), books!!.booksType)
                putExtra(StringCrypto.encrypt(""), data)
                putExtra(StringCrypto.encrypt(""), selectedIndex)
            })
        }

        // This only turns the icon on. Later changes come from the event handler.
        if (bksData.booksItem.isEmpty()) {
            emptyIcon.visibility = View.VISIBLE
        }

        setupRecyclerView()
    }

    private fun setupRecyclerView() = binding.run {
        val bksData = books!!
        itemAdapter = AccountBooksItemAdapter(bksData.booksType)
        booksList.layoutManager = LinearLayoutManager(this@AccountBooksDetailActivity, LinearLayoutManager.VERTICAL, false)
        booksList.adapter = itemAdapter

        // Edit mode: true flag, and both the entry's position and the book's outer index go to the
        // editor.
        itemAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as AccountBooks.BooksItemData
            startActivity(Intent(this@AccountBooksDetailActivity, BooksMoneyAddEditActivity::class.java).apply {
                putExtra(StringCrypto.encrypt(""), item)
                putExtra(StringCrypto.encrypt(""), true)
                putExtra(StringCrypto.encrypt(""), books!!.booksType)
                putExtra(StringCrypto.encrypt(""), viewData)
                putExtra(StringCrypto.encrypt(""), position)
                putExtra(StringCrypto.encrypt(""), selectedIndex)
            })
        }

        // Initial contents. The event handler replaces them later.
        itemAdapter.setList(bksData.booksItem)
    }
}
