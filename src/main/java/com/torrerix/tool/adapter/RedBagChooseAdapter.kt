/*
 * Shows a repeating list of clickable images built from a list of image URLs, and each tap passes
 * the tapped URL to callback. getItemCount reports 1000 rows whenever items is non-empty.
 * onBindViewHolder maps each row back onto items by remainder, so the images cycle through the
 * list. Each click also passes the clicked view to SensorsDataAutoTrackHelper.
 */
package com.torrerix.tool.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.databinding.ToolItemForRedbagChooseitemBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RedBagChooseAdapter(
    private val items: List<String>,
    val context: Context,
    val callback: (String) -> Unit
) :
    RecyclerView.Adapter<RedBagChooseAdapter.MyViewHolder>() {
    class MyViewHolder(
        itemBinding: ToolItemForRedbagChooseitemBinding
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {
        public val binding: ToolItemForRedbagChooseitemBinding

        init {
            binding = itemBinding
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = ToolItemForRedbagChooseitemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 rows, so onBindViewHolder never has to index into an empty list.
        return if (items.isEmpty()) 0 else 1000
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // wrap around so the items repeat across the whole list
        val url = items[position % if (items.size == 0) 1 else items.size]
        val view = holder.binding.image
        GlideUtils.loadImage(context,view,url)
        // The listener is replaced on each bind, so a recycled holder reports the URL for its
        // current position.
        holder.binding.root.setOnClickListener { v: View? ->
            callback.invoke(url)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }
}
