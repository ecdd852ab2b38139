/*
 * Renders an exam screen from a JSON config, loads its questions through a JsonViewModel and
 * drives navigation and answering through AnswerScaffoldViewModel. setDataJson must run before
 * initView, because initView adds the inflated layout, applies the theme (which reads data) and
 * then registers observers. Questions are written into viewModel.jsonQuestions, and that list's
 * observer builds the Exam, starts it, attaches the adapter and registers the observers for index,
 * current question, panel and submission. Option taps from the adapter flow back into the view
 * model as saved answers. The checkout dialog reads data, exam and viewModel from this view.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.R
import com.torrerix.education.adapter.ExamListAdapter
import com.torrerix.education.data.AnswerScaffoldViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.JsonExamQuestion
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.databinding.EducationViewAnswerScaffoldBinding
import com.torrerix.education.viewmodel.AnswerScaffoldViewModel
import unnamed.Dimens
import com.bumptech.glide.Glide
import unnamed.StringDecoder

class AnswerScaffoldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Assigned only by setDataJson; reading it before then throws, and applyTheme and the adapter
     * both read it.
     */
    internal lateinit var data: AnswerScaffoldViewData
        private set
    /**
     * Built on the first jsonQuestions emission; the adapter reads it, so the adapter must not be
     * touched before that observer runs.
     */
    internal lateinit var exam: Exam
        private set

    private val bindingLazy = lazy {
        EducationViewAnswerScaffoldBinding.inflate(LayoutInflater.from(context))
    }
    private val viewModelLazy = lazy {
        AnswerScaffoldViewModel()
    }
    private val jsonViewModelLazy = lazy {
        JsonViewModel()
    }
    /**
     * Created on first access, which happens in the jsonQuestions observer after exam is set; the
     * callback records each option tap for the current question index.
     */
    private val adapterLazy = lazy {
        ExamListAdapter(
            exam.examAction,
            data
        ) { option, position, qType ->
            val answers = viewModel.answers.value ?: emptyMap()
            val index = viewModel.index.value ?: 0
            // Starts from a copy of the selections already stored for this index, or from an empty
            // list.
            val newAnswers = answers[index]?.toMutableList() ?: mutableListOf()
            // Type 1 replaces the whole selection. Any other type toggles the tapped option: with
            // [A] selected, tapping A gives [] and tapping B gives [A, B].
            if (qType == 1) {
                // 单选
                newAnswers.clear()
                newAnswers.add(option)
            } else {
                // 多选
                if (!newAnswers.remove(option)) {
                    newAnswers.add(option)
                }
            }
            // Answers are keyed by question index, which is also how they are restored when the
            // question changes.
            viewModel.saveAnswer(index, newAnswers)
        }
    }
    private val dialogLazy = lazy {
        AnswerCheckoutDialog(this, context)
    }

    private fun applyTheme() {
        val themeColor = Color.parseColor(data.themeColor)
        binding.checkout.setTextColor(themeColor)
        binding.checkout1.setTextColor(themeColor)
        // Alpha 26 of 255 gives a background at roughly 10% opacity of the theme color.
        binding.checkout.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, 26))
        binding.checkout1.setBackgroundColor(ColorUtils.setAlphaComponent(themeColor, 26))
        binding.serialText.setTextColor(themeColor)
        binding.previous.setTextColor(themeColor)
        binding.next.setBackgroundColor(themeColor)
        binding.answer.setTextColor(themeColor)
        binding.divider.setBackgroundColor(themeColor)

        // When hasBack is false, the top bar and its spacer are both removed from layout.
        binding.topBar.visibility = if (data.hasBack) View.VISIBLE else View.GONE
        binding.spacer1.visibility = if (data.hasBack) View.VISIBLE else View.GONE

        GlideUtils.loadBackground(data.bgImgUrl, binding.root)

        // Only the top padding changes; the config value is in dp and is converted to pixels.
        binding.questionContainer.setPadding(
            binding.questionContainer.paddingLeft,
            Dimens.dp2px(data.paddingTop),
            binding.questionContainer.paddingRight,
            binding.questionContainer.paddingBottom
        )

        // 设置RecyclerView布局管理器
        binding.options.layoutManager = StaggeredGridLayoutManager(
            1, StaggeredGridLayoutManager.VERTICAL
        )

        binding.previous.setOnClickListener {
            // The lambda is handed to the view model, which decides when to show the toast.
            viewModel.previousQuestion {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }

        binding.next.setOnClickListener {
            viewModel.nextQuestion {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }

        binding.tips.setOnClickListener {
            viewModel.togglePanel()
        }

        binding.backNav.setOnClickListener {
            // Back navigation closes the hosting activity rather than only this view.
            activity.finish()
        }

        binding.checkout.setOnClickListener {
            dialog.show()
        }

        binding.checkout1.setOnClickListener {
            dialog.show()
        }

        // Loading starts only when answersKey is set and no questions are cached in the view
        // model. Page 1 with Int.MAX_VALUE as the page size requests everything in one page. The
        // results land in viewModel.jsonQuestions, which the observer in observeViewModel
        // consumes; without answersKey no exam is built.
        data.answersKey?.let {
            if (viewModel.jsonQuestions.value.isNullOrEmpty()) {
                jsonViewModel.loadDataList(
                    it, 1, Int.MAX_VALUE,
                    JsonExamQuestion::class.java, viewModel.jsonQuestions
                )
            }
        }
    }

    /**
     * These getters keep inflation and object creation lazy, so nothing is created until first
     * use.
     */
    private val binding get() = bindingLazy.value

    private val adapter get() = adapterLazy.value

    private val dialog get() = dialogLazy.value

    private val jsonViewModel get() = jsonViewModelLazy.value

    internal val viewModel: AnswerScaffoldViewModel get() = viewModelLazy.value

    private fun observeViewModel() {
        // The star stays hidden; the code below changes its image, tint and alpha but never its
        // visibility.
        binding.star.visibility = GONE
        viewModel.jsonQuestions.observe(this) { questions ->
            if (!::exam.isInitialized) {
                exam = Exam(
                    title = data.title,
                    examType = ExamType.None,
                    questions = questions.map {
                        ExamQuestion(
                            question = it.question,
                            answers = it.answers,
                            options = it.options.map { op ->
                                op to null
                            },
                            imageUrl = it.imgUrl
                        )
                    },
                    canTip = data.canTip
                )
            }
            viewModel.startExam(exam)
            binding.options.adapter = adapter
            // Tips show only when both the exam and the config allow them. The exam's flag is
            // copied from the config here, so the two normally agree.
            binding.tips.visibility = if (exam.canTip) {
                if (data.canTip) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }

            // The checkout buttons appear only in Answer mode.
            binding.checkout.visibility = when (exam.examAction) {
                ExamAction.Answer -> View.VISIBLE
                else -> View.GONE
            }

            binding.checkout1.visibility = when (exam.examAction) {
                ExamAction.Answer -> View.VISIBLE
                else -> View.GONE
            }

            when (exam.examAction) {
                ExamAction.Wrong -> {
                    // A fully transparent tint leaves the remove icon's own colors.
                    binding.star.setColorFilter(0)
                    binding.star.setImageResource(R.drawable.ic_exam_remove)
                }

                ExamAction.Star,
                ExamAction.Answer,
                ExamAction.Note -> {
                    binding.star.setImageResource(R.drawable.ic_star)
                }

                else -> {}
            }

            // With no questions, navigation, the question area and checkout are hidden, and the
            // empty state is shown.
            if (exam.questions.isEmpty()) {
                binding.next.visibility = GONE
                binding.previous.visibility = GONE
                binding.questionContainer.visibility = GONE
                binding.checkout.visibility = GONE
                binding.checkout1.visibility = GONE
                binding.emptyContainer.visibility = VISIBLE
            }

            binding.title.text = exam.title

            // The type prefix is chosen from the first question, not the current one: one answer
            // with two options, one answer with more, or several answers with more options. Other
            // combinations get no prefix. Index 2 of 10 questions renders the counter as 第3/10题.
            viewModel.index.observe(this) { index ->
                val builder = StringBuilder()
                val firstQuestion = exam.questions.firstOrNull()
                val answerCount = firstQuestion?.answers?.size ?: 0
                val optionCount = firstQuestion?.options?.size ?: 0
                if (answerCount == 1 && optionCount == 2) {
                    builder.append(StringDecoder.decode(""))
                } else if (answerCount == 1 && optionCount > 2) {
                    builder.append(StringDecoder.decode(""))
                } else if (answerCount > 1 && optionCount > 2) {
                    builder.append(StringDecoder.decode(""))
                }
                builder.append("第${index + 1}/${exam.questions.size}题")
                binding.serialText.text = builder.toString()
            }

            viewModel.currentQuestion.observe(this) { question ->
                binding.question.text = question.question
                adapter.setQuestion(question)
                binding.answer.visibility = GONE

                // Each correct answer is shown by its position among the options. Letter mode adds
                // 65 to the index, so index 0 gives A and index 2 gives C. Number mode is 1-based,
                // so index 2 gives 3.
                binding.answer.text = StringDecoder.decode("") +
                    question.answers.joinToString(separator = StringDecoder.decode("")) {
                        buildString {
                            val letterList = question.options.map {
                                it.first
                            }
                            val letterIndex = letterList.indexOf(it)
                            when (question.serialType) {
                                OptionSerialType.Letter -> append((65 + letterIndex).toChar())
                                OptionSerialType.Number -> append("${letterIndex + 1}")
                                else -> {}
                            }
                        }
                    }
                // Clearing first stops the previous question's image from lingering while the new
                // URL loads.
                Glide.with(binding.pic).clear(binding.pic)

                Glide.with(binding.pic).load(question.imageUrl)
                    .into(binding.pic)

                // Restores stored selections for the shown index; associateBy maps each selected
                // option to itself.
                val index = viewModel.index.value ?: 0
                viewModel.answers.value?.get(index)?.let { selected ->
                    adapter.setSelectedAnswers(selected.associateBy { it })
                }

                // Each question change collapses the answer panel so the previous reveal does not
                // carry over.
                viewModel.hidePanel()
            }

            // The panel state controls whether the answer is visible and which tint the tips icon
            // gets.
            viewModel.panelVisible.observe(this) { visible ->
                binding.answer.visibility = if (visible) View.VISIBLE else View.GONE
                binding.tips.setColorFilter(
                    if (visible) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(StringDecoder.decode(""))
                )
            }

            // In Wrong mode the star is half-transparent until the exam is submitted. Other modes
            // keep full opacity and switch tint with the submission state.
            viewModel.submitted.observe(this) { submitted ->
                when (exam.examAction) {
                    ExamAction.Wrong -> {
                        binding.star.setColorFilter(0)
                        binding.star.alpha = if (submitted) 1f else 0.5f
                    }

                    else -> {
                        binding.star.alpha = 1f
                        binding.star.setColorFilter(
                            if (submitted) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(StringDecoder.decode(""))
                        )
                    }
                }
            }
        }
    }

    /**
     * The order matters: the root must be attached, and applyTheme depends on data already being
     * parsed before the observers reference the bindings.
     */
    override fun initView() {
        addView(binding.root)
        applyTheme()
        observeViewModel()
    }

    override fun setDataJson(dataJson: String) {
        // A new Gson instance parses the whole config. This must happen before initView, since
        // data is lateinit.
        data = Gson().fromJson(dataJson, AnswerScaffoldViewData::class.java)
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    fun onRefresh() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }
}
