/*
 * Binds a list of ExcellenceWeekData items to calendar cells, showing each item's day number and
 * highlighting one selected cell. The host calls setSelectedPosition, which stores the index and
 * redraws every cell. convert then compares each holder's layout position with that index to
 * choose between two background colors.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ExcellenceWeekData
import com.torrerix.education.databinding.EducationItemExcellenceCalendarBinding
import unnamed.StringCrypto

class ExcellenceWeekAdapter :
    BaseQuickAdapter<ExcellenceWeekData, ExcellenceWeekAdapter.ExcellenceWeekViewHolder>(
        R.layout.education_item_excellence_calendar
    ) {

    class ExcellenceWeekViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemExcellenceCalendarBinding.bind(view)
    }

    /**
     * Starts at -1 so that no cell is highlighted until a position is set.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: ExcellenceWeekViewHolder, item: ExcellenceWeekData) {
        if (selectedPosition == holder.layoutPosition) {
            holder.binding.month.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        } else {
            holder.binding.month.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        }
        holder.binding.month.text = item.day.toString() + ""
    }
}
