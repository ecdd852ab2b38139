/*
 * Exposes the DAO's observed queries as LiveData and runs its writes in viewModelScope. Subjects
 * are always observed. The note list and the single note follow the ids set by loadNotes and
 * loadNote, switching to a new DAO query each time the id changes. Writes publish nothing here
 * themselves.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject
import com.torrerix.education.data.WrongNotesDefaultData
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.db.notes.WrongNotesDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The wrong-question notebook: subjects with their note counts, the notes of a subject, one note being edited. */
class WrongNotesViewModel(private val dao: WrongNotesDao) : ViewModel() {

    /** How the note screen is used: a new note, editing a note, or looking at one. */
    enum class ActionMode { Add, Edit, Preview }

    val subjects: LiveData<List<SubjectWithNoteCount>> = dao.observeSubjectsWithNoteCount()

    /** The default subjects given by the page. */
    val mutableSubjects = MutableLiveData<MutableList<WrongNotesDefaultData>>()

    private val _editMode = MutableLiveData(false)
    val editMode: LiveData<Boolean> = _editMode

    private val _actionMode = MutableLiveData<ActionMode>()
    val actionMode: LiveData<ActionMode> = _actionMode

    private val subjectId = MutableLiveData<Long>()
    /**
     * Nothing is queried until loadNotes sets a subject id, and each new id replaces the previous
     * query.
     */
    val notes: LiveData<List<WrongNoteWithPicturesAndSubject>> = subjectId.switchMap { dao.observeNotesBySubject(it) }

    private val noteId = MutableLiveData<Long>()
    val note: LiveData<WrongNoteWithPicturesAndSubject> = MediatorLiveData<WrongNoteWithPicturesAndSubject>().apply {
        // Null results are skipped, so once a note is gone the last loaded value stays visible
        // instead of turning null.
        addSource(noteId.switchMap { dao.observeNoteWithDetails(it) }) { found -> found?.let { value = it } }
    }

    fun setActionMode(mode: ActionMode) {
        _actionMode.value = mode
    }

    fun toggleEditMode() {
        // An unset value counts as false, so the first toggle turns edit mode on.
        _editMode.value = _editMode.value != true
    }

    fun loadNotes(subjectId: Long) {
        this.subjectId.value = subjectId
    }

    fun loadNote(noteId: Long) {
        this.noteId.value = noteId
    }

    /** Adds the subject after the others; a failure (e.g. a name already taken) goes to [exceptionHandler]. */
    fun addSubject(subject: WrongNotesSubjectEntity, exceptionHandler: (Throwable) -> Unit = AddSubjectErrorHandler) {
        // Runs on the IO dispatcher, and exceptions from appendSubject are passed on through
        // notifyAddSubjectError instead of failing the coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                dao.appendSubject(subject)
            } catch (e: Exception) {
                notifyAddSubjectError(exceptionHandler, e)
            }
        }
    }

    fun deleteSubject(subject: WrongNotesSubjectEntity) {
        // These launches use viewModelScope's default dispatcher and are cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch { dao.deleteSubjectAndShift(subject) }
    }

    /** Stores the subjects' new positions after a drag. */
    fun updateOrder(items: List<SubjectWithNoteCount>) {
        viewModelScope.launch { dao.updateSubjects(items.map { it.subject }) }
    }

    fun insertNote(note: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>, onDone: () -> Unit) {
        viewModelScope.launch {
            dao.insertNoteWithPicturesImpl(note, pictures)
            // onDone runs only after the note and its pictures are stored; if the DAO call throws,
            // it is not called.
            onDone()
        }
    }

    fun updateNote(note: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>, onDone: () -> Unit) {
        viewModelScope.launch {
            dao.saveNoteWithPicturesImpl(note, pictures)
            onDone()
        }
    }

    fun deleteNote(note: WrongNotesEntity) {
        viewModelScope.launch { dao.deleteNote(note) }
    }

    fun deletePicture(picture: WrongNotesPictureEntity) {
        // Only the picture's id is passed to the DAO.
        viewModelScope.launch { dao.deletePicture(picture.id) }
    }
}
