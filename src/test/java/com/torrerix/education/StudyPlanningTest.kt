/*
 * Walks through adding a study plan on the plans tab. The add dialog opens a date dialog and then
 * a state dialog, each found as the latest shown dialog. The more screen is then opened to see the
 * stored plans. plansPage in the companion is shared with other test classes that need the same
 * freshly emptied home screen.
 */
package com.torrerix.education

import android.view.View
import com.torrerix.education.activity.StudyPlanMoreActivity
import com.torrerix.education.dialog.StudyPlanAddDialog
import com.torrerix.education.dialog.StudyPlanDateDialog
import com.torrerix.education.dialog.StudyPlanStateDialog
import com.torrerix.education.view.StudyPlanView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StudyPlanningTest {

    @Test
    fun aPlanNeedsAStateWhoseNamesAreHiddenSoNoneIsSaved() {
        val page = plansPage()
        val view = page.view<StudyPlanView>()
        view.findViewById<View>(R.id.tvAddNow).performClick()
        val add = ShadowDialog.getLatestDialog() as StudyPlanAddDialog
        add.binding.titleField.setText("Read a chapter")

        add.binding.dateField.performClick()
        // getLatestDialog returns the dialog opened most recently, so it must be read right after
        // the click that opens it.
        val date = ShadowDialog.getLatestDialog() as StudyPlanDateDialog
        val picker = date.binding.datePicker
        date.binding.completeText.performClick()
        // The expected text joins year, month and day with no separator. The picker's month counts
        // from 0, hence the + 1.
        assertEquals("${picker.year}${picker.month + 1}${picker.dayOfMonth}", add.binding.dateField.text.toString())

        // The state picker offers the hidden state names (""), so the state stays empty and the plan is refused.
        add.binding.completeField.performClick()
        (ShadowDialog.getLatestDialog() as StudyPlanStateDialog).binding.complete.performClick()
        assertEquals("", add.binding.completeField.text.toString())
        add.binding.addNowButton.performClick()
        // The add dialog stays open when the plan is refused.
        assertTrue(add.isShowing)

        view.findViewById<View>(R.id.tvMore).performClick()
        val more = page.next(page.home, StudyPlanMoreActivity::class.java)
        // With no plan saved, the more screen shows its empty message and an empty list.
        assertEquals(View.VISIBLE, more.binding.tvEmpty.visibility)
        assertEquals(0, more.binding.planRv.adapter!!.itemCount)
    }

    companion object {
        const val PAGE = "education_plans"

        /** The home screen on the education_plans tab, with the app's key-value store emptied first (its hidden
         *  keys are all "", so what one test's views store is what the next test's views read). */
        fun plansPage() = ExamsPage(PAGE, fresh = true)
    }
}
