/*
 * Adds the protractor view to the home page and expects it to stop at the colour check. The first
 * frame of the root cause that comes from the app's own packages must lie in MineProtractorView.
 */
package com.torrerix.tool

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The protractor, added to the home page as the page adds its views. */
@RunWith(RobolectricTestRunner::class)
class ProtractorTest {

    @Test
    fun protractorStopsAtItsDialsHiddenColour() {
        val page = ToolPage("tool_cards")
        // its layout's dial paints its lines in a hidden colour ("") when it is made, before the camera opens
        val error = stopsAtHiddenColour { page.add("com.torrerix.tool.view.ProtractorView", "{}") }
        assertEquals("com.torrerix.tool.view.MineProtractorView", rootCause(error).stackTrace.first { it.className.startsWith("com.torrerix") }.className)
    }
}
