/*
 * Lists GoldGeniusTextData entries by name and loads one of two images through Glide, depending on
 * whether the entry is marked learned.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationItemGoldGeniusTextBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class GoldGeniusTextAdapter :
    BaseQuickAdapter<GoldGeniusTextData, GoldGeniusTextAdapter.ViewHolder>(R.layout.education_item_gold_genius_text) {

    override fun convert(holder: ViewHolder, item: GoldGeniusTextData) {
        holder.binding.text.text = item.name
        // Both branches load an image, so a recycled row never keeps the picture of the entry it
        // showed before.
        if (item.isLearned) {
            Glide.with(context)
                .load(StringCrypto.decrypt(""))
                .into(holder.binding.img)
        } else {
            Glide.with(context)
                .load(StringCrypto.decrypt(""))
                .into(holder.binding.img)
        }
    }

    /**
     * Binds the item layout once per holder, so convert reuses the generated view references.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemGoldGeniusTextBinding.bind(view)
    }

}
