/*
 * Draws a row of string tabs in which one position is selected, styled from a CommonTabData (a
 * default instance unless one is passed). setSelectedPosition and setIndicatorColor each store a
 * value and rebind all tabs. convert compares each holder's layoutPosition with selectedPosition:
 * the selected tab gets selectColor, selectTextSize, optional fake bold and a visible indicator in
 * indicatorColor, and the other tabs get the unselect styles with the indicator gone.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.CommonTabData
import com.torrerix.education.databinding.EducationItemConsultTabBinding
import unnamed.StringCrypto

class CommonTabAdapter(private val tabData: CommonTabData = CommonTabData()): BaseQuickAdapter<String, CommonTabAdapter.TabViewHolder>(R.layout.education_item_consult_tab2) {
    /**
     * Starts at 0, so the first tab looks selected before any call; it is not range-checked, so a
     * value outside the list selects no tab.
     */
    private var selectedPosition = 0
    /**
     * The starting color is parsed from a StringCrypto string at construction, while
     * setIndicatorColor takes a color int that is already parsed.
     */
    private  var indicatorColor = Color.parseColor(StringCrypto.encrypt(""))
    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        notifyDataSetChanged()
    }
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: TabViewHolder, item: String) {
        holder.binding.apply {
            textView.text = item
            if(selectedPosition == holder.layoutPosition){
                textView.setTextColor(Color.parseColor(tabData.selectColor))
                // The Kotlin textSize setter calls setTextSize(float), so the value is read in sp.
                textView.textSize = tabData.selectTextSize
                if(tabData.isBold){
                    textView.paint.isFakeBoldText = true
                }
                selectView.setBackgroundColor(indicatorColor)
                selectView.visibility = View.VISIBLE
            }else{
                textView.setTextColor(Color.parseColor(tabData.unSelectColor))
                textView.textSize = tabData.unSelectTextSize
                // Bold is cleared here because the view may be reused from a selected, bolded
                // position.
                textView.paint.isFakeBoldText = false
                selectView.visibility = View.GONE
            }
        }
    }

    class TabViewHolder(view: View):BaseViewHolder(view){
         val binding = EducationItemConsultTabBinding.bind(view)
    }
}
