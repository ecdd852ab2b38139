/*
 * Walks one countdown from the list card to the add screen and back. The card's add button opens
 * CountDownAddActivity, a date is chosen in the shared DatePickerDialog, and saving finishes the
 * screen, writes the entry to the MMKV store and leaves one row in the card's list. The main
 * looper is idled after the date confirm and after saving, so that work queued on the main thread
 * by those clicks has run before the asserts.
 */
package com.torrerix.tool

import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.tool.activity.CountDownAddActivity
import com.torrerix.tool.databinding.ToolActivityCountdownAddBinding
import com.torrerix.tool.databinding.ToolViewCountDownBinding
import com.torrerix.tool.view.CountDownView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.MmkvManager

/** The countdown and anniversary list. */
@RunWith(RobolectricTestRunner::class)
class CountdownTest {

    @Test
    fun addedCountdownIsStoredAndListed() {
        val page = ToolPage("tool_ledgers_countdown")
        val list = ToolViewCountDownBinding.bind(page.view<CountDownView>().getChildAt(0))
        list.countDownIvAdd.performClick()
        val add = page.next() as CountDownAddActivity
        val binding = ToolActivityCountdownAddBinding.bind(add.binding.root)
        binding.titleEdit.editText.setText("Exam")
        binding.dateButton.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months start at 0, so 0 is January. The button then shows 2030115: year,
            // month and day with no padding or separators (2030, 1, 15).
            getBinding().datePicker.updateDate(2030, 0, 15)
            getBinding().confirmButton.performClick()
        }
        ShadowLooper.idleMainLooper()
        assertEquals("2030115", binding.dateButton.text.toString())
        binding.addSureButton.performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(add.isFinishing)
        // The stored JSON is checked for the title and for the same unpadded date string as a
        // field.
        val stored = MmkvManager.getInstance(page.home).getString("", "")!!
        assertTrue(stored, stored.contains("\"title\":\"Exam\"") && stored.contains("\"tipDate\":\"2030115\""))
        // The list shows the new entry without being reopened: exactly one row, since nothing was
        // stored before.
        assertEquals(1, list.countDownRv.adapter!!.itemCount)
    }
}
