/*
 * Seeds the quiz view's cache with a two-question bank, opens the quiz tab and checks the first
 * question, its counter and its option list. It then answers once. The store is cleared before the
 * bank is written, so only this bank is present when the view reads it.
 */
package com.torrerix.component

import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.databinding.ComponentJourneyWestViewBinding
import com.torrerix.component.view.JourneyWestQueView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.MmkvManager

@RunWith(RobolectricTestRunner::class)
class JourneyWestQueJobTest {

    @Test
    fun cachedBankShowsTheFirstQuestionAndAnsweringStopsAtTheHiddenMarkColours() {
        // the bank as the view caches it after a download (every store key is the hidden "")
        MmkvManager.getMmkv(RuntimeEnvironment.getApplication()).apply { clearAll() }.putString("",
            """[{"question":"Q1","options":["a","b","c"],"answer":"b"},{"question":"Q2","options":["d","e"],"answer":"d"}]""")
        // The page is opened only after seeding, because the view is expected to read the cached
        // bank when it is shown.
        val home = openComponentPage("component_quiz")
        val b = ComponentJourneyWestViewBinding.bind(home.window.decorView.find<JourneyWestQueView>().getChildAt(0))
        assertEquals("Q1", b.westQuestion.text.toString())
        assertEquals("(1/2)", b.westQueNumber.text.toString())
        // Q1 has three options, so the adapter holds three items.
        assertEquals(3, b.westRecycler.adapter!!.itemCount)

        b.westRecycler.getChildAt(0).performClick()
        // The click moves the progress bar to 2 at once. The rest of the answer handling is queued
        // and runs only when the looper idles below.
        assertEquals(2, b.westProgressBar.progress)
        assertThrows(StringIndexOutOfBoundsException::class.java) { ShadowLooper.idleMainLooper() }
    }
}
