/*
 * Shows one question of an exam result in detail. Context.start packs the exam result, view data,
 * question index and title type into intent extras, and initData reads them back. initData then
 * themes the views and fills the question, the option list (through ExamDetailAdapter), the
 * correct-answer label and the image. Star clicks go to ExamViewModel, and LiveData observers
 * update the star tint and the answer's visibility. The time between onResume and onPause is
 * added, in minutes, to a stored counter chosen by exam type.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.R
import com.torrerix.education.adapter.ExamDetailAdapter
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationActivityExamDetailedBinding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ExamViewModel
import com.torrerix.education.viewmodel.ExamViewModelFactory
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

class ExamDetailedActivity : BaseActivity<EducationActivityExamDetailedBinding>() {

    companion object {
        /**
         * initData reads each extra back with the same key call. A null titleType leaves no usable
         * value, so initData falls back to TitleType.None.
         */
        fun Context.start(
            exmResult: ExamResult,
            viewData: BaseJsonViewData,
            position: Int,
            titleType: TitleType? = null,
        ) {
            startActivity(Intent(this, ExamDetailedActivity::class.java).apply {
                putExtra(StringCrypto.decrypt(""), exmResult)
                putExtra(StringCrypto.decrypt(""), viewData)
                putExtra(StringCrypto.decrypt(""), position)
                putExtra(StringCrypto.decrypt(""), titleType)
            })
        }
    }

    /**
     * Lazy, so the database is opened on first use, once the activity can serve as a Context; the
     * view model factory is what first reads examDao.
     */
    private val daoLazy: Lazy<ExamDao> = lazy {
        ExamDatabase.getDatabase(this).getExamDao()
    }

    private val viewModel: ExamViewModel by viewModels { ExamViewModelFactory(examDao, this) }
    private lateinit var examResult: ExamResult
    private var viewData: BaseJsonViewData? = null
    private var position = 0
    private lateinit var titleType: TitleType

    /**
     * Lazy because it needs viewData and examResult, which are set only in initData. Touching
     * detailAdapter earlier would throw for the uninitialized lateinit examResult.
     */
    private val detailAdapterLazy = lazy { ExamDetailAdapter(viewData, examResult.answered) }
    private val detailAdapter by detailAdapterLazy

    private val examDao by daoLazy
    /**
     * onResume resets this value, so each visible stretch is timed from its own start.
     */
    private var startTime = System.currentTimeMillis()

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onStarClick(view: View) {
        // The category is Wrong when the exam was opened in Wrong mode and Star otherwise; a
        // favorite is toggled too, always with TitleType.None.
        viewModel.toggleStar(examResult.exam.examType, examResult.exam.examAction.takeIf { it == ExamAction.Wrong } ?: ExamAction.Star, examResult.exam.questions[position])
        viewModel.toggleFavorite(this, examResult.exam.questions[position], TitleType.None)
    }

    override fun initData() {
        // Retrieve data from the intent
        examResult = intent.getSerializableExtra(StringCrypto.decrypt("")) as ExamResult
        viewData = intent.getSerializableExtra(StringCrypto.decrypt("")) as BaseJsonViewData
        position = intent.getIntExtra(StringCrypto.decrypt(""), 0)
        // Theme colors are applied only when viewData is present. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        viewData?.let { viewData ->
            val themeColor = Color.parseColor(viewData.themeColor)
            binding.serialText.setTextColor(themeColor)
            binding.answer.setTextColor(themeColor)
            binding.divider.setBackgroundColor(themeColor)
        }
        // Cast to a nullable type, so a missing extra becomes null and then TitleType.None.
        titleType = intent.getSerializableExtra(StringCrypto.decrypt("")) as TitleType? ?: TitleType.None

        // Initialize RecyclerView
        binding.options.layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.options.adapter = detailAdapter
        // The adapter gets the question index and that question before any UI is filled.
        detailAdapter.setSelectedPosition(position)
        detailAdapter.setQuestion(examResult.exam.questions[position])

        // Update UI based on exam details
        binding.star.visibility = if (examResult.exam.canStar) View.VISIBLE else View.GONE
        binding.title.text = examResult.exam.title
        binding.backNav.setOnClickListener(::onBackClick)

        // Set star icon
        when (examResult.exam.examAction) {
            ExamAction.Answer -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Star -> binding.star.setImageResource(R.drawable.ic_star)
            ExamAction.Wrong -> {
                binding.star.setColorFilter(0)
                binding.star.setImageResource(R.drawable.ic_exam_remove)
            }
            ExamAction.Note -> binding.star.setImageResource(R.drawable.ic_star)
            else -> {}
        }

        // Start the exam
        viewModel.startExam(examResult.exam)

        // Set question details
        val questionType = StringBuilder()
        val question = examResult.exam.questions[position]
        val letterSize = question?.answers?.size ?: 0
        val align = question?.options?.size ?: 0
        // The type prefix comes from answer and option counts. One answer with 2 options takes the
        // first branch, one answer with 4 options the second, and 2 answers with 4 options the
        // third. Other pairs, such as 2 answers with 2 options, get no prefix.
        if (letterSize == 1 && align == 2) {
            questionType.append(StringCrypto.decrypt(""))
        }
        if (letterSize == 1 && align > 2) {
            questionType.append(StringCrypto.decrypt(""))
        }
        if (letterSize > 1 && align > 2) {
            questionType.append(StringCrypto.decrypt(""))
        }
        // Index 0 of 10 questions gives "第1/10题".
        val pos = "第${position + 1}/${examResult.exam.questions.size}题"
        val questionDetail = "${questionType}${pos}"
        binding.serialText.text = questionDetail
        binding.question.text = examResult.exam.questions[position].question
        binding.answer.visibility = View.GONE
        // Each answer is located among the options' first values. Letter turns the index into a
        // character from 65, so 0 gives 'A' and 2 gives 'C'; Number gives the index plus 1. An
        // answer absent from the options has index -1, giving '@' or "0".
        val correctOption = examResult.exam.questions[position].answers.joinToString(StringCrypto.decrypt("")) {
            val indexOf = examResult.exam.questions[position].options.map { q -> q.first }.indexOf(it)
            when (examResult.exam.questions[position].serialType) {
                OptionSerialType.Letter -> buildString { append((indexOf + 65).toChar()) }
                OptionSerialType.Number -> "${indexOf + 1}"
                else -> ""
            }
        }
        binding.answer.text = StringCrypto.decrypt("") + correctOption
        binding.star.setOnClickListener(::onStarClick)
        // Uses the same category choice as onStarClick, so the shown state matches what a click
        // toggles.
        viewModel.isStar(examResult.exam.examType, examResult.exam.examAction.takeIf { it == ExamAction.Wrong } ?: ExamAction.Star, examResult.exam.questions[position].question)

        // Load the image
        Glide.with(binding.pic).clear(binding.pic)
        Glide.with(binding.pic)
            .load(examResult.exam.questions[position].imageUrl)
            .into(binding.pic)

        // Initialize ViewModel data
        viewModel.getPosition.value ?: 0
        viewModel.getAnswers.value?.get(this.position)?.also { option ->
            option.map { it to it }.toMap()
        }
        viewModel.hideVisible()
        // Observe ViewModel data
        viewModel.getVisible.observe(this) { visible ->
            binding.answer.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Outside Wrong mode the star stays fully opaque and is tinted with one of two colors by
        // state. In Wrong mode the tint is cleared, and the icon is dimmed to 0.5 alpha when the
        // state is false.
        viewModel.getStar.observe(this) { finished ->
            if (examResult.exam.examAction != ExamAction.Wrong) {
                binding.star.alpha = 1f
                binding.star.setColorFilter(
                    if (finished)
                        Color.parseColor(StringCrypto.decrypt(""))
                    else
                        Color.parseColor(StringCrypto.decrypt("")))
            } else {
                binding.star.setColorFilter(0)
                binding.star.alpha = if (finished) 1f else 0.5f
            }
        }
    }

    /**
     * Only Computer and Teacher exams get a key; other types yield a blank key and nothing is
     * saved. The stored int is read, the minute part from TimeUtils.durationInfo is added, and the
     * sum is written back.
     */
    private fun saveStudyTime(){
        val endTime = System.currentTimeMillis()
        val durationInfo = TimeUtils.durationInfo(startTime, endTime)
        val minute = durationInfo.minute
        val key = when (examResult.exam.examType) {
            ExamType.Computer -> StringCrypto.decrypt("")
            ExamType.Teacher -> StringCrypto.decrypt("")
            else -> ""
        }
        if (key.isNotBlank()) {
            val duration = MmkvManager.getInstance(this).getInt(key, 0)
            MmkvManager.getInstance(this).putInt(key, (duration + minute.toInt()))
        }

    }

    override fun onResume() {
        super.onResume()
        // Restarting the clock here means time spent paused is not counted.
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause adds each visible stretch once, since onResume starts a fresh
        // interval.
        saveStudyTime()
    }

    override fun inflateBinding(): EducationActivityExamDetailedBinding {
        return EducationActivityExamDetailedBinding.inflate(layoutInflater)
    }
}
