/*
 * Shows photo thumbnails loaded from string sources, each with a delete icon whose visibility
 * comes from one adapter-wide flag. changeVisible sets that flag and rebinds every row, so all
 * icons appear or disappear together.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemHappyPhotoIvBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class HappyPhotoDateAdapter : BaseQuickAdapter<String, HappyPhotoDateAdapter.DateViewHolder>(R.layout.tool_item_happy_photo_iv) {
    class DateViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappyPhotoIvBinding.bind(view)
    }

    var visible: Boolean = false

    fun changeVisible(isVis: Boolean) {
        visible = isVis
        notifyDataSetChanged()
    }

    override fun convert(holder: DateViewHolder, item: String) {
        with(holder.binding) {
            Glide.with(context.applicationContext).load(StringCrypto.decrypt("")).into(delete)
            Glide.with(context.applicationContext).load(item).into(iv)

            // Visibility is set on every bind so that recycled holders follow the current flag
            // rather than the state they were last bound with.
            delete.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
