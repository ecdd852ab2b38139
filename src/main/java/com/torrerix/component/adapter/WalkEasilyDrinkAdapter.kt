/*
 * Shows a row of tappable images, one per entry in states, where currentPosition marks the only
 * item that responds to a tap. A tap on that item sets its state to 1, moves the marker forward by
 * one, redraws the old and new items and reports the list and new position to clickListener. Taps
 * on any other item do nothing.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.R

import com.bumptech.glide.Glide
import unnamed.StringCrypto

class WalkEasilyDrinkAdapter(val context: Context, private var currentPosition: Int, var states: MutableList<Int>, val clickListener: (MutableList<Int>, currentPosition:Int) -> Unit) : RecyclerView.Adapter<WalkEasilyDrinkAdapter.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.walk_easily_item_img)
    }

    // 设置当前的currentPosition
    fun setCurrentPosition(position: Int) {
        // Every item is redrawn because both the previously marked item and the newly marked one
        // need rebinding.
        currentPosition = position
        // 通知适配器数据已更改
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return states.size
    }

    /**
     * The click handler writes into this stored list, so the list passed here is changed in place
     * by later taps.
     */
    fun refreshData(dataList: MutableList<Int>) {
        states = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The marker check comes first, so the marked item gets its own style whatever its state.
        // An unmarked item whose state is neither 0 nor 1 loads no image.
        if (position == currentPosition) {
            // 当前位置的按钮样式
            Glide.with(context)
                .load(StringCrypto.encrypt(""))
                .into(holder.imageView)
        } else if (states[position] == 0) {
            // 状态为0的按钮样式
            Glide.with(context)
                .load(StringCrypto.encrypt(""))
                .into(holder.imageView)
        } else if (states[position] == 1) {
            // 状态为1（已完成）的按钮样式
            Glide.with(context)
                .load(StringCrypto.encrypt(""))
                .into(holder.imageView)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.walk_easily_drink_item, parent, false)
        val viewHolder = ViewHolder(view)

        viewHolder.itemView.setOnClickListener {
            val adapterPosition = viewHolder.adapterPosition
            // 处理点击事件，可以通过adapterPosition获取点击位置
            if (adapterPosition == currentPosition) {
                // For example, with states [1,0,0] and currentPosition 1, tapping item 1 gives
                // states [1,1,0] and currentPosition 2. Items 1 and 2 are redrawn, and the
                // callback receives ([1,1,0], 2).
                currentPosition++
                states[viewHolder.adapterPosition] = 1
                notifyItemChanged(viewHolder.adapterPosition)
                notifyItemChanged(currentPosition)
                // 按钮处于当前位置时才回调
                clickListener(states,currentPosition)
            }
        }

        return viewHolder
    }
}
