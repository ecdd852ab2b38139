/*
 * Installs an oval RoundBackground as its background and forwards stroke calls to it.
 * setBackgroundColor is overridden to fill the oval instead of replacing the background with a
 * plain colour.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A circle: fill colour and stroke set in code. */
public class RoundCircleView extends View {

    /**
     * This is created after the View constructor, so it replaces any background set from the
     * layout attributes.
     */
    private final RoundBackground round = new RoundBackground(this, true);

    public RoundCircleView(Context context) {
        this(context, null);
    }

    public RoundCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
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
