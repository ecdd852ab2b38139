/*
 * Tests the wrong-notes subject and note storage through the DAO from WrongNotesSchema and through
 * WrongNotesViewModel. Results arrive as LiveData, so await observes each one, idles the main
 * looper and polls until a value meets the test's condition. Subjects carry a position that orders
 * them highest first. The tests check that appending, dragging and deleting keep those positions
 * consistent, that note counts follow the notes, and that saving a note with pictures keeps the
 * old pictures and adds the new ones.
 */
package com.torrerix.education

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.gson.Gson
import com.torrerix.education.adapter.DragSortCallback
import com.torrerix.education.adapter.WrongNotesSubjectAdapter
import com.torrerix.education.data.Difficulty
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.dialog.WrongNotesAddSubjectDialog
import com.torrerix.education.viewmodel.WrongNotesViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WrongNotesRulesTest {

    /**
     * Initialised once per test, because JUnit creates a new instance of the class for each test
     * method.
     */
    private val dao = WrongNotesSchema.dao()

    private fun subject(name: String) = WrongNotesSubjectEntity(name = name, iconType = WrongNoteSubjectIconType.Icon1)

    private fun note(subjectId: Long, title: String, updatedAt: Long) =
        WrongNotesEntity(title = title, subjectId = subjectId, difficulty = Difficulty.Hard, content = null, updatedAt = updatedAt)

    /** Observes until a value meets [done], running the main looper meanwhile. */
    private fun <T> LiveData<T>.await(done: (T) -> Boolean): T {
        // NONE marks that no value has arrived yet, which null could not do, because LiveData may
        // deliver null.
        var last: Any? = NONE
        val observer = Observer<T> { last = it }
        observeForever(observer)
        try {
            // Up to 200 rounds of 10 ms, about two seconds, before giving up with the last value
            // seen.
            repeat(200) {
                // Idling the main looper delivers pending LiveData updates to the observer.
                shadowOf(Looper.getMainLooper()).idle()
                @Suppress("UNCHECKED_CAST")
                if (last !== NONE && done(last as T)) return last as T
                Thread.sleep(10)
            }
        } finally {
            // The observer is removed even on success, so a later await on the same LiveData does
            // not leave an old observer attached.
            removeObserver(observer)
        }
        // Reached only when no value met the condition in time. The message shows the last value,
        // or NONE's text if no value came.
        throw AssertionError("last value: $last")
    }

    private fun names(list: List<SubjectWithNoteCount>) = list.map { it.subject.name }

    @Test
    fun aDraggedSubjectKeepsItsPlaceInTheStoredOrder() {
        // Appending C, B and A in that order gives A the highest position, so the view model lists
        // A, B, C.
        runBlocking { listOf("A", "B", "C").reversed().forEach { dao.appendSubject(subject(it)) } }
        val vm = WrongNotesViewModel(dao)
        // The grid lists subjects by position, highest first; its first tile is the "add subject" one.
        val shown = vm.subjects.await { it.size == 3 }
        assertEquals(listOf("A", "B", "C"), names(shown))
        val context = RuntimeEnvironment.getApplication()
        val viewData = Gson().fromJson("{\"themeColor\":\"#FF4A90E2\"}", WrongNotesViewData::class.java)
        val adapter = WrongNotesSubjectAdapter(viewData, WrongNotesAddSubjectDialog(context, viewData), vm)
        // The add tile, at position -1, takes adapter index 0, so the three subjects sit at
        // indexes 1 to 3.
        val addTile = SubjectWithNoteCount(WrongNotesSubjectEntity(name = "", iconType = WrongNoteSubjectIconType.IconAdd, position = -1), -1)
        adapter.setCurrentList(listOf(addTile) + shown)

        // Moving index 3 (C) to index 1 puts C ahead of A and B in the adapter list.
        adapter.moveItem(3, 1)
        // Returning to the idle state ends the drag and hands the new order to updateOrder. The
        // awaited list then starts with C.
        DragSortCallback(adapter, allowDrag = true) { vm.updateOrder(it) }.onSelectedChanged(null, ItemTouchHelper.ACTION_STATE_IDLE)
        assertEquals(listOf("C", "A", "B"), names(vm.subjects.await { it.first().subject.name == "C" }))
    }

    @Test
    fun subjectsCountTheirNotesAndDeletingOneClosesTheGapInPositions() = runBlocking {
        // appendSubject returns each new subject's id, so ids[1] is B's id.
        val ids = listOf("A", "B", "C").map { dao.appendSubject(subject(it)) }
        dao.insertNote(note(ids[1], "n1", 1))
        dao.insertNote(note(ids[1], "n2", 2))
        val subjects = dao.observeSubjectsWithNoteCount().await { it.size == 3 }
        // Subjects are listed by position, highest first, and C was appended last. B counts its
        // two notes.
        assertEquals(listOf("C" to 0, "B" to 2, "A" to 0), subjects.map { it.subject.name to it.noteCount })

        // Deleting A, the last listed, closes the gap in positions. D is then appended on top.
        dao.deleteSubjectAndShift(subjects.last().subject)
        dao.appendSubject(subject("D"))
        val after = dao.observeSubjectsWithNoteCount().await { it.size == 3 && it.first().subject.name == "D" }
        // After the shift, C and B hold positions 1 and 0, and D takes 2.
        assertEquals(listOf("D" to 2, "C" to 1, "B" to 0), after.map { it.subject.name to it.subject.position })
    }

    @Test
    fun aSavedNoteKeepsItsPicturesAndTakesNewOnesNewestNoteFirst() = runBlocking {
        val subjectId = dao.appendSubject(subject("A"))
        // The returned id is the new note's id, used to observe its details with the picture and
        // subject.
        val id = dao.insertNoteWithPicturesImpl(note(subjectId, "n1", 1), listOf(WrongNotesPictureEntity(url = "content://p/1")))
        dao.insertNote(note(subjectId, "n2", 2))
        val first = dao.observeNoteWithDetails(id).await { it != null }!!
        assertEquals(listOf("content://p/1"), first.pictures.map { it.url })
        assertEquals("A", first.subject!!.name)

        // Saving the copy with its old pictures plus one new picture keeps both. updatedAt 3 makes
        // the note newer than n2.
        dao.saveNoteWithPicturesImpl(first.note.copy(title = "n1*", updatedAt = 3), first.pictures + WrongNotesPictureEntity(url = "content://p/2"))
        // A subject's notes are listed newest first by updatedAt, so the edited n1* comes before
        // n2.
        val notes = dao.observeNotesBySubject(subjectId).await { it.first().note.title == "n1*" }
        assertEquals(listOf("n1*", "n2"), notes.map { it.note.title })
        assertEquals(listOf("content://p/1", "content://p/2"), notes.first().pictures.map { it.url })
    }

    private companion object {
        val NONE = Any()
    }
}
