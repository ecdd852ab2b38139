/*
 * Drives an English translation exercise: loadModel reads an EnglishQuestionsModel from a JSON
 * asset, and showCurrentSentence publishes the sentence at the current index through LiveData.
 * checkAnswer compares the typed text with that sentence's translation and publishes feedback,
 * colour, hint and completion text. nextSentence advances the index but publishes nothing, so
 * moving on takes nextSentence followed by showCurrentSentence. Once the index passes the last
 * sentence, showCurrentSentence opens EnglishFinishAllActivity and finishes the calling Activity.
 */
package com.torrerix.education.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.torrerix.education.R
import com.torrerix.education.activity.EnglishFinishAllActivity
import com.torrerix.education.data.EnglishQuestionsModel
import com.torrerix.education.data.StepByEnglishViewData

import unnamed.AssetJsonLoader
import unnamed.StringCrypto

class TranslateViewModel : ViewModel() {
    /**
     * Position in the model's englishSentences; only nextSentence changes it.
     */
    private var index = 0
    private var model: EnglishQuestionsModel? = null
    private val sentenceLive = MutableLiveData<String>()
    val sentence: LiveData<String>
    get() = sentenceLive
    private val feedbackLive = MutableLiveData<String>()
    val feedback: LiveData<String>
    get() = feedbackLive
    private val hintLive = MutableLiveData<String>()
    val hint: LiveData<String>
    get() = hintLive
    private val colorLive = MutableLiveData<Int>()
    val color: LiveData<Int>
    get() = colorLive
    private val answeredLive = MutableLiveData<Boolean>()
    val answered: LiveData<Boolean>
    get() = answeredLive
    private val doneLive = MutableLiveData<String>()
    val done: LiveData<String>
    get() = doneLive

    /**
     * 加载英文翻译
     */
    fun loadModel(context: Context) {
        model = AssetJsonLoader
            .loadJsonAsset(context, StringCrypto.encrypt(""), EnglishQuestionsModel::class.java)
    }

    /**
     * 下一句
     */
    fun nextSentence() {
        index++
    }

    /**
     * 显示当前英文句，全部做完后进入结束页
     * @param context 上下文
     */
    fun showCurrentSentence(
        context: Context,
        data: StepByEnglishViewData
    ) {
        // With no model loaded, the size counts as 0, so even index 0 goes straight to the finish
        // page. With 5 sentences, for example, index 5 ends the exercise. The context must be an
        // Activity for the cast below.
        if (index >= (model?.englishSentences?.size?: 0)) {
            context.startActivity(
                Intent(context, EnglishFinishAllActivity::class.java)
                    .putExtra(StringCrypto.encrypt(""), data)
            )
            (context as Activity).finish()
        } else {
            // Clears the previous answer's feedback and hint and marks the new sentence as
            // unanswered.
            feedbackLive.value = ""
            hintLive.value = ""
            answeredLive.value = false
            sentenceLive.value = model?.englishSentences?.get(index)?.sentence
        }
    }

    /**
     * 检查
     * @param answer 翻译结果
     */
    fun checkAnswer(context: Context, answer: String) {
        if (answer.isNotEmpty()) {
            // Only an exact string match counts as correct; the wrong-answer branch appends the
            // expected translation to the hint.
            if (answer != model?.englishSentences?.get(index)?.translation) {
                feedbackLive.value = StringCrypto.encrypt("")
                colorLive.value = ContextCompat.getColor(context, R.color.english_error)
                hintLive.value = StringCrypto.encrypt("") + model?.englishSentences?.get(index)?.translation
                answeredLive.value = true
                doneLive.value = StringCrypto.encrypt("")
            } else {
                feedbackLive.value = StringCrypto.encrypt("")
                colorLive.value = ContextCompat.getColor(context, R.color.english_correct)
                hintLive.value = StringCrypto.encrypt("")
                answeredLive.value = true
                doneLive.value = StringCrypto.encrypt("")
            }
        } else {
            // Empty input changes no LiveData and only shows a toast.
            ToastUtils.showShort(StringCrypto.encrypt(""))
        }
    }
}
