package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.security.MessageDigest;
import com.bumptech.glide.Glide;

/**
 * If applied to a {@link android.graphics.drawable.Drawable}, it converts the drawable to the
 * appropriate bitmap type, applies the transform on this bitmap and then converts it back to an
 * {@link android.graphics.drawable.Drawable} using the current resources. Note that this allows for
 * no change to the wrapped transformation if not necessary: if no transformation is actually
 * applied, the same resource is maintained.
 */
public class DrawableTransformation implements Transformation<Drawable> {
  private final Transformation<Bitmap> transformation;
  private final boolean isRequired;

  public DrawableTransformation(Transformation<Bitmap> transformation, boolean isRequired) {
    this.transformation = transformation;
    this.isRequired = isRequired;
  }

  public Transformation<BitmapDrawable> asBitmapDrawable() {
    // The cast goes through a wildcard because generic types are invariant and a direct cast does
    // not compile.
    return (Transformation<BitmapDrawable>) (Transformation<?>) this;
  }

  @NonNull
  @Override
  public Resource<Drawable> transform(
      @NonNull Context context, @NonNull Resource<Drawable> resource, int outWidth, int outHeight) {
    BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
    Drawable toTransform = resource.get();
    Resource<Bitmap> bitmapResource =
        DrawableToBitmapConverter.convert(
            bitmapPool, toTransform, outWidth, outHeight);
    // A null result is returned unchanged only when the transformation is optional. When it is
    // required, the failure is an error.
    if (bitmapResource != null) {
      Resource<Bitmap> transformed = transformation.transform(context, bitmapResource, outWidth,
          outHeight);
      // A different resource means the bitmap was changed, so it is wrapped back into a drawable.
      if (!transformed.equals(bitmapResource)) {
        return wrapDrawable(context, transformed);
      }
      // The bitmap is unchanged, so the intermediate copy is released and the original drawable is
      // kept.
      transformed.recycle();
    } else {
      if (!isRequired) {
        return resource;
      } else {
        throw new IllegalArgumentException("Unable to convert " + toTransform + " to a Bitmap");
      }
    }
    return resource;
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hashCode depend only on the wrapped transformation, not on isRequired.
    if (o instanceof DrawableTransformation) {
      DrawableTransformation other = (DrawableTransformation) o;
      return transformation.equals(other.transformation);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return transformation.hashCode();
  }

  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    // The disk cache key comes only from the wrapped transformation.
    transformation.updateDiskCacheKey(messageDigest);
  }

  private Resource<Drawable> wrapDrawable(Context context, Resource<Bitmap> bitmapResource) {
    return (Resource<Drawable>)
        (Resource<?>) BitmapDrawableResource.obtain(context.getResources(), bitmapResource);
  }
}
