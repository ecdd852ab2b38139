/*
 * Hosts a TomatoClockFragment inside a JSON-driven view. setDataJson or the data property fills
 * tomatoData. initView then serializes it with Gson into a Bundle argument and adds the fragment
 * into this view. The fragment only receives a snapshot, so data has to be set before initView
 * runs.
 */
package com.torrerix.tool.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.google.gson.Gson
import com.torrerix.component.data.TomatoData
import com.torrerix.component.fragment.TomatoClockFragment
import com.torrerix.component.view.JsonBaseView

import unnamed.StringCrypto

class TomatoClockView : JsonBaseView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context,  attributeSet) {
        // A generated id is needed because initView uses this view's id as the fragment container.
        id = View.generateViewId()
    }

    private var tomatoData = TomatoData()
    override fun setViewJson(viewJson: String) {
    }


    /**
     * 解析番茄钟数据
     */
    override fun setDataJson(dataJson: String) {
        // Blank JSON keeps the current or default TomatoData instead of replacing it.
        if (dataJson.isNotBlank()) {
            tomatoData = Gson().fromJson(dataJson, TomatoData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    fun onDataReady() {}

    fun onDataCleared() {
    }

    fun onViewReset() {
    }

    override fun initView() {
        val fragment = TomatoClockFragment()
        val bundle = Bundle()
        val str = Gson().toJson(tomatoData)
        bundle.putString(StringCrypto.encrypt(""), str)
        fragment.arguments = bundle
        // The child manager of the host fragment owns the clock fragment. Committing while
        // allowing state loss avoids an exception if the host has already saved its state, but the
        // add may then be lost on restore.
        getHostFragment().childFragmentManager.beginTransaction()
            .add(id, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Assigning here after initView does not update the fragment, which only holds the serialized
     * copy.
     */
    var data : TomatoData
        get() {
            return tomatoData
        }

        set(value: TomatoData) {
            tomatoData = value
        }
}
