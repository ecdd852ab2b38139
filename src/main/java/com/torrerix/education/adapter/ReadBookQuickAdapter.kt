/*
 * Binds book items into rows that show the name, the content text and an image that Glide loads
 * from item.img.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.databinding.EducationBoCaiBookReaderItemBinding
import com.bumptech.glide.Glide

class ReadBookQuickAdapter :
    BaseQuickAdapter<ReadBookItemData, ReadBookQuickAdapter.ViewHolder>(R.layout.education_bo_cai_book_reader_item) {

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing the image on recycle keeps a reused row from showing the previous book's
        // picture while the next load is running.
        holder.binding.wrongIcon.setImageResource(0)
    }

    override fun convert(holder: ViewHolder, item: ReadBookItemData) {
        holder.binding.apply {
            wrongTitle.text = item.name
            wrongDate.text = item.content
            Glide.with(context).load(item.img).into(wrongIcon)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationBoCaiBookReaderItemBinding.bind(view)
    }
}
