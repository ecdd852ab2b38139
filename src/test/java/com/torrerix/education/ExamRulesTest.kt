/*
 * Checks the exam rules against an in-memory Room database. Answers are compared as multisets.
 * Starring a question twice removes it again. Submitting an exam stores right answers as notes and
 * wrong ones as mistakes, and writes both to the learning report. The report counts each question
 * once per day.
 */
package com.torrerix.education

import android.os.Looper
import androidx.room.Room
import com.torrerix.education.activity.hasSameElements
import com.torrerix.education.data.Exam
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.ReportData
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.view.LearningReportView
import com.torrerix.education.viewmodel.ExamViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExamRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so every test gets its own empty in-memory
     * database. That database is closed after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ExamDatabase::class.java).build()
    private val dao = db.getExamDao()

    @After
    fun close() = db.close()

    /**
     * Builds a question with the given correct answers and three options A, B and C, none of which
     * has an image.
     */
    private fun question(text: String, vararg answers: String) =
        ExamQuestion(text, answers.toList(), listOf("A" to null, "B" to null, "C" to null))

    @Test
    fun answersMatchAsMultisetsRegardlessOfOrder() {
        assertTrue(listOf("A", "B") hasSameElements listOf("B", "A"))
        assertFalse(listOf("A", "A") hasSameElements listOf("A", "B"))
        assertFalse(listOf("A") hasSameElements listOf("A", "B"))
    }

    @Test
    fun starringAQuestionTwiceRemovesItAgain() = runBlocking {
        val options = listOf("A" to null, "B" to "http://localhost/b.png")
        // The first call inserts the star and returns true. The options, including the one with an
        // image link, are read back unchanged.
        assertTrue(dao.insertExamIfMissing(ExamType.Teacher, ExamAction.Star, "q", listOf("B"), options))
        val starred = dao.getExamsByTypeAndAction(ExamType.Teacher, ExamAction.Star).single()
        assertEquals(listOf("B"), starred.answers)
        assertEquals(options, starred.options)
        // The same question starred again returns false and removes the existing row, so its count
        // drops to 0.
        assertFalse(dao.insertExamIfMissing(ExamType.Teacher, ExamAction.Star, "q", listOf("B"), options))
        assertEquals(0L, dao.countExamsByQuestion(ExamType.Teacher, ExamAction.Star, "q"))
    }

    @Test
    fun submittingRecordsRightAnswersAsNotesWrongOnesAsMistakesAndReportsThem() {
        val vm = ExamViewModel(dao, context)
        val exam = Exam("t", ExamType.Computer, ExamAction.Answer, listOf(question("q1", "A", "B"), question("q2", "C")))
        vm.startExam(exam)
        // q1 expects A and B and gets B and A, which is a match as a multiset. q2 expects C and
        // gets A, which is wrong.
        vm.saveAnswer(0, mutableListOf("B", "A"))
        vm.saveAnswer(1, mutableListOf("A"))
        val result = vm.submitExam(exam)
        // The submit result keeps each answer in the order it was saved, not sorted.
        assertEquals(listOf("B", "A"), result.answered[0])

        // Saving happens off the test thread. This loop idles the main looper and sleeps 20 ms, up
        // to 100 times, checking until both records of the type are stored.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runBlocking { dao.getNotesByType(ExamType.Computer) }.size == 2) return@repeat
            Thread.sleep(20)
        }
        runBlocking {
            assertEquals(listOf("q2"), dao.getExamsByTypeAndAction(ExamType.Computer, ExamAction.Wrong).map { it.question })
            assertEquals(listOf("q1"), dao.getNotesByTypeAndAction(ExamType.Computer, ExamAction.Note).map { it.question })
        }
        // Reads the report table straight from the learning report database. It must list both
        // submitted questions, whether right or wrong.
        val report = LearningReportDao.getReportData(LearningReportDataBase(context).readableDatabase)
        assertEquals(setOf("q1", "q2"), report.map { it.question }.toSet())
    }

    @Test
    fun theReportCountsEachQuestionOncePerDay() {
        val day = 24 * 60 * 60 * 1000L
        val view = LearningReportView(context)
        val records = mutableListOf(
            ReportData("q1", 10 * day + 1), ReportData("q1", 10 * day + 2),
            ReportData("q2", 10 * day + 3), ReportData("q1", 11 * day + 1)
        )
        // The distinct (question, day) pairs are (q1, day 10), (q2, day 10) and (q1, day 11). The
        // second q1 record on day 10 adds nothing, giving 3.
        assertEquals(3, view.countDistinctDays(records))
    }
}
