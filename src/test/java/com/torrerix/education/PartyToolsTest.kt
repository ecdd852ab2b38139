package com.torrerix.education

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.hqhbf.HomePage
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.education.activity.GuestsSeatedAddEventActivity
import com.torrerix.education.view.GuestSeatedView
import com.torrerix.education.viewmodel.GoldTopViewModel
import com.torrerix.education.viewmodel.GuestsSeatedViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PartyToolsTest {

    @Test
    fun aGuestEventIsSavedFromTheEventsListButThePageStopsWhenResumed() {
        val page = StudyPlanningTest.plansPage()
        page.view<GuestSeatedView>().findViewById<View>(R.id.add)!!.performClick()
        val form = page.next(page.home, GuestsSeatedAddEventActivity::class.java)
        form.findViewById<EditText>(R.id.name).setText("Wedding")
        form.findViewById<EditText>(R.id.theme).setText("Spring")
        form.findViewById<EditText>(R.id.location).setText("Hall")
        form.findViewById<EditText>(R.id.asd).setText("40")
        form.findViewById<View>(R.id.date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).binding.confirmButton.performClick()
        form.findViewById<View>(R.id.done).performClick()
        assertTrue(form.isFinishing)

        // the page paused when the form opened, and its planning notes saved their three notebooks under the same
        // hidden key of the same store: the form read them as events and keeps them after the new one
        val events = GuestsSeatedViewModel().getEventList(form)
        assertEquals(listOf("Wedding", "", "", ""), events.map { it.name })
        assertEquals(40, events[0].invited)

        // Closing the form resumes the page: the timers view above the events list reads the same hidden key as its
        // timers and finds no end time, so the page stops before the events list is shown again; it stays empty.
        val failure = runCatching { page.screens.closeFinished() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is NullPointerException)
        assertEquals(GoldTopViewModel::class.java.name, failure!!.stackTrace[0].className)
        assertEquals(0, page.view<GuestSeatedView>().findViewById<RecyclerView>(R.id.recycler)!!.adapter!!.itemCount)
    }

    @Test
    fun luckyBagPackagesFromTheDataServiceStopAtTheTabsHiddenTextColour() {
        val pictures = (1..6).joinToString(",") { "\"p$it.png\"" }
        val service = ExamsPage.dataService(*Array(8) { "{\"title\":\"t$it\",\"imgList\":[$pictures]}" })
        try {
            // the packages arrive once the page is shown; the first tab is then coloured with a hidden text colour
            val failure = runCatching { HomePage("education_red_bags").settle { false } }.exceptionOrNull()
            assertTrue(failure.toString(), generateSequence(failure) { it.cause }.last() is StringIndexOutOfBoundsException)
        } finally {
            service.stop(0)
        }
    }
}
