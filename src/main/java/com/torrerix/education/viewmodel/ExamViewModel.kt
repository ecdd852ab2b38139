/*
 * Drives one exam session for the UI. startExam builds the question order once. previousQuestion
 * and nextQuestion then move a shared index and publish the question at that index, and saveAnswer
 * records selections keyed by the same index. submitExam must follow startExam, because it checks
 * the stored answers against that processed list and launches background writes of result rows,
 * learning reports and notes. Star state is read and set asynchronously through the exam DAO,
 * while toggleFavorite keeps a separate favorites map saved as JSON in MMKV.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.activity.hasSameElements
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.ReportData
import com.torrerix.education.data.TitleType
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.db.exam.ExamDao
import unnamed.MmkvManager
import unnamed.StringCrypto

class ExamViewModel(private val dao: ExamDao, val context: Context) : BaseViewModel() {

    // 题目列表
    private val questions = MutableLiveData<List<ExamQuestion>>()

    // 当前题目索引
    private val position = MutableLiveData(-1)
    /**
     * Stays -1 until startExam sets it to 0. The navigation methods treat any negative or
     * out-of-range index as no exam running and do nothing.
     */
    val getPosition: LiveData<Int> = position

    // 当前题目
    private val question = MutableLiveData<ExamQuestion>()
    val getQuestion: LiveData<ExamQuestion> = question


    // 已选答案：Map<题目索引, 选中项>
    private val answers = MutableLiveData<Map<Int, List<String>>>()
    val getAnswers: LiveData<Map<Int, List<String>>> = answers

    // 当前窗口状态
    private val visible = MutableLiveData(false)
    val getVisible: LiveData<Boolean> = visible

    // 当前题目收藏状态
    private val star = MutableLiveData(false)
    val getStar: LiveData<Boolean> = star

    fun toggleVisible() {
        visible.value = !(visible.value ?: false)
    }

    fun startExam(exam: Exam) {
        // Runs only once per ViewModel, because a non-null question list means an exam has already
        // started, so a repeat call keeps the current order and answers. An empty exam leaves
        // every state unset.
        if (questions.value != null || exam.questions.isEmpty()) return

        // Questions are shuffled only when the exam allows it, and then each question's options
        // are shuffled by its own flag. Saved answer indices therefore refer to this processed
        // list, not to exam.questions.
        val processedQuestions =
            (if (exam.shuffle) exam.questions.shuffled() else exam.questions).map {
                shuffleOptions(
                    it
                )
            } // 乱序选项

        questions.value = processedQuestions

        // 初始化答案状态：尚未作答
        answers.value = emptyMap()

        position.value = 0

        question.value = processedQuestions[0]

    }

    // 检测是否在收藏夹
    fun isStar(type: ExamType, action: ExamAction, question: String) {
        launchWithId(StringCrypto.encrypt("")) {
            it.onLoading()
            // Any stored row that matches type, action and question text counts as starred.
            val exam = dao.countExamsByQuestion(type, action, question) >= 1
            star.suspendSetValue(exam)
            it.onSuccess()
        }
    }

    // 隐藏浮窗
    fun hideVisible() {
        visible.value = false
    }

    // 上一题
    fun previousQuestion(
        onFirst: () -> Unit = {}
    ) {
        val current = questions.value
        val currentPosition = position.value ?: -1

        if (current.isNullOrEmpty() || currentPosition < 0 || currentPosition >= current.size) return

        // For example, at index 0 the callback fires and the index stays 0, while at index 3 the
        // index moves to 2 and questions[2] is published.
        if (currentPosition == 0) {
            onFirst()
            return
        }

        val newPosition =currentPosition - 1
        position.value = newPosition
        question.value = current[newPosition]
    }

    // 下一题
    fun nextQuestion(
        onLast: () -> Unit = {}
    ) {
        val current = questions.value
        val currentPosition = position.value ?: -1

        if (current.isNullOrEmpty() || currentPosition < 0 || currentPosition >= current.size) return

        // With 5 questions, index 4 calls onLast instead of moving, so the caller decides what
        // happens at the end.
        if (currentPosition == current.size - 1) {
            onLast()
            return
        }

        val newPosition = currentPosition + 1
        position.value = newPosition
        question.value = current[newPosition]

    }

    // 选择答案
    fun saveAnswer(position: Int, selectedList: MutableList<String>) {
        // A new map is built and reassigned so observers see a new value. Saving index 2 twice
        // keeps only the latest selection.
        val currentMap = answers.value.orEmpty().toMutableMap()
        currentMap[position] = selectedList
        answers.value = currentMap
    }

    // 打乱选项顺序
    private fun shuffleOptions(question: ExamQuestion): ExamQuestion {
        // Only the option order changes and the answers field is left as it is, so a later check
        // compares option text, not positions.
        return if (question.shuffle) {
            val shuffledOptions = question.options.shuffled()
            question.copy(options = shuffledOptions)
        } else {
            question
        }
    }

    // 收藏功能
    fun toggleStar(type: ExamType, action: ExamAction, question: ExamQuestion) {
        launchWithId(StringCrypto.encrypt("")) {
            it.onLoading()
            val inserted =
                dao.insertExamIfMissing(
                    type,
                    action,
                    question.question,
                    question.answers,
                    question.options
                )
            // The star flag takes whatever the DAO returns from the insert-if-missing call.
            star.suspendSetValue(inserted)
            it.onSuccess()
        }
    }

    // 记录答案
    private fun statistics(exam: Exam, answers: Map<Int, List<String>>) {
        launchWithId(StringCrypto.encrypt("")) {
            it.onLoading()

            val examQuestions = questions.value.orEmpty()

            // Only answered indices produce rows. Each answer key indexes the processed question
            // list, so skipped questions are never recorded.
            val currentProgress: MutableList<ExamTableData> = answers.map { (key, value) ->

                val question = examQuestions[key]
                // When hasSameElements finds the selection matches the correct answers, the row is
                // stored as Note; otherwise it is stored as Wrong.
                val action = if (value.hasSameElements(question.answers)) {
                    ExamAction.Note
                } else {
                    ExamAction.Wrong
                }

                ExamTableData.build(
                    type = exam.examType,
                    action = action,
                    question = question.question,
                    options = question.options,
                    answer = question.answers,
                    imageUrl = question.imageUrl,
                    title = exam.title
                )
            }.toMutableList()

            val db =
                LearningReportDataBase(context).writableDatabase
            // 插入学习记录
            if (exam.examAction == ExamAction.Answer && (exam.examType == ExamType.Teacher || exam.examType == ExamType.Computer)) {
                // Reports are written only for Answer-mode Teacher or Computer exams, one per
                // answered question, each stamped with the time it is mapped.
                val list = currentProgress.map {
                    ReportData(
                        it.question,
                        System.currentTimeMillis()
                    )
                }.toMutableList()
                LearningReportDao.insertReportData(db, list)
            }

            // 插入测试记录
            dao.upsertExams(currentProgress)

            // 插入笔记记录
            dao.insertNotes(currentProgress.map {
                // Each note copies one upserted row field by field, keeping its id and createdAt.
                ExamTableNoteData(
                    it.id,
                    it.type,
                    it.action,
                    it.question,
                    it.answer,
                    it.option,
                    it.imageUrl,
                    it.createdAt,
                    it.title
                )
            })
            it.onSuccess()
        }
    }

    // 保存结果
    fun submitExam(exam: Exam): ExamResult {

        val currentAnswers = answers.value.orEmpty()

        // statistics runs in a launched coroutine, so the result below is built and returned
        // without waiting for the database writes.
        statistics(exam, currentAnswers)

        // The copy puts in the processed question list so that result indices match the keys of
        // the answered map.
        val result = ExamResult(
            exam = exam.copy(
                examType = exam.examType,
                examAction = exam.examAction,
                title = exam.title,
                questions = questions.value.orEmpty()
            ),
            answered = currentAnswers
        )

        return result

    }


    // 加载收藏夹
    private fun loadFavorites(context: Context): MutableMap<TitleType, MutableList<ExamQuestion>> {
        val str = MmkvManager.getInstance(context)
            .getString(StringCrypto.encrypt(""), "") ?: ""
        val type = object : TypeToken<MutableMap<TitleType, MutableList<ExamQuestion>>>() {}.type
        // A blank stored string gives an empty map instead of being parsed.
        return if (str.isNotBlank()) Gson().fromJson(str, type) else mutableMapOf()
    }

    // 保存收藏夹
    fun toggleFavorite(context: Context, exam: ExamQuestion, titleType: TitleType) {
        val data = loadFavorites(context)
        val list = data[titleType] ?: mutableListOf()
        // Membership uses ExamQuestion equality. An equal question already in the list is removed,
        // and otherwise the question is appended, so each call flips its state.
        if (!list.contains(exam)) list.add(exam) else list.remove(exam)
        data[titleType] = list
        // The whole map is loaded and written back on every toggle, so lists under other title
        // types are kept.
        MmkvManager.getInstance(context)
            .putString(StringCrypto.encrypt(""), Gson().toJson(data))
        Log.d(StringCrypto.encrypt(""), data.toString())
    }

}
