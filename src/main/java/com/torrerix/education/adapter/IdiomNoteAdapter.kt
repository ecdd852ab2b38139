/*
 * Displays idioms as rows of four character tiles, each tile with its own background image loaded
 * through Glide, plus a mask and a selection marker for a picking mode. The maskVisible flag set
 * by setMaskVisible decides whether the mask and marker show, and each item's isSelect decides
 * which marker image is used.
 */
package com.torrerix.education.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.IdiomAccData

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class IdiomNoteAdapter : BaseQuickAdapter<IdiomAccData, BaseViewHolder>(R.layout.education_item_idiom_note){

    private var maskVisible = false

    fun setMaskVisible(isVis: Boolean) {
        // This only stores the flag, so rows already on screen change only after the caller
        // notifies the adapter of a data change.
        maskVisible = isVis
    }

    override fun convert(holder: BaseViewHolder, item: IdiomAccData) {

        // The four tile views contain children with the same ids, so each child is looked up
        // inside its own tile rather than through the holder.
        val idiom1 = holder.getView<View>(R.id.idiom_1)
        val idiom2 = holder.getView<View>(R.id.idiom_2)
        val idiom3 = holder.getView<View>(R.id.idiom_3)
        val idiom4 = holder.getView<View>(R.id.idiom_4)

        val idiomTv1 = idiom1.findViewById<TextView>(R.id.idiom_tv)
        val idiomTv2 = idiom2.findViewById<TextView>(R.id.idiom_tv)
        val idiomTv3 = idiom3.findViewById<TextView>(R.id.idiom_tv)
        val idiomTv4 = idiom4.findViewById<TextView>(R.id.idiom_tv)

        val idiomBg1 = idiom1.findViewById<ImageView>(R.id.idiom_bg)
        val idiomBg2 = idiom2.findViewById<ImageView>(R.id.idiom_bg)
        val idiomBg3 = idiom3.findViewById<ImageView>(R.id.idiom_bg)
        val idiomBg4 = idiom4.findViewById<ImageView>(R.id.idiom_bg)

        // Indexes 0 to 3 require the idiom to hold at least four characters; a shorter one throws
        // an index exception.
        idiomTv1.text = item.idiom[0].toString()
        idiomTv2.text = item.idiom[1].toString()
        idiomTv3.text = item.idiom[2].toString()
        idiomTv4.text = item.idiom[3].toString()

        Glide.with(context).load(StringCrypto.decrypt(""))
            .into(idiomBg1)
        Glide.with(context).load(StringCrypto.decrypt(""))
            .into(idiomBg2)
        Glide.with(context).load(StringCrypto.decrypt(""))
            .into(idiomBg3)
        Glide.with(context).load(StringCrypto.decrypt(""))
            .into(idiomBg4)


        // Both branches set both views explicitly, so a recycled holder does not carry over mask
        // state from another row.
        if (maskVisible) {
            holder.setVisible(R.id.ivMask, true)
            holder.setVisible(R.id.ivSelect, true)
        } else {
            holder.setVisible(R.id.ivMask, false)
            holder.setVisible(R.id.ivSelect, false)
        }
        // Selected items get a fixed mipmap as the marker background, and the others get an image
        // loaded into the same view. The marker is visible only while the mask flag is set.
        if (item.isSelect) {
            holder.setBackgroundResource(
                R.id.ivSelect, R.mipmap.education_ic_driver_class_exam_selected_true
            )
        } else {
            GlideUtils.loadImage(
                StringCrypto.decrypt(""),
                holder.getView(R.id.ivSelect)
            )
        }
    }
}
