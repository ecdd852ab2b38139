/*
 * Binds each ConsultData entry into a row through the view binding held by its holder. The title
 * is always set, the statement joins classify and time only when time has text, and the icon is
 * loaded with Glide and shown only when img has text.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ConsultData
import com.torrerix.education.databinding.EducationItemConsultBinding
import com.bumptech.glide.Glide

class ConsultAdapter : BaseQuickAdapter<ConsultData, ConsultAdapter.ConsultViewHolder>(R.layout.education_item_consult_style) {
    class ConsultViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemConsultBinding.bind(view)
    }

    override fun convert(holder: ConsultViewHolder, item: ConsultData) {
        val binding = holder.binding
        binding.title.text = item.title
        // When time has text, classify and time are joined with one space, so classify "Tips" and
        // time "10:00" give "Tips 10:00". Otherwise the text is cleared so that a reused holder
        // shows no earlier row's statement.
        if (!item.time.isNullOrBlank()) {
            binding.statement.text = item.classify + " " + item.time
        } else {
            binding.statement.text = ""
        }

        if (!item.img.isNullOrBlank()) {
            // The application context ties the image load to the app's lifecycle, not to the
            // screen's.
            Glide.with(context.applicationContext)
                    .load(item.img)
                    .into(binding.icon)
            binding.icon.visibility = View.VISIBLE
        } else {
            binding.icon.visibility = View.GONE
        }
    }
}
