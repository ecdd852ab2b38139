/*
 * Hosts a ComputeFragment inside this view by adding it, as a child of the host fragment, to a
 * container identified by this view's own id. setDataJson parses JSON into the data field, and
 * loadFragment hands that data to the fragment as a Serializable argument. The data is read only
 * when the fragment is attached, so setDataJson has to run before loadFragment to reach the
 * fragment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.data.ComputeChallengeData
import com.torrerix.component.fragment.ComputeFragment

class ComputeChallengeView : JsonBaseView {

    /**
     * Starts as an empty ComputeChallengeData, so attachFragment always has an object to put in
     * the bundle, even with no or blank JSON.
     */
    private var data: ComputeChallengeData = ComputeChallengeData()

    init {
        // The fragment transaction in attachFragment names its container by this id, so the view
        // needs a unique one before it is attached.
        id = View.generateViewId()
    }

    private fun attachFragment() {
        val fragment =
            ComputeFragment()
        val bundle = Bundle()
        // The data is read at this moment; a later setDataJson assigns a new object to the field,
        // which this bundle does not see.
        bundle.putSerializable(unnamed.StringCrypto.encrypt(""), data)
        fragment.arguments = bundle
        // commitAllowingStateLoss lets the add go through even after the host's state was saved,
        // though the transaction may then be lost on restore.
        hostFragment().childFragmentManager.beginTransaction()
            .add(id, fragment).commitAllowingStateLoss()
    }

    constructor(context: Context) : this(context, null) {

    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {

    }

    override fun onViewInit() {

    }

    override fun loadFragment() {
        attachFragment()
    }

    override fun onDataInit() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data, which is the empty default if nothing was set.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson<ComputeChallengeData>(
                dataJson,
                ComputeChallengeData::class.java
            )
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onRefresh() {

    }

}
