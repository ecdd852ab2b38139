package com.torrerix.component.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to rounded corners, or to a circle. */
public class RoundImageView extends AppCompatImageView {

    private int cornerRadius;
    private boolean circle;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int width = view.getWidth();
                int height = view.getHeight();
                if (circle) {
                    int size = Math.min(width, height);
                    outline.setOval((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2);
                } else {
                    outline.setRoundRect(0, 0, width, height, cornerRadius);
                }
            }
        });
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        updateClip();
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
        updateClip();
    }

    private void updateClip() {
        setClipToOutline(circle || cornerRadius > 0);
        invalidateOutline();
    }
}
