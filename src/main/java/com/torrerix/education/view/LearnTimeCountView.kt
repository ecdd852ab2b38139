/*
 * Shows a learning-time panel: a pie chart filled from LearnTimeCountViewmodel, with a grid of
 * legend items beneath it. setDataJson parses the data JSON into viewData. initView then binds the
 * grid and colours the title from viewData, so the data JSON has to arrive before initView for its
 * theme colour to apply. onResume reloads the chart each time and shows the placeholder image only
 * when the chart has nothing to draw.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.PieChartAdapter
import com.torrerix.education.data.LearnTimeData
import com.torrerix.education.data.PieChartData
import com.torrerix.education.databinding.EducationViewLeanTimeCountBinding
import com.torrerix.education.viewmodel.LearnTimeCountViewmodel
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class LearnTimeCountView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {
    /**
     * Inflated without a parent, so the root is attached by hand in init before any child lookups
     * are displayed.
     */
    val binding = EducationViewLeanTimeCountBinding.inflate(LayoutInflater.from(context))
    private val adapter = PieChartAdapter()

    private val viewmodel = LearnTimeCountViewmodel()

    private var viewData: BaseJsonViewData = BaseJsonViewData()

    private val pieChartList = mutableListOf<PieChartData>(
        PieChartData(0.3f, Color.parseColor(StringCrypto.decrypt("")), StringCrypto.decrypt("")),
        PieChartData(0.2f, Color.parseColor(StringCrypto.decrypt("")), StringCrypto.decrypt("")),
        PieChartData(0.4f, Color.parseColor(StringCrypto.decrypt("")), StringCrypto.decrypt("")),
        PieChartData(0.1f, Color.parseColor(StringCrypto.decrypt("")), StringCrypto.decrypt(""))
    )

    /**
     * These four legend entries are handed to the adapter once in initView; the list is not
     * changed afterwards.
     */
    private val learnTimeList = mutableListOf(
        LearnTimeData(StringCrypto.decrypt(""), Color.parseColor(StringCrypto.decrypt(""))),
        LearnTimeData(StringCrypto.decrypt(""), Color.parseColor(StringCrypto.decrypt(""))),
        LearnTimeData(StringCrypto.decrypt(""), Color.parseColor(StringCrypto.decrypt(""))),
        LearnTimeData(StringCrypto.decrypt(""), Color.parseColor(StringCrypto.decrypt(""))),
    )

    init {
        addView(binding.root)
    }

    /**
     * The chart always receives the fetched list, even when it is empty, and the placeholder
     * visibility follows that same list, so chart and placeholder stay consistent.
     */
    private fun refreshPieChart() {
        val list = viewmodel.getPieChartData(context)
        binding.chartView.setPieChartList(list)
        if (list.isEmpty()) {
            binding.nullLearn.visibility = View.VISIBLE
        } else {
            binding.nullLearn.visibility = View.GONE
        }
    }

    override fun onResume() {
        refreshPieChart()
    }

    override fun initView() {
        // With three columns, the four legend items fill one row of three and a second row holding
        // one.
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.addItemDecoration(
            GridSpacingItemDecoration(
                3, 20, 9, false
            )
        )
        binding.recycler.adapter = adapter
        adapter.setList(learnTimeList)

        // themeColor is whatever viewData holds at this moment, the parsed data JSON or the
        // default object; Color.parseColor throws IllegalArgumentException on a string it cannot
        // read.
        binding.title.setTextColor(Color.parseColor(viewData.themeColor))

        // The application context keeps this image request from being tied to an activity
        // lifecycle.
        Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(binding.nullLearn)
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current viewData; malformed JSON makes Gson throw, and nothing
        // here catches it.
        if (dataJson.isBlank().not()) {
            viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setViewJson(viewJson: String) {
        //ignore
    }

    override fun setDataListJson(dataListJson: String) {
        //ignore
    }

    fun onRelease() {
        //ignore
    }

    fun onReset() {
        //ignore
    }
}
