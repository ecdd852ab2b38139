/*
 * Lists plan records and styles each row by whether it already has a plan date and, if not, by
 * whether its day has passed. Rows with a plan date show the bordered group, a type-specific
 * button color, the plan date and half alpha. Other rows show the alternate border text and either
 * a disabled button with the days elapsed or an enabled button with the start date. setOpaque
 * restores full alpha because dimmed views are reused for later rows.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.R
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationItemExcellencePlanBinding
import java.text.SimpleDateFormat
import java.util.Date
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.TimeUtils

class ExcellenceRecordAdapter: BaseQuickAdapter<ExcellencePlanData, ExcellenceRecordAdapter.RecordViewHolder>(
    R.layout.education_item_excellence_plan
) {
    class RecordViewHolder(view: View): BaseViewHolder(view) {
        val binding = EducationItemExcellencePlanBinding.bind(view)
    }

    /**
     * Builds a new SimpleDateFormat on each call, with the pattern from StringCrypto and the
     * default locale, and turns a millisecond timestamp into text.
     */
    private fun formatDate(timestamp: Long): String {
        //设置时间显示样式
        val format = SimpleDateFormat(StringCrypto.google(""))
        //格式化时间
        return format.format(Date(timestamp))
    }

    override fun convert(holder: RecordViewHolder, item: ExcellencePlanData) {
        // Loads the button image into clickIv through the application context, so the request
        // follows the application's lifecycle rather than a screen's.
        Glide.with(context.applicationContext).load(StringCrypto.google("")).into(holder.binding.clickIv)
        with(holder.binding) {
            title.text = item.workName
            // A zero planDate means no plan has been set for this record.
            if (item.planDate != 0L) {
                borderTv.visibility = View.INVISIBLE
                group.visibility = View.VISIBLE
                border.visibility = View.VISIBLE
                // Types other than 0 to 3 leave the button background as it was.
                when (item.type) {
                    0 -> { clickTv.setBackgroundColor(Color.parseColor(StringCrypto.google("")))}
                    1 -> { clickTv.setBackgroundColor(Color.parseColor(StringCrypto.google("")))}
                    2 -> { clickTv.setBackgroundColor(Color.parseColor(StringCrypto.google("")))}
                    3 -> { clickTv.setBackgroundColor(Color.parseColor(StringCrypto.google("")))}
                }
                dateState.setTextColor(Color.parseColor(StringCrypto.google("")))
                dateState.text = "${StringCrypto.google("")}${formatDate(item.planDate)}"
                with(holder.binding) {
                    title.alpha = 0.5f
                    clickTv.alpha = 0.5f
                    clickIv.alpha = 0.5f
                    border.alpha = 0.5f
                    dateState.alpha = 0.5f
                }
            } else {
                val util = CalendarUtil
                // Compares calendar days rather than instants, so a time earlier today still
                // counts as not passed.
                if (util.startOfDay(item.nowDate) < util.startOfDay(System.currentTimeMillis())) {
                    border.visibility = View.INVISIBLE
                    borderTv.visibility = View.VISIBLE
                    group.visibility = View.INVISIBLE
                    clickTv.isEnabled = false
                    setOpaque(this)
                    dateState.setTextColor(Color.parseColor(StringCrypto.google("")))
                    // A result of 0 is shown as 1 day, so a passed day never reads as zero days.
                    val days = TimeUtils.daysBetweenStamps(item.nowDate, System.currentTimeMillis())
                    dateState.text = "${StringCrypto.google("")}${if (days == 0) 1 else days}天"
                } else {
                    setOpaque(this)
                    border.visibility = View.INVISIBLE
                    borderTv.visibility = View.VISIBLE
                    group.visibility = View.INVISIBLE
                    clickTv.isEnabled = true
                    dateState.setTextColor(Color.parseColor(StringCrypto.google("")))
                    // When the record's day is the start day, TimeUtils formats the start date,
                    // and otherwise formatDate does.
                    if (util.startOfDay(item.nowDate) == util.startOfDay(item.startData)) {
                        dateState.text = "${StringCrypto.google("")}${TimeUtils.formatDateString(item.startData)}"
                    } else {
                        dateState.text =
                            "${StringCrypto.google("")}${formatDate(item.startData)}"
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Undoes the 0.5 alpha set on planned rows, which is needed because holders are recycled
         * between row states.
         */
        private fun setOpaque(binding: EducationItemExcellencePlanBinding) {
            with(binding) {
                title.alpha = 1f
                clickTv.alpha = 1f
                clickIv.alpha = 1f
                border.alpha = 1f
                dateState.alpha = 1f
            }
        }
    }
}
