package com.torrerix.education

import com.torrerix.education.dialog.TopGeniusGameDialog
import com.torrerix.education.view.TopGeniusCountView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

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
}
