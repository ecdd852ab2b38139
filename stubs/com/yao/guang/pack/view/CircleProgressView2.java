// Stand-in for com.yao.guang.pack.view.CircleProgressView2 (the ad SDK's ring countdown around a splash's close
// button, not served): draws the part of a ring that the progress has reached.
package com.yao.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
    }

    /** The animator that drives this ring; it is stopped when the view leaves the window. */
    public void setAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public void updateProcess(float process) {
        this.process = process;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2f;
        canvas.drawArc(half, half, getWidth() - half, getHeight() - half, -90f, 360f * process, false, paint);
    }
}
