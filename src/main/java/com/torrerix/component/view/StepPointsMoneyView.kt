/*
 * Places a reflectively created fragment in this view and passes it the parsed StepViewData as a
 * JSON argument. setDataJson must run before initView, since initView serializes whatever data
 * holds at that moment.
 */
package com.torrerix.component.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.StepViewData

import unnamed.StringCrypto

@SuppressLint("ViewConstructor")
class StepPointsMoneyView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    JsonBaseView(context, attributeSet) {

    private var data = StepViewData()

    init {
        id = FrameLayout.generateViewId()
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        // A blank string leaves the previous data in place.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, StepViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun initView() {
        // No exception handling surrounds this, so a failed class lookup, a non-Fragment class or
        // a failed transaction throws to whoever called initView.
        val fragment : Fragment = ReflectUtils.reflect(StringCrypto.decrypt("")).newInstance().get()
        val bundle = Bundle()
        bundle.putString(StringCrypto.decrypt(""), Gson().toJson(data))
        fragment.arguments = bundle
        getHostFragment().childFragmentManager
            .beginTransaction()
            .add(id, fragment)
            .commitAllowingStateLoss()
    }

    override fun onResume() {}
    override fun onDetach() {}
    override fun onPause() {}
}
