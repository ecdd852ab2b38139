package com.torrerix.tool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** T23: the ruler, added to the home page as the page adds its views. */
@RunWith(RobolectricTestRunner::class)
class RulerTest {

    @Test
    fun rulerStopsAtItsScalesHiddenColour() {
        val page = CardsPage()
        val error = assertThrows(RuntimeException::class.java) {
            page.add("com.torrerix.tool.view.RulerView", "{}")
        }
        // the ruler layout's drawing view paints its ticks in a hidden colour ("")
        val cause = rootCause(error)
        assertEquals("com.torrerix.tool.view.MineRulerView", cause.stackTrace.first { it.className.startsWith("com.torrerix") }.className)
    }
}
