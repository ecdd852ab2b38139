package com.torrerix.tool

import com.torrerix.tool.activity.TravelAccountActivity
import com.torrerix.tool.databinding.ToolActivityTravelAccountAddBinding
import com.torrerix.tool.databinding.ToolViewTravelAccountBinding
import com.torrerix.tool.view.TravelAccountView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** T11: the travel expenses. */
@RunWith(RobolectricTestRunner::class)
class TravelExpensesTest {

    @Test
    fun addScreenOffersTheKindsAndTheKeypad() {
        val page = ToolPage("tool_ledgers_travel_expenses")
        val view = ToolViewTravelAccountBinding.bind(page.view<TravelAccountView>().getChildAt(0))
        assertEquals(0, view.recycler.adapter!!.itemCount)
        view.addBt.performClick()
        val add = page.next() as TravelAccountActivity
        ShadowLooper.idleMainLooper()
        val binding = ToolActivityTravelAccountAddBinding.bind(add.binding.root)
        assertEquals(8, binding.recycler.adapter!!.itemCount)
        assertEquals(16, binding.recyclerInput.adapter!!.itemCount)
    }
}
