/*
 * Lists question categories. Each row shows the category title with its bracketed part
 * highlighted, the number of questions held for that category in questionMap, and an icon loaded
 * by Glide. The count text and start button share an accent colour that callers can change at
 * runtime.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.TitleCollectData
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationItemTitleCollectExamBinding

import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.highlightText

class TitleExamAdapter :
    BaseQuickAdapter<TitleCollectData, TitleExamAdapter.ExamViewHolder>(R.layout.education_item_title_collect_exam) {

    private var accentColor = Color.parseColor(StringCrypto.decrypt(""))
    /**
     * Rows read this map only when bound, so assigning a new map does not refresh rows already
     * shown until a notify call runs.
     */
    var questionMap: Map<TitleType, List<ExamQuestion>> = LinkedHashMap()

    fun updateAccentColor(color: Int) {
        accentColor = color
        // Redraws every row so the new colour reaches rows already on screen.
        notifyDataSetChanged()
    }


    override fun convert(holder: ExamViewHolder, item: TitleCollectData) {
        val binding = holder.binding
        binding.title.highlightText(item.titleType.value, '(', ')',Color.parseColor(StringCrypto.decrypt("")),13)
        // A category missing from the map shows 0 instead of failing.
        val list = questionMap[item.titleType] ?: emptyList()
        val totalNumber = list.size
        binding.totalNumber.text = "$totalNumber"
        binding.totalNumber.setTextColor(accentColor)
        binding.start.setBackgroundColor(accentColor)
        Glide.with(context.applicationContext).load(item.url).into(binding.icon)
    }

    class ExamViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemTitleCollectExamBinding = EducationItemTitleCollectExamBinding.bind(view)
    }
}
