package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout with a rounded background: colour, corner radius and stroke set in code. */
public class RoundRelativeLayout extends RelativeLayout {

    private final RoundBackground round = new RoundBackground(this, false);

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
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
