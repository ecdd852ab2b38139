/*
 * Runs one quiz round over a ZhuangYuanAnswersSet, one question at a time, and shows a result
 * dialog after each answer. The start extension packs the set, optional view data, a title type
 * and a numbering flag into an Intent, and initData unpacks them in initView before
 * observeViewModel registers observers. The view model holds the current question, its index and
 * the stored answer rows, and each observer pushes its value into the adapter. The adapter's click
 * callback grades the choice into the shared answerCorrect field, stores the result and shows the
 * dialog, which reads that field to style itself and to decide whether to advance. answerSet must
 * be assigned before the adapter or dialog lazies are first touched, since both read it.
 */
package com.torrerix.education.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.ZhuangYuanAnswerListAdapter
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.MistakesData
import com.torrerix.education.data.TitleType
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.databinding.EducationActivityZhuangYuanAnswerBinding
import com.torrerix.education.databinding.EducationDialogZhuangYuanAnswerCheckoutBinding
import com.torrerix.education.database.SkillIdiom.SkillIdiomDao
import com.torrerix.education.database.SkillIdiom.SkillIdiomDataBase
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModel
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModelFactory

import unnamed.AnswerDao
import com.bumptech.glide.Glide
import unnamed.StringCrypto.encrypt

class ZhuangYuanAnswerActivity : BaseActivity<EducationActivityZhuangYuanAnswerBinding>() {

    /**
     * Lazy, so the exam database is opened only when the view model factory first asks for the
     * DAO.
     */
    private val examDao: AnswerDao by lazy {
        ExamDatabase.getDatabase(this).getZhuangYuanAnswerDao()
    }

    /**
     * Written by the adapter callback just before the dialog is shown, and read by the dialog's
     * show listener and retry button.
     */
    private var answerCorrect: Boolean = false

    private lateinit var answerSet: ZhuangYuanAnswersSet

    private lateinit var titleType: TitleType

    /**
     * When true, showQuestion puts the question's 1-based number before its text.
     */
    private var hasNumber: Boolean = false

    private var viewData: BaseJsonViewData? = null

    private val viewModel: ZhuangYuanAnswersViewModel by viewModels {
        ZhuangYuanAnswersViewModelFactory(examDao)
    }

    companion object {
        /**
         * Every value is read back with getSerializableExtra or getBooleanExtra in initView, so
         * each key here must match the one used there.
         */
        fun Context.start(
            answerSet: ZhuangYuanAnswersSet,
            viewData: BaseJsonViewData? = null,
            type: TitleType? = null,
            hasNumber: Boolean = false
        ) {
            val intent = Intent(this, ZhuangYuanAnswerActivity::class.java)
            intent.putExtra(encrypt(""), answerSet)
            intent.putExtra(encrypt(""), viewData)
            intent.putExtra(encrypt(""), type)
            intent.putExtra(encrypt(""), hasNumber)
            startActivity(intent)
        }
    }

    /**
     * Built on first use when it is attached to the list, after answerSet is set. Only
     * answers.first() counts as correct: with answers ["A","C"], choosing "C" is graded wrong. If
     * the view model has no current question, the click does nothing.
     */
    private val adapter: ZhuangYuanAnswerListAdapter by lazy {
        ZhuangYuanAnswerListAdapter(answerSet) { selectedAnswer, _, _ ->
            val dataBase =
                SkillIdiomDataBase(this).writableDatabase

                viewModel.getCurrentQuestion().value?.let {
                    answerCorrect = it.answers.first() == selectedAnswer
                    // A wrong answer is recorded as a mistake, numbered from 1
                    if (!answerCorrect) {
                        SkillIdiomDao.insertMisTake(
                            dataBase,
                            MistakesData(
                                answerSet.label,
                                it.question,
                                it.options.map {option->option.first},
                                it.answers.first(),
                                System.currentTimeMillis(),
                                (viewModel.getCurrentIndex().value ?: 0) + 1
                            )
                        )
                    }
                    // Every choice, right or wrong, is stored; the answerTables observer then
                    // hands the new list back to the adapter.
                    viewModel.insertAnswer(
                        ZhuangYuanAnswerTable.build(
                            answerSet.label,
                            it.question,
                            it.answers.first(),
                            it.options.map { option -> option.first },
                            answerCorrect
                        )
                    )
                    // Shown only after answerCorrect is updated, so the show listener sees the
                    // grade of this choice.
                    checkoutDialog.show()
                }

        }
    }

