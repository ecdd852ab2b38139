/*
 * Binds each wrong note to one list row. The row shows a difficulty label, the creation date and
 * the title, and the badge and date are tinted with the view data's theme color. Tapping the row
 * opens the add-note screen in Preview mode for that note's id. The delete button passes the note
 * to the view model. Replacing the list with setNotes or changing the drag flag redraws the whole
 * list, so every row rebinds.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.torrerix.education.data.Difficulty
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationItemWrongNoteBinding
import com.torrerix.education.view.WrongNotesView
import com.torrerix.education.viewmodel.WrongNotesViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.StringCrypto

class WrongNotesListAdapter :
    BaseViewBindingRecycleViewAdapter<EducationItemWrongNoteBinding> {
    private val viewData: WrongNotesViewData
    /**
     * A var so setNotes can swap in a whole new list; getItemCount and bindItem both read it by
     * position.
     */
    private var notes: List<WrongNotesEntity>
    private val viewModel: WrongNotesViewModel
    private val subjectEntity: WrongNotesSubjectEntity

    constructor(
        viewData: WrongNotesViewData,
        notes: List<WrongNotesEntity>,
        viewModel: WrongNotesViewModel,
        subjectEntity: WrongNotesSubjectEntity
    ) : super(EducationItemWrongNoteBinding::inflate) {
        this.viewData = viewData
        this.notes = notes
        this.viewModel = viewModel
        this.subjectEntity = subjectEntity
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNotes(notes: List<WrongNotesEntity>) {
        this.notes = notes
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return notes.size
    }

    private val dateFormat = SimpleDateFormat(StringCrypto.decrypt(""), Locale.getDefault())

    /**
     * Defaults to true; in bindItem it is only used to show or hide each row's delete button.
     */
    private var allowDrag = true

    @SuppressLint("NotifyDataSetChanged")
    fun setAllowDrag(allowDrag: Boolean) {
        this.allowDrag = allowDrag
        notifyDataSetChanged()
    }

    override fun bindItem(binding: EducationItemWrongNoteBinding, position: Int) {
        super.bindItem(binding, position)
        val item = notes[position]

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and it
        // runs again on every bind.
        val color = Color.parseColor(viewData.themeColor)
        binding.difficulty.setBackgroundColor(color)
        binding.date.setTextColor(color)

        // The when has no else branch, so it must cover every Difficulty constant; adding a new
        // constant needs a branch here.
        binding.difficulty.text = when(item.difficulty){
            Difficulty.Easy -> StringCrypto.decrypt("")
            Difficulty.Medium -> StringCrypto.decrypt("")
            Difficulty.Hard -> StringCrypto.decrypt("")
        }

        binding.date.text = dateFormat.format(item.createdAt)
        binding.content.text = item.title

        binding.delete.visibility = if (allowDrag) View.VISIBLE else View.GONE

        // The lambda captures this bind's note, and rebinding a recycled row replaces it. The
        // adapter's own list changes only when setNotes is called again.
        binding.delete.setOnClickListener {
            viewModel.deleteNote(item)
        }

        binding.container.setOnClickListener {
            WrongNotesView.startAddNoteActivity(
                it.context,
                viewData,
                subjectEntity,
                WrongNotesViewModel.ActionMode.Preview,
                item.id
            )
        }
    }
}
