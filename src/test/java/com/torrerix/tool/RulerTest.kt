/*
 * Adds the ruler to the card tab and checks that it throws while a colour is parsed, and which
 * class was running when it did.
 */
package com.torrerix.tool

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ruler, added to the home page as the page adds its views. */
@RunWith(RobolectricTestRunner::class)
class RulerTest {

    @Test
    fun rulerStopsAtItsScalesHiddenColour() {
        val page = ToolPage("tool_cards")
        // the ruler layout's drawing view paints its ticks in a hidden colour ("")
        val error = stopsAtHiddenColour { page.add("com.torrerix.tool.view.RulerView", "{}") }
        // The first app frame of the deepest cause names the inner drawing view, MineRulerView,
        // not RulerView, so the throw comes while that child is set up.
        assertEquals("com.torrerix.tool.view.MineRulerView", rootCause(error).stackTrace.first { it.className.startsWith("com.torrerix") }.className)
    }
}
