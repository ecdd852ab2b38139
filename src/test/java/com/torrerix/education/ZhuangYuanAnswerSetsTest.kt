/*
 * Checks that adding the answer view to the exams page throws an IllegalArgumentException naming
 * an empty name, with only a theme colour passed as its JSON argument.
 */
package com.torrerix.education

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZhuangYuanAnswerSetsTest {

    @Test
    fun answerSetsStopAtTheExamDatabaseWhoseNameIsHidden() {
        val page = ExamsPage()
        // Its progress comes from the exam database, whose name is a hidden value ("") that Room refuses.
        val error = assertThrows(IllegalArgumentException::class.java) {
            page.add("com.torrerix.education.view.ZhuangYuanAnswerView", "{\"themeColor\":\"#FF4A90E2\"}")
        }
        assertTrue(error.message!!.contains("empty name"))
    }
}
