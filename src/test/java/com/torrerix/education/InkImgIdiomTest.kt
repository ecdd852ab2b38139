package com.torrerix.education

import android.view.View
import android.widget.TextView
import com.pelnoza.hqhbf.HomePage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InkImgIdiomTest {

    private val data = "{\"titleColor\":\"#FF333333\",\"themeColor\":\"#FF4A90E2\"}"

    @Test
    fun aPuzzlePieceTappedBeforeTheQuestionsArriveDoesNothing() {
        val page = ExamsPage("education_idioms")
        val view = page.add("com.torrerix.education.view.InkImgIdiomView", data)
        val errors = page.catchCoroutineErrors {
            // the piece is tapped at once; its answer is checked after the piece's 600 ms highlight
            view.findViewById<View>(R.id.ink_img_first)!!.performClick()
            HomePage.settle(Duration.ofMillis(100)) { false }
        }
        assertEquals(emptyList<Throwable>(), errors)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aFailedQuestionRequestLeavesThePuzzleShownWithBlankPieces() {
        HomePage.server("").stop(0) // the data service is gone: the questions' request fails
        val page = ExamsPage("education_idioms")
        val view = page.add("com.torrerix.education.view.InkImgIdiomView", data)
        page.settle()
        assertEquals("", view.findViewById<TextView>(R.id.ink_img_item_text)!!.text.toString())
    }
}
