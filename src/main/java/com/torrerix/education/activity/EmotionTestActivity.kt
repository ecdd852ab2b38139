/*
 * Runs a 20-question quiz whose questions arrive asynchronously through a view model's LiveData,
 * from which one random block of 20 is kept. The user steps through the questions with the next
 * and previous buttons and taps one option per question. On submit, the answers are scored and the
 * result screen is started with the total and the chosen block. Every handler shares three fields:
 * `questions`, `answers` (question index to option position) and `currentIndex`. The navigation
 * and submit handlers return early until `questions` has been filled.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.EmotionTestOptionsAdapter
import com.torrerix.education.data.EmotionTestQueData
import com.torrerix.education.data.OptionData
import com.torrerix.education.databinding.EducationActivityEmotionTestBinding
import com.torrerix.education.dialog.EmotionTestDialog
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.random.Random
import unnamed.StringCrypto
import unnamed.ToastHelper

class EmotionTestActivity : BaseActivity<EducationActivityEmotionTestBinding>() {

    /**
     * Empty until the LiveData delivers a non-empty list; after that it holds only the 20-item
     * slice picked in loadQuestions.
     */
    private var questions: List<EmotionTestQueData> = ArrayList()
    /**
     * Keys are question indices from 0 to 19, so picking again on the same question overwrites the
     * entry instead of adding one, and the map's size counts distinct answered questions.
     */
    private var answers = mutableMapOf<Int, Int>()
    private var currentIndex = 0
    private lateinit var viewData: BaseJsonViewData
    private lateinit var optionsAdapter: EmotionTestOptionsAdapter

    /**
     * Block number from 0 to 4, drawn once per load and forwarded to the result screen.
     */
    private var group = 0

    /**
     * The adapter must be created before initView attaches its click listener, and bindData needs
     * the viewData read on the first line.
     */
    override fun initData() {
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as BaseJsonViewData
        optionsAdapter = EmotionTestOptionsAdapter(viewData)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = optionsAdapter

        initView()
        loadQuestions()
        bindData()
    }

    private fun initView() {
        binding.backButton.setOnClickListener { onDetailClick(it) }
        optionsAdapter.setOnItemClickListener { adapter, view, position ->
            onOptionClick(adapter, view, position)
        }
        binding.next.setOnClickListener { onNextClick(it) }
        binding.last.setOnClickListener { onPrevClick(it) }
        binding.check.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * The activity finishes only through the dialog's callback, not directly from the back button.
     */
    private fun onDetailClick(view: View?) {
        EmotionTestDialog(this, viewData) {
                finish()
        }.show()
    }

    private fun onPrevClick(view: View?) {
        if(questions.isEmpty()){
            return
        }
        // Index 0 is the first question, so going back from it only shows a toast.
        if (currentIndex == 0) {
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        } else {
            currentIndex--
            updateQuestion()
        }
    }

    private fun onNextClick(view: View?) {
        if(questions.isEmpty()){
            return
        }
        // 19 is the last index of the 20-question slice.
        if (currentIndex == 19) {
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        } else {
            currentIndex++
            updateQuestion()
        }
    }

    private fun onSubmitClick(it: View?) {
        if(questions.isEmpty()){
            return
        }
        // Submitting needs an answer for all 20 questions.
        if (answers.size != 20) {
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
        } else {
            // For example, choosing option 0 on every question gives 20 × 3 = 60, and choosing
            // option 2 on every question gives 20, so totals range from 20 to 60.
            var total = 0
            // Option 0 scores 3, option 1 scores 2, option 2 scores 1
            for (i in 0..19) {
                total += when (answers[i] ?: 0) {
                    1 -> 2
                    0 -> 3
                    2 -> 1
                    else -> 0
                }
            }
            val intent = Intent(this, EmotionEndActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            intent.putExtra(StringCrypto.decrypt(""), total)
            intent.putExtra(StringCrypto.decrypt(""), group)
            startActivity(intent)
            // Finishing here keeps Back from returning to the completed quiz.
            finish()
        }
    }

    /**
     * Marks only the tapped row with state 1, records its position for the current question, and
     * pushes the list back to the adapter to redraw.
     */
    private fun onOptionClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val list = adapter.data
        list.forEachIndexed { index, any ->
            (any as OptionData).state = if (index == position) 1 else 0
        }
        answers[currentIndex] = position
        @Suppress("UNCHECKED_CAST")
        optionsAdapter.setList(list as List<OptionData>)
    }

    /**
     * Rebuilds the option rows from the question on each move and restores an earlier pick, so if
     * answers[3] = 2, returning to the fourth question shows its third row selected.
     */
    private fun updateQuestion() {
        if(questions.isEmpty()){
            return
        }
        binding.number.text = "${currentIndex + 1}/${questions.size}${StringCrypto.decrypt("")}"
        binding.question.text = "${currentIndex + 1}.${questions[currentIndex].question}"

        val ans = mutableListOf<OptionData>()
        for (option in questions[currentIndex].options) {
            ans.add(OptionData(option, 0))
        }

        if (answers.containsKey(currentIndex)) {
            ans[answers[currentIndex]!!].state = 1
        }
        optionsAdapter.setList(ans)
        binding.recycler.scrollToPosition(0)
        binding.recycler.invalidate()
    }

    /**
     * The observer runs within this activity's lifecycle, and the coroutine is launched in
     * lifecycleScope, so it is tied to the activity.
     */
    private fun loadQuestions() {
        val viewModel = JsonEducationViewModel()
        viewModel.emotionTestQueLiveData.observe(this) {
            lifecycleScope.launch {
                if (it != null && it.isNotEmpty()) {
                    questions = it
                    // Pick one of five groups of 20 questions
                    group = (0 until 5).random(Random)
                    questions = questions.subList(20 * group,20 * (group + 1))
                    withContext(Dispatchers.Main) {
                        showCurrentQuestion()
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        ToastHelper.showToast(this@EmotionTestActivity, StringCrypto.decrypt(""), 1000L)
                        // An empty or null result closes the quiz after the toast.
                        finish()
                    }
                }
            }
        }
        val questionValidator = JsonEducationViewModel()
        // The results are posted into viewModel's LiveData, which triggers the observer registered
        // above.
        questionValidator.requestSplitData(StringCrypto.decrypt(""), 1, 1000, EmotionTestQueData::class.java, viewModel.emotionTestQueLiveData)
    }

    /**
     * Shows the first question once loading finishes; later moves go through updateQuestion.
     */
    private fun showCurrentQuestion() {
        binding.number.text = "${currentIndex + 1}${StringCrypto.decrypt("")}"
        binding.question.text = "${currentIndex + 1}.${questions[currentIndex].question}"
        val item = questions[currentIndex].options

        val ans = mutableListOf<OptionData>()
        for (option in item) {
            ans.add(OptionData(option, 0))
        }

        val selectedIndex = answers[currentIndex]
        if (selectedIndex != null) {
            if (selectedIndex >= 0 && selectedIndex <= ans.size - 1) {
                ans[selectedIndex].state = 0
            }
        }
        optionsAdapter.setList(ans)
    }

    private fun bindData() {
        // Color.parseColor throws IllegalArgumentException when themeColor is not a recognised
        // colour string.
        val parseColor = Color.parseColor(viewData.themeColor)
        binding.line1.setBackgroundColor(parseColor)
        binding.number.setTextColor(parseColor)
        binding.last.setTextColor(parseColor)
        binding.next.setBackgroundColor(parseColor)
    }

    override fun inflateBinding(): EducationActivityEmotionTestBinding {
        return EducationActivityEmotionTestBinding.inflate(layoutInflater)
    }
}
