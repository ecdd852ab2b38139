/*
 * Binds note books into grid cells, treating adapter position 0 as a fixed entry whose data item
 * is ignored. Every other cell shows the book image shared through viewData, the book's name with
 * a suffix from StringCrypto.decrypt, and the number of notes it holds.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.PlanNoteBookData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationItemPlanNoteGridBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

/**
 * viewData supplies bookImgUrl, one image used for every book cell.
 */
class PlanningNoteGridAdapter(val viewData: PlanningNoteViewData) :
    BaseQuickAdapter<PlanNoteBookData, PlanningNoteGridAdapter.ViewHolder>(R.layout.education_item_plan_note_grid) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemPlanNoteGridBinding.bind(view)
    }

    init {
        // A tap on the name view goes to the adapter's item-child-click listener, where position
        // tells the entry cell from a book.
        addChildClickViewIds(R.id.note_name)
    }

    override fun convert(holder: ViewHolder, item: PlanNoteBookData) {
        val binding = holder.binding
        // The first cell is the "add" entry, not a note book
        if (holder.layoutPosition == 0) {
            Glide.with(context).load(StringCrypto.decrypt("")).into(binding.img)
            binding.noteName.text = StringCrypto.decrypt("")
            // INVISIBLE keeps the count view's space, so the entry cell keeps the same layout as
            // the book cells.
            binding.noteSize.visibility = View.INVISIBLE
        } else {
            Glide.with(context).load(viewData.bookImgUrl).into(binding.img)
            binding.noteName.text = item.name + StringCrypto.decrypt("")
            // A book with 3 notes shows "3".
            binding.noteSize.text = item.noteList.size.toString()
            // Visibility is set again because a recycled holder may come from position 0 with the
            // count hidden.
            binding.noteSize.visibility = View.VISIBLE
        }
    }
}
