/*
 * Binds note books into list rows, with adapter position 0 drawn as a fixed entry that ignores its
 * data item. Other rows show the shared book image from viewData, the book name with a suffix from
 * StringCrypto.decrypt, and the book's note count in the line view. It matches the grid adapter,
 * but the count goes into the line view.
 */
package com.torrerix.education.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.PlanNoteBookData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationItemPlanNoteLinearBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class PlanningNoteLineAdapter(val viewData: PlanningNoteViewData) :
    BaseQuickAdapter<PlanNoteBookData, PlanningNoteLineAdapter.ViewHolder>(R.layout.education_item_plan_note_linear) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemPlanNoteLinearBinding.bind(view)
    }

    init {
        addChildClickViewIds(R.id.note_name)
    }

    override fun convert(holder: ViewHolder, item: PlanNoteBookData) {
        val binding = holder.binding
        // The first row is the "add" entry, not a note book
        if (holder.layoutPosition == 0) {
            Glide.with(context).load(StringCrypto.decrypt("")).into(binding.img)
            binding.noteName.text = StringCrypto.decrypt("")
            // INVISIBLE, not GONE, keeps the row's width and alignment the same as the book rows.
            binding.line.visibility = View.INVISIBLE
        } else {
            Glide.with(context).load(viewData.bookImgUrl).into(binding.img)
            binding.noteName.text = item.name + StringCrypto.decrypt("")
            (binding.line as TextView).text = item.noteList.size.toString()
            // Visibility is restored because a recycled holder may come from the entry row with
            // the line hidden.
            binding.line.visibility = View.VISIBLE
        }
    }
}
