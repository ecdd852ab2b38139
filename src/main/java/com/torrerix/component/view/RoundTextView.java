package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** A text with a rounded background: colour, corner radius and stroke set in code. */
public class RoundTextView extends AppCompatTextView {

    private final RoundBackground round = new RoundBackground(this, false);

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        round.setRadius(radius);
    }

    public int getStrokeColor() {
        return round.getStrokeColor();
    }

    public void setStrokeColor(int color) {
        round.setStrokeColor(color);
    }

    public void setStrokeWidth(int width) {
        round.setStrokeWidth(width);
    }

    @Override
    public void setBackgroundColor(int color) {
        round.setColor(color);
    }
}
