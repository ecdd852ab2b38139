/*
 * Shows the result of a finished exam: each question becomes a numbered chip colored as
 * unanswered, correct or wrong, and the earned score appears as text and as a fraction on a
 * progress bar. The companion start packs the exam result, optional theme data, a mode code, a
 * title type and a retry flag into the intent. initView reads them back, grades the answers in a
 * lifecycle coroutine and wires up the buttons. Grading compares answers through hasSameElements,
 * so answer order does not matter. Mode code 2 also lets each chip open the detailed view for its
 * question.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color

import androidx.lifecycle.lifecycleScope

import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationActivityExamCheckoutBinding
import com.torrerix.education.databinding.EducationItemExamCheckoutBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import unnamed.StringCrypto

@Suppress("PrivatePropertyName")
@SuppressLint("")
class ExamCheckoutActivity : BaseActivity<EducationActivityExamCheckoutBinding>() {

    private var viewData: BaseJsonViewData? = null
    private lateinit var result: ExamResult

    override fun inflateBinding(): EducationActivityExamCheckoutBinding {
        return EducationActivityExamCheckoutBinding.inflate(layoutInflater)
    }

    /**
     * The adapter is built lazily, so the six palette colors are parsed once on first use; each
     * bound item is the nullable Boolean produced by grading.
     */
    private val adapter by lazy {
        val defaultOutlineColor = Color.parseColor(StringCrypto.strCrypto(""))
        val defaultBgColor = Color.parseColor(StringCrypto.strCrypto(""))
        val errorOutlineColor = Color.parseColor(StringCrypto.strCrypto(""))
        val errorBgColor = Color.parseColor(StringCrypto.strCrypto(""))
        val successOutlineColor = Color.parseColor(StringCrypto.strCrypto(""))
        val successBgColor = Color.parseColor(StringCrypto.strCrypto(""))
        BindingAdapter<Boolean?, EducationItemExamCheckoutBinding>(EducationItemExamCheckoutBinding::inflate) { bindingAdapter, binding, data, i ->
            binding.text.text = (i + 1).toString()
            when (data) {
                null -> {
                    binding.bg.setBackgroundColor(defaultBgColor)
                    binding.bg.setStrokeColor(defaultOutlineColor)
                    binding.text.setTextColor(defaultOutlineColor)
                }
                true -> {
                    binding.bg.setBackgroundColor(successBgColor)
                    binding.bg.setStrokeColor(successOutlineColor)
                    binding.text.setTextColor(successOutlineColor)
                }
                else -> {
                    binding.bg.setBackgroundColor(errorBgColor)
                    binding.bg.setStrokeColor(errorOutlineColor)
                    binding.text.setTextColor(errorOutlineColor)
                }
            }
            // code 2 lets each question open its detailed view
            if (intent.getIntExtra(StringCrypto.strCrypto(""), 1) == 2) {
                binding.root.setOnClickListener {
                    val type = intent.getSerializableExtra(StringCrypto.strCrypto("")) as? TitleType
                    // result is assigned in initView before grading starts, so it is set once
                    // chips exist. viewData is force-unwrapped, so mode 2 requires the caller to
                    // pass theme data, and i is the zero-based question index.
                    with(ExamDetailedActivity) { this@ExamCheckoutActivity.start(result, viewData!!, i, type) }
                }
            }
        }
    }

    /**
     * This is overwritten from the intent in initView; when it is false, retry only closes this
     * page.
     */
    private var newAnswerPage = true

    companion object {
        /**
         * The defaults give mode 1, no theme data, no title type and retry enabled.
         */
        fun Context.start(
            examResult: ExamResult,
            viewData: BaseJsonViewData? = null,
            code: Int? = 1,
            titleType: TitleType? = null,
            newAnswerPage: Boolean = true
        ) {
            startActivity(Intent(this, ExamCheckoutActivity::class.java).also {
                it.putExtra(StringCrypto.strCrypto(""), examResult)
                it.putExtra(StringCrypto.strCrypto(""), viewData)
                it.putExtra(StringCrypto.strCrypto(""), code)
                it.putExtra(StringCrypto.strCrypto(""), titleType)
                it.putExtra(StringCrypto.strCrypto(""), newAnswerPage)
            })
        }
    }

    @SuppressLint("DefaultLocale")
    private fun initView() {
        viewData = intent.getSerializableExtra(StringCrypto.strCrypto("")) as? BaseJsonViewData
        newAnswerPage = intent.getBooleanExtra(StringCrypto.strCrypto(""), true)
        viewData?.apply {
            // themeColor must be a parseable color string, or Color.parseColor throws; without
            // viewData the views keep their layout colors.
            val color = Color.parseColor(themeColor)
            binding.retry.setBackgroundColor(color)
            binding.progress.setFgColor(color)
            binding.fen.setTextColor(color)
            binding.score.setTextColor(color)
        }

        // This is a plain cast, so a missing or mistyped result extra fails here with an
        // exception.
        result = intent.getSerializableExtra(StringCrypto.strCrypto("")) as ExamResult

        lifecycleScope.launchWhenCreated {
            // null for an unanswered question, otherwise whether the answer is correct
            val answered = result.exam.questions.mapIndexed { index, question ->
                val myAnswer = result.answered[index]
                // Both a null and an empty answer count as unanswered, which gives the default
                // palette and zero points.
                if (myAnswer.isNullOrEmpty()) {
                    null
                } else {
                    question.answers hasSameElements myAnswer
                }
            }
            // The score sums the question score of each correct answer. For questions worth 2.0,
            // 3.0 and 5.0 with the first two correct, the score is 5.0, totalScore is 10.0 and the
            // progress bar is set to 0.5.
            val score = result.exam.questions.mapIndexed { index, question ->
                val myAnswer = result.answered[index]
                if (myAnswer.isNullOrEmpty()) {
                    0.0
                } else {
                    if (question.answers hasSameElements myAnswer) {
                        question.score
                    } else {
                        0.0
                    }
                }
            }.sum()
            // totalScore counts every question, answered or not; if every question scores 0.0, the
            // ratio below is 0.0/0.0, which is NaN.
            val totalScore = result.exam.questions.map { it.score }.sum()
            withContext(Dispatchers.Main) {
                adapter.setItems(answered)
                // The score is formatted with a StringCrypto pattern, and then a StringCrypto
                // substring is stripped from the resulting text.
                binding.score.text = String.format(StringCrypto.strCrypto(""), score).replace(StringCrypto.strCrypto(""), "")
                binding.progress.setProgress((score / totalScore).toFloat())
            }
        }

        // Chips flow left to right and wrap onto new lines as needed.
        binding.questions.layoutManager = FlexboxLayoutManager(this).also {
            it.flexWrap = FlexWrap.WRAP
            it.flexDirection = FlexDirection.ROW
            it.justifyContent = JustifyContent.FLEX_START
        }
        binding.questions.adapter = adapter

        binding.close.setOnClickListener { finish() }
        val value = intent.getIntExtra(StringCrypto.strCrypto(""), 1)
        // Retry reopens the exam with the same exam, theme data and mode code only when
        // newAnswerPage is true, and this page closes in both cases.
        binding.retry.setOnClickListener {
            if (newAnswerPage) {
                ExamActivity.start(this@ExamCheckoutActivity, result.exam, viewData, code = value)
            }
            finish()
        }
        binding.backNav.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        initView()
    }
}

/**
 * Compares two answer lists as multisets: order is ignored, but repeat counts must match. [A, B]
 * against [B, A] is true and [A, A] against [A, B] is false. The size check rejects lists of
 * different lengths before any counting.
 */
infix fun List<String>.hasSameElements(other: List<String>): Boolean {
    if (this.size != other.size) return false

    val map1 = this.groupingBy { it }.eachCount()
    val map2 = other.groupingBy { it }.eachCount()

    return map1 == map2
}
