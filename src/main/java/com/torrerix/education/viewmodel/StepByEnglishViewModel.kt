/*
 * Runs a word-ordering English exercise, with the current question chosen by currentIndex.
 * loadData reads the sentence and distractor lists from JSON assets. getWordOptions mixes the
 * current sentence's words with shuffled distractors, and the UI records picks through
 * addSelectedWord and updateBuiltSentence. showFeedback then publishes the result text, colour,
 * input text and answer hint through LiveData, and nextSentence either resets that state and moves
 * on or opens the finish screen. loadData has to run before the other calls, because until then
 * the question and distractor models are null.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.education.R
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.data.DisruptiveModel
import com.torrerix.education.data.EnglishQuestionsModel
import com.torrerix.education.data.StepByEnglishViewData
import unnamed.AssetJsonLoader
import unnamed.StringCrypto

class StepByEnglishViewModel : ViewModel() {

    // 模型数据
    private var questions: EnglishQuestionsModel? = null
    private var disruptiveModel: DisruptiveModel? = null

    // 题目状态
    private var currentIndex: Int = 0
    private var disruptiveWords: List<String> = emptyList()
    /**
     * Nullable because loadData copies the list size through safe calls, so it becomes null when
     * the question asset yields no model.
     */
    private var sentenceCount: Int? = 0
    private var correctWords: List<String> = emptyList()
    /**
     * Filled by addSelectedWord and emptied by clearSelectedWords; getSelectedWords returns this
     * same list, so callers share and can change it.
     */
    private val selectedWords = mutableListOf<String>()

    // 数据观察
    private val builtSentence = MutableLiveData<String>().apply { value = "" }
    private val wordHint = MutableLiveData<String>()
    private val translation = MutableLiveData<String>()
    private val feedbackText = MutableLiveData<String>()
    private val feedbackLiveData: LiveData<String> get() = feedbackText

    private val answerHint = MutableLiveData<String>()
    private val answerHintLiveData: LiveData<String> get() = answerHint


    private val feedbackColor = MutableLiveData<Int>()
    private val feedbackColorLiveData: LiveData<Int> get() = feedbackColor

    private val resultVisible = MutableLiveData<Boolean>()
    private val resultVisibleLiveData: LiveData<Boolean> get() = resultVisible

    private val inputText = MutableLiveData<String>()
    private val inputTextLiveData: LiveData<String>
        get() = inputText

    /**
     * 添加答案选项
     */
    fun addSelectedWord(words: String) {
        selectedWords.add(words)
    }

    fun getInputText(): LiveData<String> {
        return inputTextLiveData
    }

    /**
     * 加载翻译
     */
    fun loadTranslation() {
        // The safe calls only cover null models; an index past the end of the list still throws.
        translation.value = questions
            ?.englishSentences
            ?.get(currentIndex)
            ?.translation
    }

    fun getAnswerHint(): LiveData<String> {
        return answerHintLiveData
    }

    fun getBuiltSentence(): LiveData<String> {
        return builtSentence
    }

    fun nextSentence(context: Context, data: StepByEnglishViewData): Boolean {
        // With 5 sentences and currentIndex 4, 4 + 1 >= 5, so the finish activity starts, false is
        // returned and the index stays at 4; a null sentenceCount throws here.
        if (currentIndex + 1 >= sentenceCount!!) {
            context.startActivity(
                Intent(
                    context,
                    EnglishFinishAllActivity::class.java
                )
                    .putExtra(StringCrypto.decrypt(""), data)
            )
            return false
        }

        // Feedback, hint and result visibility are cleared before the index moves, so the next
        // question starts hidden and blank.
        feedbackText.value = ""
        answerHint.value = ""
        resultVisible.value = false
        currentIndex++
        return true
    }

    fun updateBuiltSentence(isClear: Boolean, beSelectedWord: String) {
        if (isClear) {
            builtSentence.value = ""
        } else {
            builtSentence.value = builtSentence.value + beSelectedWord + " "
        }
    }

    fun loadData(context: Context) {
        disruptiveModel = AssetJsonLoader.loadJsonAsset(context, StringCrypto.decrypt(""), DisruptiveModel::class.java)
        questions = AssetJsonLoader.loadJsonAsset(context, StringCrypto.decrypt(""), EnglishQuestionsModel::class.java)
        // When the distractor asset yields no model, this is an empty list and getWordOptions
        // offers only the correct words.
        disruptiveWords = disruptiveModel?.disruptive_words ?: emptyList()
        sentenceCount = questions?.englishSentences?.size
    }

    fun getResultVisible(): LiveData<Boolean> {
        return resultVisibleLiveData
    }


    fun getFeedbackColor(): LiveData<Int> {
        return feedbackColorLiveData
    }

    fun setCorrectWords(list: List<String>) {
        correctWords = list
    }

    fun showFeedback(context: Context, isWrong: Boolean) {
        if (isWrong) {
            feedbackText.value = StringCrypto.decrypt("")
            feedbackColor.value =
                ContextCompat.getColor(context, R.color.english_error)
            resultVisible.value = true
            inputText.value = StringCrypto.decrypt("")
            answerHint.value =
                StringCrypto.decrypt("") + questions?.englishSentences?.get(currentIndex)?.sentence
        } else {
            feedbackText.value = StringCrypto.decrypt("")
            feedbackColor.value =
                ContextCompat.getColor(context, R.color.english_correct)
            answerHint.value = StringCrypto.decrypt("")
            resultVisible.value = true
            inputText.value = StringCrypto.decrypt("")
        }
    }


    fun getWordOptions(): List<String> {
        val words = questions
            ?.englishSentences
            ?.get(currentIndex)
            ?.words ?: emptyList()
        // This overwrites any list given earlier through setCorrectWords.
        correctWords = words

        // For the words [I, like, tea] and a pool holding "tea" plus 9 others, minus drops every
        // "tea", and take keeps 6 of the 9, so 9 options are returned; a smaller pool yields all
        // that remain.
        val distractors = disruptiveWords
            .minus(words.toSet())
            .shuffled()
            .take(6)

        return (correctWords + distractors).shuffled()
    }

    fun getTranslation(): LiveData<String> {
        return translation
    }

    fun clearSelectedWords() {
        return selectedWords.clear()
    }

    fun getWordHint(): LiveData<String> {
        return wordHint
    }


    /**
     * The internal mutable list is returned, not a copy.
     */
    fun getSelectedWords(): MutableList<String> {
        return selectedWords
    }

    fun getCorrectWords(): List<String> {
        return correctWords
    }

    fun getFeedback(): LiveData<String> {
        return feedbackLiveData

    }

}
