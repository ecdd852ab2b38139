/*
 * Holds one row whose whole view is an ImageView; any other view throws ClassCastException.
 */
package com.torrerix.component.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Holds one picture item (the layout item_pic, a single ImageView). */
class PictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view as ImageView
}
