/*
 * Embeds a fragment, created by reflection from a class name, inside this view and hands it one
 * data object plus a list, both serialized back to JSON. The setters fill data and dataList, and
 * initView snapshots them into the fragment's arguments, so the setters must run first.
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
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.TopGeniusGameViewData
import com.torrerix.component.data.TopGeniusListData

import unnamed.StringCrypto

@SuppressLint("ViewConstructor")
class StepPointGameView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) :
    JsonBaseView(context, attributeSet) {

    var data = TopGeniusGameViewData()
    /**
     * Kept as one instance; only its contents are replaced.
     */
    val dataList: MutableList<TopGeniusListData> = mutableListOf()

    init {
        // The generated id is the container id that initView adds the fragment to.
        id = FrameLayout.generateViewId()
    }

    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, TopGeniusGameViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // Clearing only after the blank check means a blank string keeps the earlier entries.
            dataList.clear()
            // The TypeToken keeps the generic element type so Gson builds TopGeniusListData items.
            dataList.addAll(Gson().fromJson(dataListJson, object : TypeToken<MutableList<TopGeniusListData>>() {}.type))
        }
    }

    override fun initView() {
        try {
            // Any failure from reflection, the Fragment cast or the transaction is caught and
            // printed, leaving the view empty.
            val fragment : Fragment = ReflectUtils.reflect(StringCrypto.decrypt("")).newInstance().get()
            val bundle = Bundle()
            bundle.putString(StringCrypto.decrypt(""), Gson().toJson(data))
            bundle.putString(StringCrypto.decrypt(""), Gson().toJson(dataList))
            fragment.arguments = bundle
            getHostFragment().childFragmentManager
                .beginTransaction()
                .add(id, fragment)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {}
    override fun onDetach() {}
    override fun onPause() {}
}
