/*
 * Adds a plan through the happiness-plan card's dialog and checks three effects. The new plan
 * becomes the first row, ahead of the three starting plans. Its text is written to the MMKV store.
 * Tapping its plan button is expected to stop at the colour check.
 */
package com.torrerix.tool

import com.torrerix.tool.dialog.HappinessPlanDialog
import com.torrerix.tool.databinding.ToolViewHappinessPlanBinding
import com.torrerix.tool.view.HappinessPlanItemView
import com.torrerix.tool.view.HappinessPlanView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager

/** The happiness plan on the home page. */
@RunWith(RobolectricTestRunner::class)
class HappinessPlanTest {

    @Test
    fun addedPlanIsShownFirstAndSavedAndCarryingItOutStopsAtTheHiddenDoneColour() {
        val page = ToolPage("tool_cards")
        val binding: ToolViewHappinessPlanBinding = page.view<HappinessPlanView>().binding
        assertEquals(3, binding.layout.childCount) // nothing saved yet: the three starting plans

        binding.add.performClick()
        val dialog = (ShadowDialog.getLatestDialog() as HappinessPlanDialog).binding
        dialog.editText.setText("Walk by the river")
        // The confirm click inserts the row and saves it within the click, since the asserts
        // follow with no looper idling.
        dialog.confirmButton.performClick()

        // Index 0, not the end: new plans go in at the top.
        val first = binding.layout.getChildAt(0) as HappinessPlanItemView
        assertEquals("Walk by the river", first.binding.title.text.toString())
        assertTrue(MmkvManager.getInstance(page.home).getString("", "")!!.contains("Walk by the river"))
        stopsAtHiddenColour { first.binding.plan.performClick() }
    }
}
