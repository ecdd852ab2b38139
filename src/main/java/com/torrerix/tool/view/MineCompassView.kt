/*
 * A view that embeds a MainCompassFragment in itself as the fragment's container. setDataJson
 * parses the config into data, and initView serializes it into the fragment's arguments. Data set
 * after initView therefore never reaches the fragment already shown.
 */
package com.torrerix.tool.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.fragment.MainCompassFragment

import unnamed.StringCrypto

class MineCompassView : JsonBaseView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context, attributeSet
    )

    var data = ACommonData2()

    init {
        // Gives the view an id so it can be named as the container in the fragment transaction.
        id = generateViewId()
    }

    /**
     * Each call adds a new fragment instance to the same container. A second call stacks another
     * one rather than replacing the first.
     */
    private fun showCompassFragment() {
        val fragment = MainCompassFragment()
        val args = Bundle()
        val argKey = StringCrypto.decodeBase64String("")
        args.putString(argKey, Gson().toJson(data))
        fragment.arguments = args
        // Uses the hosting fragment's child manager, so the compass fragment's lifecycle follows
        // that host.
        val childFragmentManager = getHostFragment().childFragmentManager

        childFragmentManager
            .beginTransaction().add(
                this@MineCompassView.id, fragment
            ).commitAllowingStateLoss()
    }

    fun refreshView() {
    }


    override fun initView() {
        showCompassFragment()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Blank input leaves the current data unchanged.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(
                dataJson, ACommonData2::class.java
            )
        }
    }

    fun onClear() {
    }

    override fun onDetach() {
    }
}
