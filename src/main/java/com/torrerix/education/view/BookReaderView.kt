/*
 * Hosts a BestBookReaderFragment inside this view and passes it the view's data as a JSON string
 * argument. The data is serialized when initView runs, so setDataJson must be called first for its
 * values to reach the fragment.
 */
package com.torrerix.education.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.google.gson.Gson
import com.torrerix.component.data.ACommonData2
import com.torrerix.component.fragment.BestBookReaderFragment
import com.torrerix.component.view.JsonBaseView
import unnamed.StringCrypto

class BookReaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    var data: ACommonData2 = ACommonData2()

    init {
        // The generated id gives the fragment transaction a container to add into.
        id = generateViewId();
    }

    private fun addReaderFragment() {
        val fragment = BestBookReaderFragment()
        fragment.arguments = Bundle().apply {
            putString(StringCrypto.encrypt(""), Gson().toJson(data))
        }

        // Uses the host fragment's child manager; committing allowing state loss lets the add go
        // through even after state is saved.
        getHostFragment().childFragmentManager.beginTransaction()
            .add(id, fragment)
            .commitAllowingStateLoss()
    }

    override fun initView() {
        addReaderFragment()
    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the default ACommonData2 instead of parsing.
        if (dataJson.isNotBlank()) data = Gson().fromJson(dataJson, ACommonData2::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    fun initData() {

    }

    fun initListener() {

    }

    fun release() {

    }
}
