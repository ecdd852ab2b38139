/*
 * Opens each English lesson from its button on the study plans page and checks how the lesson's
 * launch ends. The page starts an activity, the test builds it, and the innermost cause of the
 * failure must be a FileNotFoundException whose message is the empty asset name.
 */
package com.torrerix.education

import android.view.View
import com.torrerix.education.activity.ComponentClozeQuestionActivity
import com.torrerix.education.activity.ComponentTranslateActivity
import com.torrerix.education.activity.StepByEnglishActivity
import com.torrerix.education.view.StepByEnglishView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class EnglishStepByStepTest {

    @Test
    fun eachLessonOpensFromTheViewAndStopsAtTheHiddenSentenceAssetName() {
        val page = StudyPlanningTest.plansPage()
        val view = page.view<StepByEnglishView>()
        // Maps each button id to the activity class that button is expected to start, so one loop
        // covers all three lessons in turn.
        val lessons = mapOf(
            R.id.footEnglishRoot to StepByEnglishActivity::class.java,
            R.id.fillBlankRoot to ComponentClozeQuestionActivity::class.java,
            R.id.translateRoot to ComponentTranslateActivity::class.java
        )
        for ((button, screen) in lessons) {
            view.findViewById<View>(button).performClick()
            // The screen's data-binding layout inflates; its sentences come from an asset whose name is hidden ("").
            val failure = runCatching { page.next(page.home, screen) }.exceptionOrNull()
            // Follows the cause chain down to the innermost throwable. If the launch throws
            // nothing, the sequence is empty and last() throws, rather than the assertion below
            // failing.
            val cause = generateSequence(failure) { it.cause }.last()
            assertTrue("$screen: $failure", cause is FileNotFoundException)
            assertEquals("", cause.message)
        }
    }
}
