/*
 * Binds each DailyIdiomData into a row, filling idiom, spell, explain, situation and mistakes into
 * their text views. The py, js, dh and wj labels take the themeColor of the DailyNewIdiomViewData
 * passed to the constructor, read through getViewData on every bind.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.DailyIdiomData
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationItemControlIdiomBinding

/**
 * 读成语
 */
class ControlIdiomAdapter(private val viewData :DailyNewIdiomViewData) :
    BaseQuickAdapter<DailyIdiomData, ControlIdiomAdapter.ViewHolder>(R.layout.education_item_control_idiom) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemControlIdiomBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: DailyIdiomData) {
        val binding = holder.binding
        binding.idiom.text = item.idiom
        binding.pyText.text = item.spell
        binding.jsText.text = item.explain
        binding.dhText.text = item.situation
        binding.wjText.text = item.mistakes
        // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB".
        // Otherwise parseColor throws IllegalArgumentException during the bind. The string is
        // parsed four times per row.
        binding.py.setTextColor(Color.parseColor(getViewData().themeColor))
        binding.js.setTextColor(Color.parseColor(getViewData().themeColor))
        binding.dh.setTextColor(Color.parseColor(getViewData().themeColor))
        binding.wj.setTextColor(Color.parseColor(getViewData().themeColor))
    }

    /**
     * Returns the view data given to the constructor, and convert reads the theme color through
     * it.
     */
    fun getViewData(): DailyNewIdiomViewData = viewData
}
