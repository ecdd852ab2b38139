/*
 * Binds a list of multi-type entries and draws type-0 entries as selectable idiom category titles
 * tinted with the theme colour from the view data. A category marked isSelect gets a themed
 * background with white text. While the mask flag is set, rows after the first also show a mask
 * and a deletion marker whose image follows isSelectDelete.
 */
package com.torrerix.education.adapter

import android.graphics.Color

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.adapter.BaseMultiItemAdapter
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.data.IdiomNoteTypeTitle
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomNoteViewData

import unnamed.StringCrypto

class IdiomTypeAddAdapter(
    private val viewData: IdiomNoteViewData
) : BaseMultiItemAdapter<BaseMultiItemData>() {

    private var maskVisible = false

    override fun convert(holder: BaseViewHolder, item: BaseMultiItemData, itemType: Int) {
        // Only item type 0 is handled, and other types bind nothing. The cast below throws
        // ClassCastException if a type-0 item is not an IdiomNoteTypeTitle.
        when (itemType) {
            0 -> {
                item as IdiomNoteTypeTitle
                holder.setText(R.id.idiomTypeTv, item.title)

                if (item.isSelect) {
                    holder.setBackgroundColor(R.id.typeRoot, Color.parseColor(viewData.themeColor))
                    holder.setTextColor(R.id.idiomTypeTv, Color.WHITE)
                } else {
                    holder.setBackgroundColor(R.id.typeRoot, Color.WHITE)
                    holder.setTextColor(
                        R.id.idiomTypeTv,
                        Color.parseColor(StringCrypto.decrypt(""))
                    )
                }
                if (maskVisible) {
                    // Row 0 returns early, so its mask and marker visibility stay as the holder
                    // last had them and its marker image is not set.
                    if (holder.layoutPosition==0){
                        return
                    }
                    holder.setVisible(R.id.ivMask, true)
                    holder.setVisible(R.id.ivSelect, true)
                } else {
                    holder.setVisible(R.id.ivMask, false)
                    holder.setVisible(R.id.ivSelect, false)
                }
                // isSelectDelete chooses the marker image independently of isSelect, which only
                // controls the title colours.
                if (item.isSelectDelete) {
                    holder.setBackgroundResource(
                        R.id.ivSelect,
                        R.mipmap.ic_driver_class_exam_selected_true
                    )
                } else {
                    GlideUtils.loadImage(
                        StringCrypto.decrypt(""),
                        holder.getView(R.id.ivSelect)
                    )
                }
            }
        }
    }

    fun setMaskVisible(isVis: Boolean) {
        // This stores the flag only, so the adapter must be refreshed for visible rows to change.
        maskVisible = isVis
    }
}
