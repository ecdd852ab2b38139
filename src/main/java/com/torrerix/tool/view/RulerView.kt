/*
 * Fills the widget with the ruler layout inflated from its binding. All three JSON setters ignore
 * their input.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.databinding.ToolActivityRulerBinding

class RulerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    val binding = ToolActivityRulerBinding.inflate(LayoutInflater.from(context))

    override fun onDetach() = Unit

    override fun initView() {
        // The layout is attached only here and not at construction, so the view stays empty until
        // initView runs.
        addView(binding.root)
        initContent()
    }

    override fun onResume() = Unit

    override fun setDataJson(dataJson: String) = Unit

    override fun setDataListJson(dataListJson: String) = Unit

    override fun setViewJson(viewJson: String) = Unit

    override fun onPause() = Unit

    private fun initContent() {
    }
}
