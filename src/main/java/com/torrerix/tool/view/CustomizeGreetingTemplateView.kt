/*
 * Shows a four-column grid of template image URLs parsed from a JSON list and, on a tap, opens
 * CustomizeGreetingTemplateActivity with the tapped position, the whole URL list and the current
 * data object, the last two serialized to JSON. setDataJson and setDataListJson fill the fields
 * that the click listener reads at tap time, so the activity gets whatever was set most recently.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.CustomizeGreetingTemplateActivity
import com.torrerix.tool.adapter.CustomizeGreetingTemplateAdapter
import com.torrerix.tool.data.CustomizeGreetingTemplateData
import com.torrerix.tool.databinding.ToolViewCustomizeGreetingTemplateBinding
import unnamed.StringCrypto

class CustomizeGreetingTemplateView(context: Context, attributeSet: AttributeSet?): JsonBaseView(context, attributeSet) {
    constructor(context: Context): this(context, null)

    val binding = ToolViewCustomizeGreetingTemplateBinding.inflate(LayoutInflater.from(context))
    val adapter = CustomizeGreetingTemplateAdapter()
    /**
     * Replaced as a whole by setDataListJson and serialized only when an item is tapped.
     */
    private var urlList = mutableListOf<String>()

    init {
        addView(binding.root)
    }

    override fun initView() {
        binding.recycler.layoutManager = GridLayoutManager(context, 4)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, CustomizeGreetingTemplateActivity::class.java)
            // The extra keys come from StringCrypto.encrypt, so the receiving activity must read
            // the same keys.
            intent.putExtra(StringCrypto.encrypt(""), position)
            intent.putExtra(StringCrypto.encrypt(""), Gson().toJson(urlList))
            intent.putExtra(StringCrypto.encrypt(""), Gson().toJson(data))
            context.startActivity(intent)
        }
    }

    /**
     * Starts as an empty BaseJsonViewData, so a tap before setDataJson sends this default.
     */
    var data = BaseJsonViewData()

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input leaves the previous data in place instead of resetting it.
        if (dataJson.isNotBlank()) data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            val urlList = Gson().fromJson<List<CustomizeGreetingTemplateData>>(dataListJson, object : TypeToken<List<CustomizeGreetingTemplateData>>() {}.type)
                .map { it.url ?: "" }
                .toMutableList()
            this.urlList = urlList
            adapter.setList(this.urlList)
        }
    }

    fun releaseResources() {

    }

    fun onViewRecycled() {

    }

    fun clearContent() {

    }
}
