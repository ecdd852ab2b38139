/*
 * Glide bitmap transformation that scales an image to fit within the requested width and height,
 * delegating the scaling to Glide's fitCenter helper. Equality, hash code and disk cache key
 * depend only on the class, so any two instances count as the same transformation for caching.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.Key;

public class FitCenterTransformation extends BitmapTransformation {
    private static final String ID = "com.bumptech.glide.load.resource.bitmap.FitCenter";
    private static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(Key.CHARSET);

    @Override
    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The pool is passed through so the helper can draw the result into a reused bitmap rather
        // than always allocating a new one.
        return TransformationUtils.fitCenter(bitmapPool, toTransform, outWidth, outHeight);
    }



    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is built from the fixed bytes alone, so every instance writes an identical key,
        // matching equals and hashCode below.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // No per-instance state exists, so any instance of this class is equal to any other.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        // A constant hash that stays consistent with the class-only equality above.
        return 1572326941;
    }


}
