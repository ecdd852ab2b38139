package com.torrerix.tool

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** T24: the calculator, added to the home page as the page adds its views. */
@RunWith(RobolectricTestRunner::class)
class CalculatorTest {

    @Test
    fun keypadStopsAtTheDeleteKeysHiddenColour() {
        val page = CardsPage()
        // laying out the keypad binds the delete key, whose icon is tinted with a hidden colour ("")
        stopsAtHiddenColour { page.add("com.torrerix.tool.view.ComputeView", "{}") }
    }
}
