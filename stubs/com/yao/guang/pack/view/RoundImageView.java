// Stand-in for com.yao.guang.pack.view.RoundImageView (the ad SDK's rounded image view, not served): clips its image to
// a circle or to rounded corners.
package com.yao.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

public class RoundImageView extends ImageView {
    private boolean autoCircle;
    private final float[] radii = new float[8];
    private final Path path = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int radius) {
        setCusCorner(radius, radius, radius, radius);
    }

    public void setCusCorner(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        float[] corners = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        System.arraycopy(corners, 0, radii, 0, radii.length);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        if (autoCircle) {
            path.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        } else {
            path.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
