/*
 * Renders string tab labels and marks the row whose layout position equals selectedPosition with a
 * visible indicator view and its own text color. Both setters store the value and then call
 * notifyDataSetChanged, so every bound row is redrawn with the new selection or indicator color.
 * The selection starts at position 0.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemConsultTabBinding
import unnamed.StringCrypto

class ConsultTabAdapter : BaseQuickAdapter<String, ConsultTabAdapter.ConsultViewHolder>(R.layout.education_item_consult_tab)
{
    class ConsultViewHolder(view: View) : BaseViewHolder(view)
    {
        val binding = EducationItemConsultTabBinding.bind(view)
    }

    /**
     * This is compared against each holder's layoutPosition in convert, so a value outside the
     * list leaves no tab marked.
     */
    private var selectedPosition : Int = 0

    private var indicatorColor = Color.parseColor(StringCrypto.decrypt(""))

    fun setIndicatorColor(color : Int)
    {
        indicatorColor = color
        //修改完颜色后重新绑定View
        notifyDataSetChanged()
    }

    fun setSelectedPosition(pos : Int)
    {
        selectedPosition = pos
        notifyDataSetChanged()
    }

    override fun convert(holder: ConsultViewHolder, item: String)
    {
        val binding = holder.binding

        // The color is set on every row, selected or not, so the indicator already has the current
        // color whenever it becomes visible.
        binding.selectView.setBackgroundColor(indicatorColor)

        val pos = holder.layoutPosition
        if (pos == selectedPosition)
        {
            binding.textView.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            binding.selectView.visibility = View.VISIBLE
        } else
        {
            binding.textView.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            // INVISIBLE rather than GONE keeps the indicator's space, so rows keep their size when
            // the selection moves.
            binding.selectView.visibility = View.INVISIBLE
        }

        binding.textView.text = item
    }
}
