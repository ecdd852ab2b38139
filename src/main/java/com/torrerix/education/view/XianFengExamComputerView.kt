/*
 * Shows a computer-skills exam screen built from the JSON data passed to setDataJson. initView
 * attaches the inflated layout and calls initContent. initContent parses three question sets from
 * bundled assets into a list of ExamTab rows, one per tab, and wires the history buttons to build
 * an Exam from saved database records. Both paths end in ExamActivity.start with the same
 * answerViewData. setDataJson must run before initView, because initContent and the adapter read
 * answerViewData throughout.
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
import com.torrerix.education.databinding.EducationViewXianFengExamComputerBinding
import com.torrerix.education.db.exam.ExamDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StringCrypto
import unnamed.setSingleClickable

@SuppressLint("")
class XianFengExamComputerView : JsonBaseView {
    /**
     * Assigned only in setDataJson; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var answerViewData: AnswerViewData
    /**
     * The layout is inflated lazily with the host activity's inflater and no parent; it only joins
     * the hierarchy when initView calls addView.
     */
    private val binding: EducationViewXianFengExamComputerBinding by hostActivity().let { activity ->
        lazy { EducationViewXianFengExamComputerBinding.inflate(LayoutInflater.from(activity)) }
    }
    /**
     * The database is opened on first use, which is the first history click.
     */
    private val dao by lazy { ExamDatabase.getDatabase(context).getExamDao() }
    private val gson = Gson()
    private val adapter by lazy {
        // Each row shows the tab icon, the exam title and the question count as its subtitle, and
        // opens that tab's exam with its own TitleType.
        BindingAdapter<ExamTab, EducationItemXianFengExamComputerBinding>(EducationItemXianFengExamComputerBinding::inflate, { adapter, binding, item, position ->
            binding.icon.setImageResource(item.icon)
            binding.title.text = item.exam.title
            binding.subtitle.text = "${item.exam.questions.size}"
            binding.toAnswer.setOnClickListener {
                // isDetail must be non-null here, or the !! throws when the button is tapped.
                ExamActivity.start(context, item.exam, answerViewData, item.type, answerViewData.isDetail!!)
            }
            // The background is the theme colour at alpha (255 * 0.1).toInt() = 25 out of 255,
            // giving a faint tint behind text drawn in the full colour. themeColor must be a
            // format Color.parseColor accepts, such as "#RRGGBB", or binding throws.
            binding.toAnswer.setBackgroundColor(
                ColorUtils.setAlphaComponent(
                    Color.parseColor(answerViewData.themeColor), (255 * 0.1).toInt()
                )
            )
            binding.toAnswer.setTextColor(Color.parseColor(answerViewData.themeColor))
        })
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun initContent() {
        setBackgroundColor(Color.TRANSPARENT)
        GlideUtils.loadBackground(answerViewData.bgImgUrl, binding.root)
        // All three assets are read and parsed inside this coroutine before anything touches the
        // list.
        lifecycleScope.launchWhenCreated {
            // A TypeToken carries the List element type, which Gson cannot recover from an erased
            // generic.
            val wordQuestions = gson.fromJson<List<JsonExamQuestion>>(
                context.assets.open(StringCrypto.encrypt("")).use { inputStream -> inputStream.readBytes().toString(Charsets.UTF_8) },
                object : TypeToken<List<JsonExamQuestion>>() {}.type)
            // Every option is paired with null, since the asset JSON carries only option values.
            val wordExam = Exam(
                title = StringCrypto.encrypt(""), ExamType.Computer, ExamAction.Answer,
                wordQuestions.map { ExamQuestion(it.question, it.answers, it.options.map { option -> option to null }, it.imgUrl) },
                isReExamAllowed = true,
                isShowResult = true)
            val wordTab = ExamTab(R.drawable.ic_word, wordExam, TitleType.TextDocuments)

            val excelQuestions = gson.fromJson<List<JsonExamQuestion>>(
                context.assets.open(StringCrypto.encrypt("")).use { inputStream -> inputStream.readBytes().toString(Charsets.UTF_8) },
                object : TypeToken<List<JsonExamQuestion>>() {}.type)
            val excelExam = Exam(
                title = StringCrypto.encrypt(""), ExamType.Computer, ExamAction.Answer,
                excelQuestions.map { ExamQuestion(it.question, it.answers, it.options.map { option -> option to null }, it.imgUrl) },
                isReExamAllowed = true,
                isShowResult = true)
            val excelTab = ExamTab(R.drawable.ic_excel, excelExam, TitleType.SpreadSheet)

            val pptQuestions = gson.fromJson<List<JsonExamQuestion>>(
                context.assets.open(StringCrypto.encrypt("")).use { inputStream ->
                    inputStream.readBytes().toString(Charsets.UTF_8)
                },
                object : TypeToken<List<JsonExamQuestion>>() {}.type)
            val pptExam = Exam(
                title = StringCrypto.encrypt(""), ExamType.Computer, ExamAction.Answer,
                pptQuestions.map { ExamQuestion(it.question, it.answers, it.options.map { option -> option to null }, it.imgUrl) },
                isReExamAllowed = true, isShowResult = true)
            val pptTab = ExamTab(R.drawable.ic_ppt, pptExam, TitleType.Presentations)

            // The order fixes the row order: text documents, spreadsheet, presentations.
            val tabs = listOf(wordTab, excelTab, pptTab)
            withContext(Dispatchers.Main) {
                // Child 0 opens the notes, child 1 the starred and any other child the wrong questions
                for ((index, child) in binding.historyContainer.children.withIndex()) {
                    child.setSingleClickable {
                        // ready() runs before the database query, and complete() runs only after
                        // ExamActivity.start.
                        ready()
                        lifecycleScope.launch {
                            // Index 0 maps to TextDocuments even though it opens notes, so
                            // titleType does not track the history kind.
                            val titleType = when(index) {
                                0 -> TitleType.TextDocuments
                                1 -> TitleType.SpreadSheet
                                2 -> TitleType.Presentations
                                else -> TitleType.None
                            }
                            val examTableData = mutableListOf<ExamTableData>()
                            if (index == 0) {
                                // One note per question
                                val notes = dao.getNotesByType(ExamType.Computer).sortedByDescending { it.createdAt }.distinctBy { it.question }
                                examTableData.addAll(notes.map { ExamTableData(it.id, it.type, it.action, it.question, it.answer, it.option, it.imageUrl, it.createdAt) })
                            } else {
                                // Index 1 queries starred records; index 2 and any later child
                                // query wrong records.
                                val exams = dao.getExamsByTypeAndAction(ExamType.Computer,
                                    if(index == 1) ExamAction.Star else ExamAction.Wrong
                                )
                                examTableData.addAll(exams.map { ExamTableData(it.id, it.type, it.action, it.question, it.answer, it.option, it.imageUrl, it.createdAt) })
                            }
                            // The exam's action mirrors the query: Note, Star or Wrong for the
                            // same index split.
                            val exam = Exam(
                                title = when(index) {
                                    0 -> StringCrypto.encrypt("")
                                    1 -> StringCrypto.encrypt("")
                                    else -> StringCrypto.encrypt("")
                                }, ExamType.Computer,
                                if (index == 0) ExamAction.Note else if (index == 1) ExamAction.Star else ExamAction.Wrong,
                                examTableData.map {
                                    // Saved options are passed through as stored, unlike the asset
                                    // tabs, whose options are built with null pairs.
                                    ExamQuestion(it.question, it.answers, it.options, it.imageUrl)
                                },
                                isReExamAllowed = true, isShowResult = true)
                            ExamActivity.start(context, exam, answerViewData, titleType, answerViewData.isDetail!!)
                            complete()
                        }
                    }
                }
                // A span count of 1 in the vertical orientation gives a single-column list.
                binding.historyList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                binding.historyList.adapter = adapter
                // The adapter is attached and filled only after the history listeners are set, all
                // on the main dispatcher.
                adapter.setItems(tabs)
            }
        }
        // These visibility flags are applied right away, before the coroutine above has loaded any
        // questions.
        binding.noteIcon.isVisible = answerViewData.hasNote
        binding.starIcon.isVisible = answerViewData.hasStar
        binding.wrongIcon.isVisible = answerViewData.hasWrong
    }

    /**
     * The view JSON is ignored; every setting comes from the data JSON.
     */
    override fun setViewJson(viewJson: String) {}

    override fun setDataJson(dataJson: String) {
        // Gson maps the JSON onto AnswerViewData; missing fields such as isDetail may end up null.
        this.answerViewData = gson.fromJson(dataJson, AnswerViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    fun refreshData() {}

    fun refreshView() {}

    /**
     * The root must be attached before initContent so that the background image and the list have
     * their host view in place.
     */
    override fun initView() {
        addView(binding.root)
        initContent()
    }

    override fun onDetach() {}

    /**
     * One tab row: a drawable resource, the exam it opens, and the TitleType handed to
     * ExamActivity.
     */
    data class ExamTab(
        @DrawableRes val icon: Int,
        val exam: Exam,
        val type: TitleType
    )
}
