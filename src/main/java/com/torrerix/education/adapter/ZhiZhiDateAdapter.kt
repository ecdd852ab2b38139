/*
 * Binds calendar dates into a selectable list, with each item showing the day of the month and a
 * weekday label. The weekday is computed from the item's millisecond timestamp. The row whose
 * layout position equals `selectedPosition` gets the theme colour on its stroke and texts, and
 * other rows get fixed colours. Assigning `selectedPosition` refreshes all rows, so callers only
 * set the property.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemZhizhiDateBinding
import unnamed.StringCrypto
import java.util.Calendar

internal class ZhiZhiDateAdapter(val viewData: BaseJsonViewData) :
    BaseQuickAdapter<CalenderData.Date, ZhiZhiDateAdapter.ViewHolder>(R.layout.education_item_zhizhi_date) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiDateBinding.bind(view)
    }

    /**
     * Starts at -1 so that no row is highlighted at first. Each assignment triggers a full rebind.
     */
    var selectedPosition = -1
        set(position) {
            field = position
            notifyDataSetChanged()
        }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        // `Color.parseColor` throws `IllegalArgumentException` if `themeColor` is not a valid
        // colour string.
        val themeColor = Color.parseColor(viewData.themeColor)
        holder.binding.apply {
            day.text = item.day.toString()

            var weekStr = ""
            // The weekday comes from a `Calendar` in the device's default time zone. The same
            // timestamp can therefore fall on a different weekday in another zone.
            Calendar.getInstance().apply {
                timeInMillis = item.date
                when (this[Calendar.DAY_OF_WEEK]) {
                    Calendar.MONDAY -> {
                        weekStr = StringCrypto.decrypt("")
                    }
                    Calendar.TUESDAY -> {
                        weekStr = StringCrypto.decrypt("")
                    }
                    Calendar.WEDNESDAY -> {
                        weekStr = StringCrypto.decrypt("")
                    }
                    Calendar.THURSDAY -> {
                        weekStr = StringCrypto.decrypt("")
                    }
                    Calendar.FRIDAY -> {
                        weekStr = StringCrypto.decrypt("")
                    }
                    Calendar.SATURDAY -> {
                        weekStr = StringCrypto.decrypt("")
                    }
                    Calendar.SUNDAY -> {
                        weekStr = StringCrypto.decrypt("")
                    }
                }
            }
            week.text = weekStr

            // Selection is matched by layout position, not by date, so replacing the data keeps
            // highlighting the same index.
            if (holder.layoutPosition == selectedPosition) {
                container.setStrokeColor(themeColor)
                week.setTextColor(themeColor)
                day.setTextColor(themeColor)
            } else {
                container.setStrokeColor(Color.parseColor(StringCrypto.decrypt("")))
                week.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
                day.setTextColor(Color.parseColor(StringCrypto.decrypt("")))
            }
        }


    }


}
