/*
 * Runs a fill-in-the-blank sentence exercise. loadModels reads a distractor word list and a
 * sentence list from JSON assets. loadQuestion takes the sentence at questionIndex, blanks one
 * randomly chosen word and builds a shuffled option set, then refreshSentence publishes the
 * blanked sentence and draws one button per option. Tapping a button records selectedOption,
 * writes that word into the blank and redraws the buttons; checkAnswer compares the selection with
 * the stored correct word and posts feedback LiveData. loadModels must run before loadQuestion,
 * and loadQuestion before checkAnswer, because currentQuestion is lateinit.
 */
package com.torrerix.education.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.flexbox.FlexboxLayout
import com.torrerix.education.R
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.data.DisruptiveModel
import com.torrerix.education.data.EnglishQuestionsModel
import com.torrerix.education.data.StepByEnglishViewData

import unnamed.AssetJsonLoader
import unnamed.ClozeQuestion
import unnamed.StringDecoder

class ClozaQuestionViewModel : ViewModel() {
    private var disruptiveModel: DisruptiveModel? = null
    private var questionsModel: EnglishQuestionsModel? = null

    /**
     * Set by loadQuestion; holds the sentence, blank position, correct word and options that
     * fillBlank, refreshSentence and checkAnswer read.
     */
    private lateinit var currentQuestion: ClozeQuestion
    private var disruptiveWords = emptyList<String>()

    private val displaySentenceData = MutableLiveData<String>()
    val displaySentence: LiveData<String> get() = displaySentenceData

    private val feedbackTextData = MutableLiveData<String>()
    val feedbackText: LiveData<String> get() = feedbackTextData

    private val explanationData = MutableLiveData<String>()
    val explanation: LiveData<String> get() = explanationData

    private val feedbackColorData = MutableLiveData<Int>()
    val feedbackColor: LiveData<Int> get() = feedbackColorData

    private val answerRevealedData = MutableLiveData<Boolean>()
    val answerRevealed: LiveData<Boolean> get() = answerRevealedData

    private val clearEventData = MutableLiveData<String>()
    val clearEvent: LiveData<String> get() = clearEventData

    /**
     * Position in the loaded sentence list; only advanceIndex changes it, and once it reaches the
     * list size loadQuestion opens the finish screen instead of a question.
     */
    private var questionIndex = 0
    /**
     * Word from the last button tap; renderOptions compares against it to mark the chosen button,
     * and checkAnswer resets it on every call.
     */
    private var selectedOption: String? = null

