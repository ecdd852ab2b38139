package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Options for decoding GIFs.
 */
public final class GifDecodeOptions {
  /**
   * Specifies the {@link DecodeFormat} used when decoding a GIF.
   *
   * <p>Defaults to {@link DecodeFormat#DEFAULT}.
   */
  public static final Option<DecodeFormat> DECODE_FORMAT =
      Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.DEFAULT);

  /** Specifies whether or not to disable animation. Defaults to {@code false}. */
  public static final Option<Boolean> DISABLE_ANIMATION =
      Option.memory(
          "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

  /**
   * Only holds option constants.
   */
  private GifDecodeOptions() { }
}
