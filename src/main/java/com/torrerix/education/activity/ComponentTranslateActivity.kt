/*
 * Runs a sentence-translation screen. initData binds a TranslateViewModel, reads a
 * StepByEnglishViewData extra to style the screen, and shows sentences one at a time. The check
 * button passes the typed answer to the view model, and the next button moves to the following
 * sentence. Study minutes are added to a stored total on each pause.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepByEnglishViewData
import com.torrerix.education.databinding.EducationActivityTranslateBinding
import com.torrerix.education.viewmodel.TranslateViewModel
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

class ComponentTranslateActivity :
    BaseActivity<EducationActivityTranslateBinding>() {
    private var viewData: StepByEnglishViewData? = null
    private val viewModel: TranslateViewModel by lazy { TranslateViewModel() }

    /**
     * Reset in every onResume so that onPause measures only the latest visible stretch.
     */
    private var startTime = System.currentTimeMillis()
    override fun inflateBinding(): EducationActivityTranslateBinding {
        return EducationActivityTranslateBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.loadModel(this)
        // If this cast yields null, nothing in the let block runs: no sentence is shown and the
        // next button gets no listener.
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as? StepByEnglishViewData
        viewData?.let {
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
            binding.nextButton.setBackgroundColor(
                Color.parseColor(it.themeColor ?: StringCrypto.decrypt(""))
            )
            viewModel.showCurrentSentence(this, it)
            // The input is cleared between advancing and redisplaying, so the previous answer
            // doesn't carry over to the new sentence.
            binding.nextButton.setOnClickListener { _ ->
                viewModel.nextSentence()
                binding.translateInput.editText.setText("")
                viewModel.showCurrentSentence(this, it)
            }
        }
        GlideUtils.loadImage(
            StringCrypto.decrypt(""),
            binding.people
        )
        binding.checkButton.setOnClickListener {
            // The text is trimmed before being handed to checkAnswer, so stray leading or trailing
            // spaces are dropped.
            viewModel.checkAnswer(this, binding.translateInput.editText.text.trim().toString())
        }
        binding.translateBack.setOnClickListener {
            finish()
        }
    }

    // Adds the minutes spent on this screen to the stored study total
    private fun saveStudyTime() {
        val endTime = System.currentTimeMillis()
        val durationInMillis = TimeUtils.durationInfo(startTime, endTime)
        val duration = durationInMillis.minute.toInt()
        val lastTime =
            MmkvManager.getInstance(this).getInt(StringCrypto.decrypt(""), 0)
        MmkvManager.getInstance(this)
            .putInt(StringCrypto.decrypt(""), lastTime + duration)
    }

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // This also runs when finish closes the screen, so the last stretch is counted.
        saveStudyTime()
    }
}
