/*
 * Shows a themed list of idioms built from JSON handed in by the host. setDataJson and
 * setDataListJson parse the theme settings and the idiom list, and initView then wires the search
 * button and list clicks and passes the list to the adapter. The list reaches the adapter only
 * inside initView, so both setters must run before it. Each click turns the current list or idiom,
 * plus the theme settings, back into JSON and sends it as intent extras to the search or detail
 * screen.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ACommonData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.IdiomDetailActivity
import com.torrerix.education.activity.IdiomSearchActivity
import com.torrerix.education.adapter.IdiomStoreAdapter
import com.torrerix.education.databinding.EducationViewIdiomStoreBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

class IdiomStoreView : JsonBaseView {
    /**
     * Inflated with no parent, then attached by the constructor through addView.
     */
    val binding = EducationViewIdiomStoreBinding.inflate(LayoutInflater.from(context))
    var data = ACommonData()
    /**
     * setDataListJson replaces this list, and item-click positions index into it, so it must stay
     * the same list the adapter was given.
     */
    private var idioms = mutableListOf<IdiomStoreData>()
    private val adapter = IdiomStoreAdapter()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    // Keeps only four-character idioms whose text fields are all filled in.
    private fun filterValidIdioms() {
        // The length check counts UTF-16 chars, so a four-character Chinese name passes and a
        // three- or five-character one is dropped.
        idioms = idioms.filter {
            !it.name.isNullOrBlank() && it.name?.length == 4 &&
                    !it.explain.isNullOrBlank() &&
                    !it.name.isNullOrBlank() &&
                    !it.from.isNullOrBlank() &&
                    !it.example.isNullOrBlank()
        }.toMutableList()
    }

    private fun applyTheme() {
        val info = data
        // themeColor must be a string that Color.parseColor accepts, such as "#FF8800", or this
        // call throws.
        binding.idiomSearch.setBackgroundColor(Color.parseColor(info.themeColor))
        // With an empty list the adapter is left untouched.
        if (idioms.isNotEmpty()) {
            adapter.setList(idioms)
        }
    }

    private fun setupListeners() {
        binding.idiomSearch.setOnClickListener {
            val intent = Intent(context, IdiomSearchActivity::class.java)
            val keyword = binding.idiomEt.text.trim().toString()
            intent.putExtra(StringDecoder.deSec(""), keyword)
            val dataList = Gson().toJson(idioms)
            intent.putExtra(StringDecoder.deSec(""), dataList)
            val infoData = Gson().toJson(data)
            intent.putExtra(StringDecoder.deSec(""), infoData)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.idiomRecycler.layoutManager = LinearLayoutManager(context)
        binding.idiomRecycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = idioms[position]
            val str = Gson().toJson(data)
            val infoData = Gson().toJson(this@IdiomStoreView.data)
            val intent = Intent(context, IdiomDetailActivity::class.java)
            intent.putExtra(StringDecoder.deSec(""), str)
            intent.putExtra(StringDecoder.deSec(""), infoData)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setupListeners()
        applyTheme()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous settings.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, ACommonData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            val dataListType = object : TypeToken<MutableList<IdiomStoreData>>() {}.type
            idioms = Gson().fromJson(dataListJson, dataListType)
            // Runs right after parsing, so idioms only ever holds entries that passed the filter.
            filterValidIdioms()
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onDetach() {

    }

    fun reset() {

    }

    fun release() {

    }
}
