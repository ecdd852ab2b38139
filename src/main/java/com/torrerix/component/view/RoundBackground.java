/*
 * Owns one GradientDrawable, installed as the view's background on construction; each setter
 * changes the drawable and redraws the view. GradientDrawable.setStroke takes width and colour
 * together, so both are remembered and passed again when only one of them changes.
 */
package com.torrerix.component.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** The rounded background shared by the Round* views: solid colour, corner radius and stroke. */
final class RoundBackground {

    private final View view;
    private final GradientDrawable drawable = new GradientDrawable();
    private int strokeWidth;
    private int strokeColor = Color.TRANSPARENT;

    RoundBackground(View view, boolean oval) {
        this.view = view;
        drawable.setShape(oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setColor(Color.TRANSPARENT);
        view.setBackground(drawable);
    }

    void setColor(int color) {
        drawable.setColor(color);
        view.invalidate();
    }

    void setRadius(int radius) {
        drawable.setCornerRadius(radius);
        view.invalidate();
    }

    int getStrokeColor() {
        return strokeColor;
    }

    void setStrokeColor(int color) {
        // A colour set while the width is 0 gets a default width of 1 dp rounded, at least 1 px,
        // so the line shows.
        if (strokeWidth == 0) {
            strokeWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        }
        setStroke(strokeWidth, color);
    }

    void setStrokeWidth(int width) {
        // Keeps the current colour, which is transparent until one is set, so setting only a width
        // draws nothing visible.
        setStroke(width, strokeColor);
    }

    private void setStroke(int width, int color) {
        strokeWidth = width;
        strokeColor = color;
        drawable.setStroke(width, color);
        view.invalidate();
    }
}
