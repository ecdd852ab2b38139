/*
 * Hosts a fragment inside this view. The fragment is created by reflection from a class name, and
 * the parsed data is serialized back to JSON and placed in its arguments. setDataJson fills the
 * data, and initView builds the fragment and adds it to the host fragment's child manager, using
 * the id set in the constructor as the container.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.CrashRedPacketData
import unnamed.StringCrypto

class ChestCrashView: JsonBaseView {
    /**
     * Starts as an empty object, so initView still has something to serialize when no non-blank
     * JSON arrives.
     */
    var data: CrashRedPacketData = CrashRedPacketData()

    override fun setDataJson(dataJson: String) {
        if (!dataJson.isBlank()) {
            data = Gson().fromJson(dataJson, CrashRedPacketData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun initView() {
        // Creates the fragment by reflection and hands it the data as JSON
        try {
            // Despite its name, this holds the new Fragment instance.
            val className = ReflectUtils.reflect(StringCrypto.encrypt("")).newInstance().get<Fragment>()
            val bundle = Bundle()
            bundle.putString(StringCrypto.encrypt(""), Gson().toJson(data))
            className.arguments = bundle
            // The container is this view, found by the id set in the constructor.
            // commitAllowingStateLoss lets the add go ahead even after state has been saved.
            getHostFragment().childFragmentManager
                .beginTransaction()
                .add(id, className)
                .commitAllowingStateLoss()
        }catch (e:Exception){
            // Any exception from reflection or the transaction is printed, and the view then stays
            // without a fragment.
            println(e)
        }
    }

    override fun onDetach() {
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // A generated id gives the fragment transaction a unique container to add into.
        id = FrameLayout.generateViewId()
    }
}
