package com.torrerix.education

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.activity.ErrorNoteBooksAddActivity
import com.torrerix.education.activity.IdiomErrorNoteActivity
import com.torrerix.education.adapter.ErrorNotebooksAdapter
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.data.MistakesData
import com.torrerix.education.view.IdiomErrorNoteView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdiomErrorNotesTest {

    @Test
    fun aHandWrittenRecordIsListedInTheTimeWindowAndDeleted() {
        // The page's music exam asks the data service for its questions: it answers with none.
        val service = ExamsPage.dataService()
        try {
            val page = ExamsPage()
            val notes = page.view<IdiomErrorNoteView>()
            notes.findViewById<View>(R.id.tvAdd).performClick()
            val add = page.next(page.home, ErrorNoteBooksAddActivity::class.java)
            add.findViewById<EditText>(R.id.edRemark).setText("7 x 8 = 56")
            add.findViewById<View>(R.id.tvSave).performClick()

            // Every way's label is a hidden value (""), which names the hand-written records, not an answer set's mistakes.
            notes.findViewById<View>(R.id.tongshen).performClick()
            notes.findViewById<View>(R.id.tvToday).performClick()
            page.settle()
            val list = notes.findViewById<RecyclerView>(R.id.rvNoteBooks).adapter as ErrorNotebooksAdapter
            assertEquals(listOf("7 x 8 = 56"), list.data.map { it.recordRemark })

            list.getOnItemChildClickListener()!!.onItemChildClick(list, notes, 0)
            page.settle()
            assertTrue(list.data.isEmpty())
            assertEquals(View.VISIBLE, notes.findViewById<View>(R.id.emptyIv).visibility)
        } finally {
            service.stop(0)
        }
    }

    @Test
    fun aRecordAddedMeanwhileShowsOnReturnSoDeletingARowDeletesTheRecordItShows() {
        val service = ExamsPage.dataService()
        try {
            val page = ExamsPage(fresh = true)
            val notes = page.view<IdiomErrorNoteView>()
            val rows = notes.findViewById<RecyclerView>(R.id.rvNoteBooks)
            val list = rows.adapter as ErrorNotebooksAdapter
            fun addRecord(remark: String) {
                notes.findViewById<View>(R.id.tvAdd).performClick()
                val add = page.next(page.home, ErrorNoteBooksAddActivity::class.java)
                add.findViewById<EditText>(R.id.edRemark).setText(remark)
                add.findViewById<View>(R.id.tvSave).performClick()
                page.screens.closeFinished()
            }
            addRecord("7 x 8 = 56")
            // The user picks the hand-written records (the way's label is hidden, ""): the first record is listed.
            notes.findViewById<View>(R.id.recordWayContainer).performClick()
            notes.findViewById<View>(R.id.tongshen).performClick()
            addRecord("9 x 9 = 81")
            // Back from the second record's screen, the list shows both; the user deletes the row of the first.
            page.settle { rows.findViewHolderForAdapterPosition(list.data.size - 1) != null }
            val row = list.data.indexOfFirst { it.recordRemark == "7 x 8 = 56" }
            rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tvDelete).performClick()
            page.settle()
            assertEquals(listOf("9 x 9 = 81"), list.data.map { it.recordRemark })
        } finally {
            service.stop(0)
        }
    }

    @Test
    fun theRetryScreenStopsAtItsSecondExtraUnderTheSameHiddenKey() {
        // The view puts the view data, then the mistake, under one hidden key: the mistake wins.
        val intent = Intent().putExtra("", KnowledgeParkourViewData())
            .putExtra("", MistakesData("", "?", listOf("a", "b"), "a", 0, 0))
        val controller = Robolectric.buildActivity(IdiomErrorNoteActivity::class.java, intent)
        assertThrows(ClassCastException::class.java) { controller.setup() }
    }
}

@RunWith(RobolectricTestRunner::class)
class PictureIdiomGamesTest {

    @Test
    fun theWordPairAndPhotoGuessGamesStopAtTheirLevelAssetWhoseNameIsHidden() {
        val data = "{\"themeColor\":\"#FF4A90E2\",\"bgColorStart\":\"#FFFFFFFF\",\"bgColorEnd\":\"#FFE0ECFF\"}"
        for (game in listOf("WordPearView", "PhotoGuessIdiomView")) {
            val error = assertThrows(Exception::class.java) { ExamsPage().add("com.torrerix.education.view.$game", data) }
            assertTrue(game, generateSequence<Throwable>(error) { it.cause }.last() is java.io.IOException)
        }
    }
}
