package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.ExoMediaCrypto;
import com.google.android.exoplayer2.drm.ErrorStateDrmSession;

/** Acquires {@link DrmSession DrmSessions} for {@link Format formats}. */
public interface DrmSessionSource {

  /** Reference to pre-acquired resources. */
  interface SessionReference {

    /** A no-op session reference. */
    SessionReference NOOP = () -> {};

    /** Releases the reference. */
    void release();
  }

  /**
   * Source without DRM support: unencrypted formats get no session, encrypted formats get an
   * error session.
   */
  DrmSessionSource DEFAULT =
      new DrmSessionSource() {

        // Each call builds a new error session; this source keeps no state between calls.
        @Override
        @Nullable
        public DrmSession acquireSession(
            Looper playbackLooper,
            @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher,
            Format format) {
          // The only null path: encrypted formats never get null here but a session carrying a
          // DrmSessionException.
          if (format.drmInitData == null) {
            // Content is not encrypted.
            return null;
          }
          // Content is encrypted but this source supports no DRM scheme.
          return new ErrorStateDrmSession(
              new DrmSession.DrmSessionException(
                  new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)));
        }

        @Override
        @Nullable
        public Class<ExoMediaCrypto> getExoMediaCryptoType(Format format) {
          // Must agree with acquireSession: non-null exactly when drmInitData is set, the case in
          // which a session is returned.
          return format.drmInitData != null ? ExoMediaCrypto.class : null;
        }
      };

  /**
   * @deprecated Use {@link #DEFAULT} instead.
   */
  @Deprecated
  DrmSessionSource legacyDefault = DrmSessionSource.DEFAULT;

  /**
   * @deprecated Use {@link #DEFAULT} instead.
   */
  @Deprecated
  static DrmSessionSource getDefault() {
    // Same instance as DEFAULT and legacyDefault, so identity comparisons against any of them
    // agree.
    return DEFAULT;
  }

  /**
   * Acquires a {@link DrmSession} (if there is one) for a given {@link Format}.
   *
   * @param playbackLooper The looper associated with the media playback thread.
   * @param eventDispatcher The dispatcher for DRM session events.
   * @param format The {@link Format} for which to acquire a {@link DrmSession}.
   * @return The DRM session, or null if there isn't one.
   */
  @Nullable
  DrmSession acquireSession(
      Looper playbackLooper,
      @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher,
      Format format);

  /**
   * Pre-acquires resources for later session acquisition. The default implementation does
   * nothing and returns {@link SessionReference#NOOP}.
   *
   * @param playbackLooper The looper associated with the media playback thread.
   * @param eventDispatcher The dispatcher for DRM session events.
   * @param format The {@link Format} for which to pre-acquire resources.
   * @return A {@link SessionReference} to release when the resources are no longer required.
   */
  default SessionReference preacquireSession(
      Looper playbackLooper,
      @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher,
      Format format) {
    // NOOP is one shared instance whose release does nothing, so callers may release it any number
    // of times.
    return SessionReference.NOOP;
  }

  /**
   * Gets the crypto type used for sessions acquired for the given {@link Format}.
   *
   * @param format The {@link Format}.
   * @return The crypto type, or null if no {@link DrmSession} will be acquired.
   */
  @Nullable
  Class<? extends ExoMediaCrypto> getExoMediaCryptoType(Format format);

  /** Prepares the source. Does nothing by default. */
  default void prepare() {}

  /** Releases the source. Does nothing by default. */
  default void release() {}
}
