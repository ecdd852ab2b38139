/*
 * Feeds a banner with countdown cards. Each card shows an event name, its end date and the number
 * of days left, with the day count tinted in the theme color from viewData. onBindView sets both
 * today and the end date to midnight before subtracting them. updateDatas replaces the banner's
 * list.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationItemGoldTopViewPagerBinding
import com.youth.banner.adapter.BannerAdapter
import java.util.Calendar
import unnamed.StringCrypto

class GoldTopTimerBannerAdapter(
    val viewData: GoldTopTimerViewData,
    ivList: List<GoldTopTimerData>
) : BannerAdapter<GoldTopTimerData, GoldTopTimerBannerAdapter.viewHolder>(ivList) {

    override fun onBindView(holder: viewHolder?, data: GoldTopTimerData?, position: Int, size: Int) {
        val startCal =Calendar.getInstance()
        startCal.set(Calendar.HOUR_OF_DAY, 0)
        startCal.set(Calendar.MINUTE, 0)
        startCal.set(Calendar.SECOND, 0)
        startCal.set(Calendar.MILLISECOND, 0)
        val endCal = Calendar.getInstance()
        // The month is passed straight to Calendar, which counts months from 0. When endTime is
        // null, the end date stays today and the count is 0.
        data?.endTime?.let {
            endCal.set(it.year, it.monthOfYear, it.dayOfMonth)
        }
        // Clearing the time fields on both calendars leaves only the dates to differ. For example,
        // an end date three days ahead gives 259,200,000 ms, and 259,200,000 divided by 86,400,000
        // is 3. Past dates give negative counts.
        endCal.set(Calendar.HOUR_OF_DAY, 0)
        endCal.set(Calendar.MINUTE, 0)
        endCal.set(Calendar.SECOND, 0)
        endCal.set(Calendar.MILLISECOND, 0)
        // Whole days from today until the end date
        val day = (endCal.timeInMillis - startCal.timeInMillis) / (24 * 60 * 60 * 1000)
        holder?.let {
            it.binding.days.setTextColor(Color.parseColor(viewData.themeColor))
            it.binding.name.text = data?.name
            // The month is shown plus 1 to turn Calendar's 0-based value into the usual 1–12 form.
            it.binding.endTime.text =
                StringCrypto.decrypt("")+data?.endTime?.year + "年" + (data?.endTime?.monthOfYear?.plus(
                    1
                )) + "月" + data?.endTime?.dayOfMonth + "日"
            it.binding.days.text = "$day"
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): viewHolder {
        val view = LayoutInflater.from(parent?.context)
            .inflate(R.layout.education_item_gold_top_view_pager, parent, false)
        return viewHolder(view)
    }

    class viewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = EducationItemGoldTopViewPagerBinding.bind(itemView)
    }

    fun updateDatas(list: List<GoldTopTimerData>) {
        setDatas(list)
    }


}
