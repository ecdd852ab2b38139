/*
 * Tests two rules. First, the answer view model resumes a question set at the first question that
 * is not yet answered right, using answers kept in an in-memory ExamDatabase. Second, mistakes
 * written through SkillIdiomDao are read back for one set only, newest first.
 */
package com.torrerix.education

import android.os.Looper
import androidx.room.Room
import com.torrerix.education.data.MistakesData
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.data.ZhuangYuanQuestion
import com.torrerix.education.database.SkillIdiom.SkillIdiomDao
import com.torrerix.education.database.SkillIdiom.SkillIdiomDataBase
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZhuangYuanRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test-class instance for every test, so each test gets its own empty
     * database, which close() shuts after the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ExamDatabase::class.java).build()
    private val dao = db.getZhuangYuanAnswerDao()

    @After
    fun close() = db.close()

    @Test
    fun aSetResumesAtItsFirstQuestionNotYetAnsweredRight() {
        // Three questions named q1 to q3, each with the answer list ["a"] and the options ["a",
        // "b"].
        val set = ZhuangYuanAnswersSet("s", listOf("q1", "q2", "q3").map { ZhuangYuanQuestion(it, listOf("a"), listOf("a", "b")) }, "#FF000000")
        runBlocking {
            dao.insertAnswer(ZhuangYuanAnswerTable.build("s", "q2", "a", listOf("a", "b"), false))
            dao.insertAnswer(ZhuangYuanAnswerTable.build("s", "q1", "a", listOf("a", "b"), true))
            // A later answer to the same question replaces the earlier one.
            dao.insertAnswer(ZhuangYuanAnswerTable.build("s", "q2", "a", listOf("a", "b"), true))
        }
        val vm = ZhuangYuanAnswersViewModel(dao)
        vm.initQuestions(set)
        // initQuestions loads on a background thread. Each of up to 100 rounds drains the main
        // looper, and sleeps 20 ms only while the index is still -1, so waiting is capped at about
        // 2 s.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.getCurrentIndex().value != -1) return@repeat
            Thread.sleep(20)
        }
        assertEquals(2, vm.getCurrentIndex().value)
        assertEquals("q3", vm.getCurrentQuestion().value!!.question)
    }

    @Test
    fun mistakesAreReadBackPerSetNewestFirst() {
        val base = SkillIdiomDataBase(context).writableDatabase
        SkillIdiomDao.insertMisTake(base, MistakesData("s", "q1", listOf("a", "b"), "a", 1L, 1))
        SkillIdiomDao.insertMisTake(base, MistakesData("t", "q9", listOf("a"), "a", 2L, 1))
        SkillIdiomDao.insertMisTake(base, MistakesData("s", "q2", listOf("c", "d"), "d", 3L, 2))
        // The row for set "t" is left out. The two rows for "s" come back in the reverse of their
        // insertion order: q2, then q1.
        assertEquals(listOf("q2", "q1"), SkillIdiomDao.selectMisTakes(base, "s").map { it.question })
        // Options are stored as a list and read back with their order kept.
        assertEquals(listOf("c", "d"), SkillIdiomDao.selectMisTakes(base, "s").first().options)
    }
}
