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

public class GradientBitmapDisplayer extends BaseBitmapDisplayer {
    public GradientBitmapDisplayer(int i, int i2) {
        super(i, i2);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware2 imageAware, LoadedFrom loadedFrom) {
        if (imageAware instanceof ImageViewAware) {
            imageAware.setImageDrawable(new GradientBitmapDrawable(bitmap, this.radius, this.margin));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    public static class GradientBitmapDrawable extends BaseDrawable {
        public GradientBitmapDrawable(Bitmap bitmap, int i, int i2) {
            super(bitmap, i, i2);
        }

        // 在位图着色器上叠加径向渐变，形成暗角效果
        @Override
        public void onBoundsChange(Rect r) {
            super.onBoundsChange(r);
            RadialGradient g = new RadialGradient(bounds.centerX(), bounds.centerY() * 1.0f / 0.7f, 1.3f * bounds.centerX(), new int[]{Color.TRANSPARENT, Color.TRANSPARENT, Color.argb(127, 0, 0, 0)}, new float[]{0.0f, 0.7f, 1.0f}, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setScale(1.0f, 0.7f);
            g.setLocalMatrix(matrix);
            paint.setShader(new ComposeShader(bitmap, g, PorterDuff.Mode.SRC_OVER));
        }
    }
}
