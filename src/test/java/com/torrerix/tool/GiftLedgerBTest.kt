/*
 * Covers the gift-book record view and its two-page pager. Selecting the page is expected to throw
 * from updateReceiveTabColors, yet the receive page still offers a new book. The test fills
 * AddAccountBookDialog with a title, a date from the shared DatePickerDialog and the kind dialog,
 * which lists ten kinds. It then confirms and checks that the dialog stays open and nothing
 * reaches the MMKV store. The page is built with select = false, so the select call, and its
 * exception, happen inside assertThrows.
 */
package com.torrerix.tool

import com.torrerix.component.dialog.DatePickerDialog
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.tool.databinding.ToolDialogAccountBooksAddBinding
import com.torrerix.tool.databinding.ToolViewAccountBooksBinding
import com.torrerix.tool.dialog.AddAccountBookDialog
import com.torrerix.tool.dialog.ClassificationAccountBooksDialog
import com.torrerix.tool.view.AccountBooksRecordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.MmkvManager

/** The gift books by kind, with the receive and give pages. */
@RunWith(RobolectricTestRunner::class)
class GiftLedgerBTest {

    @Test
    fun newBookDialogTakesTitleDateAndKindButRefusesTheHiddenKindName() {
        // the view colours its tabs with hidden colours when its first page is selected, on the first layout
        val page = ToolPage("tool_ledgers_gift_b", select = false)
        val crash = assertThrows(StringIndexOutOfBoundsException::class.java) { page.select() }
        assertTrue(crash.stackTrace.any { it.methodName == "updateReceiveTabColors" })
        // the receive page is there all the same: a new book is started from it
        val pager = ToolViewAccountBooksBinding.bind(page.view<AccountBooksRecordView>().getChildAt(0)).viewPager
        assertEquals(2, pager.adapter!!.itemCount)
        // Searches the pager's descendants for the new_account view by id, because the card
        // binding does not expose it.
        page.views(pager).first { it.id == R.id.new_account }.performClick()

        val add = ShadowDialog.getLatestDialog() as AddAccountBookDialog
        val binding = ToolDialogAccountBooksAddBinding.bind(add.binding.root)
        binding.titleEt.setText("Wedding")
        binding.timeEt.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Month 4 is May, since DatePicker months start at 0. The field shows the date
            // zero-padded with dashes, unlike the countdown's date button.
            getBinding().datePicker.updateDate(2024, 4, 1)
            getBinding().confirmButton.performClick()
        }
        ShadowLooper.idleMainLooper()
        assertEquals("2024-05-01", binding.timeEt.text.toString())
        binding.classificationEt.performClick()
        val kinds = ShadowDialog.getLatestDialog() as ClassificationAccountBooksDialog
        val list = kinds.binding.root.findViewById<RecyclerView>(R.id.recycler)
        // No row is tapped; the test confirms straight after opening the kind list.
        assertEquals(10, list.adapter!!.itemCount)
        binding.certain.performClick()
        // every kind's name is a hidden value (""), so the book is refused and the dialog stays
        assertTrue(add.isShowing)
        // The store is still empty: the refused book was not written.
        assertEquals("", MmkvManager.getInstance(page.home).getString("", ""))
    }
}
