package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * The interface responsible for drawing the bitmap.
 */
public interface BitmapDrawer {
    /** Set the bounds of the drawing area. */
    void setBounds(Rect bounds);

    /**
     * Draws a bitmap.
     *
     * @param canvas The canvas to draw into.
     * @param paint The paint to draw with.
     */
    void draw(Canvas canvas, Paint paint, Bitmap bitmap);
}
