/*
 * Binds test items into rows that show their text over a background image chosen by item.state and
 * loaded through Glide.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.SayingItemData
import com.torrerix.education.databinding.EducationItemSayingTestBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class SayingTestAdapter : BaseQuickAdapter<SayingItemData, SayingTestAdapter.SayingViewHolder>(
    R.layout.education_item_saying_test
) {

    /**
     * The three image sources are built once per adapter and not on every bind.
     */
    private val correctImage = StringCrypto.encrypt("")
    private val normalImage = StringCrypto.encrypt("")
    private val wrongImage = StringCrypto.encrypt("")
    override fun convert(holder: SayingViewHolder, item: SayingItemData) {
        holder.binding.apply {
            itemTv.text = item.tv
            // States 1 and 0 each choose their own image, and any other value, not only 2, gets
            // wrongImage.
            if (item.state == 1) {
                // Using applicationContext ties the Glide request to the application's lifecycle
                // and not to the screen's.
                Glide.with(context.applicationContext).load(correctImage).into(this.itemBg)
            } else if (item.state == 0) {
                Glide.with(context.applicationContext).load(normalImage).into(this.itemBg)
            } else {
                Glide.with(context.applicationContext).load(wrongImage).into(this.itemBg)
            }
        }
    }

    class SayingViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemSayingTestBinding.bind(view)
    }
}
