/*
 * Checks that laying out the calculator view fails on its delete key's colour, and that the
 * expression evaluator throws for any expression.
 */
package com.torrerix.tool

import org.junit.Assert.assertThrows
import com.torrerix.tool.view.ComputeView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The calculator, added to the home page as the page adds its views. */
@RunWith(RobolectricTestRunner::class)
class CalculatorTest {

    @Test
    fun keypadStopsAtTheDeleteKeysHiddenColour() {
        val page = ToolPage("tool_cards")
        // laying out the keypad binds the delete key, whose icon is tinted with a hidden colour ("")
        stopsAtHiddenColour { page.add("com.torrerix.tool.view.ComputeView", "{}") }
    }

    @Test
    fun evaluatorFindsNoNumberSinceItsNumberPatternIsHidden() {
        // every token is checked against a hidden pattern (""), so no number is ever pushed: any expression fails
        listOf("12", "1+2*3", "(4-1)/3").forEach { expression ->
            assertThrows(RuntimeException::class.java) { ComputeView.ExpressionEvaluator.evaluate(expression) }
        }
    }
}
