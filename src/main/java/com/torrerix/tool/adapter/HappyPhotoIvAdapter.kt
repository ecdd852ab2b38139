/*
 * Shows a list of image URL strings, loading each one into its row's image view with Glide.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemHappyPhotoIvBinding
import com.bumptech.glide.Glide

class HappyPhotoIvAdapter :
    BaseQuickAdapter<String, HappyPhotoIvAdapter.IvViewHolder>(R.layout.tool_item_happy_photo_iv) {

    override fun convert(holder: IvViewHolder, item: String) {
        // Using the application context ties the load to the application's lifecycle rather than
        // to the hosting screen.
        Glide.with(context.applicationContext).load(item)
            .into(holder.binding.iv)
    }


    class IvViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappyPhotoIvBinding.bind(view)
    }
}
