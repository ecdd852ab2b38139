/*
 * Drives the red-packet income record and the auto-reminder through ToolPage with the tab not yet
 * selected, so the record's store can be written before any view is built. The first test checks
 * the list and total read from that stored income, then that the add button throws. The second
 * checks that selecting the reminder tab throws, and that the reminder view's own class is on the
 * stack.
 */
package com.torrerix.tool

import com.torrerix.tool.databinding.ToolViewRedPckRecordBinding
import com.torrerix.tool.view.RedPackAutoRemindView
import com.torrerix.tool.view.RedPckRecordView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The red-packet income record and the auto-reminder. */
@RunWith(RobolectricTestRunner::class)
class RedPacketRecordTest {

    @Test
    fun recordShowsItsStoredTotalAndTheAddDialogStopsOnAHiddenColour() {
        // select = false keeps the views unbuilt, so the income written next is what the record
        // view reads when select() builds it.
        val page = ToolPage("tool_ledgers_red_packets", select = false)
        unnamed.MmkvManager.getInstance(page.home)
            .putString("income", """[{"money":"8.88","date":"2026-1-1","way":""},{"money":"1.12","date":"2026-1-2","way":""}]""")
        page.select()
        val binding = ToolViewRedPckRecordBinding.bind(page.view<RedPckRecordView>().getChildAt(0))
        assertEquals(2, binding.recycler.adapter!!.itemCount)
        // 8.88 + 1.12 = 10.00, shown with two decimals.
        assertEquals("10.00", binding.totalMoney.text.toString())
        assertThrows(StringIndexOutOfBoundsException::class.java) { binding.addRecord.performClick() }
    }

    @Test
    fun autoReminderStopsOnAHiddenColourWithoutNotificationAccess() {
        val page = ToolPage("tool_ledgers_red_packet_remind", select = false)
        val crash = assertThrows(StringIndexOutOfBoundsException::class.java) { page.select() }
        // Finding the reminder class in the stack ties the throw to that view rather than to the
        // page around it.
        assertTrue(crash.stackTrace.any { it.className == RedPackAutoRemindView::class.java.name })
    }
}
