/*
 * Walks the two-player button of the chess view through its board-size dialog to the game screen's
 * start intent. The dialog is taken from ShadowDialog's latest dialog and cast to BaseDialog to
 * reach its binding. Choosing size 9 must close the dialog and start StepFiveChessActivity with a
 * serialized StepFiveChessViewData extra. Building that activity from the intent is expected to
 * fail, and the test searches the cause chain for the underlying exception.
 */
package com.torrerix.component

import android.view.InflateException
import com.torrerix.component.activity.StepFiveChessActivity
import com.torrerix.component.data.StepFiveChessViewData
import com.torrerix.component.databinding.ComponentStepFiveChessViewBinding
import com.torrerix.component.databinding.StepFiveChessSizeDialogBinding
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.view.StepFiveChessView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StepFiveChessJobTest {

    @Test
    fun pvpButtonOpensSizeDialogWhoseSizeStartsTheGameScreen() {
        val home = openComponentPage()
        val view = home.window.decorView.find<StepFiveChessView>()
        ComponentStepFiveChessViewBinding.bind(view.getChildAt(0)).stepFiveChessPvp.performClick()

        // getLatestDialog returns the dialog shown most recently, so this relies on the pvp click
        // having opened the last dialog.
        val dialog = ShadowDialog.getLatestDialog() as BaseDialog<*>
        (dialog.binding as StepFiveChessSizeDialogBinding).size9Button.performClick()
        assertEquals(false, dialog.isShowing)

        val started = shadowOf(home).nextStartedActivity
        assertEquals(StepFiveChessActivity::class.java.name, started.component!!.className)
        // size, play type and view data all go under the same hidden key: the view data is what the screen reads
        @Suppress("DEPRECATION")
        assertEquals("#3366CC", (started.getSerializableExtra("") as StepFiveChessViewData).themeColor)
        // the board parses its hidden colours when it is made, so the game screen stops at inflating its layout
        val e = assertThrows(InflateException::class.java) { Robolectric.buildActivity(StepFiveChessActivity::class.java, started).setup() }
        // The inflater wraps the exception that actually occurred, so the chain is walked through
        // cause links until a StringIndexOutOfBoundsException is found. generateSequence stops at
        // the first null cause.
        assertTrue(generateSequence(e as Throwable) { it.cause }.any { it is StringIndexOutOfBoundsException })
    }
}
