/*
 * Wraps the bitmap a GifDecoder produces into a Bitmap resource backed by the pool given at
 * construction. It accepts every source and ignores the requested size and options.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.Options;

/**
 * Decodes the next frame of a {@link GifDecoder} into a {@link Bitmap} resource.
 */
public final class GifFrameDecoder implements ResourceDecoder<GifDecoder, Bitmap> {
  private final BitmapPool bitmapPool;

  public GifFrameDecoder(BitmapPool bitmapPool) {
    this.bitmapPool = bitmapPool;
  }

  @Override
  public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
    // Returning true unconditionally means no source or option causes this decoder to be skipped.
    return true;
  }

  @Override
  public Resource<Bitmap> decode(
      @NonNull GifDecoder gifDecoder, int width, int height, @NonNull Options options) {
    // width and height are not used, so the frame keeps the decoder's own size. obtain pairs the
    // frame with the pool so that recycling the resource hands the bitmap back to it.
    return BitmapResource.obtain(gifDecoder.getNextFrame(), bitmapPool);
  }
}
