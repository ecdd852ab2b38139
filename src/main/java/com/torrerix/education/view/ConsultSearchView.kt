/*
 * Shows a search box above a horizontal tab strip and a ViewPager2 of consult pages, built from a
 * JSON list and a JSON settings object given to the view. The two JSON setters fill consultList
 * and searchData, and initView then reads them. The entries are grouped by classify, and each
 * group becomes one tab title and one ConsultFragment page at the same index. A search click sends
 * the trimmed query, together with both data sets re-serialized, to ConsultSearchActivity.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ConsultSearchActivity
import com.torrerix.education.adapter.ConsultTabAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationViewConsultSearchBinding
import com.torrerix.education.fragment.ConsultFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringCrypto
import unnamed.ToastHelper

class ConsultSearchView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {
    /**
     * Inflated without a parent, so the init block adds its root to this view.
     */
    private val binding: EducationViewConsultSearchBinding =
        EducationViewConsultSearchBinding.inflate(LayoutInflater.from(context))
    /**
     * Replaced as a whole by setDataListJson, then read by initData and by the search click.
     */
    private var consultList = mutableListOf<ConsultData>()
    /**
     * mutableMapOf keeps insertion order, so tabs appear in the order each classify is first met.
     */
    private val groupedData = mutableMapOf<String, MutableList<ConsultData>>()
    private val tabAdapter = ConsultTabAdapter()
    /**
     * Keeps its defaults until setDataJson supplies JSON; initData reads its themeColor.
     */
    private var searchData = ConsultSearchViewData()

    init {
        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)

    /**
     * Both steps read the current fields, so the data setters must run before this for their data
     * to appear.
     */
    override fun initView() {
        setupClickListener()
        initData()
    }

    /**
     * Blank JSON leaves the earlier or default settings in place.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            val data = Gson().fromJson(dataJson, ConsultSearchViewData::class.java)
            searchData = data
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            val data = Gson().fromJson<MutableList<ConsultData>>(
                dataListJson, object : TypeToken<MutableList<ConsultData>>() {}.type
            )
            consultList = data
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDetach() {
    }

    private fun setupClickListener() {
        binding.searchButton.setOnClickListener {
            // Trimmed first, so input made only of whitespace takes the toast branch.
            val inputString = binding.searchEditText.text.toString().trim()
            if (inputString.isBlank()) {
                ToastHelper.showToast(context, StringCrypto.decrypt(""), 1000L)
                return@setOnClickListener
            }

            val intent = Intent(context, ConsultSearchActivity::class.java)
            // Both data sets travel as JSON strings in the extras instead of as object references.
            val dataListJson = Gson().toJson(consultList)
            val jsonString: String = Gson().toJson(searchData)
            intent.putExtra(StringCrypto.decrypt(""), inputString)
            intent.putExtra(StringCrypto.decrypt(""), dataListJson)
            intent.putExtra(StringCrypto.decrypt(""), jsonString)
            context.startActivity(intent)
        }
    }

    private fun initData() {
        if (consultList.isNotEmpty()) {
            // Grouping runs on the IO dispatcher, and all view work moves back to Main through
            // withContext.
            lifecycleScope.launch(Dispatchers.IO) {
                val fragment = mutableListOf<ConsultFragment>()
                val category = mutableListOf<String>()
                // Group entries by classify; each group becomes one tab and one page
                consultList.forEach { consult ->
                    val classifyData = groupedData[consult.classify] ?: mutableListOf()
                    classifyData.add(consult)
                    groupedData[consult.classify] = classifyData
                }
                // Example: entries with classify A, B, A give groups A with the first and third
                // entries and B with the second, so there are two tabs, A and B, and two pages,
                // with index 0 as A on both.
                groupedData.forEach { (key, value) ->
                    fragment.add(ConsultFragment(value, searchData))
                    category.add(key)
                }

                withContext(Dispatchers.Main) {
                    binding.recyclerView.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.recyclerView.adapter = tabAdapter
                    tabAdapter.setList(category)
                    // A tab click moves the pager with smooth scrolling, and onPageSelected below
                    // then updates the tab selection, so each side follows the other.
                    tabAdapter.setOnItemClickListener { _, _, position ->
                        binding.viewPager.setCurrentItem(
                            position,
                            true,
                        )
                    }

                    binding.viewPager.adapter = object : FragmentStateAdapter(
                        getHostFragment()
                    ) {
                        override fun getItemCount(): Int {
                            return fragment.size
                        }

                        override fun createFragment(position: Int): Fragment {
                            return fragment[position]
                        }
                    }

                    binding.viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        // Keeps the highlighted tab and the strip's scroll position in step with
                        // swipes.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            tabAdapter.setSelectedPosition(position)
                            binding.recyclerView.scrollToPosition(position)
                        }
                    })
                }
            }
        }

        // Runs even when the list is empty, and runs before the coroutine's Main block.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        binding.searchButton.setBackgroundColor(Color.parseColor(searchData.themeColor))
        tabAdapter.setIndicatorColor(Color.parseColor(searchData.themeColor))
    }

}
