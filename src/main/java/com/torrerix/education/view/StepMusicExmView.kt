/*
 * Hosts a step-music exam panel that shows practice statistics and opens ExamActivity in several
 * modes. setDataJson must supply the view configuration before initView runs, because initView
 * binds the images and the click handlers hand that configuration on. initData loads the question
 * bank into the questions list through LiveData, and the mock-exam button samples from that list.
 * The other three buttons build exams from the local exam database's records: notes, starred and
 * wrong. paintView reads the same records on each resume and shows today's and overall counts and
 * ratios.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.OptionSerialType
import com.torrerix.education.data.StepMusicExmQueData
import com.torrerix.education.data.StepMusicExmViewData
import com.torrerix.education.databinding.EducationViewStepMusicExmBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.bumptech.glide.Glide
import unnamed.StringCrypto
import unnamed.ThemeApplier2

class StepMusicExmView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent and attached later in initView, so nothing appears until initView
     * runs.
     */
    private val binding =
        EducationViewStepMusicExmBinding.inflate(LayoutInflater.from(context))

    /**
     * Filled only by setDataJson; reading it earlier throws UninitializedPropertyAccessException,
     * as bindRecordImages and every exam launch do.
     */
    private lateinit var viewData: StepMusicExmViewData

    /**
     * Empty until the question-bank LiveData emits, so a mock exam started before then has no
     * questions.
     */
    private var questions = listOf<StepMusicExmQueData>()

    /**
     * Resolved on first use, which happens inside a coroutine or click handler rather than at
     * construction.
     */
    private val dao by lazy {
        ExamDatabase.getDatabase(context).getExamDao()
    }

    /**
     * All four handlers build an Exam with timer, score and parsing enabled, and differ only in
     * where the questions come from and which ExamAction they carry.
     */
    private fun initClickListeners() {
        binding.apply {
            history.setOnClickListener {
                lifecycleScope.launch {
                    // latest record of each question
                    val notes = dao.getNotesByType(ExamType.StepMusic)
                        .sortedByDescending { it.createdAt }
                        .distinctBy { it.question }
                        .map {
                            ExamTableData(
                                it.id,
                                it.type,
                                it.action,
                                it.question,
                                it.answer,
                                it.option,
                                it.imageUrl,
                                it.createdAt,
                            )
                        }
                    val exam = Exam(
                        title = StringCrypto.aes128(""),
                        examType = ExamType.StepMusic,
                        examAction = ExamAction.Note,
                        questions = notes.map {
                            ExamQuestion(
                                question = it.question,
                                answers = it.answers,
                                options = it.options,
                                imageUrl = it.imageUrl
                            )
                        },
                        hasTimer = true,
                        hasScore = true,
                        hasParsing = true,
                    )
                    ExamActivity.start(context, exam, viewData)
                }
            }
            collect.setOnClickListener {
                lifecycleScope.launch {
                    // Unlike the history list, starred records are not deduplicated, so a question
                    // starred twice appears twice.
                    val data = dao.getExamsByTypeAndAction(ExamType.StepMusic, ExamAction.Star)
                        .map {
                            ExamTableData(
                                it.id,
                                it.type,
                                it.action,
                                it.question,
                                it.answer,
                                it.option,
                                it.imageUrl,
                                it.createdAt,
                            )
                        }
                    val exam = Exam(
                        title = StringCrypto.aes128(""),
                        examType = ExamType.StepMusic,
                        examAction = ExamAction.Star,
                        questions = data.map {
                            ExamQuestion(
                                question = it.question,
                                answers = it.answers,
                                options = it.options,
                                imageUrl = it.imageUrl
                            )
                        },
                        hasTimer = true,
                        hasScore = true,
                        hasParsing = true,
                    )
                    ExamActivity.start(context, exam, viewData)
                }
            }
            mistakes.setOnClickListener {
                lifecycleScope.launch {
                    // Uses the same mapping as the starred list but filters on the Wrong action;
                    // no deduplication or ordering is applied.
                    val data = dao.getExamsByTypeAndAction(ExamType.StepMusic, ExamAction.Wrong)
                        .map {
                            ExamTableData(
                                it.id,
                                it.type,
                                it.action,
                                it.question,
                                it.answer,
                                it.option,
                                it.imageUrl,
                                it.createdAt,
                            )
                        }
                    val exam = Exam(
                        title = StringCrypto.aes128(""),
                        examType = ExamType.StepMusic,
                        examAction = ExamAction.Wrong,
                        questions = data.map {
                            ExamQuestion(
                                question = it.question,
                                answers = it.answers,
                                options = it.options,
                                imageUrl = it.imageUrl
                            )
                        },
                        hasTimer = true,
                        hasScore = true,
                        hasParsing = true,
                    )
                    ExamActivity.start(context, exam, viewData)
                }
            }
            toExm.setOnClickListener {
                // pick 50 distinct random questions (all when there are fewer) for a mock exam
                val result = mutableListOf<StepMusicExmQueData>()
                // The keys record the indices already drawn, and the values are ignored. A
                // repeated draw is simply retried.
                val tempMap = mutableMapOf<Int, Int>()
                // The target is recomputed on every pass. With 30 questions it is 30, so all 30
                // come out in random order. With 0 questions the loop body never runs.
                while (result.size != minOf(50, questions.size)) {
                    val key = (0 until questions.size).random()
                    if (tempMap.containsKey(key).not()) {
                        result.add(questions[key])
                        tempMap[key] = 0
                    }
                }
                val exam = Exam(
                    title = StringCrypto.aes128(""),
                    examType = ExamType.StepMusic,
                    examAction = ExamAction.Answer,
                    questions = result.map {
                        // Each sampled question gets its single answer wrapped in a list, options
                        // paired with null and a score of 2.0, so a full 50-question exam totals
                        // 100.
                        ExamQuestion(
                            question = it.question,
                            answers = mutableListOf(it.answer),
                            options = it.options.map { it to null },
                            imageUrl = it.imgUrl,
                            score = 2.0,
                            singleSelect = true,
                            serialType = OptionSerialType.Letter
                        )
                    },
                    hasTimer = true,
                    hasScore = true,
                    hasParsing = true,
                )
                ExamActivity.start(context, exam, viewData)
            }
        }
    }

    private fun initData() {
        // This instance only supplies the LiveData. The request below is made on a second instance
        // but posts into this LiveData, so the observer still receives it.
        val vm = JsonEducationViewModel()
        vm.stepMusicExmQueLiveData.observe(this) {
            // A null emission resets the bank to an empty list rather than leaving stale
            // questions.
            questions = it ?: listOf()
        }
        // Requests the first page with a size of 1000 and parses each item as StepMusicExmQueData.
        JsonEducationViewModel().requestSplitData(
            StringCrypto.aes128(""),
            1,
            1000,
            StepMusicExmQueData::class.java,
            vm.stepMusicExmQueLiveData
        )
    }

    private fun bindRecordImages() {
        Glide.with(context).load(viewData.history).into(binding.history)
        Glide.with(context).load(viewData.collect).into(binding.collect)
        Glide.with(context).load(viewData.mistakes).into(binding.mistakes)
        // Applies theming from the same view data to the top layout after the three record images
        // are loaded.
        ThemeApplier2.applyTo(viewData, binding.topLayout)
    }

    private fun paintView() {
        // Database reads run on the IO dispatcher. Only the final view updates switch back to
        // Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val allRecords = dao.getNotesByType(ExamType.StepMusic).toMutableList()
            val wrongRecords = dao.getNotesByTypeAndAction(ExamType.StepMusic, ExamAction.Wrong)
            // Runs the same query as allRecords again and keeps records whose createdAt falls on
            // the current calendar day, as CalendarUtil.dayOf reports it.
            val todayRecords = dao.getNotesByType(ExamType.StepMusic)
                .filter {
                    CalendarUtil.dayOf(it.createdAt) == CalendarUtil.dayOf(System.currentTimeMillis())
                }
            val todayWrongRecords =
                dao.getNotesByTypeAndAction(ExamType.StepMusic, ExamAction.Wrong)
                    .filter {
                        CalendarUtil.dayOf(it.createdAt) == CalendarUtil.dayOf(System.currentTimeMillis())
                    }
            val allCount = allRecords.size
            val todayCount = todayRecords.size
            val wrongCount = wrongRecords.size
            val todayWrongCount = todayWrongRecords.size
            withContext(Dispatchers.Main) {
                binding.apply {
                    count.text = "$todayCount"
                    correctCount.text = "${todayCount - todayWrongCount}"
                    // With no records today, 0f/0 gives NaN, and NaN.toInt() is 0, so the label
                    // reads "0%". With 10 today and 3 wrong it reads "70%".
                    correctWeightCount.text = "${((todayCount - todayWrongCount).toFloat() / todayCount * 100).toInt()}%"
                    // Divides by the fixed 472, so 118 records give 0.25 and show "25%".
                    val numberRatio = (allCount).toFloat() / 472
                    // NaN when there are no records at all, which the progress bars below replace
                    // with 0.
                    val correctRatio = (allCount - wrongCount).toFloat() / allCount
                    numberWeight.text = "${(numberRatio * 100).toInt()}%"
                    correctWeight.text = "${(correctRatio * 100).toInt()}%"
                    // Only NaN is guarded. A ratio above 1 is passed through unchanged.
                    numberProgress.progress = (if (numberRatio.isNaN()) 0f else numberRatio)
                    correctProgress.progress = (if (correctRatio.isNaN()) 0f else correctRatio)
                }
            }
        }
    }

    /**
     * Called on every resume, so the counts refresh when the user comes back from ExamActivity.
     */
    override fun onResume() {
        paintView()
    }

    /**
     * The order matters: the root is attached first, the bank load is started, and then the
     * handlers and images are bound. bindRecordImages needs viewData, so setDataJson has to come
     * before this.
     */
    override fun initView() {
        addView(binding.root)
        initData()
        initClickListeners()
        bindRecordImages()
    }

    override fun setDataJson(dataJson: String) {
        // Replaces the whole configuration. Exams launched afterwards pass the new object, while
        // images bound earlier are not reloaded.
        viewData = Gson().fromJson(dataJson, StepMusicExmViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onDetach() {

    }

    fun onRecycle() {

    }
}
