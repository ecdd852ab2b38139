/*
 * Shows idiom option rows, each an image with option text, and turns a tap into a one-time pick.
 * The picked state lives in the OptionItem objects themselves: tapping an unpicked row passes its
 * option text to clickListener, sets its state to 1 and rebinds only that row so it shows the
 * picked image. Image URLs and text colour come from the optional data object.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.InkPieceIdiomViewData
import com.torrerix.education.view.InkPieceIdiomView
import com.bumptech.glide.Glide

class InkPieceIdiomAdapter(
    val context: Context,
    val items: List<InkPieceIdiomView.OptionItem>,
    val data: InkPieceIdiomViewData?,
    val clickListener: (String) -> Unit,
) : RecyclerView.Adapter<InkPieceIdiomAdapter.ViewHolder>() {

    interface ItemBinder {
        fun bind(holder: ViewHolder, position: Int)
    }

    /**
     * Finds the image and text views once per inflated row, so later binds reuse them.
     */
    inner class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ink_piece_item_container)
        val text: TextView = view.findViewById(R.id.ink_piece_item_text)
    }

    /**
     * 刷新数据
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(
                R.layout.education_ink_piece_item,
                parent,
                false
            ).let {
                ViewHolder(it)
            }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 加载状态图标
        if (items[position].state == 0) {
            // State 0 loads the normal image; any other state loads the picked one.
            Glide.with(context).load(data?.itemImgUrl).into(holder.image)
        } else {
            Glide.with(context).load(data?.itemPickedImgUrl).into(holder.image)
        }
        holder.text.text = items[position].option
        // 文字颜色
        holder.text.setTextColor(Color.parseColor(data?.themeColor))
        // 点击事件
        holder.itemView.setOnClickListener {
            // A row already at state 1 ignores taps, so each option reaches the listener only once
            // while it stays at 1.
            if (items[position].state == 1) {
                return@setOnClickListener
            }
            clickListener.invoke(items[position].option)
            items[position].state = 1
            notifyItemChanged(position)
        }
    }
}
