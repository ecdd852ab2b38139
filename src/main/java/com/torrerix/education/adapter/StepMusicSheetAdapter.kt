/*
 * Lists music sheet entries in a BaseQuickAdapter with one fixed row layout, starting with no data
 * until the host supplies it. Each bind loads the row icon with Glide, choosing the image by the
 * mode given at construction, and shows the entry's name.
 */
package com.torrerix.education.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.databinding.EducationItemStepMusicSheetBinding

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class StepMusicSheetAdapter(
    val mode: Int
) : BaseQuickAdapter<StepMusicSheetData, StepMusicSheetAdapter.ViewHolder>(
    R.layout.education_item_step_music_sheet, null
) {
    override fun convert(holder: ViewHolder, data: StepMusicSheetData) {
        // Only mode 1 takes the first image; every other value takes the second.
        if (mode == 1) {
            Glide.with(context).load(StringCrypto.encrypt("")).into(holder.binding.icon)
        } else {
            Glide.with(context).load(StringCrypto.encrypt(""))
                .into(holder.binding.icon)
        }
        holder.binding.text.text = data.name
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemStepMusicSheetBinding = EducationItemStepMusicSheetBinding.bind(view)
    }
}
