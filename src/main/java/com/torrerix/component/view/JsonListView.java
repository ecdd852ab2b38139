/*
 * Wraps GridLayout. The list type picks the orientation and the row or column limit at which items
 * wrap. Every child added gets margins of half the item spacing, so neighbours sit one full
 * spacing apart and the outer edge gets half.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import com.torrerix.component.const_.JsonListType;

/** Lays the page items it holds out as a vertical or horizontal list, or as a grid of two or four columns. */
public class JsonListView extends GridLayout {

    private int itemSpacing;

    public JsonListView(Context context) {
        this(context, null);
    }

    public JsonListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListType(JsonListType.VERTICAL);
    }

    public void setListType(JsonListType type) {
        // Both limits are cleared first so that a limit left by the previous type does not stay in
        // force alongside the new one.
        setRowCount(UNDEFINED);
        setColumnCount(UNDEFINED);
        switch (type) {
            // The case labels are JsonListType values, while HORIZONTAL and VERTICAL inside
            // setOrientation are GridLayout's constants.
            case HORIZONTAL:
                setOrientation(HORIZONTAL);
                setRowCount(1);
                break;
            case GRID:
                setOrientation(HORIZONTAL);
                setColumnCount(2);
                break;
            case GRID_FOUR_COLUMN:
                setOrientation(HORIZONTAL);
                setColumnCount(4);
                break;
            default:
                setOrientation(VERTICAL);
                setColumnCount(1);
                break;
        }
    }

    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
        for (int i = 0; i < getChildCount(); i++) {
            applySpacing(getChildAt(i));
        }
        requestLayout();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applySpacing(child);
    }

    private void applySpacing(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params instanceof MarginLayoutParams) {
            MarginLayoutParams margins = (MarginLayoutParams) params;
            // An odd spacing loses a pixel: 11 gives margins of 5 and a 10 px gap.
            margins.setMargins(itemSpacing / 2, itemSpacing / 2, itemSpacing / 2, itemSpacing / 2);
        }
    }
}
