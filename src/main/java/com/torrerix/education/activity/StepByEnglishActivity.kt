/*
 * Runs a word-ordering exercise: the user taps word buttons to rebuild a sentence, and the answer
 * is judged once enough words are chosen. initData binds StepByEnglishViewModel and loads its
 * data. initView then styles the screen from the intent's StepByEnglishViewData and builds one
 * button per word option. Each tap feeds the view model and calls checkAnswer, which reaches
 * showResult; showResult locks the buttons and arms the next button to advance or close. onResume
 * and onPause bracket a timing window whose minutes are added to a stored total.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityStepByEnglishBinding
import com.torrerix.education.viewmodel.StepByEnglishViewModel
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

class StepByEnglishActivity : BaseActivity<EducationActivityStepByEnglishBinding>() {
    private var viewData: StepByEnglishViewData? = null
    private val viewModel: StepByEnglishViewModel by lazy { StepByEnglishViewModel() }
    /**
     * Reset in onResume and read in saveStudyTime, so each resumed period is timed on its own.
     */
    private var startTime=System.currentTimeMillis()
    override fun inflateBinding(): EducationActivityStepByEnglishBinding {
        return EducationActivityStepByEnglishBinding.inflate(layoutInflater)
    }

    @SuppressLint("")
    private  fun initView(){

        // Re-read on every call, including the one from the next button. If the extra is absent,
        // this stays null, the styling below is skipped and the next button does nothing.
        viewData =intent.getSerializableExtra(StringCrypto.encrypt(""))
                as? StepByEnglishViewData

        viewData?.let {
            val bgImgUrl = it.bgImgUrl
            if (!bgImgUrl.isNullOrBlank()) {
                GlideUtils.instant.loadImage(bgImgUrl, binding.root)
            } else {
                // Color.parseColor throws on a string it cannot parse, so the color fields and
                // their fallbacks must hold valid color strings.
                val colorStart = Color.parseColor(it.bgColorStart ?: StringCrypto.encrypt(""))
                val colorEnd = Color.parseColor(it.bgColorEnd ?: StringCrypto.encrypt(""))
                val drawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(colorStart, colorEnd)
                )
                binding.root.background = drawable
            }
            binding.next.setBackgroundColor(
                Color.parseColor(
                    it.themeColor ?: StringCrypto.encrypt(
                        ""
                    )
                )
            )
        }
        GlideUtils.instant.loadImage(StringCrypto.encrypt(""), binding.people)
        binding.stepByBack.setOnClickListener {
            finish()
        }
        binding.svContainer.scrollTo(0, 0)
        viewModel.loadTranslation()
        // 清除之前的 buttons
        binding.flexboxLayout.removeAllViews()
        for (word in viewModel.getWordOptions()) {
            val button = Button(this).apply {
                text = word
                val params = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(dp(3), dp(8), dp(3), dp(8))
                }
                val dp = dp(5)
                setPadding(dp, dp, dp, dp)
                layoutParams = params
                setOnClickListener {
                    // The word is read before the text is cleared below. The tapped button then
                    // stays in place but empty and disabled, so the other buttons keep their
                    // positions.
                    viewModel.updateBuiltSentence(false, this.text.toString())
                    this.background =
                        ContextCompat.getDrawable(
                            this@StepByEnglishActivity,
                            R.drawable.component_bg_step_by_english_selected_words
                        )
                    this.isClickable = false
                    viewModel.addSelectedWord(this.text.toString())
                    this.text=""
                    checkAnswer()
                }
                this.background = ContextCompat.getDrawable(
                    this@StepByEnglishActivity,
                    R.drawable.component_bg_step_by_english_select_words
                )
                setTextColor(ContextCompat.getColor(this@StepByEnglishActivity, R.color.black))
                setTextSize(12f)
                isAllCaps = false
            }
            binding.flexboxLayout.addView(button)
        }
    }

    private fun checkAnswer() {
        // The answer is judged only once as many words are chosen as it holds. containsAll then
        // catches wrong words, and the index loop catches wrong order. For example, answer [I, am,
        // fine] with picks [am, I, fine] passes containsAll but differs at index 0, so isWrong is
        // true.
        if (viewModel.getSelectedWords().size == viewModel.getCorrectWords().size) {
            if (viewModel.getCorrectWords().containsAll(viewModel.getSelectedWords())) {
                var index = 0
                var isWrong = false
                repeat(viewModel.getCorrectWords().size) {
                    if(viewModel.getCorrectWords()[index] != viewModel.getSelectedWords()[index]){
                        isWrong = true
                    }
                     index++
                }
                showResult(isWrong)
            } else {
                showResult(true)
            }
        }
    }
    private  fun saveStudyTime(){
        val endTime=System.currentTimeMillis()
        // Adds the minute value from TimeUtils.durationInfo to the total read just below and
        // writes it back under the same encrypted key.
        val minuteStudy=TimeUtils.durationInfo(startTime,endTime).minute.toInt()
        val bef=MmkvManager.getInstance(this).getInt(StringCrypto.encrypt(""),0)
        MmkvManager.getInstance(this).putInt(StringCrypto.encrypt(""),bef+minuteStudy)
    }
    /**
     * Converts density-independent pixels to pixels, truncating the result: 5 at density 2.75
     * gives 13.75, returned as 13.
     */
    private fun dp(value: Int): Int {
        val scale = resources.displayMetrics.density
        return (value * scale).toInt()
    }

    private fun showResult(isWrong: Boolean) {
        // Locks every word button so the judged answer cannot change.
        for (child in binding.flexboxLayout.children) {
            child.isClickable=false
        }
        viewModel.showFeedback(this, isWrong)
        // The next handler is set only after an answer is judged. nextSentence then decides
        // between rebuilding the screen for another sentence and closing it.
        binding.next.setOnClickListener {
            viewModel.clearSelectedWords()
            viewModel.updateBuiltSentence(true, "")
            viewData?.let {
                if (viewModel.nextSentence(this@StepByEnglishActivity, it)) {
                    initView()
                } else {
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startTime=System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        saveStudyTime()
    }

    override fun initData() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Data must load before initView, which asks the view model for the translation and the
        // word options.
        viewModel.loadData(this@StepByEnglishActivity)
        initView()
    }
}
