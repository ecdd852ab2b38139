/*
 * Turns a list of answer strings into option rows, each labelled with a letter and painted in the
 * theme colour from the supplied view data. Callers mark or unmark a row through the two selection
 * methods, which store an index and ask the adapter to redraw only the affected row.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationItemZhuangYuanAnswerOptionBinding

import unnamed.StringCrypto

class IdiomErrorNoteOptionsAdapter(
    val viewData: KnowledgeParkourViewData
) : BaseQuickAdapter<String, IdiomErrorNoteOptionsAdapter.ViewHolder>(R.layout.education_item_zhuang_yuan_answer_option) {

    /**
     * Index of the chosen option, or -1 when none is chosen.
     */
    private var selectedPosition = -1

    fun clearSelection() {
        // The old index is saved before the reset so that the previously chosen row is the one
        // redrawn.
        val last = selectedPosition
        selectedPosition = -1
        notifyItemChanged(last)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    /**
     * The letter is layoutPosition + 65 read as a character, so row 0 gives 65 → 'A' and row 3
     * gives 68 → 'D'.
     */
    override fun convert(holder: ViewHolder, item: String) {
        // Prefix the option with its letter: A, B, C, ...
        holder.binding.option.text =
            (holder.layoutPosition + 65).toChar().toString() + StringCrypto.decrypt("") + item
        // Color.parseColor throws IllegalArgumentException on an unrecognised colour string, so
        // themeColor must hold a valid value such as a #RRGGBB code.
        holder.binding.container.setBackgroundColor(Color.parseColor(viewData.themeColor))
        holder.binding.border.strokeColor = Color.parseColor(viewData.themeColor)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhuangYuanAnswerOptionBinding.bind(view)
    }
}
