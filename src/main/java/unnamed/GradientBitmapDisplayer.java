/*
 * Shows images with rounded corners for Universal Image Loader and darkens their edges. display
 * wraps the bitmap in a GradientBitmapDrawable. On each bounds change, that drawable lays a radial
 * gradient over its rounded bitmap shader. The gradient is transparent out to 70% of its radius
 * and then fades to half-opaque black.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class GradientBitmapDisplayer extends RoundedBitmapDisplayer {
    public GradientBitmapDisplayer(int cornerRadiusPixels, int marginPixels) {
        super(cornerRadiusPixels, marginPixels);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageViewAware targets are accepted. Any other ImageAware throws.
        if (imageAware instanceof ImageViewAware) {
            imageAware.setImageDrawable(new GradientBitmapDrawable(bitmap, this.cornerRadius, this.margin));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    public static class GradientBitmapDrawable extends RoundedDrawable {
        public GradientBitmapDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            super(bitmap, cornerRadius, margin);
        }

        // 在位图着色器上叠加径向渐变，形成暗角效果
        @Override
        public void onBoundsChange(Rect r) {
            // The parent's bounds handling runs first, and the gradient below is then built from
            // mRect.
            super.onBoundsChange(r);
            // The centre y is divided by 0.7 and the matrix below scales y by 0.7, so the centre
            // lands back on the rect centre and the circle becomes a flatter ellipse. For a rect
            // from (0,0) to (200,100), the centre is (100,71.4) and the radius is 130. After
            // scaling, the centre is (100,50), with radii 130 and 91. CLAMP keeps the area past
            // the radius at the darkest shade.
            RadialGradient g = new RadialGradient(mRect.centerX(), mRect.centerY() * 1.0f / 0.7f, 1.3f * mRect.centerX(), new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(127, 0, 0, 0)}, new float[]{0.0f, 0.7f, 1.0f}, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1.0f, 0.7f);
            g.setLocalMatrix(matrix);
            // In ComposeShader, the gradient is the source and is drawn over the bitmap shader,
            // which is the destination.
            paint.setShader(new ComposeShader(bitmapShader, g, PorterDuff.Mode.SRC_OVER));
        }
    }
}
