/*
 * Holds one exam session as LiveData for the UI: the question list, a cursor into it and the
 * question at that cursor. initQuestions builds the list once from a set's answers, checks stored
 * answer records to pick where to start, and publishes the list, index and question. The step
 * methods then move the cursor forward or back one place, keeping index and question in step.
 * Answer records are written and deleted through the same DAO.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.data.ZhuangYuanQuestion

import kotlinx.coroutines.Job

import unnamed.AnswerDao

class ZhuangYuanAnswersViewModel(private val dao: AnswerDao) : BaseViewModel() {

    private val examSets = MutableLiveData<List<ZhuangYuanAnswersSet>>()

    private val questions = MutableLiveData<List<ExamQuestion>>()

    /**
     * Starts at -1, which lies outside any list's indices, so until initQuestions runs the step
     * methods do nothing and isLastQuestion reports true.
     */
    private val currentIndex = MutableLiveData(-1)

    private val currentQuestion = MutableLiveData<ExamQuestion>()
    
    val answerTables = dao.getAll()

    fun initQuestions(exam: ZhuangYuanAnswersSet) = launch({
        // A second call keeps the existing list and position instead of jumping back to the resume
        // point.
        if (questions.value != null) {
            return@launch
        }
        if (exam.answers.isEmpty()) {
            return@launch
        }
        val examQuestions = exam.answers.map(::toExamQuestion)

        val answers = dao.loadAllAnswers()
        // Resume at the first question not yet answered correctly, or at the start if all are done.
        val firstOpenIndex = examQuestions.toList().indexOfFirst { question ->
            val table = answers.find { it.question == question.question }
            table == null || !table.correct
        }.takeIf { it >= 0 }
        questions.suspendSetValue(examQuestions)
        // Questions match stored records by question text alone; for example, if records mark
        // questions 0 and 1 correct and none exists for 2, the index is 2, while if all are
        // correct indexOfFirst gives -1, takeIf turns it into null, and this falls back to 0.
        val index = firstOpenIndex ?: 0
        currentIndex.suspendSetValue(index)
        currentQuestion.suspendSetValue(examQuestions[index])
    }, {})

    fun insertAnswer(answer: ZhuangYuanAnswerTable) = launch({
        dao.insertAnswer(answer)
    })

    fun getExamSets() = examSets

    fun getCurrentQuestion(): LiveData<ExamQuestion> = currentQuestion

    fun isLastQuestion(): Boolean {
        val questions = questions.value
        val index = currentIndex.value
        // Any missing or out-of-range state counts as last; with five questions a valid cursor
        // gives true only at index 4.
        return questions == null ||
            questions.isEmpty() ||
            index == null ||
            index !in questions.indices ||
            index == questions.size - 1
    }

    fun toNextQuestion(onLastQuestion: () -> Unit = {}) {
        val questions = questions.value
        val index = currentIndex.value

        if (questions == null ||
            questions.isEmpty() ||
            index == null ||
            index !in questions.indices
        ) {
            return
        }
        // At the final index the cursor stays put and only the callback runs.
        if (index == questions.size - 1) {
            onLastQuestion()
            return
        }
        // Index and question change together so the current question stays equal to
        // questions[currentIndex].
        currentIndex.value = index + 1
        currentQuestion.value = questions[index + 1]
    }

    fun getCurrentIndex(): LiveData<Int> = currentIndex

    fun clean(label: String) = launch({
        dao.deleteByLabel(label)
    })

    fun toPreviousQuestion(onFirstQuestion: () -> Unit = {}) {
        val questions = questions.value
        val index = currentIndex.value
        if (questions.isNullOrEmpty() || index == null || index !in questions.indices) {
            return
        }
        // At the first question the cursor stays put and only the callback runs.
        if (index == 0) {
            onFirstQuestion()
            return
        }
        currentIndex.value = index - 1
        currentQuestion.value = questions[index - 1]
    }

    private fun toExamQuestion(q: ZhuangYuanQuestion): ExamQuestion {
        return ExamQuestion(
            question = q.question,
            answers = q.answers,
            options = q.options.map { option -> option to null },
        )
    }
}