    private fun initView() {
        // A missing or mistyped set shows a toast and finishes; the return stops the rest of
        // setup, so nothing reads the uninitialised answerSet.
        answerSet = intent.getSerializableExtra(encrypt("")) as? ZhuangYuanAnswersSet
            ?: run {
                Toast.makeText(
                    this,
                    encrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
                finish()
                return
            }

        viewData = intent.getSerializableExtra(encrypt("")) as? BaseJsonViewData
        hasNumber = intent.getBooleanExtra(encrypt(""), false)

        // The theme is applied only when view data was passed, and answerSet.color must be a
        // format Color.parseColor accepts or it throws IllegalArgumentException.
        viewData?.let {
            val answerColor = Color.parseColor(answerSet.color)
            binding.previous.setTextColor(answerColor)
            binding.next.setBackgroundColor(answerColor)
            // Alpha 125 of 255 is about half opaque. With four evenly spaced stops at 0, 1/3, 2/3
            // and 1, the tint fades to white within the top third of the screen.
            val start = ColorUtils.setAlphaComponent(answerColor,125)
            val end = Color.WHITE
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(start,end,end,end)
            )
            binding.root.background = gradientDrawable
        }

        // A missing type falls back to TitleType.None.
        titleType = intent.getSerializableExtra(encrypt("")) as TitleType? ?: TitleType.None

        // One span in vertical orientation lays the options out as a single column.
        binding.options.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        binding.options.adapter = adapter

        binding.previous.setOnClickListener {
            viewModel.toPreviousQuestion {
                Toast.makeText(
                    this,
                    encrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.next.setOnClickListener {
            viewModel.toNextQuestion {
                Toast.makeText(
                    this,
                    encrypt(""),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        binding.backNav.setOnClickListener {
            finish()
        }

        // For an empty set, initQuestions is never called, so the current question never emits and
        // only the empty view is visible.
        if (answerSet.answers.isEmpty()) {
            binding.next.visibility = View.GONE
            binding.previous.visibility = View.GONE
            binding.questionContainer.visibility = View.GONE
            binding.emptyContainer.visibility = View.VISIBLE
        } else {
            viewModel.initQuestions(answerSet)
        }
    }

    private fun observeViewModel() {
        // Both observers follow the activity lifecycle, so updates stop once it is destroyed.
        viewModel.getCurrentQuestion().observe(this, ::showQuestion)
        viewModel.answerTables.observe(this, ::onAnswerListChanged)
    }

    /**
     * Created on the first answer, after answerSet is set.
     */
    private val checkoutDialog by lazy {
        object : BaseDialog<EducationDialogZhuangYuanAnswerCheckoutBinding>(this) {
            override fun createBinding(): EducationDialogZhuangYuanAnswerCheckoutBinding {
                return EducationDialogZhuangYuanAnswerCheckoutBinding.inflate(
                    LayoutInflater.from(
                        this@ZhuangYuanAnswerActivity
                    )
                )
            }

            override fun initView() {
                binding.retry.setOnClickListener {
                    // Moves on only after a correct answer that is not the last. A wrong answer
                    // just closes the dialog and keeps the same question for another try.
                    if (!viewModel.isLastQuestion() && answerCorrect) {
                        viewModel.toNextQuestion()
                    }
                    dismiss()
                }

                // Colours, text and badge are recomputed on every show, because answerCorrect
                // changes between answers.
                setOnShowListener {
                    val themeColor = Color.parseColor(answerSet.color)
                    binding.transitionImage.setColorFilter(ColorUtils.setAlphaComponent(themeColor,125))
                    binding.retry.setBackgroundColor(
                        if (answerCorrect) themeColor
                        else Color.parseColor(encrypt(""))
                    )
                    binding.retry.setTextColor(if (answerCorrect) Color.WHITE else themeColor)
                    binding.retry.setText(
                        if (answerCorrect) encrypt("")
                        else encrypt("")
                    )

                    // Glide loads the set's finish badge only for a correct answer.
                    Glide.with(binding.badge)
                        .load(if (answerCorrect) answerSet.finishBadgeImgUrl else encrypt(""))
                        .into(binding.badge)
                }
            }
        }
    }

    override fun inflateBinding(): EducationActivityZhuangYuanAnswerBinding {
        return EducationActivityZhuangYuanAnswerBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        // initView must run first, so answerSet and the adapter exist before the observers deliver
        // the first question to showQuestion.
        initView()
        observeViewModel()
    }

    private fun showQuestion(question: ExamQuestion) {
        binding.question.text = buildString {
            if (hasNumber) {
                // Index 0 is shown as 1, and a missing index also shows as 1.
                append((viewModel.getCurrentIndex().value ?: 0) + 1)
                append(encrypt(""))
            }
            append(question.question)
        }

        adapter.setQuestion(question)
    }

    private fun onAnswerListChanged(newList: List<ZhuangYuanAnswerTable>) {
        // The adapter gets the whole list each time, not just the newest row.
        adapter.answered = newList
    }
}
