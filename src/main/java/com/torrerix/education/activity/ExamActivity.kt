/*
 * Runs one quiz session. It reads the exam, optional theme data and a title type from the
 * launching Intent, styles and wires the screen, and hands the exam to ExamViewModel. The view
 * model publishes the current question, position, saved answers per position, answer visibility
 * and star state as LiveData, and observeViewModel renders each of these. Option taps come back
 * through the adapter callback, which rebuilds the selection for the current position and saves
 * it. Time between onResume and onPause is added, in whole minutes, to a stored counter for the
 * exam type.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.adapter.ExamListAdapter
import com.torrerix.education.data.AnswerViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationActivityExamBinding
import com.torrerix.education.databinding.EducationDialogExamCheckoutBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ExamViewModel
import com.torrerix.education.viewmodel.ExamViewModelFactory
import com.bumptech.glide.Glide
import unnamed.MmkvManager
import unnamed.StringCrypto
import unnamed.TimeUtils

class ExamActivity : BaseActivity<EducationActivityExamBinding>() {

    /**
     * Assigned only in initView; if the Intent has no exam the activity finishes before this is
     * set.
     */
    private lateinit var exam: Exam
    private lateinit var titleType: TitleType
    /**
     * Null means no theme is applied, and tips and star visibility then depend on the exam flags
     * alone.
     */
    private var answerData: AnswerViewData? = null
    /**
     * The database is opened only when dao is first read, which happens when the view model
     * factory runs.
     */
    private val daoLazy = lazy { ExamDatabase.getDatabase(this).getExamDao() }
    private val dao by daoLazy

    private val viewModelLazy = viewModels<ExamViewModel> {
        ExamViewModelFactory(dao, this@ExamActivity)
    }
    private val viewModel by viewModelLazy

    /**
     * The adapter is lazy because it reads exam.examAction and answerData, which exist only after
     * initView has assigned them; its first use is setting binding.options.adapter.
     */
    private val adapterLazy = lazy {
        ExamListAdapter(
            exam.examAction,
            answerData
        ) { answer: String, optionIndex: Int, canSelectCount: Int ->
            val answers = viewModel.getAnswers.value ?: emptyMap()
            // Falls back to position 0 if the view model has not yet published a position.
            val position = viewModel.getPosition.value ?: 0
            val mutableList =
                answers[position]?.toMutableList() ?: mutableListOf()
            // Single-choice questions replace the selection, so tapping C over [B] gives [C].
            // Multi-choice taps toggle: [A, C] with C tapped gives [A], and tapping B then gives
            // [A, B].
            if (canSelectCount == 1) {
                mutableList.clear()
                mutableList.add(answer)
            } else if (!mutableList.contains(answer)) {
                mutableList.add(answer)
            } else {
                mutableList.remove(answer)
            }
            // The whole list is saved, replacing whatever was stored for this position.
            viewModel.saveAnswer(position, mutableList)
        }
    }
    private val adapter by adapterLazy

    /**
     * Built on the first checkout tap, so answerData has already been read by then.
     */
    private val dialogLazy = lazy {
        object : BaseDialog<EducationDialogExamCheckoutBinding>(this@ExamActivity) {
            override fun createBinding(): EducationDialogExamCheckoutBinding {
                return EducationDialogExamCheckoutBinding.inflate(LayoutInflater.from(this@ExamActivity))
            }

            override fun initView() {
                answerData?.let {
                    // The theme colour must be a string Color.parseColor accepts, or this throws
                    // when the dialog initialises.
                    val tintColor = Color.parseColor(it.themeColor)
                    binding.transitionImage.setColorFilter(tintColor)
                    binding.retry.setBackgroundColor(tintColor)
                }
                binding.close.setOnClickListener {
                    dismiss()
                }
                // Read from the activity's Intent with a default of 1, matching the default code
                // that start() puts there.
                val reTimes = intent.getIntExtra(StringCrypto.decrypt(""), 1)
                // The submitted exam and the theme data go to the checkout screen. Finishing this
                // activity afterwards removes the quiz from the back stack.
                binding.retry.setOnClickListener {
                    with(ExamCheckoutActivity) {
                        context.start(
                            viewModel.submitExam(exam),
                            answerData,
                            reTimes
                        )
                    }
                    dismiss()
                    finish()
                }
            }

        }
    }
    private val dialog by dialogLazy

    //本次开始做题的时间（每次回到界面时重置）
    private var startTime = System.currentTimeMillis()

    /**
     * Adds this visit's minutes to a persisted total. For example, a stored 30 plus 12 minutes
     * gives 42. Exam types without a key leave nothing stored.
     */
    private fun saveElapsedTime() {
        // onPause can run after initView finished early without an exam, so the lateinit must be
        // checked first.
        if (!::exam.isInitialized) return
        val now = System.currentTimeMillis()
        val minutes = TimeUtils.durationInfo(startTime, now).minute.toInt()
        val key = when (exam.examType) {
            ExamType.Computer -> StringCrypto.decrypt("")
            ExamType.Teacher -> StringCrypto.decrypt("")
            else -> ""
        }
        if (key.isNotBlank()) {
            val old = MmkvManager.getInstance(this).getInt(key, 0)
            MmkvManager.getInstance(this).putInt(key, old + minutes)
        }
    }


    private fun initView() {
        // The safe cast makes a missing or wrongly typed extra yield null instead of throwing.
        answerData = intent.getSerializableExtra(StringCrypto.decrypt("")) as? AnswerViewData
        answerData?.let {
            //设置主题色
            it.themeColor.let { color ->
                val parseColor = Color.parseColor(color)
                binding.checkout.setTextColor(parseColor)
                // An alpha of 26 out of 255 gives the checkout button a faint tint of the theme
                // colour.
                binding.checkout.setBackgroundColor(ColorUtils.setAlphaComponent(parseColor, 26))
                binding.serialText.setTextColor(parseColor)
                binding.previous.setTextColor(parseColor)
                binding.next.setBackgroundColor(parseColor)
                binding.answer.setTextColor(parseColor)
                binding.divider.setBackgroundColor(parseColor)
                // These visibilities are provisional; lines further down recompute both from the
                // exam flags as well.
                binding.star.visibility = if (it.canStar) View.VISIBLE else View.GONE
                binding.tips.visibility = if (it.canTip) View.VISIBLE else View.GONE
            }
        }
        (intent.getSerializableExtra(StringCrypto.decrypt("")) as? Exam)?.let {
            exam = it
        } ?: run {
            // With no exam there is nothing to show, so the activity shows a toast, finishes, and
            // returns before any exam-dependent setup.
            Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        //获取题型
        intent.getSerializableExtra(StringCrypto.decrypt(""))?.let {
            // When the extra is absent the type becomes TitleType.None, so later favourite calls
            // always receive a value.
            titleType = it as TitleType
        } ?: run {
            titleType = TitleType.None
        }
        //选项布局管理器
        binding.options.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.options.adapter = adapter
        //上一题
        binding.previous.setOnClickListener {
            // The lambda is handed to the view model, which decides when the toast appears.
            viewModel.previousQuestion {
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
        //下一题
        binding.next.setOnClickListener {
            viewModel.nextQuestion {
                Toast.makeText(this, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
            }
        }
        //查看答案
        binding.tips.setOnClickListener {
            viewModel.toggleVisible()
        }
        // Both tips and star need the exam flag, and the theme data, if present, must also allow
        // them. For example, exam.canTip true with answerData.canTip false hides the tips button.
        binding.tips.visibility =
            if (exam.canTip && (answerData == null || answerData?.canTip == true)) View.VISIBLE else View.GONE
        binding.star.visibility =
            if (exam.canStar && (answerData == null || answerData?.canStar == true)) View.VISIBLE else View.GONE
        binding.title.text = exam.title
        binding.backNav.setOnClickListener {
            finish()
        }
        binding.checkout.setOnClickListener {
            dialog.show()
        }
        // Checkout is offered only while answering, not when reviewing notes, stars or wrong
        // answers.
        binding.checkout.visibility =
            when (exam.examAction) {
                ExamAction.Answer -> View.VISIBLE
                else -> View.GONE
            }
        when (exam.examAction) {
            ExamAction.Answer,
            ExamAction.Note,
            ExamAction.Star -> {
                //如果在答题中，可以继续收藏
                binding.star.setImageResource(R.drawable.ic_star)
            }

            ExamAction.Wrong -> {
                //如果在错题中，可以从错题中删除
                binding.star.setColorFilter(Color.TRANSPARENT)
                binding.star.setImageResource(R.drawable.ic_exam_remove)
            }

            else -> {

            }
        }
        //没有题目
        if (exam.questions.isEmpty()) {
            binding.next.visibility = View.GONE
            binding.previous.visibility = View.GONE
            binding.questionContainer.visibility = View.GONE
            binding.checkout.visibility = View.GONE
            binding.emptyContainer.visibility = View.VISIBLE
            return
        }
        //开始做题
        viewModel.startExam(exam)
    }

    private fun observeViewModel() {
        //观察下一题
        viewModel.getQuestion.observe(this) { question ->
            binding.question.text = question.question
            // Fires for every question change, so everything below resets per question.
            adapter.setQuestion(question)
            binding.answer.visibility = View.GONE
            // A null options or answers list counts as 0, which matches no prefix branch and
            // leaves the label with only the counter.
            val optionCount = question.options?.size ?: 0
            val answerCount = question.answers?.size ?: 0
            val sb = StringBuilder()
            // The prefix depends on answer and option counts. One answer with two options, one
            // answer with more, and several answers with more each get their own prefix; any other
            // combination gets none.
            if (answerCount == 1 && optionCount == 2) {
                sb.append(StringCrypto.decrypt(""))
            } else if (answerCount == 1 && optionCount > 2) {
                sb.append(StringCrypto.decrypt(""))
            } else if (answerCount > 1 && optionCount > 2) {
                sb.append(StringCrypto.decrypt(""))
            }
            // Position is shown 1-based: position 0 of a 20-question exam reads 第1/20题.
            sb.append("第${(viewModel.getPosition.value ?: 0) + 1}/${exam.questions.size}题")
            binding.serialText.text = sb.toString()
            binding.answer.text =
                StringCrypto.decrypt("") + question.answers?.joinToString(separator = StringCrypto.decrypt("")) {
                    // Each correct answer is located by matching the first element of each option
                    // pair. With Letter, index 2 becomes C; with Number, it becomes 3.
                    val index = question.options.map { p -> p.first }.indexOf(it)
                    when (question.serialType) {
                        OptionSerialType.Letter -> {
                            ('A'.code + index).toChar().toString()
                        }

                        OptionSerialType.Number -> {
                            index.inc().toString()
                        }

                        else -> {
                            ""
                        }
                    }
                }

            // The listener is reset for each question so it acts on the current one. It toggles
            // both the star record, under Wrong or Star, and the favourite with the title type.
            binding.star.setOnClickListener {
                viewModel.toggleStar(exam.examType, if (exam.examAction == ExamAction.Wrong) ExamAction.Wrong else ExamAction.Star, question)
                viewModel.toggleFavorite(this, question, titleType)
            }
            // Only requests the state; the result arrives through getStar and is rendered below.
            viewModel.isStar(exam.examType, if (exam.examAction == ExamAction.Wrong) ExamAction.Wrong else ExamAction.Star, question.question)
            // Clearing the previous request first stops the last question's image being shown for
            // this one.
            Glide.with(binding.pic).clear(binding.pic)
            Glide.with(binding.pic)
                .load(question.imageUrl)
                .into(binding.pic)

            // Restores earlier selections at this position, keyed by the answer string itself.
            viewModel.getAnswers.value?.let { answers ->
                val position = viewModel.getPosition.value ?: 0
                answers[position]?.let {
                    adapter.setSelectedAnswers(it.associateBy { question -> question })
                }
            }
            // Each new question starts with its answer hidden.
            viewModel.hideVisible()
        }
        viewModel.getVisible.observe(this) { visible ->
            binding.answer.visibility = if (visible) View.VISIBLE else View.GONE
            binding.tips.setColorFilter(
                if (visible)
                    Color.parseColor(StringCrypto.decrypt(""))
                else
                    Color.parseColor(StringCrypto.decrypt(""))
            )
        }
        viewModel.getStar.observe(this) { done ->
            if (exam.examAction != ExamAction.Wrong) {
                binding.star.alpha = 1f
                binding.star.setColorFilter(
                    if (done)
                        Color.parseColor(StringCrypto.decrypt(""))
                    else
                        Color.parseColor(StringCrypto.decrypt(""))
                )
            } else {
                // In wrong-answer mode the icon keeps its own colours, and a dimmed 0.5 alpha
                // marks an unset state.
                binding.star.setColorFilter(Color.TRANSPARENT)
                binding.star.alpha = if (done) 1f else 0.5f
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting here means time spent paused is not counted; saveElapsedTime measures from
        // this point.
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        saveElapsedTime()
    }

    override fun inflateBinding(): EducationActivityExamBinding {
        return EducationActivityExamBinding.inflate(LayoutInflater.from(this));
    }

    /**
     * initView must run first, because the observers read exam and the adapter it sets up.
     */
    override fun initData() {
        initView()
        observeViewModel()
    }

    companion object {

        /**
         * Each argument is stored as an Intent extra and read back by initView. The code default
         * of 1 is the retry count passed on to checkout.
         */
        fun <T : BaseJsonViewData> start(
            context: Context,
            exam: Exam,
            viewData: T? = null,
            type: TitleType? = null,
            code: Int? = 1,
        ) {
            val intent = Intent(context, ExamActivity::class.java)
            intent.putExtra(StringCrypto.decrypt(""), exam)
            intent.putExtra(StringCrypto.decrypt(""), viewData)
            intent.putExtra(StringCrypto.decrypt(""), type)
            intent.putExtra(StringCrypto.decrypt(""), code)
            context.startActivity(intent)
        }
    }
}
