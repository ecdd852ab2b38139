package com.torrerix.tool

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.dialog.HMSPickerDialog
import com.torrerix.tool.activity.RedPacketRemainActivity
import com.torrerix.tool.data.RedPacketData
import com.torrerix.tool.data.RedPacketRemainData
import com.torrerix.tool.databinding.ToolActivityRedPacketRemainBinding
import com.torrerix.tool.databinding.ToolItemRedPacketRemainBinding
import com.torrerix.tool.dialog.RedPacketEditDialog
import com.torrerix.tool.dialog.RedPacketIvSelectDialog
import com.torrerix.tool.view.RedPacketClassificationView
import com.torrerix.tool.view.RedPacketRemainView
import java.text.ParseException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unnamed.MmkvManager
import unnamed.TimeUtils

/** Red-packet covers by category and red-packet reminders. */
@RunWith(RobolectricTestRunner::class)
class RedPacketCoversTest {

    private fun RecyclerView.clickRow(position: Int) {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aFilledReminderStopsAtItsHiddenDatePatternAndACategoryOpensTheCoverScreenWithoutItsMode() {
        val page = ToolPage("tool_ledgers_red_packet_covers")
        val edit = page.view<RedPacketRemainView>().binding.editView.binding
        edit.nameEt.setText("Rent")
        edit.timeDateEt.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            getBinding().datePicker.updateDate(2030, 0, 15)
            getBinding().confirmButton.performClick()
        }
        edit.timeTimeEt.performClick()
        (ShadowDialog.getLatestDialog() as HMSPickerDialog).apply {
            getBinding().hourPicker.value = 8
            getBinding().confirmButton.performClick()
        }
        // the cover comes from the built-in covers of every category
        edit.bgEt.performClick()
        (ShadowDialog.getLatestDialog() as RedPacketIvSelectDialog).getBinding().recyclerView.clickRow(0)
        assertEquals(RedPacketData.redPacketCover.values.first().first(), page.view<RedPacketRemainView>().binding.editView.remainData.cover)
        assertEquals("2030-01-15 8:0:0", "${edit.timeDateEt.text} ${edit.timeTimeEt.text}")
        // saving reads the date and time back through a date pattern that is a hidden value (""); nothing is kept
        assertThrows(ParseException::class.java) { edit.save.performClick() }
        assertEquals("", MmkvManager.getInstance(page.home).getString("", ""))

        // a category opens the cover screen; its extras share the hidden key, so only the page data arrives
        page.view<RedPacketClassificationView>().binding.recycler.clickRow(0)
        val covers = page.next() as RedPacketRemainActivity
        val screen = ToolActivityRedPacketRemainBinding.bind(covers.binding.root)
        assertEquals(0xFFE53935.toInt(), (screen.save.background as GradientDrawable).color!!.defaultColor)
        assertNull(screen.recycler.adapter)
    }

    @Test
    fun remindersShowTheirDateAndTimeUntilTheyAreDueAndTheEditorReadsThemBack() {
        val future = RedPacketRemainData("Rent", TimeUtils.parseDateToMillis("2099-01-0208:30"), "", "")
        val past = RedPacketRemainData("Gift", TimeUtils.parseDateToMillis("2001-05-0620:15"), "", "")
        val page = ToolPage("tool_ledgers_red_packet_covers", select = false)
        MmkvManager.getInstance(page.home).putString("", Gson().toJson(listOf(future, past)))
        page.select()
        val rows = page.view<RedPacketRemainView>().binding.recycler
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 4000)
        val text = { i: Int -> ToolItemRedPacketRemainBinding.bind(rows.findViewHolderForAdapterPosition(i)!!.itemView).remainDateText.text.toString() }
        assertEquals("2099-01-02  08:30", text(0))
        assertEquals("", text(1))
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.settle { true }
        val editor = (ShadowDialog.getLatestDialog() as RedPacketEditDialog).getBinding().editView.binding
        assertEquals("2099-01-02 08:30", "${editor.timeDateEt.text} ${editor.timeTimeEt.text}")
    }
}
