/*
 * Renders calendar days in a grid, marking days that have plans and coloring selected, greyed and
 * ordinary days differently. Every bind reloads the plan map from ExcellenceViewmodel with the
 * adapter's context and checks the day's date against its keys. setSelectedPosition stores a
 * position and rebinds all days so the old and new selections both repaint.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationItemExcellenceDateBinding
import com.torrerix.education.viewmodel.ExcellenceViewmodel
import unnamed.StringCrypto

class ExcellenceCalendarAdapter: BaseQuickAdapter<CalenderData.Date, ExcellenceCalendarAdapter.CalendarViewHolder>(R.layout.education_item_excellence_date) {
    class CalendarViewHolder(view: View): BaseViewHolder(view) {
        val binding = EducationItemExcellenceDateBinding.bind(view)
    }

    private val viewModel = ExcellenceViewmodel()
    private var plansByDate: Map<Long, List<ExcellencePlanData>> = LinkedHashMap()
    /**
     * A value of -1 matches no layout position, so no day shows as selected.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: CalendarViewHolder, item: CalenderData.Date) {
        // Reloaded on each bind, so the marks follow the latest plans at the cost of one load per
        // bound day.
        plansByDate = viewModel.loadPlanMap(context)
        with(holder.binding) {
            if (plansByDate.keys.contains(item.date)) {
                isPlan.setBackgroundColor(Color.parseColor(StringCrypto.google("")))
            } else {
                isPlan.setBackgroundColor(Color.parseColor(StringCrypto.google("")))
            }
            // Selection is checked before greying, so a selected greyed day takes the selected
            // color.
            if (selectedPosition == holder.layoutPosition) {
                day.setTextColor(Color.parseColor(StringCrypto.google("")))
            } else if (item.isGrey) {
                day.setTextColor(Color.parseColor(StringCrypto.google("")))
            } else {
                day.setTextColor(Color.parseColor(StringCrypto.google("")))
            }
            day.text = item.day.toString()
        }
    }
}
