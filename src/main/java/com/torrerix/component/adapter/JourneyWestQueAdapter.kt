/*
 * Lists the options of a question and colours each one by state: clear when unselected, one colour
 * when selected and correct, another when selected and wrong. Taps go to the owner through
 * onItemClicked with the position and option text. New state reaches the rows only through
 * updateItems.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.view.JourneyWestQueView
import unnamed.StringCrypto

class JourneyWestQueAdapter(
    private var items: List<JourneyWestQueView.Option>,
    private val onItemClicked: (Int, String) -> Unit
) : RecyclerView.Adapter<JourneyWestQueAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.journey_west_que_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: List<JourneyWestQueView.Option>){
        items = newItems
        // Every visible row is rebound, so each option's colour is refreshed from its new
        // isSelected and isCorrect values.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.option

        if (!item.isSelected) {
            holder.textView.setBackgroundColor(Color.TRANSPARENT)
        } else if (item.isCorrect == true) {
            holder.textView.setBackgroundColor(Color.parseColor(StringCrypto.decrypt(""))) // 选中且正确
        } else {
            holder.textView.setBackgroundColor(Color.parseColor(StringCrypto.decrypt(""))) // 选中但错误
        }

        // The listener captures this bind's position and option, and it is replaced on the next
        // bind.
        holder.itemView.setOnClickListener {
            onItemClicked(position, item.option)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.west_item_text)
    }
}
