/*
 * Supplies two Glide ResourceDecoder implementations, one for ByteBuffer sources and one for
 * InputStream sources, and each delegates to its own AnimatedWebpDecoder. Each handles call reads
 * the image header through the configured ImageHeaderParser list and accepts a source only when it
 * is reported as ANIMATED_WEBP. Decode then passes the bytes to the platform ImageDecoder and
 * wraps the resulting AnimatedImageDrawable in a Resource. The stream path first copies the whole
 * stream into a ByteBuffer, so both paths decode from a buffer source.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * ImageDecoder and AnimatedImageDrawable only exist from API level 28, so every decode path here
 * needs that level.
 */
@RequiresApi(28)
public final class AnimatedWebpDecoder {
  private final List<ImageHeaderParser> parsers;
  /**
   * Lends temporary byte arrays to the stream header check; the buffer check does not use it.
   */
  private final ArrayPool arrayPool;

  public static ResourceDecoder<ByteBuffer, Drawable> buildByteBufferDecoder(
      List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new ByteBufferDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
  }

  public static ResourceDecoder<InputStream, Drawable> buildStreamDecoder(
          List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    return new StreamDecoder(new AnimatedWebpDecoder(parsers, arrayPool));
  }

  private AnimatedWebpDecoder(List<ImageHeaderParser> parsers, ArrayPool arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  private boolean isAnimatedWebp(ImageHeaderParser.ImageType imageType) {
    return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP;
  }

  /**
   * Reads the header bytes through the parser list, borrowing arrays from arrayPool, and returns
   * true only for ANIMATED_WEBP; a still WebP or any other type returns false.
   */
  public boolean isAnimatedStream(InputStream is) throws IOException {
    ImageHeaderParser.ImageType imageType =
        ImageHeaderParserUtils.getType(parsers, is, arrayPool);
    return isAnimatedWebp(imageType);
  }

  /**
   * DefaultOnHeaderDecodedListener applies the requested width, height and options once
   * ImageDecoder has read the header. Only an AnimatedImageDrawable is accepted; any other
   * Drawable type ends in an IOException that names it.
   */
  public Resource<Drawable> decodeAnimated(
      @NonNull ImageDecoder.Source source, int width, int height, @NonNull Options options)
      throws IOException {
    Drawable drawable =
        ImageDecoder.decodeDrawable(
            source, new DefaultOnHeaderDecodedListener(width, height, options));
    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
    }
    throw new IOException("Received unexpected drawable type for animated webp, failing: "
      + drawable);
  }

  /**
   * Same check as isAnimatedStream, but getType reads the ByteBuffer directly and needs no array
   * pool.
   */
  public boolean isAnimatedBuffer(ByteBuffer byteBuffer) throws IOException {
    ImageHeaderParser.ImageType imageType =
        ImageHeaderParserUtils.getType(parsers, byteBuffer);
    return isAnimatedWebp(imageType);
  }

  public static final class ByteBufferDecoder implements ResourceDecoder<ByteBuffer, Drawable> {
    private final AnimatedWebpDecoder decoder;

    public ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(@NonNull ByteBuffer source, int width, int height,
        @NonNull Options options)
        throws IOException {
      return decoder.decodeAnimated(ImageDecoder.createSource(source), width, height, options);
    }

    @Override
    public boolean handles(@NonNull ByteBuffer source, @NonNull Options options)
        throws IOException {
      return decoder.isAnimatedBuffer(source);
    }
  }

  public static final class StreamDecoder implements ResourceDecoder<InputStream, Drawable> {
    private final AnimatedWebpDecoder decoder;

    public StreamDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public Resource<Drawable> decode(@NonNull InputStream source, int width, int height,
        @NonNull Options options)
        throws IOException {
      // Reads the entire stream into memory, so a decode first holds a buffer the size of the
      // encoded file.
      ByteBuffer byteBuffer = ByteBufferUtil.fromStream(source);
      return decoder.decodeAnimated(ImageDecoder.createSource(byteBuffer), width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
        throws IOException {
      return decoder.isAnimatedStream(source);
    }
  }

  public static final class AnimatedDrawableResource implements Resource<Drawable> {
    private static final int BYTES_PER_PIXEL = 2;
    private final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
      return Drawable.class;
    }

    @Override
    public int getSize() {
      // Width × height × 4 bytes per ARGB_8888 pixel × BYTES_PER_PIXEL (2); for example, a 100 ×
      // 50 drawable gives 100 × 50 × 4 × 2 = 40,000.
      return drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888)
          * BYTES_PER_PIXEL;
    }

    @Override
    public void recycle() {
      // Stopping the animation and dropping its callbacks ends frame updates; the drawable object
      // itself is still held.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }

    @NonNull
    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }
  }
}
