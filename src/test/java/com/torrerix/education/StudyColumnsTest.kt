/*
 * Covers the idioms tab's column views and the daily idiom picker. rootCause runs a block that
 * must throw and returns the innermost cause, because adding a view wraps the real error. The
 * second test calls EverydayIdiomPoemViewModel.getIdiomOfDay repeatedly against one shared stored
 * state, so the order of the calls decides each result.
 */
package com.torrerix.education

import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.viewmodel.EverydayIdiomPoemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class StudyColumnsTest {

    /**
     * assertThrows fails the test when the block completes normally. generateSequence follows
     * cause links until one is null, and last() is the deepest.
     */
    private fun rootCause(block: () -> Unit) = generateSequence<Throwable>(assertThrows(Exception::class.java, block)) { it.cause }.last()

    @Test
    fun columnViewsStopAtTheirBundledListsAndTheStatisticsAtItsChartColour() {
        val page = IdiomsPage()
        val data = "{\"themeColor\":\"#FF4A90E2\"}"
        // The two column views and the daily idiom-and-poem card read their bundled idioms and poems from asset "".
        for (view in listOf("StudyColumnView", "StudyColumnView2", "EverydayIdiomPoemView")) {
            // The view name is the assertion message, so a failure says which of the three views
            // behaved differently.
            assertTrue(view, rootCause { page.add(view, data) } is FileNotFoundException)
        }
        // The statistics view's chart parses its hidden paint colour while its layout is inflated.
        assertTrue(rootCause { page.add("IdiomDataStatisticsView", data) } is StringIndexOutOfBoundsException)
    }

    @Test
    fun theDailyIdiomMovesOnAndANewDaysFlagTakesTheIndexsHiddenKey() {
        val context = RuntimeEnvironment.getApplication()
        val idioms = listOf("画蛇添足", "守株待兔", "亡羊补牢").map { ColumnIdiomItem().apply { name = it } }
        val model = EverydayIdiomPoemViewModel()
        val today = System.currentTimeMillis()
        // day is a time in milliseconds. 86,400,000 ms is one day, so today - 86_400_000L stands
        // for yesterday.
        val pick = { day: Long -> model.getIdiomOfDay(context, day, idioms).name }
        // The "picked today" flag and the index share the hidden key "": the stored index reads as no flag, so
        // each call on the same day moves on; a new day moves on too, wrapping to the first idiom.
        assertEquals(listOf("画蛇添足", "守株待兔", "亡羊补牢", "画蛇添足"), listOf(pick(today), pick(today), pick(today), pick(today - 86_400_000L)))
        // The new day stored the flag over the index: the next call finds the flag but no index.
        assertThrows(IndexOutOfBoundsException::class.java) { pick(today) }
    }
}
