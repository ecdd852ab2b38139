/*
 * Checks the unit converter on the card tab through its binding. Typing into the first field
 * converts nothing into the others. A second converter added with type 2 hides its fourth field
 * and unit. The field gets focus before its text is set, and the looper runs afterwards, so any
 * conversion the text change posts has already run when the other fields are read.
 */
package com.torrerix.tool

import android.view.View
import com.torrerix.tool.databinding.ToolActivityUnitComputeBinding
import com.torrerix.tool.view.UnitChangeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The unit converter on the home page. */
@RunWith(RobolectricTestRunner::class)
class UnitConverterTest {

    @Test
    fun typedAmountStopsAtTheHiddenSignCheck() {
        val page = ToolPage("tool_cards")
        val binding: ToolActivityUnitComputeBinding = page.view<UnitChangeView>().binding
        binding.unitEt1.requestFocus()
        binding.unitEt1.setText("5")
        page.settle { true }
        // convertInput skips any text that starts with a hidden sign: every text starts with "", so nothing converts
        assertEquals("", binding.unitEt2.text.toString())
        assertEquals("", binding.unitEt5.text.toString())
    }

    @Test
    fun theSecondFamilyHasFourUnitsTheFirstFive() {
        val page = ToolPage("tool_cards")
        // The page's own converter shows its fourth field.
        assertEquals(View.VISIBLE, page.view<UnitChangeView>().binding.unitEt4.visibility)
        // type 2 picks the second family; the cast fails the test if add returns some other view.
        val second = page.add("com.torrerix.tool.view.UnitChangeView", "{\"type\":2}") as UnitChangeView
        assertEquals(View.GONE, second.binding.unitEt4.visibility)
        assertEquals(View.GONE, second.binding.unit4.visibility)
    }
}
