/*
 * Shows HappyPlayScoreView.teamData as editable team rows: name, score, big value, a color swatch
 * and two icons loaded with Glide. Taps on the registered child views go to the adapter's
 * item-child-click handling rather than being handled here, so the editing logic belongs to
 * whatever listener the adapter has.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemHappyPlayEditBinding
import com.torrerix.education.view.HappyPlayScoreView
import com.bumptech.glide.Glide
import unnamed.StringDecoder

class HappyPlayEditAdapter : BaseQuickAdapter<HappyPlayScoreView.teamData, HappyPlayEditAdapter.ViewHolder>(R.layout.education_item_happy_play_edit) {
    init {
        // Only views whose ids are listed here report child clicks, so a new button in the row
        // layout needs its id added.
        addChildClickViewIds(R.id.change, R.id.delete, R.id.score_min, R.id.score_plus, R.id.big_min, R.id.big_plus, R.id.color)
    }

    override fun convert(holder: ViewHolder, item: HappyPlayScoreView.teamData) {
        holder.binding.apply {
            name.text = item.name
            score.text = item.score.toString()
            big.text = item.big.toString()
            // parseColor throws IllegalArgumentException if item.color is not a recognised color
            // string.
            color.setBackgroundColor(Color.parseColor(item.color))

            Glide.with(context)
                    .load(StringDecoder.decode(""))
                    .into(change)

            Glide.with(context)
                    .load(StringDecoder.decode(""))
                    .into(delete)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemHappyPlayEditBinding = EducationItemHappyPlayEditBinding.bind(view)
    }
}
