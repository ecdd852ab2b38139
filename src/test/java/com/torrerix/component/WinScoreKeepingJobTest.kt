/*
 * Drives the score-keeping view and its stopwatch view on the component page, advancing
 * Robolectric's main looper clock by hand. The score test starts without names, then with names,
 * scores points, lets the countdown run out and exits through a confirm dialog. The stopwatch test
 * starts, advances three seconds, refreshes and goes back.
 */
package com.torrerix.component

import com.torrerix.component.databinding.ComponentWinScoreKeepingTimerViewBinding
import com.torrerix.component.databinding.ComponentWinScoreKeepingViewBinding
import com.torrerix.component.databinding.DialogWinScoreKeepingExistBinding
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.view.WinScoreKeepingTimerView
import com.torrerix.component.view.WinScoreKeepingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WinScoreKeepingJobTest {

    @Test
    fun scoresCountAfterStartUntilTheCountdownEndsThenExitClosesTheScreen() {
        val home = openComponentPage()
        val b = ComponentWinScoreKeepingViewBinding.bind(home.window.decorView.find<WinScoreKeepingView>().getChildAt(0))
        b.start.performClick()
        b.group1Plus.performClick()
        // Starting with empty team names shows one toast and leaves scoring off.
        assertEquals("no team names: not started", 1, ShadowToast.shownToastCount())
        assertEquals("", b.group1OneScoreText.text.toString())

        b.group1Edit.setText("A")
        b.group2Edit.setText("B")
        b.start.performClick()
        repeat(3) { b.group1Plus.performClick() }
        b.group1Minus.performClick()
        b.group2Plus.performClick()
        b.group2Mistakes.performClick()
        // Team 1 has three plus clicks and one minus, giving 2, shown as tens 0 and ones 2. Team 2
        // has one plus for a score of 1 and one mistake click for a mistake count of 1.
        assertEquals(listOf("0", "2", "0", "1", "1"), listOf(b.group1TenScoreText, b.group1OneScoreText,
            b.group2TenScoreText, b.group2OneScoreText, b.group2MistakesText).map { it.text.toString() })

        // 1441 seconds is one second past 24 minutes (1440 s), so the countdown's end has already
        // run when the next click comes.
        ShadowLooper.idleMainLooper(1441, TimeUnit.SECONDS)
        b.group1Plus.performClick()
        assertEquals("the 24 minutes are over: no more points", "2", b.group1OneScoreText.text.toString())
        // Once time is up, start opens the exit dialog, and its yes button finishes the activity.
        b.start.performClick()
        ((ShadowDialog.getLatestDialog() as BaseDialog<*>).binding as DialogWinScoreKeepingExistBinding).yesButton.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun stopwatchRunsWithItsHiddenFormatAndBackClosesTheScreen() {
        val home = openComponentPage()
        val b = ComponentWinScoreKeepingTimerViewBinding.bind(home.window.decorView.find<WinScoreKeepingTimerView>().getChildAt(0))
        b.winScoreKeepingTabStart.performClick()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals("", b.winScoreKeepingTabTimer.text.toString())
        b.winScoreKeepingTabFresh.performClick()
        // Back finishes the hosting activity, just as the exit dialog does in the score view.
        b.winScoreKeepingTabBack.performClick()
        assertTrue(home.isFinishing)
    }
}
