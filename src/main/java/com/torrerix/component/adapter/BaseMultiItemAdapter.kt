/*
 * Each item's layoutId doubles as its view type, so the holder factory inflates that layout
 * directly; the 0 passed to the base adapter is never used as a layout.
 */
package com.torrerix.component.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseMultiItemData

/** A list whose items each bring their own layout; [convert] binds an item knowing its kind. */
abstract class BaseMultiItemAdapter<T : BaseMultiItemData> : BaseQuickAdapter<T, BaseViewHolder>(0) {

    override fun getDefItemViewType(position: Int) = data[position].layoutId

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int) = createBaseViewHolder(parent, viewType)

    /**
     * Forwards the item's itemType as the third argument, so subclasses can tell apart items that
     * share a layout.
     */
    override fun convert(holder: BaseViewHolder, item: T) = convert(holder, item, item.itemType)

    abstract fun convert(holder: BaseViewHolder, item: T, itemType: Int)
}
