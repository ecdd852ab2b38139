/*
 * Checks that adding the wrong-notes view to the exams page throws an IllegalArgumentException
 * whose message mentions an empty name. The view passes its theme and add-note container colours
 * as a JSON argument.
 */
package com.torrerix.education

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WrongNotesTest {

    @Test
    fun theNotebookStopsAtItsDatabaseWhoseNameIsHidden() {
        val page = ExamsPage()
        // Its subject grid needs the notes database, whose name is a hidden value ("") that Room refuses.
        val error = assertThrows(IllegalArgumentException::class.java) {
            page.add(
                "com.torrerix.education.view.WrongNotesView",
                "{\"themeColor\":\"#FF4A90E2\",\"addNoteContainerColor\":\"#FFEEEEEE\"}"
            )
        }
        // The !! assumes the exception has a message; one without a message would fail here with a
        // NullPointerException instead.
        assertTrue(error.message!!.contains("empty name"))
    }
}
