/*
 * Colours a calendar of CalenderData.Date cells by the learning time of each date and marks one
 * selected cell. bindLearnPlans must run after the dates are set, because it keeps only plans
 * whose date matches a date already in the adapter, storing them in learnPlanMap by date. convert
 * then reads that map to pick each cell's colour tier. selectPosition and bindLearnPlans both
 * rebind every cell.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.databinding.EducationItemLearnPlanBinding
import unnamed.StringCrypto

class LearnPlanAdapter : BaseQuickAdapter<CalenderData.Date, LearnPlanAdapter.LearnPlanViewHolder>(R.layout.education_item_learn_plan) {

    class LearnPlanViewHolder(view: View): BaseViewHolder(view) {
        val binding: EducationItemLearnPlanBinding = EducationItemLearnPlanBinding.bind(view)
    }

    /**
     * -1 means no cell is selected; convert compares this with each holder's layoutPosition.
     */
    var selectedPosition = -1
    private var learnPlans: List<LearnPlanData> = ArrayList()
    var learnPlanMap: MutableMap<Long, LearnPlanData> = LinkedHashMap()

    fun selectPosition(position: Int){
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * 把学习时间相关数据传递给日历
     * 日历会根据真实学习时间给数据上色
     */
    fun bindLearnPlans(learnPlanList: List<LearnPlanData>){
        learnPlans = learnPlanList
        data.forEach { date ->
            learnPlanList.forEach { learnPlan ->
                if(date.date == learnPlan.date){
                    // Plans sharing a date overwrite one another, so the last one in the list
                    // wins.
                    learnPlanMap[learnPlan.date] = learnPlan
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: LearnPlanViewHolder, item: CalenderData.Date) {

        // 给日历上色
        val color = if(learnPlanMap.containsKey(item.date)){
            learnPlanMap[item.date]?.learnTime?.toInt().run {
                // Branches are tried in order: 0 hits the first, 90 lands in 60..120, and 60 hits
                // 0..60 before 60..120; a missing learnTime or a negative value falls to else.
                when(this){
                    0 -> Color.parseColor(StringCrypto.encrypt(""))
                    in 0..60 -> Color.parseColor(StringCrypto.encrypt(""))
                    in 60..120 -> Color.parseColor(StringCrypto.encrypt(""))
                    in 120..180 -> Color.parseColor(StringCrypto.encrypt(""))
                    in 180..Int.MAX_VALUE -> Color.parseColor(StringCrypto.encrypt(""))
                    else -> Color.parseColor(StringCrypto.encrypt(""))
                }
            }
        }else {
            Color.parseColor(StringCrypto.encrypt(""))
        }

        // 如果颜色相等，则设置颜色为默认背景色
        if(color == Color.parseColor(StringCrypto.encrypt(""))){
            holder.binding.itemSelectBg.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
        } else {
            holder.binding.itemSelectBg.setBackgroundColor(color)
        }

        // The selected cell gets a fixed text background and shows its tier colour in
        // itemSelectBg, overriding the choice made just above.
        if(selectedPosition == holder.layoutPosition){
            holder.binding.itemTv.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            holder.binding.itemSelectBg.setBackgroundColor(color)
        }else {
            holder.binding.itemTv.setBackgroundColor(color)
        }

    }
}
