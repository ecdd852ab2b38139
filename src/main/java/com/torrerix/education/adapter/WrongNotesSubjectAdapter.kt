/*
 * Shows the subject tiles of the wrong-notes screen. Each tile has an icon, a name, a capped note
 * count and a delete badge, and a tile whose count is -1 acts as the "add" tile. The adapter keeps
 * its own `currentList`, which `moveItem` reorders during drag and `setCurrentList` replaces
 * wholesale. `dragEnabled` controls whether every bind animates the delete badge in or out.
 * Tapping a tile either opens the add dialog or launches the notes list, and deletion is passed to
 * the view model.
 */
package com.torrerix.education.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.torrerix.education.R
import com.torrerix.education.activity.WrongNotesListActivity
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationItemWrongNoteSubjectBinding
import com.torrerix.education.dialog.WrongNotesAddSubjectDialog
import com.torrerix.education.viewmodel.WrongNotesViewModel
import unnamed.StringCrypto

/**
 * `list` only seeds `currentList`. After construction, the adapter reads nothing from it.
 */
internal class WrongNotesSubjectAdapter(
    private val viewData: WrongNotesViewData,
    private val addSubjectDialog: WrongNotesAddSubjectDialog,
    private val viewModel: WrongNotesViewModel,
    list: List<SubjectWithNoteCount> = emptyList()
) :
    BaseViewBindingRecycleViewAdapter<EducationItemWrongNoteSubjectBinding>(EducationItemWrongNoteSubjectBinding::inflate) {

    /**
     * Duration in milliseconds shared by all six badge animators.
     */
    private val animDuration = 200L
    /**
     * This reference is replaced rather than edited in place. `moveItem` builds a mutable copy, so
     * a list handed in by a caller is never reordered under it.
     */
    private var currentList = list
    /**
     * Read on each bind to choose between the badge enter and exit animations.
     */
    private var dragEnabled = true

    /**
     * All rows are rebound so that each visible badge replays its animation for the new mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDragEnabled(allowDrag: Boolean) {
        dragEnabled = allowDrag
        notifyDataSetChanged()
    }

    /**
     * Example: for [A,B,C], moveItem(0,2) runs removeAt(0) to get A, leaving [B,C], then add(2,A)
     * to give [B,C,A]. Indices out of range throw IndexOutOfBoundsException.
     */
    fun moveItem(from: Int, to: Int) {
        currentList = currentList.toMutableList().apply {
            add(to, removeAt(from))
        }
        // Only the moved row is animated, and rows are not rebound here.
        notifyItemMoved(from, to)
    }

    /**
     * Returns the list in its current, possibly drag-reordered, order.
     */
    fun getCurrentList() = currentList

    override fun getItemCount(): Int {
        return currentList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCurrentList(list: List<SubjectWithNoteCount>) {
        currentList = list
        notifyDataSetChanged()
    }


    override fun bindItem(
        binding: EducationItemWrongNoteSubjectBinding,
        position: Int
    ) {
        super.bindItem(binding, position)

        val countBean = currentList[position]

        // Because `when` is used as an expression, the compiler requires every
        // `WrongNoteSubjectIconType` constant to be handled here. `IconAdd` maps to the plus icon,
        // and the others map to numbered drawables.
        val iconId = when (countBean.subject.iconType) {
            WrongNoteSubjectIconType.Icon1 -> {
                R.drawable.ic_wrong_notes_1
            }
            WrongNoteSubjectIconType.Icon2 -> {
                R.drawable.ic_wrong_notes_2
            }
            WrongNoteSubjectIconType.Icon3 -> {
                R.drawable.ic_wrong_notes_3
            }
            WrongNoteSubjectIconType.Icon4 -> {
                R.drawable.ic_wrong_notes_4
            }
            WrongNoteSubjectIconType.Icon5 -> {
                R.drawable.ic_wrong_notes_5
            }
            WrongNoteSubjectIconType.Icon6 -> {
                R.drawable.ic_wrong_notes_6
            }
            WrongNoteSubjectIconType.Icon7 -> {
                R.drawable.ic_wrong_notes_7
            }
            WrongNoteSubjectIconType.Icon8 -> {
                R.drawable.ic_wrong_notes_8
            }
            WrongNoteSubjectIconType.Icon9 -> {
                R.drawable.ic_wrong_notes_9
            }
            WrongNoteSubjectIconType.Icon10 -> {
                R.drawable.ic_wrong_notes_10
            }
            WrongNoteSubjectIconType.Icon11 -> {
                R.drawable.ic_wrong_notes_11
            }
            WrongNoteSubjectIconType.Icon12 -> {
                R.drawable.ic_wrong_notes_12
            }
            WrongNoteSubjectIconType.Icon13 -> {
                R.drawable.ic_wrong_notes_13
            }
            WrongNoteSubjectIconType.Icon14 -> {
                R.drawable.ic_wrong_notes_14
            }
            WrongNoteSubjectIconType.Icon15 -> {
                R.drawable.ic_wrong_notes_15
            }
            WrongNoteSubjectIconType.Icon16 -> {
                R.drawable.ic_wrong_notes_16
            }
            WrongNoteSubjectIconType.Icon17 -> {
                R.drawable.ic_wrong_notes_17
            }
            WrongNoteSubjectIconType.Icon18 -> {
                R.drawable.ic_wrong_notes_18
            }
            WrongNoteSubjectIconType.Icon19 -> {
                R.drawable.ic_wrong_notes_19
            }
            WrongNoteSubjectIconType.Icon20 -> {
                R.drawable.ic_wrong_notes_20
            }
            WrongNoteSubjectIconType.IconAdd -> {
                R.drawable.ic_add_cirle
            }
        }

        // Glide is tied to the icon view, so a load is cancelled when that view is reused.
        Glide.with(binding.icon).load(iconId).into(binding.icon)
        binding.name.text = countBean.subject.name
        // The count is wrapped in a fixed prefix and suffix. Counts up to 99 are printed as
        // numbers (42 gives "42"), while anything above, such as 150, is replaced by a fixed text.
        binding.count.text = buildString {
            append(StringCrypto.decrypt(""))
            if (countBean.noteCount > 99) {
                append(StringCrypto.decrypt(""))
            } else {
                append(countBean.noteCount)
            }
            append(StringCrypto.decrypt(""))
        }
        // A count of -1 marks the add tile, which shows no count.
        binding.count.isVisible = countBean.noteCount != -1


        binding.root.setOnClickListener {
            // The dialog opens only when `editMode` holds exactly false. A true or null value
            // ignores the tap.
            if (countBean.noteCount == -1) {//add element
                if (viewModel.editMode.value == false)
                    addSubjectDialog.show()
            } else {
                // Ordinary tiles start `WrongNotesListActivity`, passing both the screen data and
                // the tapped subject as extras.
                val intent = Intent(it.context, WrongNotesListActivity::class.java)
                intent.putExtra(StringCrypto.decrypt(""), viewData)
                intent.putExtra(StringCrypto.decrypt(""), countBean.subject)
                it.context.startActivity(intent)
            }
        }

        // The first row never shows a delete badge.
        binding.delete.isVisible = position != 0

        if (dragEnabled) {
            binding.delete.showEnterAnimation()
        } else {
            binding.delete.playExitAnimation()
        }

        binding.delete.setOnClickListener {
            // Deletion is refused with a toast while `currentList` holds two or fewer entries.
            if (currentList.size <= 2) {
                Toast.makeText(it.context, StringCrypto.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The view model performs the delete. This adapter's list is left unchanged here.
            viewModel.deleteSubject(countBean.subject)
        }


    }

    /**
     * Three animators run in parallel from the view's current scale and alpha to 1. An interrupted
     * exit therefore grows back from wherever it stopped.
     */
    private fun View.showEnterAnimation() {
        ObjectAnimator.ofFloat(this, StringCrypto.decrypt(""), scaleX, 1f).apply {
            duration = animDuration
        }.start()
        ObjectAnimator.ofFloat(this, StringCrypto.decrypt(""), scaleY, 1f).apply {
            duration = animDuration
        }.start()
        ObjectAnimator.ofFloat(this, StringCrypto.decrypt(""), alpha, 1f).apply {
            duration = animDuration
        }.start()
    }

    /**
     * Shrinks the badge to zero scale and alpha without changing its visibility flag.
     */
    private fun View.playExitAnimation() {
        ObjectAnimator.ofFloat(this, StringCrypto.decrypt(""), scaleX, 0f).apply {
            duration = animDuration
        }.start()
        ObjectAnimator.ofFloat(this, StringCrypto.decrypt(""), scaleY, 0f).apply {
            duration = animDuration
        }.start()
        ObjectAnimator.ofFloat(this, StringCrypto.decrypt(""), alpha, 0f).apply {
            duration = animDuration
        }.start()
    }

}
