/*
 * Shows a title, a button and a horizontally scrolling list of images, all set from JSON strings.
 * The JSON setters only store parsed objects. initView then attaches the RecyclerView, binds the
 * stored title and list once, and routes clicks to UrlRouter. So JSON must arrive before initView
 * to be shown.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.HorizontalImgStyle1Adapter
import com.torrerix.component.data.HorizontalImgStyle1Data
import com.torrerix.component.data.HorizontalStyle1Data
import com.torrerix.component.databinding.ComponentViewHorizontalImageBinding

import unnamed.StringCrypto
import unnamed.UrlRouter

class HorizontalImgStyle1View @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    val binding: ComponentViewHorizontalImageBinding
    /**
     * The adapter receives this same list, so click positions can index into it directly.
     */
    private var dataList: List<HorizontalImgStyle1Data> = mutableListOf()
    private var data: HorizontalStyle1Data = HorizontalStyle1Data()
    private val adapter: HorizontalImgStyle1Adapter

    init {
        binding = ComponentViewHorizontalImageBinding.inflate(LayoutInflater.from(context))
        adapter = HorizontalImgStyle1Adapter()
        addView(binding.root)
    }

    private fun initListeners() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // Items with a null or blank jumpUrl ignore the click.
        adapter.setOnItemClickListener { adapter, view, position ->
            dataList[position].jumpUrl?.let {
                if (it.isNotBlank()){
                    UrlRouter.openUrl(context, it)
                }
            }
        }
        binding.button.setOnClickListener {
            data.jumpUrl?.let {
                if (it.isNotBlank()){
                    UrlRouter.openUrl(context, it)
                }
            }
        }
    }

    private fun bindData() {
        // The title colour and button label come from StringCrypto results, and parseColor must
        // recognise that colour string.
        binding.titleView.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
        binding.titleView.textSize = 16f
        binding.button.text = StringCrypto.encrypt("")
        binding.titleView.text = data.title
        // An empty list leaves the adapter's current contents in place.
        if (dataList.isNotEmpty()) {
            adapter.setList(dataList)
        }
    }

    override fun initView() {
        initListeners()
        bindData()
    }

    override fun onPause() {}

    override fun onResume() {}

    override fun onDetach() {}

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // Blank JSON keeps the previous object, and a new value shows only after the next
            // initView.
            data = Gson().fromJson(dataJson, HorizontalStyle1Data::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // The TypeToken lets Gson build typed HorizontalImgStyle1Data elements for the List
            // rather than generic maps.
            dataList = Gson().fromJson(dataListJson, object : TypeToken<List<HorizontalImgStyle1Data>>() {}.type)
        }
    }

    override fun setViewJson(viewJson: String) {}
}
