/*
 * Adapts a Glide Resource<Bitmap> into a Resource<BitmapDrawable>. obtain pairs a non-null bitmap
 * resource with Resources, and the wrapper forwards getSize, recycle and initialize to that
 * wrapped resource. get builds a new BitmapDrawable on every call, so no drawable is cached here.
 * The deprecated factories first build a BitmapResource from a raw Bitmap and a BitmapPool, then
 * go through obtain.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * A {@link Resource} wrapping an {@link BitmapDrawable}.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializable {
  private final Resources resources;
  private final Resource<Bitmap> bitmapResource;

  @Nullable
  public static Resource<BitmapDrawable> obtain(
      @NonNull Resources resources, @Nullable Resource<Bitmap> bitmapResource) {
    if (bitmapResource == null) {
      // A null input yields null rather than a wrapper, so callers must check the result.
      return null;
    }
    return new BitmapDrawableResource(resources, bitmapResource);
  }

  @Deprecated
  public static BitmapDrawableResource fromBitmap(Context context, Bitmap bitmap) {
    // The cast holds because obtain returns only this class or null, and a null passes through the
    // cast unchanged.
    return (BitmapDrawableResource)
        obtain(context.getResources(), BitmapResource.obtain(bitmap, Glide.get(context).getBitmapPool()));
  }

  @Deprecated
  public static BitmapDrawableResource fromBitmapPool(
      Resources resources, BitmapPool bitmapPool, Bitmap bitmap) {
    return (BitmapDrawableResource)
        obtain(resources, BitmapResource.obtain(bitmap, bitmapPool));
  }

  private BitmapDrawableResource(@NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
    this.resources = ArgumentChecks.checkNotNull(resources);
    this.bitmapResource = ArgumentChecks.checkNotNull(bitmapResource);
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  public int getSize() {
    return this.bitmapResource.getSize();
  }

  @Override
  public void initialize() {
    // Only wrapped resources that are Initializable get the call; for any other resource this does
    // nothing.
    if (this.bitmapResource instanceof Initializable) {
      ((Initializable) this.bitmapResource).initialize();
    }
  }

  @Override
  public void recycle() {
    this.bitmapResource.recycle();
  }

  @NonNull
  @Override
  public BitmapDrawable get() {
    // The stored Resources let BitmapDrawable set its target density, and each call wraps what
    // bitmapResource.get() returns in a fresh drawable.
    return new BitmapDrawable(this.resources, this.bitmapResource.get());
  }
}
