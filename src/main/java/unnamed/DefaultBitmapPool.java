/*
 * Satisfies Glide's BitmapPool while keeping no bitmaps: each request allocates a fresh Bitmap and
 * each returned bitmap is recycled at once. Nothing is reused, so the sizing and trimming calls
 * have nothing to act on.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class DefaultBitmapPool implements BitmapPool {

    @Override
    @NonNull
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return getDirty(width, height, config);
    }

    @Override
    public void setSizeMultiplier(float sizeMultiplier) {
        // do nothing
    }

    @Override
    public void clearMemory() {
        // do nothing
    }

    @Override
    public void trimMemory(int level) {
        // do nothing
    }

    @Override
    public long getMaxSize() {
        return 0;
    }

    @Override
    public void put(Bitmap bitmap) {
        // Once recycled, the bitmap must not be drawn or read by the caller.
        bitmap.recycle();
    }

    @Override
    @NonNull
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
