/*
 * Shows HappyPlayScoreView.countData as record rows with three images loaded through Glide, the
 * record name and its date string. Only the third image is registered as a clickable child view.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemHappyPlayRecordsBinding
import com.torrerix.education.view.HappyPlayScoreView
import com.bumptech.glide.Glide
import unnamed.StringDecoder

class HappyPlayRecordsAdapter : BaseQuickAdapter<HappyPlayScoreView.countData, HappyPlayRecordsAdapter.ViewHolder>(R.layout.education_item_happy_play_records) {
    init {
        // Taps on the third image go to the adapter's item-child-click listener, not to a handler
        // in this class.
        addChildClickViewIds(R.id.happy_play_img3)
    }

    override fun convert(holder: ViewHolder, item: HappyPlayScoreView.countData) {
        holder.binding.apply {
            //  加载图片
            Glide.with(context)
                    .load(StringDecoder.decode(""))
                    .into(img1)
            Glide.with(context)
                    .load(StringDecoder.decode(""))
                    .into(img2)
            Glide.with(context)
                    .load(StringDecoder.decode(""))
                    .into(happyPlayImage3)

            // Name and date appear exactly as stored, with no formatting here.
            container.text = item.name
            time.text = item.date

        }
    }

    /**
     * The generated binding is created once per holder, so each rebind only updates the text and
     * images.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemHappyPlayRecordsBinding = EducationItemHappyPlayRecordsBinding.bind(view)
    }
}
