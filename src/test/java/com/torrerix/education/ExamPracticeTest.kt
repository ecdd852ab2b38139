package com.torrerix.education

import android.view.View
import com.pelnoza.hqhbf.HomePage
import com.torrerix.education.activity.ExamActivity
import com.torrerix.education.view.StepMusicExmView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExamPracticeTest {

    @Test
    fun musicExamRecordsStopAtTheExamDatabaseWhoseNameIsHidden() {
        val service = ExamsPage.dataService("{\"question\":\"1+1\",\"answer\":\"2\",\"options\":[\"2\",\"3\"]}")
        val page = ExamsPage()
        val errors = try {
            page.catchCoroutineErrors {
                page.view<StepMusicExmView>().findViewById<View>(R.id.mistakes).performClick()
                page.settle()
            }
        } finally {
            service.stop(0)
        }
        // The exam database's name is a hidden value (""), which Room refuses: no exam screen opens.
        assertTrue(errors.single().message!!.contains("empty name"))
        assertNull(shadowOf(page.home).nextStartedActivity)
    }

    @Test
    fun aMockExamTappedBeforeTheQuestionsArriveStartsTheExamScreen() {
        val page = ExamsPage()
        page.view<StepMusicExmView>().findViewById<View>(R.id.to_Exm).performClick()
        page.started(page.home, ExamActivity::class.java)
    }

    @Test
    fun theMockExamStillStartsWhenTheMusicQuestionsCannotBeFetched() {
        HomePage.server("").stop(0) // the data service is gone: the questions' request fails
        val page = ExamsPage()
        page.settle()
        page.view<StepMusicExmView>().findViewById<View>(R.id.to_Exm).performClick()
        page.started(page.home, ExamActivity::class.java)
    }
}
