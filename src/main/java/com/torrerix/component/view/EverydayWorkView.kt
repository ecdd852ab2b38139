/*
 * Builds a Fragment by reflection from a class name returned by unnamed.StringCrypto.encrypt and
 * adds it to this view as a child of the host fragment. The data field, filled by setDataJson or
 * assigned directly, is turned back into JSON and passed as a string argument when initView runs.
 * Any failure while creating or adding the fragment is caught and printed, leaving the view with
 * no child.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.EveryWorkViewData

class EverydayWorkView : JsonBaseView {

    /**
     * Public and mutable; initView serializes whatever it holds at the time it runs.
     */
    var data : EveryWorkViewData = EveryWorkViewData()

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        // The one-argument constructor delegates here, so every instance gets a generated id for
        // the fragment container.
        id = FrameLayout.generateViewId()
    }

    constructor(context: Context) : this(context, null)

    override fun onResume() {

    }


    override fun initView() {
        try{
            // ReflectUtils loads the class by name and calls its no-argument constructor; a class
            // that is not a Fragment fails at this cast and goes to the catch.
            val f : Fragment = ReflectUtils.reflect(unnamed.StringCrypto.encrypt("")).newInstance().get()
            val bundle = Bundle()
            // The fragment receives a JSON string rather than the object itself.
            bundle.putString(unnamed.StringCrypto.encrypt(""), Gson().toJson(data))
            f.arguments = bundle
            hostFragment().childFragmentManager.beginTransaction().add(id, f).commitAllowingStateLoss()
        }catch (ex: Exception){
            println(ex)
        }

    }

    override fun onPause() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // A blank string leaves the current data unchanged.
        if(dataJson.isNotBlank()){
            data = Gson().fromJson(dataJson , EveryWorkViewData ::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onDetach() {

    }
}
