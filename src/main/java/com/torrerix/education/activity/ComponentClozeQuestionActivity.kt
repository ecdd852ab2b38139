/*
 * Runs a cloze quiz screen. initData binds a ClozaQuestionViewModel, reads a StepByEnglishViewData
 * extra for styling, and loads each question into optionsContainer. The check button locks the
 * options once an answer is accepted, and the next button moves on to the following question.
 * onResume stamps startTime and onPause adds the elapsed minutes to a stored total.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityClozeQuestionBinding
import com.torrerix.education.viewmodel.ClozaQuestionViewModel
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

class ComponentClozeQuestionActivity :
    BaseActivity<EducationActivityClozeQuestionBinding>() {

    private var viewData: StepByEnglishViewData? = null
    private val viewModel: ClozaQuestionViewModel by lazy { ClozaQuestionViewModel() }

    /**
     * Set at construction and reset in each onResume, so it marks the start of the current visible
     * stretch.
     */
    private var startTime = System.currentTimeMillis()

    override fun inflateBinding(): EducationActivityClozeQuestionBinding =
        EducationActivityClozeQuestionBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, including the one after finish, so each visible stretch adds its
        // minutes once.
        saveStudyTime()
    }

    // Adds the minutes spent on this screen to the stored study total
    private fun saveStudyTime() {
        val endTime = System.currentTimeMillis()
        val durationInMillis = TimeUtils.durationInfo(startTime, endTime)
        val duration = durationInMillis.minute.toInt()
        // An absent total reads as 0, so a first 5-minute stretch stores 5 and a later 3-minute
        // one makes 8.
        val lastTime =
            MmkvManager.getInstance(this).getInt(StringCrypto.decrypt(""), 0)
        MmkvManager.getInstance(this)
            .putInt(StringCrypto.decrypt(""), lastTime + duration)
    }

    override fun initData() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.loadModels(this)
        // The as? cast yields null when the extra is missing or of another type. The let block is
        // then skipped, so there is no styling, no question and no next-button listener.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as? StepByEnglishViewData
        viewData?.let {
            // A non-blank image URL takes precedence over the top-to-bottom gradient. Null colours
            // fall back to decrypted strings, and Color.parseColor throws on text it can't parse.
            if (!it.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadImageBg(
                    it.bgImgUrl!!,
                    binding.root
                )
            } else {
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(it.bgColorStart ?: StringCrypto.decrypt("")),
                        Color.parseColor(it.bgColorEnd ?: StringCrypto.decrypt(""))
                    )
                )
                binding.root.background = gradientDrawable
            }
            binding.checkButton.setBackgroundColor(
                Color.parseColor(it.themeColor ?: StringCrypto.decrypt(""))
            )
            binding.nextBtn.setBackgroundColor(
                Color.parseColor(it.themeColor ?: StringCrypto.decrypt(""))
            )
            viewModel.loadQuestion(this, binding.optionsContainer, it)
            // advanceIndex must run before loadQuestion so the reload shows the next question, not
            // the same one.
            binding.nextBtn.setOnClickListener { _ ->
                viewModel.advanceIndex()
                viewModel.loadQuestion(this, binding.optionsContainer, it)
            }
        }
        GlideUtils.loadImage(
            StringCrypto.decrypt(""),
            binding.people
        )
        binding.checkButton.setOnClickListener {
            // On a true result every option child stops taking clicks, so an accepted choice can't
            // change. A false result only shows a toast.
            if (viewModel.checkAnswer(this)) {
                val childCount = binding.optionsContainer.childCount
                for (i in 0 until childCount) {
                    val optionView = binding.optionsContainer.getChildAt(i)
                    optionView.isClickable = false
                }
            } else {
                ToastUtils.showShort(StringCrypto.decrypt(""))
            }
        }
        binding.clozeBack.setOnClickListener {
            finish()
        }
    }
}
