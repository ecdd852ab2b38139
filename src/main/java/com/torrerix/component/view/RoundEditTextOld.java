/*
 * Builds a white rounded box, with a 1 dp border and 8 dp corners, as the frame's background, and
 * places a plain EditText inside that fills it. The setters are thin forwards to that inner field,
 * and getEditText gives direct access for anything else.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/** An input field in a rounded box: the text is in {@link #getEditText()}; the setters pass to it. */
public class RoundEditTextOld extends FrameLayout {

    private final EditText editText;

    public RoundEditTextOld(Context context) {
        this(context, null);
    }

    public RoundEditTextOld(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setStroke(Math.round(density), Color.parseColor("#DDDDDD"));
        box.setCornerRadius(8 * density);
        setBackground(box);
        editText = new EditText(context);
        // Removing the field's own background leaves only the box visible, and the 10 dp padding
        // keeps the text off the border.
        editText.setBackground(null);
        int pad = Math.round(10 * density);
        editText.setPadding(pad, pad, pad, pad);
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setTextColor(int color) {
        editText.setTextColor(color);
    }

    public void setTextSize(float sp) {
        // Sizes are read as sp, so they follow the user's font scale.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setGravity(int gravity) {
        editText.setGravity(gravity);
    }

    public void setMaxLength(int length) {
        // Replaces every input filter on the field with a single length limit, so any filters
        // added earlier through getEditText are dropped.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