    /**
     * Clears the container and adds one button per option, so each call fully rebuilds the row; a
     * null options list leaves the container empty.
     */
    private fun renderOptions(context: Context, flexBoxLayout: FlexboxLayout, options: List<String?>?) {
        flexBoxLayout.removeAllViews()
        options?.forEach { word ->
            val button = Button(context).apply {
                text = word
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        dpToPx(3, context),
                        dpToPx(8, context),
                        dpToPx(3, context),
                        dpToPx(8, context)
                    )
                }
                setPadding(
                    dpToPx(5, context),
                    dpToPx(5, context),
                    dpToPx(5, context),
                    dpToPx(5, context)
                )
                layoutParams = params

                // The listener calls renderOptions again with the same list, so the previously
                // chosen button returns to its normal look and the new one takes the selected
                // look.
                setOnClickListener {
                    selectedOption = word
                    fillBlank(word.toString())
                    renderOptions(context, flexBoxLayout, options)
                }
                isAllCaps = false
                // Matching is by value, so if the same word appears twice in options, both buttons
                // show as selected with their text hidden.
                if (selectedOption == word) {
                    text = ""
                    background = ContextCompat.getDrawable(context, R.drawable.component_bg_step_by_english_selected_words)
                } else {
                    text = word
                    background = ContextCompat.getDrawable(context, R.drawable.component_bg_step_by_english_select_words)
                }

                setTextColor(ContextCompat.getColor(context, R.color.black))
                textSize = 14f
            }
            flexBoxLayout.addView(button)
        }
    }

    /**
     * Rebuilds from originalSentence rather than the displayed text, so any word written in by
     * fillBlank is replaced by the blank marker again.
     */
    private fun refreshSentence(context: Context, flexBoxLayout: FlexboxLayout) {
        val words = currentQuestion.originalSentence?.split(" ")?.toMutableList()
        val blankIndex = currentQuestion.blankIndex
        if (blankIndex != null) {
            words?.set(blankIndex, StringDecoder.decode(""))
        }
        displaySentenceData.value = words?.joinToString(" ")
        renderOptions(context, flexBoxLayout, currentQuestion.options)
    }

    fun loadQuestion(context: Context, flexBoxLayout: FlexboxLayout, viewData: StepByEnglishViewData) {
        // If no model is loaded, the size counts as 0 and the finish screen opens at once.
        if (questionIndex >= (questionsModel?.englishSentences?.size ?: 0)) {
            context.startActivity(Intent(context, EnglishFinishAllActivity::class.java)
                .putExtra(StringDecoder.decode(""), viewData))
            (context as Activity).finish()
            return
        }
        feedbackTextData.value = ""
        explanationData.value = ""
        answerRevealedData.value = false

        val sentence = questionsModel?.englishSentences
            ?.get(questionIndex)?.sentence

        val words = sentence?.split(" ")

        // Candidate blank positions: never the first word, never one of the excluded words
        val notBlankList =
            words?.indices?.filter {
                words[it] !in listOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                && it != 0
            }
        val randomIndex = notBlankList?.random()
        val correctWord = randomIndex?.let { words[it] }
        // Options are at most eight distractors, with any copy of the correct word removed first,
        // plus the correct word, shuffled; a 20-word list yields 9 buttons and a 3-word list
        // yields 4. If the distractor model is null, options is null and no buttons are drawn.
        val distractors = disruptiveModel?.disruptive_words
            ?.filter { it != correctWord }
            ?.let { filteredWord ->
                filteredWord.take(8) + listOfNotNull(correctWord)
            }?.shuffled()

        currentQuestion = ClozeQuestion(
            originalSentence = sentence.toString(),
            blankIndex = randomIndex,
            correctAnswer = correctWord,
            options = distractors
        )

        refreshSentence(context, flexBoxLayout)
    }

    /**
     * Returns false with no feedback when nothing is selected; otherwise it posts text, colour,
     * explanation and the revealed flag for a right or wrong answer and returns true. In both
     * cases selectedOption is cleared, so a second call without a new tap returns false.
     */
    fun checkAnswer(context: Context): Boolean {
        if (!selectedOption.isNullOrEmpty()) {
            if (selectedOption == currentQuestion.correctAnswer) {
                feedbackTextData.value = StringDecoder.decode("")
                feedbackColorData.value = ContextCompat.getColor(context, R.color.english_correct)
                explanationData.value = StringDecoder.decode("")
                answerRevealedData.value = true
                clearEventData.value = StringDecoder.decode("")
            } else {
                feedbackTextData.value = StringDecoder.decode("")
                feedbackColorData.value = ContextCompat.getColor(context, R.color.english_error)
                // For a wrong answer, the explanation appends the full original sentence, which
                // shows the correct word in place.
                explanationData.value = StringDecoder.decode("") + currentQuestion.originalSentence
                answerRevealedData.value = true
                clearEventData.value = StringDecoder.decode("")
            }
            selectedOption = ""
            return true
        }
        selectedOption = ""
        return false
    }

    /**
     * Fills both model fields through the same loader; loadQuestion reads them, so this must run
     * first.
     */
    fun loadModels(context: Context) {
        val assetJsonLoader = AssetJsonLoader

        disruptiveModel = assetJsonLoader.loadJsonAsset(
            context,
            StringDecoder.decode(""),
            DisruptiveModel::class.java
        )
        questionsModel = assetJsonLoader.loadJsonAsset(
            context,
            StringDecoder.decode(""),
            EnglishQuestionsModel::class.java
        )

        disruptiveWords = disruptiveModel?.disruptive_words ?: emptyList()
    }

    /**
     * Writes the tapped word into the blank of a fresh copy of the original sentence, so repeated
     * taps replace the earlier choice rather than stacking.
     */
    private fun fillBlank(selectedOption: String) {
        val words = currentQuestion.originalSentence?.split(" ")?.toMutableList()
        val blankIndex = currentQuestion.blankIndex
        if (blankIndex != null) {
            words?.set(blankIndex, selectedOption)
        }
        displaySentenceData.value = words?.joinToString(" ")
    }

    /**
     * Scales by screen density and truncates; for example, 5 dp at density 2.75 gives 13.75,
     * returned as 13 px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale).toInt()
    }

    /**
     * Only increments the index; the next loadQuestion call uses the new value.
     */
    fun advanceIndex() {
        questionIndex++
    }
}
