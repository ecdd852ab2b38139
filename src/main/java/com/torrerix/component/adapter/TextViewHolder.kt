/*
 * Holds one row whose whole view is a TextView; any other view throws ClassCastException.
 */
package com.torrerix.component.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Holds one text item (the layout item_only_text, a single TextView). */
class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView = view as TextView
}
