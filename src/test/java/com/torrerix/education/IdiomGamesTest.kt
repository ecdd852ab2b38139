/*
 * Checks that two idiom games fail at their bundled data. The idiom chain fails when its screen is
 * built, and the dynasty idioms fail when the page adds the view. In both cases the innermost
 * cause is a FileNotFoundException.
 */
package com.torrerix.education

import android.view.View
import com.torrerix.education.activity.AIIdiomActivity
import com.torrerix.education.view.AIIdiomBattleView
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class IdiomGamesTest {

    /**
     * Expects block to throw and returns the innermost cause of what it threw.
     */
    private fun rootCause(block: () -> Unit) = generateSequence<Throwable>(assertThrows(Exception::class.java, block)) { it.cause }.last()

    @Test
    fun gamesStopAtTheirBundledListsWhoseAssetNamesAreHidden() {
        val page = IdiomsPage()
        // The idiom chain starts from its card; its screen reads the bundled idiom list from asset "".
        page.view<AIIdiomBattleView>().findViewById<View>(R.id.btn).performClick()
        // The card only starts an intent. Building the chain activity from that intent is what
        // reads the list and fails.
        val chain = page.started(page.home, AIIdiomActivity::class.java)
        assertTrue(rootCause { Robolectric.buildActivity(AIIdiomActivity::class.java, chain).setup() } is FileNotFoundException)
        // The dynasty idioms read their bundled dynasties the same way, when the page builds the view.
        assertTrue(rootCause { page.add("DynastyIdiomView", "{\"themeColor\":\"#FF4A90E2\"}") } is FileNotFoundException)
    }
}
