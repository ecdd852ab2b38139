/*
 * A JSON-configured page that lists words by category and has a search box. setDataJson must run
 * before initView, because initView reads data's title, dataCode and themeColor. initContent
 * requests the records through JsonToolViewModel. Each emission of wordsLiveData replaces dataList
 * and rebuilds one HappinessWordsItemView per category. Non-blank search text swaps the cards for
 * a flat list of matching words, and blank text rebuilds the cards.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.data.HappinessWordsData
import com.torrerix.tool.data.HappinessWordsViewData
import com.torrerix.tool.databinding.ToolViewHappinessWordsBinding
import com.torrerix.tool.viewmodel.JsonToolViewModel
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class HappinessWordsView : JsonBaseView {
    /**
     * Holds the config parsed from JSON. themeColor and dataCode are used with a StringCrypto
     * fallback when they are null.
     */
    var data = HappinessWordsViewData()
    /**
     * Empty until the first emission, so a search typed before the response arrives matches
     * nothing and shows the empty-state image.
     */
    private var dataList = listOf<HappinessWordsData>()
    private var filteredWords = mutableListOf<String>()
    val binding = ToolViewHappinessWordsBinding.inflate(LayoutInflater.from(context))

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    fun onViewAttached() {

    }

    fun onViewDetached() {

    }

    fun onViewDestroyed() {

    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, HappinessWordsViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun initView() {
        addSearchListener()
        initContent()
    }

    private fun addSearchListener() {
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every keystroke, and each branch clears and rebuilds the layout from
            // scratch.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s == null || s.isBlank()) {
                    renderItems()
                } else {
                    filterWords(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun renderItems() {
        // Rebuilding discards the previous cards along with their expanded state, so after the
        // search is cleared every card returns collapsed.
        binding.layout.removeAllViews()
        binding.nullIv.visibility = View.GONE
        binding.layout.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
        dataList.forEach {
            val itemView = HappinessWordsItemView(context)
            itemView.bind(it, data.themeColor ?: StringCrypto.encrypt(""))
            binding.layout.addView(itemView)
        }
    }

    private fun initContent() {
        // Preloads the empty-state image; it becomes visible only when filterWords finds no match.
        Glide.with(context.applicationContext).load(StringCrypto.encrypt("")).into(binding.nullIv)
        getHttpData()
        binding.title.text = data.title
    }

    private fun getHttpData() {
        val viewModel = JsonToolViewModel()
        // Each emission re-renders the cards even if search text is present, which replaces any
        // filtered results on screen.
        viewModel.wordsLiveData.observe(this) {
            dataList = it
            renderItems()
        }
        // Passes dataCode, 1, 100 and the element class, and the result is delivered into
        // wordsLiveData for the observer above.
        viewModel.requestSplitData(
            data.dataCode ?: StringCrypto.encrypt(""), 1, 100, HappinessWordsData::class.java, viewModel.wordsLiveData
        )
    }

    private fun filterWords(text: String) {
        filteredWords.clear()
        binding.nullIv.visibility = View.GONE
        binding.layout.setBackgroundResource(R.drawable.tool_round10_ffff_ffbcd5_1)
        // Matching is a case-sensitive substring test, so "sun" matches "sunny" but not "Sunny". A
        // word that appears in two categories is listed twice.
        filteredWords = dataList.flatMap { it.words }.filter { it.contains(text) }.toMutableList()
        binding.layout.removeAllViews()
        filteredWords.forEach {
            val view = HappinessTextView(context)
            view.setContent(it).setColor(data.themeColor ?: StringCrypto.encrypt(""))
            binding.layout.addView(view)
        }
        // With no matches, the rounded background is replaced by a plain color and the empty-state
        // image is shown.
        if (filteredWords.isEmpty()) {
            binding.layout.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            binding.nullIv.visibility = View.VISIBLE
        }
    }
}
