/*
 * Drives the error notebook on the exams page end to end. A record typed on the add screen must
 * appear in the notebook's list. Opening that record's detail screen must fail with a
 * ClassCastException. A second class checks that the knowledge parkour view cannot be added to the
 * page: the innermost cause is an IOException.
 */
package com.torrerix.education

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.activity.ErrorNoteBooksAddActivity
import com.torrerix.education.activity.ErrorNoteBooksDetailActivity
import com.torrerix.education.adapter.ErrorNotebooksAdapter
import com.torrerix.education.view.ErrorNoteBooksView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ErrorBooksTest {

    @Test
    fun aRecordWrittenByHandIsListedAndItsDetailStopsAtTheHiddenExtraKeys() {
        // The page's music exam asks the data service for its questions: it answers with none.
        val service = ExamsPage.dataService()
        // The server is stopped in finally, so a failing assertion does not leave it bound for the
        // next test.
        try {
            writeAndOpenARecord()
        } finally {
            service.stop(0)
        }
    }

    private fun writeAndOpenARecord() {
        val page = ExamsPage()
        val books = page.view<ErrorNoteBooksView>()
        // The add button starts the add screen, which page.next hands back as a live activity.
        // Saving a remark finishes that activity.
        books.findViewById<View>(R.id.tvAdd).performClick()
        val add = page.next(page.home, ErrorNoteBooksAddActivity::class.java)
        add.findViewById<EditText>(R.id.edRemark).setText("7 x 8 = 56")
        add.findViewById<View>(R.id.tvSave).performClick()
        assertTrue(add.isFinishing)

        // Picking a time window reloads the list of the way shown (all ways' keys are the same hidden value).
        books.findViewById<View>(R.id.tvAll).performClick()
        page.settle()
        // The list is read from the notebook's adapter after the page has settled, so the reload
        // triggered by the time window has already run.
        val list = books.findViewById<RecyclerView>(R.id.rvNoteBooks).adapter as ErrorNotebooksAdapter
        assertEquals(listOf("7 x 8 = 56"), list.data.map { it.recordRemark })

        // The detail screen gets the view data and the record under one hidden key: the record wins.
        list.getOnItemClickListener()!!.onItemClick(list, books, 0)
        // The item click only starts an intent. Building the detail activity from that intent runs
        // its onCreate, which is where the ClassCastException is thrown.
        val detail = shadowOf(page.home).nextStartedActivity
        assertThrows(ClassCastException::class.java) { Robolectric.buildActivity(ErrorNoteBooksDetailActivity::class.java, detail).setup() }
    }
}

@RunWith(RobolectricTestRunner::class)
class KnowledgeParkourTest {

    @Test
    fun theParkourStopsAtItsQuestionAssetWhoseNameIsHidden() {
        val page = ExamsPage()
        // Its levels are read from a bundled asset whose name is a hidden value ("").
        val error = assertThrows(Exception::class.java) {
            page.add("com.torrerix.education.view.KnowledgeParkourView", "{\"themeColor\":\"#FF4A90E2\"}")
        }
        // Only the innermost cause is checked, because the page wraps the failure in other
        // exceptions.
        assertTrue(generateSequence<Throwable>(error) { it.cause }.last() is java.io.IOException)
    }
}
