package com.torrerix.tool

import android.app.DatePickerDialog
import android.content.DialogInterface
import com.torrerix.tool.activity.AccountBooksStatisticsActivity
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolViewAccountBookBinding
import com.torrerix.tool.view.AccountBooksView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import unnamed.MmkvManager

/** The gift book on the home page. */
@RunWith(RobolectricTestRunner::class)
class GiftLedgerATest {

    @Test
    fun bookWithoutKindIsNotSavedAndStatisticsOpenWithThePageData() {
        val page = ToolPage()
        val view = page.view<AccountBooksView>()
        val binding = ToolViewAccountBookBinding.bind(view.getChildAt(0))
        binding.edName.setText("Wedding")
        binding.tvDate.text = "2024-5-1"
        binding.tvReceiver.performClick() // the kind it picks is a hidden value: ""
        binding.tvSave.performClick()
        assertEquals("", MmkvManager.getInstance(page.home).getString("", ""))

        binding.tvStatistics.performClick()
        val intent = shadowOf(page.home).nextStartedActivity
        assertEquals(AccountBooksStatisticsActivity::class.java.name, intent.component!!.className)
        assertEquals("#E53935", (intent.getSerializableExtra("") as AccountBooksViewData).themeColor)
        // the statistics screen colours its labels with hidden colours and stops there
        assertThrows(RuntimeException::class.java) {
            Robolectric.buildActivity(AccountBooksStatisticsActivity::class.java, intent).setup()
        }
    }

    @Test
    fun datePickerOpensOnTodayAndOkTakesIt() {
        val binding = ToolViewAccountBookBinding.bind(ToolPage().view<AccountBooksView>().getChildAt(0))
        binding.tvDate.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val today = Calendar.getInstance()
        val expected = "${today.get(Calendar.YEAR)}-${today.get(Calendar.MONTH) + 1}-${today.get(Calendar.DAY_OF_MONTH)}"
        assertEquals(expected, binding.tvDate.text.toString())
    }
}
