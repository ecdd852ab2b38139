/*
 * Shows planning notes as rows with each note's title and date, and loads one image into each
 * row's cancel view. Taps on the cancel and fasf views are reported through BaseQuickAdapter's
 * child-click mechanism, not handled here.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.PlanNoteData
import com.torrerix.education.databinding.EducationItemPlanningNote1Binding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class PlanningNote1Adapter :
    BaseQuickAdapter<PlanNoteData, PlanningNote1Adapter.ViewHolder>(R.layout.education_item_planning_note1) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemPlanningNote1Binding.bind(view)
    }

    /**
     * Only views registered here fire the adapter's item-child-click listener, which the screen
     * using this adapter sets.
     */
    init {
        addChildClickViewIds(R.id.cancel)
        addChildClickViewIds(R.id.fasf)
    }

    override fun convert(holder: ViewHolder, item: PlanNoteData) {
        val binding = holder.binding
        binding.container.text = item.title
        binding.date.text = item.date
        // The image source comes from StringCrypto.decrypt and never uses item, so every row loads
        // the same image.
        Glide.with(context).load(StringCrypto.decrypt("")).into(binding.cancel)
    }
}
