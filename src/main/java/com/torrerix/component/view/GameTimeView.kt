/*
 * Places a reflectively created Fragment inside this view, as a child of the host fragment, using
 * this view's generated id as the container. setDataJson decodes JSON into GameTimeViewData, and
 * initView encodes it again into a string argument for the fragment. The argument holds the data
 * as of the initView call, so later setDataJson calls do not reach an attached fragment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.GameTimeViewData

class GameTimeView : JsonBaseView {

    /**
     * Defaults to an empty GameTimeViewData, so initView always has something to encode.
     */
    var data : GameTimeViewData = GameTimeViewData()

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The generated id is set in the constructor that the one-argument constructor also
        // delegates to, so it exists before initView runs.
        id = FrameLayout.generateViewId()
    }

    constructor(context: Context) : this(context, null)

    override fun onResume() {
    }

    override fun setDataJson(dataJson: String) {
        // Only non-blank input replaces the data.
        if(dataJson.isNotBlank()){
            data = Gson().fromJson(dataJson , GameTimeViewData::class.java)
        }
    }

    override fun initView() {
        try {
            // The class name comes from unnamed.StringCrypto.encrypt and is instantiated through
            // its no-argument constructor, then cast to Fragment.
            val f : Fragment = ReflectUtils.reflect(unnamed.StringCrypto.encrypt("")).newInstance().get()
            val bundle = Bundle()
            bundle.putString(unnamed.StringCrypto.encrypt(""), Gson().toJson(data))
            f.arguments = bundle
            hostFragment().childFragmentManager.beginTransaction().add(id, f).commitAllowingStateLoss()
        } catch (e: Exception) {
            // Failures are only logged; the view then stays without a child fragment.
            e.printStackTrace()
        }
    }

    override fun onPause() {
    }


    override fun setViewJson(viewJson: String) {

    }


    override fun setDataListJson(dataListJson: String) {

    }

    override fun onDetach() {

    }
}
