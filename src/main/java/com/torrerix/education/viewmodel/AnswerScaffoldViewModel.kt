/*
 * Runs an in-memory exam. startExam fixes the question order once and points index and
 * currentQuestion at the first question; next and previous move both together and hand the ends to
 * callbacks. saveAnswer stores choices by position, and buildResult pairs the prepared questions
 * with those answers.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamResult
import com.torrerix.education.data.JsonExamQuestion

/**
 * 答题框 ViewModel
 * 支持上下页导航、对题目及其 options 进行 shuffle
 *
 * 使用：
 * - startExam(exam) 开始答题
 * - next/previous 切换题目并更新 currentQuestion
 * - answers 为用户填写的答案 Map<questionIndex, List<String>>
 */
class AnswerScaffoldViewModel : BaseViewModel() {
    private val questionsData = MutableLiveData<List<ExamQuestion>>()
    /**
     * -1 means no exam has started, and the navigation methods ignore it through their i < 0
     * check.
     */
    private val indexData = MutableLiveData<Int>(-1)
    val index: LiveData<Int> = indexData
    private val currentQuestionData = MutableLiveData<ExamQuestion>()
    val currentQuestion: LiveData<ExamQuestion> = currentQuestionData
    private val answersData = MutableLiveData<Map<Int, List<String>>>()
    val answers: LiveData<Map<Int, List<String>>> = answersData
    private val panelVisibleData = MutableLiveData(false)
    val panelVisible: LiveData<Boolean> = panelVisibleData
    private val submittedData = MutableLiveData(false)
    val submitted: LiveData<Boolean> = submittedData
    private val jsonQuestionsData = MutableLiveData<List<JsonExamQuestion>>()
    val jsonQuestions = jsonQuestionsData

    private fun shuffleOptions(q: ExamQuestion): ExamQuestion {
        // copy returns a new question with a reordered options list; questions whose shuffle is
        // false are passed through unchanged.
        return if (q.shuffle) q.copy(options = q.options.shuffled()) else q
    }

    fun buildResult(exam: Exam): ExamResult {
        // Uses the prepared, possibly shuffled order, so the positions passed to saveAnswer line
        // up with these questions; before startExam both parts are empty.
        return ExamResult(
            exam.copy(questions = questionsData.value ?: emptyList()),
            answersData.value ?: emptyMap()
        )
    }

    fun nextQuestion(onLast: () -> Unit = {}) {
        val q = questionsData.value ?: return
        val i = indexData.value ?: return
        if (q.isEmpty() || i < 0 || i >= q.size) return
        // With three questions, index 2 calls onLast and stays put, while index 1 moves to 2.
        if (i == q.lastIndex) {
            onLast()
            return
        }
        indexData.value = i + 1
        currentQuestionData.value = q[i + 1]
    }

    fun saveAnswer(position: Int, selectedList: List<String>) {
        // A new map is built so LiveData receives a fresh instance; saving the same position again
        // overwrites the earlier choice.
        val map = (answersData.value ?: emptyMap()).toMutableMap()
        map[position] = selectedList
        answersData.value = map
    }

    fun resetExam() {
        // Only answers and index are reset; currentQuestion keeps pointing at whatever question
        // was shown.
        answersData.value = emptyMap()
        indexData.value = 0
    }

    fun startExam(exam: Exam) {
        // Runs once per ViewModel: later calls, even with another exam, keep the first prepared
        // order.
        if (questionsData.value != null) {
            return
        }
        if (exam.questions.isEmpty()) return
        val base = if (exam.shuffle) exam.questions.shuffled() else exam.questions
        val prepared = base.map { shuffleOptions(it) }
        questionsData.value = prepared
        answersData.value = emptyMap()
        indexData.value = 0
        currentQuestionData.value = prepared[0]
    }

    fun togglePanel() {
        panelVisibleData.value = (panelVisible.value != true)
    }

    fun previousQuestion(onFirst: () -> Unit = {}) {
        val q = questionsData.value ?: return
        val i = indexData.value ?: return
        if (q.isEmpty() || i < 0 || i >= q.size) return
        if (i == 0) {
            onFirst()
            return
        }
        indexData.value = i - 1
        currentQuestionData.value = q[i - 1]
    }


    fun hidePanel() {
        panelVisibleData.value = false
    }
}
