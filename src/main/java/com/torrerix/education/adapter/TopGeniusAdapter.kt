/*
 * Shows answer options as text rows for a TopGeniusIQView question. A selected option gets a fixed
 * highlight background, and the other options use viewData.itemColor. A tap reports the row's
 * position and option text through onItemClicked, and updateItems swaps the whole list.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.education.R
import com.torrerix.education.data.TopGeniusIQViewData
import com.torrerix.education.view.TopGeniusIQView

import unnamed.StringCrypto

class TopGeniusAdapter(
    private var items: List<TopGeniusIQView.Option>,private var  viewData:TopGeniusIQViewData, private val onItemClicked: (Int, String)->Unit
) : RecyclerView.Adapter<TopGeniusAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newItems: List<TopGeniusIQView.Option>) {
        items = newItems
        // Redraws every row, since no per-item difference is computed.
        notifyDataSetChanged()

    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.setBackgroundColor(Color.parseColor(viewData.itemColor))
        // The item is looked up through the holder's current adapter position.
        val realPosition = holder.adapterPosition
        holder.textView.text = items[realPosition].option
        if(items[realPosition].selected){
            holder.textView.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        }else{
            holder.textView.setBackgroundColor(Color.parseColor(viewData.itemColor))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.education_top_genius_item, parent, false)
        // The click listener is attached once here, not in onBindViewHolder, so recycled holders
        // keep a single listener.
        var holder: ViewHolder = ViewHolder(v)
        //监听整个item的点击跳转
        holder.itemView.setOnClickListener {
           // The position is read when the tap happens, so a reused holder reports its current
           // row. A value of -1 means the holder has no layout position, and the tap is ignored.
           val position = holder.layoutPosition //从viewholder的位置，可以获取实时的位置，
            if (position != -1) {
                onItemClicked.invoke(position, items[position].option)
            }
        }
        return holder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(R.id.top_genius_item)
    }
}
