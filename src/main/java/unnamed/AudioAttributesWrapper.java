/*
 * Holds four integer audio settings (content type, flags, usage, allowed capture policy) as an
 * immutable value, built through a mutable Builder whose constructor seeds 0, 0, 1 and 1, so
 * DEFAULT carries exactly those values. getAudioAttributes turns the values into a platform
 * AudioAttributes on its first call and caches it, so later calls return the same object. toBundle
 * writes each value under a short key derived from a field index, and CREATOR reads them back
 * through a fresh Builder. equals and hashCode compare only the four integers, not the cached
 * platform object.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.util.Util;

/** Attributes for audio playback, which configure the playback and volume control. */
public final class AudioAttributesWrapper implements Bundleable {

  /** The default audio attributes. */
  public static final AudioAttributesWrapper DEFAULT = new Builder().build();

  /** A builder for {@link AudioAttributesWrapper} instances. */
  public static final class Builder {

    private int contentType;
    private int flags;
    private int usage;
    private int allowedCapturePolicy;

    /**
     * These defaults match those stated on each setter, and CREATOR relies on them for any key
     * missing from a bundle.
     */
    public Builder() {
      contentType = 0;
      flags = 0;
      usage = 1;
      allowedCapturePolicy = 1;
    }

    /**
     * See {@link AudioAttributes.Builder#setContentType(int)}.
     *
     * <p>The default value is 0.
     */
    public Builder setContentType2(int contentType) {
      // The value is stored unchecked and only reaches the platform builder when
      // getAudioAttributes first runs on a built instance.
      this.contentType = contentType;
      return this;
    }

    /**
     * See {@link AudioAttributes.Builder#setAllowedCapturePolicy(int)}
     *
     * <p>The default value is 1.
     */
    public Builder setAllowedCapturePolicy(int allowedCapturePolicy) {
      this.allowedCapturePolicy = allowedCapturePolicy;
      return this;
    }

    /**
     * See {@link AudioAttributes.Builder#setFlags(int)}.
     *
     * <p>The default value is 0.
     */
    public Builder setFlags2(int flags) {
      this.flags = flags;
      return this;
    }

    /**
     * See {@link AudioAttributes.Builder#setUsage(int)}.
     *
     * <p>The default value is 1.
     */
    public Builder setUsage2(int usage) {
      this.usage = usage;
      return this;
    }

    /** Creates an {@link AudioAttributesWrapper} instance from this builder. */
    public AudioAttributesWrapper build() {
      // Each call copies the current int values into a new instance, so later setter calls on this
      // builder do not affect instances already built.
      return new AudioAttributesWrapper(contentType, flags, usage, allowedCapturePolicy);
    }
  }

  /** The content type. */
  public final int contentType;

  /** The flags. */
  public final int flags;

  /** The usage. */
  public final int usage;
  
  /**
   * Kept and bundled on every API level, but applied to the platform attributes only on SDK 29 and
   * above.
   */
  public final int allowedCapturePolicy;

  /**
   * Filled by getAudioAttributes and left out of equals, hashCode and toBundle, so two equal
   * instances may hold distinct cached objects.
   */
  @Nullable
  private AudioAttributes audioAttributesV21;

  private AudioAttributesWrapper(
      int contentType,
      int flags,
      int usage,
      int allowedCapturePolicy) {
    this.contentType = contentType;
    this.flags = flags;
    this.usage = usage;
    this.allowedCapturePolicy = allowedCapturePolicy;
  }

  @RequiresApi(21)
  public AudioAttributes getAudioAttributes() {
    // Built lazily and cached on first use.
    if (audioAttributesV21 == null) {
      AudioAttributes.Builder builder =
          new AudioAttributes.Builder()
              .setContentType(contentType)
              .setFlags(flags)
              .setUsage(usage);
      // Below SDK 29 the stored policy is skipped, so two instances differing only in this field
      // yield equivalent platform attributes there.
      if (Util.SDK_INT >= 29) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
      }
      audioAttributesV21 = builder.build();
    }
    return audioAttributesV21;
  }

  /**
   * The class is final, so comparing exact classes gives the same result as an instanceof test.
   */
  @SuppressWarnings("EqualsGetClass")
  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AudioAttributesWrapper other = (AudioAttributesWrapper) obj;
    if (contentType != other.contentType
        || flags != other.flags
        || usage != other.usage
        || allowedCapturePolicy != other.allowedCapturePolicy) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same four fields that equals compares, so equal instances hash equally; the
    // defaults 0, 0, 1, 1 give 17*31=527, 527*31=16337, 16337*31+1=506448, 506448*31+1=15699889.
    int result = 17;
    result = 31 * result + contentType;
    result = 31 * result + flags;
    result = 31 * result + usage;
    result = 31 * result + allowedCapturePolicy;
    return result;
  }

  // Bundleable implementation.

  private static final int FIELD_CONTENT_TYPE = 0;
  private static final int FIELD_FLAGS = 1;
  private static final int FIELD_USAGE = 2;
  private static final int FIELD_ALLOWED_CAPTURE_POLICY = 3;

  @Override
  public Bundle toBundle() {
    // All four values are always written, so a round trip through CREATOR restores every field
    // exactly.
    Bundle bundle = new Bundle();
    bundle.putInt(fieldKey(FIELD_CONTENT_TYPE), contentType);
    bundle.putInt(fieldKey(FIELD_FLAGS), flags);
    bundle.putInt(fieldKey(FIELD_USAGE), usage);
    bundle.putInt(fieldKey(FIELD_ALLOWED_CAPTURE_POLICY), allowedCapturePolicy);
    return bundle;
  }

  /** Object that can restore {@code AudioAttributesWrapper} from a {@link Bundle}. */
  public static final Creator<AudioAttributesWrapper> CREATOR =
      bundle -> {
        // Starting from builder defaults means each missing key falls back to that field's
        // default; an empty bundle restores an instance equal to DEFAULT.
        Builder builder = new Builder();
        if (bundle.containsKey(fieldKey(FIELD_CONTENT_TYPE))) {
          builder.setContentType2(bundle.getInt(fieldKey(FIELD_CONTENT_TYPE)));
        }
        if (bundle.containsKey(fieldKey(FIELD_FLAGS))) {
          builder.setFlags2(bundle.getInt(fieldKey(FIELD_FLAGS)));
        }
        if (bundle.containsKey(fieldKey(FIELD_USAGE))) {
          builder.setUsage2(bundle.getInt(fieldKey(FIELD_USAGE)));
        }
        if (bundle.containsKey(fieldKey(FIELD_ALLOWED_CAPTURE_POLICY))) {
          builder.setAllowedCapturePolicy(bundle.getInt(fieldKey(FIELD_ALLOWED_CAPTURE_POLICY)));
        }
        return builder.build();
      };

  private static String fieldKey(int field) {
    // Renders the index in base 36, giving keys "0" to "3" for the four fields; the indices must
    // stay unchanged for previously written bundles to read back.
    return Integer.toString(field, Character.MAX_RADIX);
  }
}
