package com.torrerix.tool

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.tool.activity.TravelAccountActivity
import com.torrerix.tool.adapter.TravelClassificationAdapter
import com.torrerix.tool.databinding.ToolViewTravelAccountBinding
import com.torrerix.tool.dialog.TravelManifestAddDialog
import com.torrerix.tool.view.TravelAccountView
import com.torrerix.tool.view.TravelManifestView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.MmkvManager

/** The travel expenses. */
@RunWith(RobolectricTestRunner::class)
class TravelExpensesTest {

    private fun RecyclerView.row(position: Int) =
        apply { measure(0, 0); layout(0, 0, 1000, 4000) }.findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun everyKeyIsTheHiddenClearKeySoNoAmountIsEnteredButANewKindIsAdded() {
        val page = ToolPage("tool_ledgers_travel_expenses")
        ToolViewTravelAccountBinding.bind(page.view<TravelAccountView>().getChildAt(0)).addBt.performClick()
        val add = page.next() as TravelAccountActivity
        ShadowLooper.idleMainLooper()
        val binding = add.binding
        // every key's value is hidden (""), the keypad's first case (clear): OK on no amount asks for none (no
        // toast) and nothing is stored
        binding.recyclerInput.row(15).performClick()
        assertNull(ShadowToast.getLatestToast())
        assertEquals("", MmkvManager.getInstance(page.home).getString("", ""))

        // the last kind tile asks for a name and puts the new kind before itself; the kinds are stored
        binding.recycler.row(7).performClick()
        (ShadowDialog.getLatestDialog() as TravelManifestAddDialog).binding.apply {
            edit.setText("Taxi")
            certain.performClick()
        }
        val kinds = (binding.recycler.adapter as TravelClassificationAdapter).data
        assertEquals(9 to "Taxi", kinds.size to kinds[7].name)
        ShadowLooper.idleMainLooper()
        assertEquals(9, binding.recycler.childCount)
        assertEquals(9, Regex("\"name\"").findAll(MmkvManager.getInstance(page.home).getString("", "")!!).count())
    }

    @Test
    fun aPackedItemTickedAgainIsUnpacked() {
        val page = ToolPage("tool_ledgers_packing", select = false)
        // its rows stop at a hidden colour when drawn, so the list is added undrawn and the tick's listener is called
        // as a row would call it
        val manifest = TravelManifestView(page.home).apply { setDataJson("{\"themeColor\": \"#6D4C41\"}") }
        page.page.addView(manifest)
        val list = manifest.adapter
        val tick = View(page.home).apply { id = R.id.select_iv }
        repeat(2) { list.getOnItemChildClickListener()!!.onItemChildClick(list, tick, 0) }
        assertFalse(list.data[0].isPlan)
    }
}
