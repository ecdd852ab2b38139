// Stand-in for com.yao.guang.pack.view.AdMarqueeView (the ad SDK's running-light frame around an ad, not served): draws
// a frame in the style's colours, one set of colours per style.
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class AdMarqueeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors = {0xFFFFCC00, 0xFFFF5959};

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /** Two colour sets: the frame's light runs from the first set into the second. */
    public void setMultiColors(int[] first, int[] second) {
        int[] all = new int[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        setColors(all);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length > 1) {
            paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, null));
        } else if (colors.length == 1) {
            paint.setColor(colors[0]);
        }
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
