package com.torrerix.tool

import com.torrerix.tool.databinding.ToolActivityUnitComputeBinding
import com.torrerix.tool.view.UnitChangeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** T25: the unit converter on the home page. */
@RunWith(RobolectricTestRunner::class)
class UnitConverterTest {

    @Test
    fun typedAmountStopsAtTheHiddenSignCheck() {
        val page = CardsPage()
        val binding: ToolActivityUnitComputeBinding = page.view<UnitChangeView>().binding
        binding.unitEt1.requestFocus()
        binding.unitEt1.setText("5")
        page.settle()
        // convertInput skips any text that starts with a hidden sign: every text starts with "", so nothing converts
        assertEquals("", binding.unitEt2.text.toString())
        assertEquals("", binding.unitEt5.text.toString())
    }
}
