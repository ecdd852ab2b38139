/*
 * Checks that each of the four question search entries on the exams page opens the authentication
 * gate first, and that none gets past it. throughTheGate clicks an entry and starts authentication
 * from the StartAuthenticationDialog. It then lets the page settle and returns the dialog shown
 * last.
 */
package com.torrerix.education

import android.view.View
import com.torrerix.education.dialog.AuthenticationResultDialog
import com.torrerix.education.dialog.StartAuthenticationDialog
import com.torrerix.education.view.SearchQuestionsStyle2View
import com.torrerix.education.view.SearchQuestionsView
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuestionSearchTest {

    /** Taps [entry] and goes through the authentication gate; hands back the dialog it ends on. */
    private fun throughTheGate(page: ExamsPage, entry: View): Any? {
        entry.performClick()
        // The cast fails the test if the entry opened anything other than the start dialog.
        val start = ShadowDialog.getLatestDialog() as StartAuthenticationDialog
        start.findViewById<View>(R.id.startAuthen).performClick()
        // settle lets the authentication result come back and its dialog show before the latest
        // dialog is read.
        page.settle()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun photoAndTextSearchStopAtTheAuthenticationWhichIsNotLetThrough() {
        val page = ExamsPage()
        // Not yet authenticated: each entry asks for the real-name authentication first; it is not let through
        // here (its service is a stand-in answering like a cancelled sign-in), so a failure result is shown.
        val entries = listOf(
            page.view<SearchQuestionsView>().findViewById<View>(R.id.captureSearchRoot),
            page.view<SearchQuestionsView>().findViewById(R.id.textSearchRoot),
            page.view<SearchQuestionsStyle2View>().findViewById(R.id.photoContainer),
            page.view<SearchQuestionsStyle2View>().findViewById(R.id.textSearchContainer),
        )
        entries.forEach { assertTrue(throughTheGate(page, it) is AuthenticationResultDialog) }
        // No activity was started from the home screen, so no entry reached a search screen.
        assertNull(shadowOf(page.home).nextStartedActivity)
    }
}
