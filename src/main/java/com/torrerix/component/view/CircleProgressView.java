/*
 * Draws a ring of two arcs on the same bounds: a full circle in the background paint, then the
 * foreground arc sweeping the stored share of 360 degrees. The setters only change the share or a
 * paint and ask for a redraw. The bounds are rebuilt from the current size on every draw, so a
 * resize needs no extra handling.
 */
package com.torrerix.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A ring filled clockwise from the top by the share {@link #getProgress()} (0 to 1). */
public class CircleProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Stroke width in pixels is 8 dp scaled by screen density, for example 16 px at density 2.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(Color.parseColor("#E0E0E0"));
        fgPaint.setStyle(Paint.Style.STROKE);
        fgPaint.setStrokeWidth(stroke);
        // Only the arc gets round caps, so its ends are rounded while the background stays a plain
        // circle.
        fgPaint.setStrokeCap(Paint.Cap.ROUND);
        fgPaint.setColor(Color.parseColor("#4CAF50"));
    }

    public float getProgress() {
        return progress;
    }

    /** Sets the filled share, held within 0 to 1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setFgColor(int color) {
        fgPaint.setColor(color);
        invalidate();
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(64 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so the ring is inset by half its width to stay inside
        // the view. For a 200 x 100 view with a 16 px stroke: size is 100, left is 58, top is 8,
        // and the ring spans 58..142 by 8..92, centred horizontally.
        float half = fgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        ring.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(ring, 0, 360, false, bgPaint);
        // Angle -90 is twelve o'clock and a positive sweep runs clockwise, so progress 0.25 sweeps
        // 90 degrees, from the top round to three o'clock.
        canvas.drawArc(ring, -90, 360f * progress, false, fgPaint);
    }
}
