/*
 * Lets the user pick a subject icon from a five-column grid drawn by an inner adapter. Tapping an
 * item moves the highlight to it, and confirm hands the current pick to the listener set with
 * setOnIconSelected before closing. The theme colour in viewData tints both the confirm text and
 * the highlight border.
 */
package com.torrerix.education.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.adapter.BaseViewBindingRecycleViewAdapter
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationDialogWrongNotesIconsBinding
import com.torrerix.education.databinding.EducationItemWrongNoteIconBinding

/** A grid of the subject icons; the one picked is handed to [setOnIconSelected] on confirm. */
class WrongNotesAddIconDialog(
    context: Context,
    private val viewData: WrongNotesViewData,
) : BaseDialog<EducationDialogWrongNotesIconsBinding>(context) {

    private var onSelected: ((WrongNoteSubjectIconType) -> Unit)? = null
    /**
     * IconAdd is left out, so the grid offers only subject icons.
     */
    private val icons = WrongNoteSubjectIconType.values().filter { it != WrongNoteSubjectIconType.IconAdd }
    /**
     * Confirming without tapping anything returns the first listed icon.
     */
    private var selected = icons.first()

    override fun createBinding() = EducationDialogWrongNotesIconsBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // understands.
        binding.confirm.setTextColor(Color.parseColor(viewData.themeColor))
        binding.list.layoutManager = GridLayoutManager(context, 5)
        binding.list.adapter = IconAdapter()
        binding.cancel.setOnClickListener { dismiss() }
        binding.confirm.setOnClickListener {
            onSelected?.invoke(selected)
            dismiss()
        }
    }

    fun setOnIconSelected(listener: (WrongNoteSubjectIconType) -> Unit) {
        onSelected = listener
    }

    private inner class IconAdapter :
        BaseViewBindingRecycleViewAdapter<EducationItemWrongNoteIconBinding>(EducationItemWrongNoteIconBinding::inflate) {

        override fun getItemCount() = icons.size

        @SuppressLint("NotifyDataSetChanged")
        override fun bindItem(binding: EducationItemWrongNoteIconBinding, position: Int) {
            val icon = icons[position]
            binding.icon.setImageResource(drawableOf(icon))
            binding.border.setStrokeColor(if (icon == selected) Color.parseColor(viewData.themeColor) else Color.TRANSPARENT)
            binding.root.setOnClickListener {
                // Redrawing every item is what clears the old highlight, because bindItem sets
                // each border from selected.
                selected = icon
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * drawableOf indexes this array by ordinal minus one, so its order must follow the enum
         * order. For example, an icon with ordinal 1 gets ic_wrong_notes_1 at index 0.
         */
        private val drawables = intArrayOf(
            R.drawable.ic_wrong_notes_1, R.drawable.ic_wrong_notes_2, R.drawable.ic_wrong_notes_3,
            R.drawable.ic_wrong_notes_4, R.drawable.ic_wrong_notes_5, R.drawable.ic_wrong_notes_6,
            R.drawable.ic_wrong_notes_7, R.drawable.ic_wrong_notes_8, R.drawable.ic_wrong_notes_9,
            R.drawable.ic_wrong_notes_10, R.drawable.ic_wrong_notes_11, R.drawable.ic_wrong_notes_12,
            R.drawable.ic_wrong_notes_13, R.drawable.ic_wrong_notes_14, R.drawable.ic_wrong_notes_15,
            R.drawable.ic_wrong_notes_16, R.drawable.ic_wrong_notes_17, R.drawable.ic_wrong_notes_18,
            R.drawable.ic_wrong_notes_19, R.drawable.ic_wrong_notes_20,
        )

        /** The drawable of a subject icon ([WrongNoteSubjectIconType.IconAdd] has the "add" drawable). */
        fun drawableOf(icon: WrongNoteSubjectIconType): Int =
            if (icon == WrongNoteSubjectIconType.IconAdd) R.drawable.ic_add_cirle else drawables[icon.ordinal - 1]
    }
}
