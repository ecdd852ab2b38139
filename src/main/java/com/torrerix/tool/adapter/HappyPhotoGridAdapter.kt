/*
 * Binds each HappyPhotoDateData to a row that shows its formatted date and weekday, then fills the
 * row's container with one HappyPhotosItemView per photo URL. A shared visible flag is passed to
 * every item view as it is bound. Tapping an item view sends the row's layout position and the
 * photo's index to the onDelete callback.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolItemHappinessPhotoDateBinding
import com.torrerix.tool.view.HappyPhotosItemView
import unnamed.TimeUtils

/**
 * 单个日期下的照片数据
 */
class HappyPhotoGridAdapter(
    private val onDelete:(dataPosition:Int,imagePosition:Int) -> Unit
): BaseQuickAdapter<HappyPhotoDateData, HappyPhotoGridAdapter.GridViewHolder>(R.layout.tool_item_happiness_photo_date) {

    /**
     * Applied to item views only when a row is bound, so changing it alone does not update rows
     * already on screen.
     */
    private var visible = false

    fun isVisible(): Boolean = visible

    fun setVisibleAndRefresh(isVis:Boolean){
        visible = isVis
        notifyDataSetChanged()
    }

    /**
     * Sets the flag without notifying, so it takes effect only for rows bound later.
     */
    fun setVisible(isVis:Boolean){
        visible = isVis
    }

    override fun convert(holder: GridViewHolder, item: HappyPhotoDateData) {
        val binding = holder.binding
        binding.date.text = "${TimeUtils.formatDateStamp(item.date)} ${TimeUtils.getWeekdayName(item.date)}"
        // Holders are recycled, so views from the previous item are cleared first; otherwise
        // photos would pile up across binds.
        binding.container.removeAllViews()
        // A date with no photos still takes an adapter position, but its row is hidden.
        if(item.photoList.isEmpty()){
            binding.root.visibility = View.GONE
        }else{
            binding.root.visibility = View.VISIBLE
        }
        item.photoList.forEachIndexed { imagePosition, url ->
            val imageView = HappyPhotosItemView(context)
            imageView.loadImage(url).setImageVisible(visible).setClickAction {
                // layoutPosition is read when the click happens, not at bind time, so the reported
                // row index reflects any shifts since binding.
                onDelete(holder.layoutPosition,imagePosition)
            }
            binding.container.addView(imageView)
        }
    }

    class GridViewHolder(view: View): BaseViewHolder(view){
        val binding = ToolItemHappinessPhotoDateBinding.bind(view)
    }
}
