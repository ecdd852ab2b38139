/*
 * Shows a multiple-choice quiz one question at a time, with four answer options, previous and next
 * buttons, and a mark on the chosen option. The host passes JSON to setDataJson, which Gson parses
 * into quizData, and then calls initView, which runs applyData. If initView runs first, no
 * background is applied and the view falls back to type 0. applyData styles the background, picks
 * a loader by quiz type, and wires the option and navigation listeners. Each loader fills
 * senseList and test and shows the question at index. Answers change the shared test counters and
 * the current CommonSense, and submitAnswers passes test to CommonViewmodel for types 1 to 3.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.CommonSense
import com.torrerix.component.data.CommonTest
import com.torrerix.component.data.KnowledgeQuizViewData
import com.torrerix.component.dialog.BrainsDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.CommonViewmodel
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationViewKnowledgeQuizBinding

import java.io.InputStreamReader

import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto

class KnowledgeQuizView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; the init block adds its root to this view.
     */
    private val binding: EducationViewKnowledgeQuizBinding = EducationViewKnowledgeQuizBinding.inflate(LayoutInflater.from(context))
    /**
     * Decides which loader runs, whether the explanation dialog appears, and which submit call
     * submitAnswers makes. It stays 0 when no data was parsed.
     */
    private var quizType = 0
    /**
     * Position of currentSense in senseList; the navigation checks keep it between 0 and
     * senseList.size - 1.
     */
    private var index = 0
    /**
     * Assigned only by a loader, so the option listeners and showQuestion work only after one has
     * run.
     */
    private lateinit var currentSense: CommonSense
    private var senseList = ArrayList<CommonSense>()
    /**
     * Holds the correctNumber and ansNumber counters plus the question list. In the saved-progress
     * branch senseList is test.commonList itself, so marks written on items are visible through
     * test.
     */
    private lateinit var test: CommonTest
    private val viewmodel = CommonViewmodel()
    private var quizData: KnowledgeQuizViewData? = null

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Replaces any earlier data; nothing is shown until initView calls applyData.
        quizData = Gson().fromJson(dataJson, KnowledgeQuizViewData::class.java)
    }

    override fun initView() {
        applyData()
    }
    fun onReset() {
    }

    override fun onDetach() {
    }

    init {
        // Property initializers and init blocks run in textual order, so binding is already
        // inflated here.
        addView(binding.root)
    }

    private fun applyData() {
        // Only the type and the background depend on quizData; the loading below runs even when
        // quizData is null, with quizType left at 0.
        quizData?.let { data ->
            quizType = data.type
            // 设置背景图片
            Glide.with(context.applicationContext)
                .load(data.quizImgUrl)
                .into(binding.brainsBg)

            // 设置背景
            if (!data.bgImgUrl.isNullOrBlank()) {
                // A non-blank image URL takes priority over the gradient colors.
                GlideUtils.loadBackground(data.bgImgUrl ?: "", binding.root)
            } else {
                // Color.parseColor accepts forms such as "#FF0000" and throws
                // IllegalArgumentException for strings it cannot parse.
                val startColor = Color.parseColor(data.bgColorStart ?: StringCrypto.encrypt(""))
                val endColor = Color.parseColor(data.bgColorEnd ?: StringCrypto.encrypt(""))
                // The start color is drawn at the top and blends to the end color at the bottom.
                val gradient = android.graphics.drawable.GradientDrawable(
                    android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor)
                )
                binding.root.background = gradient
            }
        }


        // Type 0 reads the bundled asset list; types 1 to 3 restore saved progress or fall back to
        // the asset. Any other value runs no loader, so currentSense and test stay unassigned.
        when (quizType) {
            0 -> {
                binding.run {
                    // Type 0 hides the fourth option, so only three choices appear.
                    brainsItem4.visibility = View.GONE
                    brainsTitle.visibility = View.VISIBLE
                    brainsAsk.text = StringCrypto.encrypt("")
                    loadAssetQuiz()
                }
            }
            1 -> {
                binding.run {
                    // INVISIBLE keeps the title's layout space, unlike GONE.
                    brainsTitle.visibility = View.INVISIBLE
                    brainsAsk.text = StringCrypto.encrypt("")
                    brainsLayout.visibility = View.VISIBLE
                    loadQuizType1()
                }
            }
            2 -> {
                binding.run {
                    brainsTitle.visibility = View.INVISIBLE
                    brainsAsk.text = StringCrypto.encrypt("")
                    brainsLayout.visibility = View.VISIBLE
                    loadQuizType2()
                }
            }
            3 -> {
                binding.run {
                    brainsTitle.visibility = View.INVISIBLE
                    brainsAsk.text = StringCrypto.encrypt("")
                    brainsLayout.visibility = View.VISIBLE
                    loadQuizType3()
                }
            }
        }

        // Compares the option's displayed text with ans. For example, with ans "B" and text "B",
        // both correctNumber and ansNumber go up by one; with text "A", only ansNumber does.
        binding.brainsItem1.setOnClickListener {
            val correct = currentSense.ans == binding.brainsItem1.text.toString()
            if (correct) test.correctNumber += 1
            test.ansNumber += 1
            showAnswerState(correct, binding.brainsItem1, binding.brainsItem1Click)
            currentSense.myAnsPosition = StringCrypto.encrypt("")
            // Disabling right away keeps a second tap from counting the same question twice.
            disableOptions()
            showReasonDialog(correct)
        }
        // Same sequence as the first option, applied to the second option's views.
        binding.brainsItem2.setOnClickListener {
            val correct = currentSense.ans == binding.brainsItem2.text.toString()
            if (correct) test.correctNumber += 1
            test.ansNumber += 1
            showAnswerState(correct, binding.brainsItem2, binding.brainsItem2Click)
            currentSense.myAnsPosition = StringCrypto.encrypt("")
            disableOptions()
            showReasonDialog(correct)
        }
        // Same sequence for the third option.
        binding.brainsItem3.setOnClickListener {
            val correct = currentSense.ans == binding.brainsItem3.text.toString()
            if (correct) test.correctNumber += 1
            test.ansNumber += 1
            showAnswerState(correct, binding.brainsItem3, binding.brainsItem3Click)
            currentSense.myAnsPosition = StringCrypto.encrypt("")
            disableOptions()
            showReasonDialog(correct)
        }
        // Same sequence for the fourth option, which type 0 keeps hidden.
        binding.brainsItem4.setOnClickListener {
            val correct = currentSense.ans == binding.brainsItem4.text.toString()
            if (correct) test.correctNumber += 1
            test.ansNumber += 1
            showAnswerState(correct, binding.brainsItem4, binding.brainsItem4Click)
            currentSense.myAnsPosition = StringCrypto.encrypt("")
            disableOptions()
            showReasonDialog(correct)
        }

        // Advances only while another question exists. With 10 questions and index 9, 10 < 10 is
        // false, so a toast shows and index stays at 9.
        binding.brainsNext.setOnClickListener {
            if (index + 1 < senseList.size) {
                index++
                currentSense = senseList[index]
                showQuestion()
            } else {
                Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
        // Goes back until index 0; at 0 it shows a toast instead.
        binding.brainsLast.setOnClickListener {
            if (index - 1 >= 0) {
                index--
                currentSense = senseList[index]
                showQuestion()
            } else {
                Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Redraws the same four option views for currentSense. A question that already has a recorded
     * answer comes back marked and disabled, so it cannot be scored again.
     */
    private fun showQuestion() {
        resetOptions()
        binding.brainsQuestion.text = currentSense.question
        binding.brainsItem1.text = currentSense.item1
        binding.brainsItem2.text = currentSense.item2
        binding.brainsItem3.text = currentSense.item3
        binding.brainsItem4.text = currentSense.item4

        // A blank position means unanswered; loaders clear it to "" so that new questions start
        // enabled.
        if (currentSense.myAnsPosition.isNotBlank()) {
            disableOptions()
            val position = currentSense.myAnsPosition.toInt()
            // Maps positions 1 to 4 onto the item views; any other number leaves the options
            // disabled with no mark.
            when (position) {
                1 -> {
                    val correct = currentSense.item1 == currentSense.ans
                    showAnswerState(correct, binding.brainsItem1, binding.brainsItem1Click)
                }
                2 -> {
                    val correct = currentSense.item2 == currentSense.ans
                    showAnswerState(correct, binding.brainsItem2, binding.brainsItem2Click)
                }
                3 -> {
                    val correct = currentSense.item3 == currentSense.ans
                    showAnswerState(correct, binding.brainsItem3, binding.brainsItem3Click)
                }
                4 -> {
                    val correct = currentSense.item4 == currentSense.ans
                    showAnswerState(correct, binding.brainsItem4, binding.brainsItem4Click)
                }
            }
        }
    }

    /**
     * Undoes both showAnswerState and disableOptions, which is needed because the same views are
     * reused for every question.
     */
    private fun resetOptions() {
        binding.brainsItem1Click.visibility = View.GONE
        binding.brainsItem2Click.visibility = View.GONE
        binding.brainsItem3Click.visibility = View.GONE
        binding.brainsItem4Click.visibility = View.GONE

        binding.brainsItem1.isEnabled = true
        binding.brainsItem2.isEnabled = true
        binding.brainsItem3.isEnabled = true
        binding.brainsItem4.isEnabled = true

        binding.brainsItem1.setBackgroundResource(R.drawable.round10_white)
        binding.brainsItem2.setBackgroundResource(R.drawable.round10_white)
        binding.brainsItem3.setBackgroundResource(R.drawable.round10_white)
        binding.brainsItem4.setBackgroundResource(R.drawable.round10_white)
    }

    private fun disableOptions() {
        binding.brainsItem1.isEnabled = false
        binding.brainsItem2.isEnabled = false
        binding.brainsItem3.isEnabled = false
        binding.brainsItem4.isEnabled = false
    }

    /**
     * isCorrect picks one of two background and icon pairs; the corner view is made visible in
     * both cases.
     */
    private fun showAnswerState(isCorrect: Boolean, textView: TextView, rightBottomView: ImageView) {
        if (isCorrect) {
            textView.setBackgroundResource(R.drawable.round10_deffde_3_43cf7c)
            rightBottomView.visibility = View.VISIBLE
            rightBottomView.setBackgroundResource(R.drawable.round10_43cf7c)
            rightBottomView.setImageResource(R.mipmap.ic_time_click)
        } else {
            textView.setBackgroundResource(R.drawable.round10_dede_3_5e5e)
            rightBottomView.visibility = View.VISIBLE
            rightBottomView.setBackgroundResource(R.drawable.round10_5e5e5e)
            rightBottomView.setImageResource(R.mipmap.education_ic_driver_class_exam_selected_false)
        }
    }

    /**
     * Only type 0 shows the reason. Its dismiss callback advances exactly like the next button,
     * showing a toast after the last question.
     */
    private fun showReasonDialog(isCorrect: Boolean) {
        if (quizType == 0) {
            val reason = currentSense.reason
            val dialog = BrainsDialog(context, isCorrect, reason) {
                if (index + 1 < senseList.size) {
                    index++
                    currentSense = senseList[index]
                    showQuestion()
                } else {
                    Toast.makeText(context, StringCrypto.encrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
            dialog.show()
        }
    }

    private fun loadAssetQuiz() {
        // Gson reads the whole asset into the list. index keeps its current value, which is 0 on a
        // first load.
        val inputStream = context.assets.open(StringCrypto.encrypt(""))
        val inputStreamReader = InputStreamReader(inputStream)
        val senseType = object : TypeToken<ArrayList<CommonSense>>() {}.type
        senseList = Gson().fromJson(inputStreamReader, senseType)
        currentSense = senseList[index]
        // Clears stored answers so that every question starts unanswered, including currentSense,
        // which is one of these items.
        senseList.forEach { it.myAnsPosition = "" }
        // Starts the counters at zero for the new list.
        test = CommonTest(0, 0, senseList)
        showQuestion()
    }

    private fun loadQuizType1() {
        // A non-blank saved string restores the earlier test, including its counters and marks. A
        // null or blank value falls back to the asset, with answer positions and reasons cleared.
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "") ?: ""
        if (json.isNotBlank()) {
            test = Gson().fromJson(json, CommonTest::class.java)
            senseList = test.commonList
        } else {
            val inputStream = context.assets.open(StringCrypto.encrypt(""))
            val inputStreamReader = InputStreamReader(inputStream)
            val senseType = object : TypeToken<ArrayList<CommonSense>>() {}.type
            senseList = Gson().fromJson(inputStreamReader, senseType)
            senseList.forEach {
                it.myAnsPosition = ""
                it.reason = ""
            }
            test = CommonTest(0, 0, senseList)
        }
        // An empty list makes senseList[index] throw IndexOutOfBoundsException.
        currentSense = senseList[index]
        showQuestion()
    }

    private fun loadQuizType2() {
        // Same restore-or-asset flow as type 1, for type 2.
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "") ?: ""
        if (json.isNotBlank()) {
            test = Gson().fromJson(json, CommonTest::class.java)
            senseList = test.commonList
        } else {
            val inputStream = context.assets.open(StringCrypto.encrypt(""))
            val inputStreamReader = InputStreamReader(inputStream)
            val senseType = object : TypeToken<ArrayList<CommonSense>>() {}.type
            senseList = Gson().fromJson(inputStreamReader, senseType)
            senseList.forEach {
                it.myAnsPosition = ""
                it.reason = ""
            }
            test = CommonTest(0, 0, senseList)
        }
        currentSense = senseList[index]
        showQuestion()
    }

    private fun loadQuizType3() {
        // Same restore-or-asset flow, for type 3.
        val json = MmkvManager.getInstance(context).getString(StringCrypto.encrypt(""), "") ?: ""
        if (json.isNotBlank()) {
            test = Gson().fromJson(json, CommonTest::class.java)
            senseList = test.commonList
        } else {
            val inputStream = context.assets.open(StringCrypto.encrypt(""))
            val inputStreamReader = InputStreamReader(inputStream)
            val senseType = object : TypeToken<ArrayList<CommonSense>>() {}.type
            senseList = Gson().fromJson(inputStreamReader, senseType)
            senseList.forEach {
                it.myAnsPosition = ""
                it.reason = ""
            }
            test = CommonTest(0, 0, senseList)
        }
        currentSense = senseList[index]
        showQuestion()
    }

    /**
     * Type 0 submits nothing. For types 1 to 3 it must run after a loader has assigned test.
     */
    fun submitAnswers() {

        if (quizType == 1) {
            viewmodel.submitType1(test, context)
        }
        if (quizType == 2) {
            viewmodel.submitType2(test, context)
        }
        if (quizType == 3) {
            viewmodel.submitType3(test, context)
        }
    }
}
