/*
 * Draws string tabs whose background and text colors switch between the select and unselect values
 * held in a CommonTabStyle2Data. updateSelectedPosition stores the position and rebinds every tab.
 * setSelectedBackgroundColor changes the tabData object itself, so the new color applies to every
 * later bind and to any other holder of that same instance.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.CommonTabStyle2Data
import com.torrerix.education.databinding.EducationItemTitleCollectTabBinding

class CommonTabStyle2Adapter(private val tabData:CommonTabStyle2Data = CommonTabStyle2Data()): BaseQuickAdapter<String, CommonTabStyle2Adapter.Style2Adapter>(R.layout.education_item_title_collect_tab) {
    /**
     * Public and writable, but setting it directly does not refresh anything; visible tabs keep
     * their old colors until the next rebind.
     */
    var selectedPosition = 0


    fun setSelectedBackgroundColor(color:String){
        tabData.selectBackgroundColor = color
        notifyDataSetChanged()
    }

    fun updateSelectedPosition(position: Int){
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: Style2Adapter, item: String) {
        holder.binding.apply {
            text.text = item
            tabData.apply {
                // Every color string in tabData must be parseable by Color.parseColor, or the bind
                // throws IllegalArgumentException.
                if (selectedPosition == holder.layoutPosition){
                    text.setBackgroundColor(Color.parseColor(selectBackgroundColor))
                    text.setTextColor(Color.parseColor(selectTextColor))
                }else{
                    text.setBackgroundColor(Color.parseColor(unSelectBackgroundColor))
                    text.setTextColor(Color.parseColor(unSelectTextColor))
                }
            }
        }
    }

    class Style2Adapter(view:View):BaseViewHolder(view){
        val binding = EducationItemTitleCollectTabBinding.bind(view)
    }
}
