/*
 * Keeps one clamped share and draws it as a pill: a full-width rounded background, then a rounded
 * foreground bar of that share of the width. Every change goes through show, which clamps the
 * value and redraws. Any setter call cancels a running animation, so two sources never fight over
 * the value.
 */
package com.torrerix.component.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A rounded bar filled from the left by the share {@link #getProgress()} (0 to 1). A whole value can be
 * given instead, placed between {@link #setMin(int)} and {@link #setMax(int)}.
 */
public class HorizontalProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private float progress;
    private int min = 0;
    private int max = 100;
    private ValueAnimator animator;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#E0E0E0"));
        fgPaint.setColor(Color.parseColor("#FF9800"));
    }

    public float getProgress() {
        return progress;
    }

    /** Sets the filled share, held within 0 to 1. */
    public void setProgress(float progress) {
        // Cancelling first stops a running animation from overwriting this value on its next
        // frame.
        if (animator != null) animator.cancel();
        show(progress);
    }

    /** Fills the bar to where [value] lies between min and max, moving there smoothly when [animate]. */
    public void setProgress(int value, boolean animate) {
        // The value is mapped linearly: with min 0 and max 200, a value of 50 gives 0.25. If max
        // is not above min, the target is 0; values outside the range are clamped afterwards.
        float target = max > min ? (float) (value - min) / (max - min) : 0f;
        if (animator != null) animator.cancel();
        if (!animate) {
            show(target);
            return;
        }
        // The animation starts from the current share, so it carries on smoothly from wherever an
        // earlier one was cancelled. It runs for ValueAnimator's default duration.
        animator = ValueAnimator.ofFloat(progress, Math.max(0f, Math.min(1f, target)));
        animator.addUpdateListener(a -> show((float) a.getAnimatedValue()));
        animator.start();
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setFgColor(int color) {
        fgPaint.setColor(color);
        invalidate();
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    private void show(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(Math.round(100 * density), widthMeasureSpec),
                resolveSize(Math.round(8 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using half the height as the corner radius gives fully round ends.
        float radius = getHeight() / 2f;
        bar.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(bar, radius, radius, bgPaint);
        if (progress > 0) {
            // The filled bar is never narrower than it is tall, so a tiny share still shows as a
            // round dot. At 100 x 8 px, 0.03 would be 3 px wide but is drawn 8 px wide.
            bar.set(0, 0, Math.max(getHeight(), getWidth() * progress), getHeight());
            canvas.drawRoundRect(bar, radius, radius, fgPaint);
        }
    }
}
