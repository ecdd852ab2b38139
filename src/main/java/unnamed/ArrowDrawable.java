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

            // Shaft width is 30/225 of the bounds width. For a width of 225 it is 30 px.
            int baseWidth = width * 30 / 225;
            path.reset();

            // f1 is the shaft width projected onto a 45° edge, and f0 is the height of a 45° cut
            // through it. For baseWidth 30, f1 ≈ 21.2 and f0 ≈ 42.4.
            final float f1 = (float) (baseWidth * Math.sin(Math.PI / 4));
            final float f0 = (float) (baseWidth / Math.sin(Math.PI / 4));

            // Starts at the bottom-centre tip, so the arrow points down. The halves use integer
            // division.
            path.moveTo(width / 2, height);
            path.lineTo(0, height / 2);
            path.lineTo(f1, height / 2 - f1);
            path.lineTo(width / 2 - baseWidth / 2, height - f0 - baseWidth / 2);
            path.lineTo(width / 2 - baseWidth / 2, 0);
            path.lineTo(width / 2 + baseWidth / 2, 0);
            path.lineTo(width / 2 + baseWidth / 2, height - f0 - baseWidth / 2);
            path.lineTo(width - f1, height / 2 - f1);
            path.lineTo(width, height / 2);
            path.close();

            lastWidth = width;
            lastHeight = height;

        }

        canvas.drawPath(path, paint);

    }

}
