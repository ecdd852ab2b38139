/*
 * Drives two party-tool tabs through their screens. A guest event is entered in the add-event
 * form, saved and then listed on the home page. The lucky bag tab loads its packages from a local
 * data service. Both tests run until a StringIndexOutOfBoundsException is raised while drawing,
 * and treat it as the expected end point.
 */
package com.torrerix.education

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pelnoza.hqhbf.HomePage
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.education.activity.GuestsSeatedAddEventActivity
import com.torrerix.education.view.GuestSeatedView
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
    fun aGuestEventSavedFromTheEventsListShowsInTheListBeneathUpToItsRowsHiddenColours() {
        // fresh = true starts from an empty key-value store, so the saved event is the only one
        // and single() holds.
        val page = HomePage("education_party_tools", fresh = true)
        page.view<GuestSeatedView>().findViewById<View>(R.id.add)!!.performClick()
        val form = page.next(page.home, GuestsSeatedAddEventActivity::class.java)
        form.findViewById<EditText>(R.id.name).setText("Wedding")
        form.findViewById<EditText>(R.id.theme).setText("Spring")
        form.findViewById<EditText>(R.id.location).setText("Hall")
        // The invited count typed here is read back as the number 40 from the saved event.
        form.findViewById<EditText>(R.id.asd).setText("40")
        form.findViewById<View>(R.id.date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).binding.confirmButton.performClick()
        form.findViewById<View>(R.id.done).performClick()
        assertTrue(form.isFinishing)
        // A new GuestsSeatedViewModel reads from the store, which shows that the event was
        // persisted and not only held by the form.
        assertEquals(40, GuestsSeatedViewModel().getEventList(form).single().invited)

        // Closing the form resumes the page, whose events list reloads and holds the new event; drawing its row stops
        // at the row colours, which are hidden (""), before the row can be tapped to open the event's seating screen.
        page.screens.closeFinished()
        val list = page.view<GuestSeatedView>().findViewById<RecyclerView>(R.id.recycler)!!
        assertEquals(1, list.adapter!!.itemCount)
        val failure = runCatching { page.settle() }.exceptionOrNull()
        assertTrue(failure.toString(), failure is StringIndexOutOfBoundsException)
    }

    @Test
    fun luckyBagPackagesFromTheDataServiceStopAtTheTabsHiddenTextColour() {
        val pictures = (1..6).joinToString(",") { "\"p$it.png\"" }
        // Eight packages of six pictures each are sent as the data service's answer.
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
