/*
 * Shows guide entries, each with a title and content, plus a detail label tinted with viewData's
 * theme colour. Holders get their colour and click listener when they are created, so
 * onBindViewHolder only writes text. A tap passes the row's displayed title to callback.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.data.StepFiveGuideAdapterData
import com.torrerix.component.data.StepFiveGuideViewData

class StepFiveGuideAdapter(
    val items: List<StepFiveGuideAdapterData>,
    val viewData: StepFiveGuideViewData?,
    val callback: (String) -> Unit
) : RecyclerView.Adapter<StepFiveGuideAdapter.ViewHolder>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.content.text = item.content
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.step_five_guide_item, parent, false)
        ).apply {
            // The colour is set once per holder, not on each bind, because it comes from viewData,
            // which is shared by every row.
            detail.setTextColor(Color.parseColor(viewData?.themeColor))
            itemView.setOnClickListener {
                // The title is read from the view at tap time, so a recycled holder reports the
                // title from its latest bind.
                callback.invoke(title.text.toString())
            }
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.step_five_guide_adapter_title)
        val content: TextView = view.findViewById(R.id.step_five_guide_adapter_content)
        val detail: TextView = view.findViewById(R.id.step_five_guide_adapter_detail)
    }
}
