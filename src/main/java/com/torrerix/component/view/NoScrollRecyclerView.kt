/*
 * Measures the list against a very large at-most height, Int.MAX_VALUE shr 2, which fits in a
 * MeasureSpec's size bits. The layout manager therefore lays out every item, and the list takes
 * their full height.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A list that grows to show all its items instead of scrolling, for use inside a scrolling parent. */
class NoScrollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, MeasureSpec.AT_MOST))
    }
}
