/*
 * Draws navigation items for geometric shapes and tints each icon and title with the theme color
 * passed to the constructor. It marks the item whose shape matches shapeType. Setting shapeType
 * redraws every item. convert maps each item to a ShapeType by its list index, then picks a
 * background from two facts: whether the item is first and whether it is selected.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.GeometricNavData
import com.torrerix.education.view.GeometricShapeView
import unnamed.StringCrypto

class GeometricNavAdapter(private val themeColor: Int) :
    BaseQuickAdapter<GeometricNavData, BaseViewHolder>(R.layout.education_item_geometric_nav) {

    /**
     * A change of selection triggers a full redraw, so the previously marked item loses its
     * highlight.
     */
    @set:SuppressLint("NotifyDataSetChanged")
    var shapeType: GeometricShapeView.ShapeType = GeometricShapeView.ShapeType.CIRCLE
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: GeometricNavData) {
        val icon = holder.getView<ImageView>(R.id.icon)
        val title = holder.getView<TextView>(R.id.title)
        icon.setColorFilter(themeColor)
        title.setTextColor(themeColor)
        // The item's index in the list picks the matching shape type
        val pos = data.indexOfFirst { it.title == item.title }
        GlideUtils.load(holder.itemView.context, icon, item.icon)
        holder.setText(R.id.title, item.title)
        // Index 0 maps to the first ShapeType constant, index 1 to the second, and so on, so the
        // list may hold at most as many items as ShapeType has constants.
        val currentShapeType = GeometricShapeView.ShapeType.values()[pos]
        val box = holder.getView<LinearLayout>(R.id.box)
        if (pos == 0 && shapeType == currentShapeType) {
            box.setBackgroundResource(R.drawable.shape_geometric_nav_item_first_selected)
        } else if (pos == 0 && shapeType != currentShapeType) {
            box.setBackgroundResource(R.drawable.shape_geometric_nav_item_first_unselected)
        } else if (pos != 0 && shapeType == currentShapeType) {
            box.setBackgroundColor(Color.parseColor(StringCrypto.decrypt("")))
        } else {
            // Zero is a fully transparent color, which clears any highlight that a recycled view
            // carried.
            box.setBackgroundColor(0)
        }
    }

}
