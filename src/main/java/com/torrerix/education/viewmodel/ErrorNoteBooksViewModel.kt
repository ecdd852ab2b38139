/*
 * Keeps the error-book records in the MMKV store as Gson JSON lists under string keys, and filters
 * the lists a screen hands in by a chosen time window. Reads and writes go through readNotes and
 * writeNotes, so each add, remove or clear rereads the whole list, changes it and writes it all
 * back. updateNotes and setIdiomErrorNotesData keep the full lists in memory. setFilterTime
 * refilters both against the current time, so observers only see records inside the window.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.MistakesData
import java.util.Calendar
import unnamed.MmkvManager
import unnamed.StringCrypto

/**
 * The error books: records kept as JSON lists in the key-value store, one list per record way, and the records of
 * the list being shown that fall in the chosen time window.
 */
class ErrorNoteBooksViewModel : ViewModel() {

    /** How far back records are shown: everything, today, the last three days, week or month. */
    enum class FilterTimeMill(val days: Int) { All(-1), Today(0), Day3(3), Week(7), Mouth(30) }

    /**
     * All until set, so every record passes before a filter is chosen.
     */
    private val filterTime = MutableLiveData(FilterTimeMill.All)
    private val noteBooks = MutableLiveData<List<ErrorNoteBooksData>>(emptyList())
    /**
     * Unfiltered copies are kept so a new filter can be applied without reading the store again.
     */
    private var notes: List<ErrorNoteBooksData> = emptyList()
    private val idiomNotes = MutableLiveData<List<MistakesData>>(emptyList())
    private var mistakes: List<MistakesData> = emptyList()

    /** The idiom mistakes of the way being shown that fall in the chosen time window. */
    val idiomErrorNoteList: LiveData<List<MistakesData>> = idiomNotes

    fun getFilterTime(): LiveData<FilterTimeMill> = filterTime

    fun setFilterTime(filter: FilterTimeMill) {
        filterTime.value = filter
        noteBooks.value = filter(notes, filter, System.currentTimeMillis())
        idiomNotes.value = mistakes.filter { it.date in window(filter, System.currentTimeMillis()) }
    }

    fun getNoteBooksData(): LiveData<List<ErrorNoteBooksData>> = noteBooks

    /** Takes the records of the list being shown and publishes those in the time window. */
    fun updateNotes(notes: List<ErrorNoteBooksData>) {
        this.notes = notes
        noteBooks.value = filter(notes, filterTime.value ?: FilterTimeMill.All, System.currentTimeMillis())
    }

    /** Takes the idiom mistakes of the way being shown and publishes those in the time window. */
    fun setIdiomErrorNotesData(mistakes: List<MistakesData>) {
        this.mistakes = mistakes
        idiomNotes.value = mistakes.filter { it.date in window(filterTime.value ?: FilterTimeMill.All, System.currentTimeMillis()) }
    }

    /** The records made since the start of the window that ends at [now] (today: since midnight). */
    fun filter(notes: List<ErrorNoteBooksData>, filter: FilterTimeMill, now: Long): List<ErrorNoteBooksData> =
        notes.filter { it.recordDate in window(filter, now) }

    private fun window(filter: FilterTimeMill, now: Long): LongRange {
        // All uses the whole Long range, so any date passes.
        if (filter == FilterTimeMill.All) return Long.MIN_VALUE..Long.MAX_VALUE
        // Today starts at local midnight of now's day. For the other windows, the midnight set
        // here is replaced by now minus whole days.
        val since = Calendar.getInstance().apply {
            timeInMillis = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Week at now = 1,000,000,000,000 gives since = 1,000,000,000,000 - 604,800,000 =
            // 999,395,200,000. The days count is multiplied by a Long, so the product cannot
            // overflow Int.
            if (filter.days > 0) timeInMillis = now - filter.days * DAY
        }.timeInMillis
        // Both ends are included, and dates after now fall outside the window.
        return since..now
    }

    fun getNativeNotesKey(): String = StringCrypto.decode("")

    fun getIdiomsNotesKey(): String = StringCrypto.decode("")

    fun getKnowledgeRunNotesKey(): String = StringCrypto.decode("")

    fun getNoteKey(): String = StringCrypto.decode("")

    fun getUserId(): String = StringCrypto.decode("")

    /**
     * A null read becomes an empty string, which readNotes turns into an empty list.
     */
    fun getNotesJson(context: Context, key: String): String =
        MmkvManager.getInstance(context).getString(key, "") ?: ""

    private fun readNotes(context: Context, key: String): MutableList<ErrorNoteBooksData> {
        val json = getNotesJson(context, key)
        if (json.isEmpty()) return mutableListOf()
        return Gson().fromJson(json, object : TypeToken<MutableList<ErrorNoteBooksData>>() {}.type)
    }

    private fun writeNotes(context: Context, key: String, notes: List<ErrorNoteBooksData>) {
        MmkvManager.getInstance(context).putString(key, Gson().toJson(notes))
    }

    /** Puts [note] first in the list under [key]. */
    fun addNote(context: Context, key: String, note: ErrorNoteBooksData) {
        // Newest first: the new note goes to index 0 before the list is written back.
        writeNotes(context, key, readNotes(context, key).apply { add(0, note) })
    }

    /** Removes the record at [index] of the list under [key]. */
    fun removeNote(context: Context, key: String, index: Int) {
        val notes = readNotes(context, key)
        // An index outside the list leaves the stored list untouched and unwritten.
        if (index in notes.indices) {
            notes.removeAt(index)
            writeNotes(context, key, notes)
        }
    }

    /** Removes the records of [way] made at game level [level] from the list under [key]. */
    fun clearNote(context: Context, key: String, way: ErrorNoteBooksEnum, level: Int) {
        // A record is removed only when both its way and its level match; the rest are written
        // back in their order.
        writeNotes(context, key, readNotes(context, key).filterNot { it.recordWay == way && it.level == level })
    }

    private companion object {
        const val DAY = 24 * 60 * 60 * 1000L
    }
}
