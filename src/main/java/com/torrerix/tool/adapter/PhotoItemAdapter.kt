/*
 * Binds HappyPhotoData rows for a BaseQuickAdapter list, and each row shows a cover image, a name
 * and a photo count. The cover is the first entry of the first inner photo list. The count adds up
 * the sizes of all inner photo lists and is followed by a fixed suffix character. The view holder
 * binds the layout once, so convert reuses that binding on every bind.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyPhotoData
import com.torrerix.tool.databinding.ToolItemHappyPhotoBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class PhotoItemAdapter :
    BaseQuickAdapter<HappyPhotoData, PhotoItemAdapter.ItemViewHolder>(R.layout.tool_item_happy_photo) {
    override fun convert(holder: ItemViewHolder, item: HappyPhotoData) {
        var binding = holder.binding
        // Both checks are needed because an outer entry can hold an empty inner list, and calling
        // first() on an empty list would throw.
        if (item.photoList.isNotEmpty() && item.photoList.first().photoList.isNotEmpty()) {
            Glide.with(context.applicationContext)
                .load(item.photoList.first().photoList.first())
                .into(binding.iv)
        } else {
            // With no first photo, a fixed source is loaded instead, so a recycled row does not
            // keep the previous row's picture.
            Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(binding.iv)
        }
        binding.name.setText(item.name)
        // amount counts every entry across all inner lists; for example, inner lists of sizes 2
        // and 3 give 5.
        var amount = 0
        item.photoList.forEach {
            it.photoList.forEach {
                amount++
            }
        }
        // When photoList is empty, amount is already 0, so the condition does not change the
        // number shown.
        binding.number.setText(
            (if (item.photoList.isNotEmpty()) amount else 0).toString() + '\u5f20'
        )
    }


    class ItemViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemHappyPhotoBinding

        init {
            binding = ToolItemHappyPhotoBinding.bind(view)
        }
    }
}
