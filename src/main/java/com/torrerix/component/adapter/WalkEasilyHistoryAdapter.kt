/*
 * Binds calendar day cells, each showing its day number, a circle and a dot, with colors taken
 * from fixed strings and from the theme color in viewData. convert styles each cell in layers:
 * first a base style chosen by whether the day is greyed, then the selected-cell style, then the
 * dot's visibility from dateStatus, so each later step overrides the earlier ones. setDateStatus
 * and setSelectedPosition each replace their value and redraw every cell.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.WalkHistoryItemBinding
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel

import unnamed.StringCrypto

class WalkEasilyHistoryAdapter(val viewData: BaseJsonViewData) :
    BaseQuickAdapter<CalenderData.Date, WalkEasilyHistoryAdapter.ViewHolder>(R.layout.walk_history_item) {


    private val viewModel = WalkEasilyDrinkViewModel()


    /**
     * Maps a date value to a status. Only a date that is present with a nonzero status shows a
     * dot.
     */
    private var dateStatus: Map<Long, Int> = mutableMapOf()


    /**
     * The starting value of -1 matches no cell, so no day is highlighted until a position is set.
     */
    private var selectedPosition = -1

    fun setDateStatus(status: Map<Long, Int>) {
        dateStatus = status
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }


    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = WalkHistoryItemBinding.bind(view)

    }


    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        // Color.parseColor throws IllegalArgumentException if the theme color is not a valid color
        // string.
        val COLOR: String = viewData.themeColor

        holder.binding.walkHisDate.text = item.day.toString()
        if (item.isGrey) {
            holder.binding.walkHisDate.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            holder.binding.walkHisPoi.setVisibility(View.INVISIBLE)
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
        } else {
            holder.binding.walkHisDate.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            holder.binding.walkHisPoi.setVisibility(View.INVISIBLE)
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
        }

        if (holder.layoutPosition == selectedPosition) {
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(COLOR))
            holder.binding.walkHisDate.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
            // This sets the dot's color but not its visibility; the dateStatus check below decides
            // whether the dot is shown.
            holder.binding.walkHisPoi.setBackgroundColor(Color.parseColor(COLOR))
        } else {
            if (!item.isGrey) {
                holder.binding.walkHisDate.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                holder.binding.walkHisPoi.setVisibility(View.INVISIBLE)
                holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            } else {
                holder.binding.walkHisDate.setTextColor(Color.parseColor(StringCrypto.encrypt("")))
                holder.binding.walkHisPoi.setVisibility(View.INVISIBLE)
                holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(StringCrypto.encrypt("")))
            }
        }


        // For example, with dateStatus {d to 2}, a cell whose date is d shows the dot in the theme
        // color. With {d to 0}, or with d absent, the dot is hidden.
        if(dateStatus.containsKey(item.date)) {
            if (dateStatus[item.date] != 0) {
                holder.binding.walkHisPoi.setBackgroundColor(Color.parseColor(COLOR))
                holder.binding.walkHisPoi.setVisibility(View.VISIBLE)
            }else{
                holder.binding.walkHisPoi.setVisibility(View.INVISIBLE)
            }
        }else{
            holder.binding.walkHisPoi.setVisibility(View.INVISIBLE)
        }
    }

}
