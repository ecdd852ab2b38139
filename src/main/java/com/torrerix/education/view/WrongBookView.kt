/*
 * A view that embeds the wrong-book fragment and passes it the data read from JSON. setDataJson
 * fills data. initView writes data back to JSON as the fragment's argument and adds the fragment
 * to this view through the host fragment's child manager. The generated view id is what the
 * transaction uses as its container.
 */
package com.torrerix.education.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View

import com.google.gson.Gson
import com.torrerix.component.data.WrongBookViewData
import com.torrerix.component.fragment.WrongBookFragment
import com.torrerix.component.view.JsonBaseView

import unnamed.StringCrypto

class WrongBookView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    JsonBaseView(context, attributeSet) {

    /**
     * Set to a default object in init, so initView always has data to serialize even if no JSON
     * arrived.
     */
    private lateinit var data: WrongBookViewData

    init {
        data = WrongBookViewData()
        // The fragment transaction looks up its container by this id.
        id = View.generateViewId()
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data instead of parsing.
        if (dataJson.isBlank()) return
        data = Gson().fromJson(dataJson, WrongBookViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun initView() {
        val fragment = WrongBookFragment()
        val bundle = Bundle()
        bundle.putString(StringCrypto.encrypt(""), Gson().toJson(this.data))
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the add go through even after the host's state is saved, at
        // the risk of losing it on restore.
        fragment.apply {
            // 添加Fragment
            this@WrongBookView.findHostFragment().childFragmentManager.beginTransaction()
                .add(this@WrongBookView.id, fragment).commitAllowingStateLoss()
        }

    }

    fun releaseResources() {

    }

    fun clearState() {

    }

    fun onHide() {
    }
}
