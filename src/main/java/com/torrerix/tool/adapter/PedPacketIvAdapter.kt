/*
 * Shows image URLs in a list with an optional selection mode. In that mode each row shows a
 * selected or unselected marker, depending on whether its adapter position is a key in
 * selectedPositions. toggleSelection adds or removes that key. updateSelectMode clears selections
 * on entering the mode and rebinds all rows, while setSelectMode only sets the flag.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemRedPacketIvBinding
import com.bumptech.glide.Glide
import unnamed.StringDecoder

class PedPacketIvAdapter: BaseQuickAdapter<String, PedPacketIvAdapter.RedPacketViewHolder>(R.layout.tool_item_red_packet_iv) {

    private var selectMode = false

    private val unselectedImage = StringDecoder.decode("")
    private val selectedImage = StringDecoder.decode("")

    // 定义选中图片的 URL 和位置记录结构

    private val selectedPositions = mutableMapOf<Int, String>()  // 选中图片的位置

    // 更新选择模式并清空选中项
    fun updateSelectMode(enabled:Boolean) {
        // Selections are cleared only when the mode is turned on, so after turning it off the
        // previous picks can still be read from getSelectedPositions.
        selectMode = enabled
        if (selectMode) {
            // 进入选择模式时清空选择状态
            selectedPositions.clear()
        }

        // Rebinds every row so markers appear or disappear at once.
        notifyDataSetChanged()
    }

    /**
     * 获取选中位置的map<index,imageUrl>
     */
    fun getSelectedPositions(): MutableMap<Int, String> = selectedPositions

    fun getSelectedImage() = selectedImage
    fun getUnselectedImage() = unselectedImage


    /**
     * Toggling position 2 twice adds and then removes its entry, leaving the map as it was.
     */
    fun toggleSelection(position: Int, item: String) {
        if (selectedPositions.containsKey(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions[position] = item
        }
        // Only the toggled row is rebound, which is enough because each row's marker depends only
        // on its own key.
        notifyItemChanged(position)
    }


    fun isSelectMode() = selectMode

    override fun convert(holder: RedPacketViewHolder, item: String) {
        Glide.with(context.applicationContext)
            .load(item)
            .into(holder.binding.image)
        if (selectMode) {
            holder.binding.selectImage.visibility = View.VISIBLE
            // The marker is chosen by the holder's layout position, matching the keys
            // toggleSelection stores.
            if (selectedPositions.containsKey(holder.layoutPosition)) {
                Glide.with(context.applicationContext).load(selectedImage).into(holder.binding.selectImage)
            } else {
                Glide.with(context.applicationContext).load(unselectedImage).into(holder.binding.selectImage)
            }
        } else {
            holder.binding.selectImage.visibility = View.GONE
        }
    }

    /**
     * Changes the flag without clearing selections or refreshing, so rows already shown update
     * only when rebound.
     */
    fun setSelectMode(selectMode: Boolean) {
        this.selectMode = selectMode
    }

    class RedPacketViewHolder(view: View): BaseViewHolder(view){
        val binding = ToolItemRedPacketIvBinding.bind(view)
    }
}
