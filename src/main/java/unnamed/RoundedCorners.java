/*
 * Rounds a bitmap's corners with one fixed radius through Glide's TransformationUtils. Equality,
 * hash code and disk cache key all depend only on the radius, so two instances with the same
 * radius are interchangeable for caching.
 */
package unnamed;

import static com.bumptech.glide.util.Preconditions.checkArgument;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Util;

/** A bitmap transformation that rounds the corners of an image. */
public final class RoundedCorners extends BitmapTransformation {

  private static final String CLASS_ID =
      "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
  /**
   * Encoded once with Key.CHARSET and reused on every cache key update.
   */
  private static final byte[] ID_BYTES = CLASS_ID.getBytes(Key.CHARSET);

  private final int roundingRadius;

  /**
   * @param roundingRadius The radius of the rounded corners; must be greater than 0.
   */
  public RoundedCorners(int roundingRadius) {
    // A zero or negative radius throws IllegalArgumentException here, at construction.
    checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
    this.roundingRadius = roundingRadius;
  }

  @Override
  public Bitmap transform(
      @NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    // outWidth and outHeight are not passed on.
    return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof RoundedCorners) {
      RoundedCorners other = (RoundedCorners) o;
      return roundingRadius == other.roundingRadius;
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Util.hashCode(-569625254, Util.hashCode(roundingRadius));
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    messageDigest.update(ID_BYTES);
    // The radius is appended as 4 big-endian bytes after the id; for example, radius 16 adds 00 00
    // 00 10.
    messageDigest.update(ByteBuffer.allocate(4).putInt(roundingRadius).array());
  }
}
