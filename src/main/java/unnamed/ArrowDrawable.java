/*
 * Draws a downward arrow scaled to the drawable's bounds, with its tip at the bottom center and
 * its shaft reaching the top edge, using the inherited paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends BaseDrawable {

    private int lastWidth = 0;
    private int lastHeight = 0;
    private Path path = new Path();

    @Override
    public void draw(@NonNull Canvas canvas) {

        final Rect r = getBounds();

        final int width = r.width();
        final int height = r.height();

        // 仅在尺寸变化时重建箭头路径
        if (lastWidth != width || lastHeight != height) {

            // The shaft is 30/225 of the width, truncated by integer division; a width of 225
            // gives 30, and a width of 100 gives 13.
            int baseWidth = width * 30 / 225;
            path.reset();

            // edgeOffset is the shaft width projected onto a 45° edge, and cutHeight is the height
            // of a 45° cut through it. For baseWidth 30, edgeOffset ≈ 21.2 and cutHeight ≈ 42.4.
            final float edgeOffset = (float) (baseWidth * Math.sin(Math.PI / 4));
            final float cutHeight = (float) (baseWidth / Math.sin(Math.PI / 4));

            // Traces from the tip at bottom center out to the left wing, in along the 45° edge to
            // the shaft, up and across the shaft top, then mirrors down to the right wing.
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(edgeOffset, height / 2 - edgeOffset);
            path.lineTo(width / 2 - baseWidth / 2, height - cutHeight - baseWidth / 2);
            path.lineTo(width / 2 - baseWidth / 2, 0);
            path.lineTo(width / 2 + baseWidth / 2, 0);
            path.lineTo(width / 2 + baseWidth / 2, height - cutHeight - baseWidth / 2);
            path.lineTo(width - edgeOffset, height / 2 - edgeOffset);
            path.lineTo(width, height / 2);
            path.close();

            // Recording the size lets later draws with the same bounds reuse the path; a first
            // draw at 0×0 matches the initial values and draws an empty path.
            lastWidth = width;
            lastHeight = height;

        }

        canvas.drawPath(path, paint);

    }

}
