/*
 * Shows a two-option quiz card inside a JsonBaseView. setDataJson parses the title and colours,
 * setDataListJson parses the questions, and initView wires the clicks and shows the first
 * question, so both setters must run before initView for their values to appear. A tap goes to
 * markSelect, which compares the tapped option's text with the answer: a match moves on through
 * nextQuestion, and a miss marks both options and stays on the same question.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.data.QuizAnsData
import com.torrerix.education.data.QuizAnsViewData
import com.torrerix.education.databinding.EducationViewQuizAnsBinding
import unnamed.StringCrypto

/**
 * 显示问答
 */
class QuizAnsView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null) :JsonBaseView(ctx, attrs) {
    val binding = EducationViewQuizAnsBinding.inflate(LayoutInflater.from(ctx))
    /**
     * This is the index into quizList of the question on screen, and nextQuestion keeps it inside
     * the list.
     */
    private var currentIndex = 0

    private var quizList: List<QuizAnsData> = arrayListOf()

    var data = QuizAnsViewData()
    /**
     * Resets both options to the neutral background and hides both right/wrong icons before a new
     * question appears.
     */
    private fun removeTextColors() {
        binding.item1.setBackgroundResource(R.drawable.round100_3838_1)
        binding.item2.setBackgroundResource(R.drawable.round100_3838_1)
        binding.item1Judge.visibility = View.GONE
        binding.item2Judge.visibility = View.GONE

    }

    private fun nextQuestion() {
        currentIndex++
        if (currentIndex >= quizList.size) {
            Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
            currentIndex--
            return
        }

        removeTextColors()
        binding.question.text = quizList[currentIndex].question
        binding.item1.text = quizList[currentIndex].item1
        binding.item2.text = quizList[currentIndex].item2

    }

    private fun markSelect(textview: TextView) {
        // A tap while quizList is empty throws an index error here.
        val quizAnsData = quizList[currentIndex]
        if (textview == binding.item1) {
            val ans = quizAnsData.ans
            // Answers are matched against the option's displayed text, so ans must equal item1 or
            // item2 exactly.
            if (ans == binding.item1.text.toString()) {
                binding.item1.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item1Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item1Judge.visibility = View.VISIBLE
                // nextQuestion clears the marks just set, except after the last question.
                nextQuestion()
            } else {
                binding.item1.setBackgroundResource(R.drawable.round100_ff5e5e_ffdede)
                binding.item1Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)

                // With only two options, the other one is marked correct without being checked.
                // The question does not advance, so tapping the right option still moves on.
                binding.item2.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item2Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)

                binding.item1Judge.visibility = View.VISIBLE
                binding.item2Judge.visibility = View.VISIBLE
                return
            }
        } else {
            if (quizAnsData.ans == binding.item2.text.toString()) {
                binding.item2.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item2Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)
                binding.item2Judge.visibility = View.VISIBLE
                nextQuestion()
            } else if (quizAnsData.ans != binding.item2.text.toString()) {
                binding.item2.setBackgroundResource(R.drawable.round100_ff5e5e_ffdede)
                binding.item2Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)

                binding.item1.setBackgroundResource(R.drawable.round100_43cf7c_deffed_1)
                binding.item1Judge.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_true)

                binding.item2Judge.visibility = View.VISIBLE
                binding.item1Judge.visibility = View.VISIBLE
            }

        }


    }


    init {
        addView(binding.root)
    }

    override fun initView() {
        binding.item1.setOnClickListener {
            markSelect(binding.item1)
        }
        binding.item2.setOnClickListener {
            markSelect(binding.item2)
        }

        // A blank or missing field keeps the layout default, and Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!data.cardTitle.isNullOrBlank()) {
            binding.topTitle.text = data.cardTitle
        }
        if (!data.themeColor.isNullOrBlank()) {
            binding.topTitle.setTextColor(Color.parseColor(data.themeColor))
            binding.item1.setTextColor(Color.parseColor(data.themeColor))
            binding.item2.setTextColor(Color.parseColor(data.themeColor))
        }
        if (!data.titleColor.isNullOrBlank()) {
            binding.question.setTextColor(Color.parseColor(data.titleColor))
        }
        if (quizList.isNotEmpty()) {
            currentIndex = 0
            binding.question.text = quizList[0].question
            binding.item1.text = quizList[0].item1
            binding.item2.text = quizList[0].item2
        }
    }

    /**
     * Replaces the whole config object without touching the views, and initView applies it.
     */
    override fun setDataJson(dataJson: String) {
        if(dataJson.isNullOrBlank().not()){
            data=  Gson().fromJson(dataJson,QuizAnsViewData::class.java)

        }
     }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {
        if(dataListJson.isNullOrBlank().not()){
            // TypeToken keeps the element type, so Gson builds QuizAnsData objects rather than
            // maps.
            quizList= Gson().fromJson(dataListJson,object : TypeToken<List<QuizAnsData>>() {}.type)

        }
    }

    override fun onPause() {
     }

    override fun onResume() {
     }

    fun onDestroyView() {
    }
}
