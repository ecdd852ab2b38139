/*
 * Shows a fixed layout: the binding is inflated at construction and attached in initView. The JSON
 * setters, refreshView, onPause and onDestroy are empty, so incoming data never changes what is
 * shown.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.databinding.EducationViewGoodDeedsRecordBinding

@SuppressLint("ViewConstructor")
class GoodDeedsRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    JsonBaseView(context, attrs) {

    private val binding = EducationViewGoodDeedsRecordBinding.inflate(LayoutInflater.from(context))

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * The root is added here rather than in the constructor, so nothing appears until initView
     * runs.
     */
    override fun initView() {
        addView(binding.root)
    }

    fun refreshView() {

    }

    override fun onPause() {

    }

    fun onDestroy() {

    }

}
