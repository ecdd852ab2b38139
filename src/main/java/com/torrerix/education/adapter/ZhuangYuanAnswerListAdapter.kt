/*
 * Shows the options of one exam question as tappable rows, each labelled by a letter or a number.
 * The row matching the question's first answer is highlighted once the answered list marks that
 * question correct. setQuestion must be called first, because until then the option list is empty
 * and no rows exist. A tap goes to onClick with the option text, its position and the answer
 * count, and then all rows are redrawn. Assigning answered also redraws them.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color

import androidx.core.graphics.ColorUtils

import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.databinding.EducationItemZhuangYuanAnswerOptionBinding

import unnamed.StringCrypto

class ZhuangYuanAnswerListAdapter(answerSet: ZhuangYuanAnswersSet, private val onClick: (String, Int, Int) -> Unit) :
    BaseViewBindingRecycleViewAdapter<EducationItemZhuangYuanAnswerOptionBinding>(EducationItemZhuangYuanAnswerOptionBinding::inflate) {

    private var answerCount = 0

    private var question: ExamQuestion? = null

    private var options: List<String> = emptyList()

    @set:SuppressLint("NotifyDataSetChanged")
    var answered: List<ZhuangYuanAnswerTable> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return options.size
    }


    private val defaultColor = Color.parseColor(StringCrypto.decrypt(""))

    private val themeColor = Color.parseColor(answerSet.color)

    /**
     * Alpha 25 out of 255, roughly 10% opacity, used as the background of a highlighted row.
     */
    private val themeColorLight = ColorUtils.setAlphaComponent(themeColor, 25)

    private val neutralColor = Color.parseColor(StringCrypto.decrypt(""))

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemZhuangYuanAnswerOptionBinding, position: Int) {
        super.bindItem(binding, position)
        val option = options[position]
        binding.option.text = buildString {
            // A null question falls back to letters. For example, position 2 gives 'C' under
            // Letter and '3' under Number, and any other serial type adds no prefix.
            when (question?.serialType ?: OptionSerialType.Letter) {
                OptionSerialType.Letter -> append('A' + position)
                OptionSerialType.Number -> append((position + 1).toString())
                else -> {}
            }
            append(StringCrypto.decrypt("")).append(option)
        }

        // True only when the stored record for this question is marked correct and this option
        // equals the first listed answer.
        val answered =
            answered.find { it.question == question?.question }?.correct == true && (option == question?.answers?.first())

        binding.container.setBackgroundColor(if (answered) themeColorLight else neutralColor)
        binding.border.setStrokeColor(if (answered) themeColor else neutralColor)
        binding.container.setOnClickListener {
            onClick(option, position, answerCount)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestion(question: ExamQuestion) {
        this.question = question
        options = question.options.map { it.first }
        // Count of listed answers, passed to onClick with every tap.
        answerCount = question.answers.size
        notifyDataSetChanged()
    }

}
