/*
 * Shows HappyPhotoData albums as cards with a name, a total photo count and a cover image.
 * Position 0 is always treated as a header card with a fixed image and no count or delete icon.
 * Every other card counts photos across all of its date groups. It uses the first photo of the
 * first group as the cover. The delete icon appears only when the shared visible flag is on, and
 * never on the last position.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyPhotoData
import com.torrerix.tool.databinding.ToolItemHappyPhotosBinding
import com.bumptech.glide.Glide
import unnamed.StringDecoder

class HappyPhotosAdapter: BaseQuickAdapter<HappyPhotoData, HappyPhotosAdapter.PhotosViewHolder>(R.layout.tool_item_happy_photos) {

    /**
     * Read during binding; setVisibleAndRefresh rebinds every row, while setVisible waits for the
     * next bind.
     */
    private var visible = false

    private val headerImage = StringDecoder.decode("")
    private val placeholderImage = StringDecoder.decode("")
    private val coverImage = StringDecoder.decode("")


    fun isVisible(): Boolean = visible

    fun setVisibleAndRefresh(isVis:Boolean){
        visible = isVis
        notifyDataSetChanged()
    }

    fun setVisible(isVis:Boolean){
        visible = isVis
    }

    override fun convert(holder: PhotosViewHolder, item: HappyPhotoData) {
        val binding = holder.binding
        Glide.with(context.applicationContext).load(coverImage).into(binding.deleteIcon)
        binding.nameText.text = item.name
        // The header is chosen by position alone, whatever the item's contents.
        if(holder.layoutPosition == 0){
            Glide.with(context.applicationContext).load(headerImage).into(binding.image)
            binding.group.visibility = View.GONE
            binding.deleteIcon.visibility = View.GONE
        }else{
            binding.group.visibility = View.VISIBLE
            // Sums photos over every date group; groups of 3 and 2 photos give 5.
            var count = 0
            item.photoList.forEach {
                it.photoList.forEach {
                    count++
                }
            }
            binding.numberText.text = count.toString()
            // With 4 items, position 3 never shows the delete icon, even in visible mode.
            if(holder.layoutPosition == itemCount-1){
                binding.deleteIcon.visibility = View.GONE
            }else{
                if(visible){
                    binding.deleteIcon.visibility = View.VISIBLE
                }else{
                    binding.deleteIcon.visibility = View.GONE
                }
            }
            // Only the first date group is checked, so if it is empty the placeholder is shown
            // even when later groups hold photos.
            if(item.photoList.isNotEmpty()&&item.photoList.first().photoList.isNotEmpty()){
                Glide.with(context.applicationContext).load(item.photoList.first().photoList.first()).into(binding.image)
            }else{
                Glide.with(context.applicationContext).load(placeholderImage).into(binding.image)
            }
        }
    }


    class PhotosViewHolder(view: View): BaseViewHolder(view){
        val binding = ToolItemHappyPhotosBinding.bind(view)
    }
}
