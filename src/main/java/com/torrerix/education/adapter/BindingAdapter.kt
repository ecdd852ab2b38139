/*
 * Keeps a mutable list of items for a RecyclerView and calls binder for each bound row with the
 * adapter, the row's binding, the item and its position. The add, remove, set and clear methods
 * change items and then send the matching RecyclerView notification. items has a private setter
 * but is still a mutable list, so changing it directly sends no notification.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

open class BindingAdapter<T, VB : ViewBinding>(
    inflate: (LayoutInflater) -> VB,
    private val binder: (BindingAdapter<T, VB>, VB, T, position: Int) -> Unit
) : BaseViewBindingRecycleViewAdapter<VB>(inflate) {
    var items: MutableList<T> = mutableListOf()
        private set


    /**
     * addItems 批量添加
     *
     * @param index 开始的位置
     * @param newItems List<T>

     */
    fun addItems(newItems: List<T>, index: Int = items.size) {
        // Clamps the index. For example, with 3 items an index of 10 becomes 3 (append) and -2
        // becomes 0.
        val startIndex = index.coerceIn(0, items.size)
        items.addAll(startIndex, newItems)
        notifyItemRangeInserted(startIndex, newItems.size)
    }

    /**
     * addItem 添加
     *
     * @param item T
     * @param index Int 开始的位置
     */
    fun addItem(item: T, index: Int = items.size) {
        val addIndex = index.coerceIn(0, items.size)
        items.add(addIndex, item)
        notifyItemInserted(addIndex)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setItems(dataList: List<T>) {
        // Copies dataList, so later changes to the caller's list do not reach the adapter.
        items = dataList.toMutableList()
        notifyDataSetChanged()
    }



    /**
     * clear
     *
     * 清空列表
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * 移除指定位置的元素
     * @param position 索引位置
     */
    fun removeItemAt(position: Int) {
        if (position in items.indices) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * 移除特定元素（如果存在）
     * @param item 要移除的元素
     */
    fun removeItem(item: T) {
        // indexOf uses equals and finds only the first match, so one call removes at most one of
        // several equal items.
        val position = items.indexOf(item)
        if (position != -1) {
            removeItemAt(position)
        }
    }

    /**
     * Replaces the base bind, so bindItem is not called here and binder does all the work.
     */
    override fun onBindViewHolder(holder: ViewBindingViewHolder<VB>, position: Int) {
        binder.invoke(this, holder.binding, items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
