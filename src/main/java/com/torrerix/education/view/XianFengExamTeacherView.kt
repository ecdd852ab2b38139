/*
 * Builds an exam screen for the teacher exam type from JSON settings. setDataJson parses an
 * AnswerViewData, and initView then inflates the layout, applies its background and builds six
 * exams from bundled asset files. Each asset is read as a JSON list of JsonExamQuestion, converted
 * to ExamQuestion and wrapped in an Exam that is shown as a row in historyList; a row's button
 * opens ExamActivity with that exam. The children of historyContainer instead query the exam
 * database for saved teacher notes, starred questions or wrong questions, and open ExamActivity
 * with the result. setDataJson has to run before initView, because answerData is read while the
 * content is built and while rows are bound.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.AnswerViewData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.JsonExamQuestion
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationItemXianFengExamComputerBinding
import com.torrerix.education.databinding.EducationViewXianFengExamTeacherBinding
import com.torrerix.education.db.exam.ExamDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringCrypto
import unnamed.setGatedClickListener

@SuppressLint("")
class XianFengExamTeacherView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * One list row: the drawable shown as its icon, the exam the row opens, and the TitleType
     * passed on to ExamActivity.
     */
    data class ExamItem(
        @DrawableRes val icon: Int,
        val exam: Exam,
        val type: TitleType
    )

    private val activity = getActivity()

    /**
     * This is set only by setDataJson, and reading it earlier throws, so initView and row binding
     * rely on that call having come first.
     */
    private lateinit var answerData: AnswerViewData

    private val binding by lazy {
        EducationViewXianFengExamTeacherBinding.inflate(LayoutInflater.from(activity))
    }

    private val gson = Gson()

    private val adapter by lazy {
        // Binds each ExamItem into a row showing its icon, the exam title and, as subtitle, the
        // number of questions, plus a button that opens the exam.
        BindingAdapter(
            EducationItemXianFengExamComputerBinding::inflate,
            { _, binding: EducationItemXianFengExamComputerBinding, it: ExamItem, _ ->
                binding.icon.setImageResource(it.icon)
                binding.title.text = it.exam.title
                binding.subtitle.text = "" + it.exam.questions.size + ""
                // The tap needs answerData.isDetail to be non-null, because the !! throws
                // otherwise.
                binding.toAnswer.setOnClickListener { _ ->
                    ExamActivity.start(this.context, it.exam, answerData, it.type, answerData.isDetail!!)
                }
                // themeColor must be a string that Color.parseColor accepts, such as #RRGGBB. The
                // button uses it as its text colour and, with alpha 25 of 255 (about 10% opacity),
                // as its background tint.
                val color = Color.parseColor(answerData.themeColor)
                binding.toAnswer.setBackgroundColor(ColorUtils.setAlphaComponent(color, 25))
                binding.toAnswer.setTextColor(color)
            }
        )
    }

    private val dao by lazy {
        // The database is first opened here on first use, which happens only inside a
        // historyContainer click handler.
        ExamDatabase.getDatabase(context).getExamDao()
    }

    override fun onPause() {
    }

    override fun onDetach() {
    }

    override fun onResume() {
    }

    override fun setDataJson(dataJson: String) {
        // Gson maps the JSON fields onto AnswerViewData by name.
        answerData = gson.fromJson(dataJson, AnswerViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun initView() {
        // The inflated root is attached before initContent fills it with data.
        addView(binding.root)
        initContent()
    }


    private fun initContent() {
        setBackgroundColor(Color.TRANSPARENT)
        GlideUtils.loadBackground(answerData.bgImgUrl, binding.root)
        // The list is built in a coroutine on the view's lifecycleScope that starts once that
        // lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            // This is declared outside the click handlers and reassigned by each click before
            // ExamActivity starts.
            var titleType: TitleType = TitleType.None
            // Six asset paths; mapIndexed pairs each position with a title and a TitleType, so
            // index 0 yields QualityKindergarten and index 5 falls to the else branch,
            // KnowledgeMiddle.
            val examParams = listOf(
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
                StringCrypto.decrypt(""),
            ).mapIndexed { index, params ->
                val title = when (index) {
                    0 -> StringCrypto.decrypt("")
                    1 -> StringCrypto.decrypt("")
                    2 -> StringCrypto.decrypt("")
                    3 -> StringCrypto.decrypt("")
                    4 -> StringCrypto.decrypt("")
                    else -> StringCrypto.decrypt("")
                }
                val icon = R.drawable.ic_answer
                // Reads the whole asset into memory as UTF-8, and use closes the stream even if
                // reading fails; a missing asset throws and ends the coroutine.
                val text = context.assets.open(params).use { input ->
                    input.readBytes().toString(Charsets.UTF_8)
                }
                // The TypeToken keeps the List element type that erasure would otherwise drop, so
                // Gson builds JsonExamQuestion objects.
                val cList: List<JsonExamQuestion> =
                    gson.fromJson(text, object : TypeToken<List<JsonExamQuestion>>() {}.type)
                // Options start unpaired, because each option string is paired with null.
                val questionList: List<ExamQuestion> = cList.map {
                    ExamQuestion(
                        it.question,
                        it.answers,
                        it.options.map { s -> s to null },
                        it.imgUrl
                    )
                }
                val exam = Exam(title, ExamType.Teacher, ExamAction.Answer, questionList, true, true)

                val examType = when (index) {
                    0 -> TitleType.QualityKindergarten
                    1 -> TitleType.KnowledgeKindergarten
                    2 -> TitleType.QualityPrimary
                    3 -> TitleType.KnowledgePrimary
                    4 -> TitleType.QualityMiddle
                    else -> TitleType.KnowledgeMiddle
                }

                ExamItem(icon, exam, examType)
            }
            // Views are only touched inside this Main-dispatcher block.
            withContext(Dispatchers.Main) {
                // A child's position picks the query: 0 loads notes, 1 loads starred questions,
                // and any later position loads wrong answers.
                binding.historyContainer.children.forEachIndexed { index, view ->
                    view.setGatedClickListener {
                        onReady()
                        lifecycleScope.launch {
                            val exams = when (index) {
                                0 -> {
                                    // Notes are sorted newest first, and distinctBy then keeps the
                                    // first row for each question text, so only the latest note
                                    // per question survives. For example, with two notes on one
                                    // question created at 5 and 9, the one at 9 is kept.
                                    dao.getNotesByType(ExamType.Teacher).sortedByDescending { it.createdAt }.distinctBy { it.question }.map {
                                        ExamTableData(it.id, it.type, it.action, it.question, it.answer, it.option, it.imageUrl, it.createdAt)
                                    }
                                }

                                1 -> {
                                    dao.getExamsByTypeAndAction(ExamType.Teacher, ExamAction.Star).map {
                                        ExamTableData(it.id, it.type, it.action, it.question, it.answer, it.option, it.imageUrl, it.createdAt)
                                    }
                                }

                                else -> {
                                    dao.getExamsByTypeAndAction(ExamType.Teacher, ExamAction.Wrong).map {
                                        ExamTableData(it.id, it.type, it.action, it.question, it.answer, it.option, it.imageUrl, it.createdAt)
                                    }
                                }
                            }
                            // The same index-to-TitleType mapping as the asset list, so child 0
                            // gives QualityKindergarten and child 2 gives QualityPrimary.
                            titleType  = when (index) {
                                0 -> TitleType.QualityKindergarten
                                1 -> TitleType.KnowledgeKindergarten
                                2 -> TitleType.QualityPrimary
                                3 -> TitleType.KnowledgePrimary
                                4 -> TitleType.QualityMiddle
                                else -> TitleType.KnowledgeMiddle
                            }
                            val title = when (index) {
                                0 -> StringCrypto.decrypt("")
                                1 -> StringCrypto.decrypt("")
                                else -> StringCrypto.decrypt("")
                            }

                            // The action given to the exam matches the query that produced its
                            // questions.
                            val action = when (index) {
                                0 -> ExamAction.Note
                                1 -> ExamAction.Star
                                else -> ExamAction.Wrong
                            }

                            // Saved rows already carry their options, so they are passed through
                            // as they are.
                            val examNotes = exams.map {
                                ExamQuestion(
                                    it.question,
                                    it.answers,
                                    it.options,
                                    it.imageUrl
                                )
                            }
                            val exam = Exam(title, ExamType.Teacher, action, examNotes, true, true)

                            // This runs after onReady() and is followed by complete(), which
                            // brackets the database query and the start of ExamActivity.
                            ExamActivity.start(this@XianFengExamTeacherView.context, exam, answerData, titleType,answerData.isDetail!! )
                            complete()
                        }
                    }
                }

                with(binding.historyList) {
                    // A staggered grid with one span lays rows out like a plain vertical list.
                    layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    adapter = this@XianFengExamTeacherView.adapter
                }
                // The six exam items from the assets become the list's rows.
                adapter.setItems(
                    examParams
                )

            }
        }
        // Icon visibility comes straight from the answerData flags and does not wait for the
        // coroutine above.
        binding.noteIcon.isVisible = answerData.hasNote
        binding.starIcon.isVisible = answerData.hasStar
        binding.wrongIcon.isVisible = answerData.hasWrong

    }
}
