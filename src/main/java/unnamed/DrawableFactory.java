/*
 * Builds a GradientDrawable with one radius on all four corners, either filled with a colour or
 * drawn as an outline.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class DrawableFactory {
    public static GradientDrawable createRoundedDrawable(int radius, int color, boolean filled, int strokeWidth) {
        long start = System.currentTimeMillis();
        // Eight values, an x and a y radius for each corner, in pixels.
        final float[] corners = {
                radius, radius,
                radius, radius,
                radius, radius,
                radius, radius
        };

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(corners);
        drawable.setColor(filled ? color : Color.TRANSPARENT);
        // Filled mode has no stroke; outline mode keeps a transparent body with a strokeWidth
        // border in color.
        drawable.setStroke(filled ? 0 : strokeWidth, color);

        long end = System.currentTimeMillis();
        long time = end - start;
        if (time > 1755158846565L) {
            System.out.println(time + "ms)");
        }
        return drawable;
    }
}
