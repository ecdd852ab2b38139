/*
 * Binds a list of photo groups in which position 0 is a fixed entry. That row shows firstImageUrl
 * and hides its title and count. Other rows show the last image of the group's last sub-item, or a
 * placeholder, plus the name and total image count. The editable flag decides whether close icons
 * appear on rows other than 0.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelPhotoData
import com.torrerix.tool.databinding.ToolItemTravelPhotoBinding
import com.bumptech.glide.Glide
import unnamed.StringCrypto

class TravelPhotoAdapter :
    BaseQuickAdapter<TravelPhotoData, TravelPhotoAdapter.TravelPhotoViewHolder>(R.layout.tool_item_travel_photo) {

    private var editable = false
    /**
     * Assigning this property does not refresh rows. Call updateEditable to change the flag and
     * rebind all rows.
     */
    var isEditable: Boolean
        get() = editable
        set(value) {
            editable = value
        }

    fun updateEditable(isVisible: Boolean) {
        editable = isVisible
        notifyDataSetChanged()
    }

    class TravelPhotoViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemTravelPhotoBinding.bind(view)
    }

    private val firstImageUrl = StringCrypto.decrypt("")
    private val placeholderUrl = StringCrypto.decrypt("")

    override fun convert(holder: TravelPhotoViewHolder, item: TravelPhotoData) {
        holder.binding.apply {
            Glide.with(context.applicationContext)
                .load(StringCrypto.decrypt(""))
                .into(close)
            close.visibility = if (isEditable && holder.layoutPosition != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The image comes from the last entry of the last sub-item. An empty imgList gives ""
            // through orEmpty, and an empty itemList also gives "".
            val image = if (item.itemList.isNotEmpty()) {
                item.itemList.last().imgList.lastOrNull().orEmpty()
            } else {
                ""
            }
            if (holder.layoutPosition == 0) {
                Glide.with(context.applicationContext).load(firstImageUrl).into(this.image)
                title.visibility = View.INVISIBLE
                number.visibility = View.INVISIBLE
            } else {
                // A blank image string falls back to placeholderUrl.
                Glide.with(context.applicationContext).load(if (image.isBlank()) placeholderUrl else image)
                    .into(this.image)
                title.visibility = View.VISIBLE
                number.visibility = View.VISIBLE
            }
            title.text = item.name
            // The count sums imgList sizes over all sub-items. For example, sizes 2, 0 and 3 show
            // "5". It is also set on row 0 even though that text is hidden there.
            var number: Int = 0
            for (it in item.itemList) {
                number += it.imgList.size
            }
            this.number.text = "$number"
        }
    }
}
