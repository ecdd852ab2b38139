/*
 * Shows one exam question's options in review mode. Each row gets a serial prefix, an optional
 * picture and a background colour chosen by whether the option is a correct answer and whether it
 * is in the answered list keyed by selectedPosition. setQuestion swaps in the options and
 * refreshes every row. setSelectedPosition only stores the key, so it must be called before
 * setQuestion for the rows to use it. Every row is made non-interactive.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.util.Log
import android.view.View

import androidx.core.graphics.ColorUtils

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.databinding.EducationItemExamOptionBinding

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class ExamDetailAdapter(
    private val viewData: BaseJsonViewData?,
    private val answered: Map<Int, List<String>>
) :
    BaseViewBindingRecycleViewAdapter<EducationItemExamOptionBinding>(
        inflate = { inflater ->
            EducationItemExamOptionBinding.inflate(inflater)
        }
    ) {

    // The alpha values run from 0 to 255, so 10 gives a very faint tint. The theme-based colours
    // fall back to defaultColor, and setAlphaComponent then resets that colour's alpha to 25.
    private val defaultColor = ColorUtils.setAlphaComponent(Color.parseColor(StringCrypto.decrypt("")), 10)
    private val correctColor = ColorUtils.setAlphaComponent(
        viewData?.themeColor?.let { Color.parseColor(it) } ?: defaultColor, 25)
    // This is computed the same way as correctColor, so a correct option that was also chosen
    // looks the same as a correct one that was not.
    private val correctSelectedColor = ColorUtils.setAlphaComponent(
        viewData?.themeColor?.let { Color.parseColor(it) } ?: defaultColor, 25)
    private val selectedColor = Color.parseColor(StringCrypto.decrypt(""))

    // The key into `answered` whose list counts as the user's choices. It defaults to 0.
    private var selectedPosition = 0
    private var question: ExamQuestion? = null
    // Each pair holds the option text and an optional picture URL.
    private var options: List<Pair<String, String?>> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemExamOptionBinding, position: Int) {
        super.bindItem(binding, position)

        // The local `options` hides the field and holds just this row's text. When no question has
        // been set, the row stays unbound.
        val (options, pic) = options[position]
        val question = question ?: return

        binding.option.text = buildString {
            when (question.serialType) {
                // Position 1 gives "B" for Letter and "2" for Number. Any other serial type gets
                // no prefix.
                OptionSerialType.Letter -> append(('A' + position))
                OptionSerialType.Number -> append((position + 1).toString())
                else -> {}
            }
            append(StringCrypto.decrypt(""))
            append(options)
        }

        // Clearing first stops a recycled row from showing the previous option's picture.
        Glide.with(binding.pic).clear(binding.pic)
        pic?.let {
            binding.pic.visibility = View.VISIBLE
            Glide.with(binding.pic)
                .load(it)
                .into(binding.pic)
        } ?: run {
            binding.pic.visibility = View.GONE
        }

        // Both checks compare option text: a missing key in `answered` counts as not selected.
        val isCorrect = question.answers.contains(options)
        val isSelected = answered[selectedPosition]?.contains(options) ?: false

        Log.d(StringCrypto.decrypt(""), answered[selectedPosition].toString())


        with(binding.container) {
            setBackgroundColor(
                when {
                    // The order sets precedence, so correctness outweighs selection.
                    isCorrect && isSelected -> correctSelectedColor
                    isCorrect -> correctColor
                    isSelected -> selectedColor
                    else -> defaultColor
                }
            )
            // Removing the listener and clickability keeps review rows from reacting to taps.
            setOnClickListener(null)
            isClickable = false
            isFocusable = false
        }
    }

    override fun getItemCount(): Int {
        return options.size
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestion(question: ExamQuestion) {
        this.question = question

        options = question.options

        notifyDataSetChanged()
    }
}
