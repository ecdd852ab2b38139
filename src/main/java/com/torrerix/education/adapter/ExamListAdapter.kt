/*
 * Shows one exam question's options as a tappable list and tracks which ones the user has picked.
 * setQuestion loads the options, sets the pick limit to the number of correct answers and clears
 * the picks, while setSelectedAnswers replaces the picks from outside. Each bind labels the
 * option, loads its image and colors it from the current picks. A click updates the picks locally,
 * reports through onSelectionChanged and rebinds every row. Picks are keyed by option text with
 * the text itself as value, so a missing key means not picked.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.databinding.EducationItemExamOptionBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

internal class ExamListAdapter(
    private val action: ExamAction,
    viewData: BaseJsonViewData?,
    private val onSelectionChanged: (option: String, position: Int, maxSelections: Int) -> Unit
): BaseViewBindingRecycleViewAdapter<EducationItemExamOptionBinding>(EducationItemExamOptionBinding::inflate) {

    private var options: List<Pair<String, String?>> = emptyList()
    /**
     * Maps an option's text to that same text when it is picked, so rows look up their state by
     * text rather than by position.
     */
    private var selectedAnswers: Map<String, String?> = emptyMap()
    /**
     * Equals the number of correct answers, so a value of 1 makes the question single choice.
     */
    private var maxSelections: Int = 0
    private var question: ExamQuestion? = null

    private val themeColor = Color.parseColor(StringCrypto.google(""))

    /**
     * Alpha 25 of 255 laid over the view data's theme color when it has one, otherwise over
     * themeColor.
     */
    private val highlightColor = ColorUtils.setAlphaComponent(
        viewData?.themeColor?.let { Color.parseColor(it) } ?: themeColor, 25)

    /**
     * Alpha 10, a fainter tint used for rows that are not picked.
     */
    private val neutralColor =
        ColorUtils.setAlphaComponent(Color.parseColor(StringCrypto.google("")), 10)

    private val errorColor = Color.parseColor(StringCrypto.google(""))

    override fun getItemCount() = options.size

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedAnswers(selected: Map<String, String?>) {
        this.selectedAnswers = selected
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemExamOptionBinding, position: Int) {
        super.bindItem(binding, position)
        val (text, url) = options[position]
        with(binding) {
            option.text = buildString {
                when (question?.serialType ?: OptionSerialType.Letter) {
                    // Position 2 gives 'C', the Number style gives 3 for the same row, and any
                    // other style adds no serial.
                    OptionSerialType.Letter -> append('A' + position)
                    OptionSerialType.Number -> append((position + 1).toString())
                    else -> {}
                }
                append(StringCrypto.google(""))
                append(text)
            }
            // Clearing first stops a recycled row from showing the previous option's image while
            // the new one loads.
            Glide.with(pic).clear(pic)
            Glide.with(pic).load(url).into(pic)
            // True only when this option is picked and its text is one of the question's answers.
            val userSelected = question?.answers?.find { selectedAnswers[it] == text } != null
            container.setBackgroundColor(
                when {
                    // While answering, color shows only picked versus unpicked, while in other
                    // actions a picked option that is not an answer turns errorColor.
                    action == ExamAction.Answer -> {
                        if (text == selectedAnswers[text]) {
                            highlightColor
                        } else {
                            neutralColor
                        }
                    }
                    selectedAnswers[text] == null -> neutralColor
                    userSelected -> highlightColor
                    else -> errorColor
                }
            )
            container.setOnClickListener {
                // Works on a copy so selectedAnswers is swapped whole, and only after the click is
                // accepted.
                val selected = selectedAnswers.toMutableMap()
                // Once the answer count is reached, only single-choice questions still accept clicks
                if (selected.values.size < maxSelections || maxSelections == 1) {
                    val prev = selected[text]
                    // Single choice replaces the earlier pick instead of adding to it.
                    if (maxSelections == 1) {
                        selected.clear()
                        selected[text] = text
                    } else if (prev == null) {
                        selected[text] = text
                    } else {
                        selected.remove(text)
                    }
                    selectedAnswers = selected
                    onSelectionChanged(text, position, maxSelections)
                    // Rebinds all rows because a single-choice click also changes the color of the
                    // previously picked row.
                    notifyDataSetChanged()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestion(question: ExamQuestion) {
        this.options = question.options
        this.selectedAnswers = mapOf()
        this.maxSelections = question.answers.size
        this.question = question
        notifyDataSetChanged()
    }
}
