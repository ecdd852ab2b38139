/*
 * Exercises the flight search card under a daily search count kept in the MMKV store. The key is
 * today's date from CalendarUtil.timeFormat, and the default is 5. The search helper fills both
 * cities and today's date and clears the click filter. The first test lets a search go out: the
 * count drops from 5 to 4 and the flow stops in showOneWayResults. The second stores a count of 0
 * and a saved answer, and the search then lists the saved flight.
 */
package com.torrerix.tool

import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.databinding.ToolViewFlightQueryBinding
import com.torrerix.tool.view.FlightQueryView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.MmkvManager
import unnamed.TimeUtils
import unnamed.ClickFilter

/** The flight search. */
@RunWith(RobolectricTestRunner::class)
class FlightSearchTest {

    /**
     * Returns the bound card with the form filled but not submitted, so each test decides when to
     * tap query.
     */
    private fun search(page: ToolPage): ToolViewFlightQueryBinding {
        val binding = ToolViewFlightQueryBinding.bind(page.view<FlightQueryView>().getChildAt(0))
        binding.firstCity.setText("北京")
        binding.secondCity.setText("上海")
        // Any dashes in the TimeUtils.formatDate result become dots before the text is set.
        binding.date.text = TimeUtils.formatDate(System.currentTimeMillis()).replace('-', '.')
        // a tap on the search within 1.5 s of the last tap on it is dropped: let the last tap be on another view
        ClickFilter.isFastClick(0, 0)
        return binding
    }

    @Test
    fun searchWithSearchesLeftEndsAtTheServersEmptyAnswer() {
        val page = ToolPage("tool_ledgers_flights")
        search(page).query.performClick()
        // the server stand-in answers an empty page: a search is counted, and the answer holds no one-way flights
        val error = assertThrows(NullPointerException::class.java) { page.settle() }
        assertTrue(error.stackTrace.any { it.methodName == "showOneWayResults" })
        // With no earlier entry for today, the count starts from the default 5, so one search
        // leaves 4.
        assertEquals(4, MmkvManager.getInstance(page.home).getInt(CalendarUtil.timeFormat(System.currentTimeMillis()), 5))
    }

    @Test
    fun searchWithNoSearchesLeftShowsTheLastAnswer() {
        val page = ToolPage("tool_ledgers_flights")
        val store = MmkvManager.getInstance(page.home)
        // A count of 0 for today makes the card fall back to the stored answer.
        store.putInt(CalendarUtil.timeFormat(System.currentTimeMillis()), 0)
        // The stored answer holds one one-way flight, 08:00 to 10:15 on the same day.
        store.putString("", """{"data":{"goFlightAirPlaneData":{"flights":[
            {"startTime":"08:00","endTime":"10:15","startDate":"2026-05-01","endDate":"2026-05-01","startAirportCH":"首都",
             "endAirportCH":"虹桥","flightAirwaysCH":"国航","flightAirwaysEN":"CA","flightId":"1501"}]}}}""")
        val binding = search(page)
        binding.query.performClick()
        ShadowLooper.idleMainLooper()
        val list: RecyclerView = binding.recycler
        assertEquals(1, list.adapter!!.itemCount)
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        val row = holder.itemView
        // stay_time shows the duration as hours followed by minutes: 08:00 to 10:15 is 2 h 15 min,
        // shown as 215.
        assertEquals("215", row.findViewById<android.widget.TextView>(R.id.stay_time).text.toString())
    }
}
