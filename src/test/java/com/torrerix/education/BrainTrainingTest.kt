package com.torrerix.education

import android.view.View
import com.pelnoza.hqhbf.HomePage
import com.torrerix.education.activity.GoldGeniusTextActivity
import com.torrerix.education.databinding.EducationActivityGoldGeniusTextBinding
import com.torrerix.education.dialog.TopGeniusGameDialog
import com.torrerix.education.view.GoldGeniusTextView
import com.torrerix.education.view.TopGeniusCountView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class BrainTrainingTest {

    @Test
    fun theCountingGameAsksEachSumOneQuestionLaterAndEndsWithTheWinDialog() {
        val page = StudyPlanningTest.plansPage()
        val game = page.view<TopGeniusCountView>().binding
        var shown = game.number1Button.text.toString().toInt() + game.number2Button.text.toString().toInt()
        game.bottomButton.performClick()
        repeat(5) { step ->
            // Each step shows the next two numbers and asks for the sum shown one step before.
            val next = if (step < 4) game.number1Button.text.toString().toInt() + game.number2Button.text.toString().toInt() else 0
            game.editText.setText(shown.toString())
            game.bottomButton.performClick()
            shown = next
        }
        val dialog = ShadowDialog.getLatestDialog() as TopGeniusGameDialog
        assertTrue(dialog.isShowing)
        assertEquals(1, dialog.flag)
    }

    @Test
    fun aSignAloneAsTheSumIsAWrongAnswer() {
        val game = StudyPlanningTest.plansPage().view<TopGeniusCountView>().binding
        game.bottomButton.performClick()
        game.editText.setText("-")
        game.bottomButton.performClick()
        assertEquals(2, (ShadowDialog.getLatestDialog() as TopGeniusGameDialog).flag)
    }

    @Test
    fun charactersFromTheDataServiceAreStudiedOneAfterTheOther() {
        val study = studyTwoCharacters()
        assertEquals("日" to "日1 日2\na b", study.zi.text.toString() to study.words.text.toString())
        study.next.performClick()
        assertEquals("月", study.zi.text.toString())
    }

    @Test
    fun tappingNextAgainAfterTheCompletionDialogStartsOverAtTheFirstCharacter() {
        val study = studyTwoCharacters()
        study.next.performClick()
        // Past the last character every one is learned: the completion dialog shows, the user closes it and goes on.
        study.next.performClick()
        ShadowDialog.getLatestDialog().cancel()
        study.next.performClick()
        assertEquals("日", study.zi.text.toString())
    }

    /** Opens the character study on the texts 日 and 月 that the data service sends. */
    private fun studyTwoCharacters(): EducationActivityGoldGeniusTextBinding {
        fun text(name: String) = "{\"name\":\"$name\",\"words\":[\"${name}1\",\"${name}2\"],\"idioms\":[\"a\",\"b\"],\"story\":\"s\"}"
        val service = ExamsPage.dataService(text("日"), text("月"))
        // the character view fetches the texts when its page is first shown and keeps them
        val page = try {
            HomePage("education_character_study", fresh = true).apply {
                settle { MmkvManager.getInstance(home).getString("", "").orEmpty().isNotEmpty() }
            }
        } finally {
            service.stop(0)
        }
        page.view<GoldGeniusTextView>().findViewById<View>(R.id.study).performClick()
        return page.next(page.home, GoldGeniusTextActivity::class.java).binding
    }
}
