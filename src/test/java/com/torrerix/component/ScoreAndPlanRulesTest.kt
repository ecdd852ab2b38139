/*
 * Checks the limits enforced by the score-keeping view and the drink plan dialog. The first test
 * sets team names and clicks score buttons through the view's binding. The second builds the plan
 * dialog directly with starting cups and millilitres, then captures the pair its callback receives
 * when the container is clicked.
 */
package com.torrerix.component

import com.torrerix.component.databinding.ComponentWinScoreKeepingViewBinding
import com.torrerix.component.databinding.WalkEasilyDrinkChangePlanDialogBinding
import com.torrerix.component.dialog.WalkEasilyDrinkChangePlanDialog
import com.torrerix.component.view.WinScoreKeepingView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScoreAndPlanRulesTest {

    @Test
    fun teamNamesOfUpToFiveCharactersStartAndScoresStayWithin0To99() {
        val b = ComponentWinScoreKeepingViewBinding.bind(openComponentPage().window.decorView.find<WinScoreKeepingView>().getChildAt(0))
        b.group1Edit.setText("ABCDEF")
        b.group2Edit.setText("B")
        b.start.performClick()
        b.group1Plus.performClick()
        // A six-character name is refused: one toast is shown, and no score digit appears after a
        // plus click.
        assertEquals("six characters: refused", listOf(1, ""), listOf(ShadowToast.shownToastCount(), b.group1OneScoreText.text.toString()))

        b.group1Edit.setText("ABCDE")
        b.start.performClick()
        // 101 plus clicks would reach 101, but the tens and ones digits read 9 and 9, so the score
        // stops at 99. Team 2's minus at the start leaves its ones digit empty.
        repeat(101) { b.group1Plus.performClick() }
        b.group2Minus.performClick()
        assertEquals(listOf("9", "9", ""), listOf(b.group1TenScoreText, b.group1OneScoreText, b.group2OneScoreText).map { it.text.toString() })
    }

    @Test
    fun planKeeps1To10CupsAnd50To1000MlIn50MlSteps() {
        val home = openComponentPage()
        var chosen: Pair<Int, Int>? = null
        // Starting at 10 cups and 50 ml: cup plus stays at 10, ml minus cannot go below 50, and ml
        // plus adds one 50 ml step, giving 10 to 100.
        val dialog = WalkEasilyDrinkChangePlanDialog(home, 10, 50) { cups, ml -> chosen = cups to ml }.apply { show() }
        val b = dialog.binding as WalkEasilyDrinkChangePlanDialogBinding
        b.changePlanCupPlus.performClick()
        b.changePlanMlMin.performClick()
        b.changePlanMlPlus.performClick()
        b.changePlanContainer.performClick()
        assertEquals(10 to 100, chosen)

        // Starting at 1 cup and 1000 ml: the changePlanBt click leaves the cups at 1, and ml plus
        // stays at the 1000 ml ceiling.
        val low = WalkEasilyDrinkChangePlanDialog(home, 1, 1000) { cups, ml -> chosen = cups to ml }.apply { show() }
        val l = low.binding as WalkEasilyDrinkChangePlanDialogBinding
        l.changePlanBt.performClick()
        l.changePlanMlPlus.performClick()
        l.changePlanContainer.performClick()
        assertEquals(1 to 1000, chosen)
    }
}
