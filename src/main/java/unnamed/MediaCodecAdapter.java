/*
 * Declares an abstraction over a MediaCodec-style codec. Callers build a CodecConfiguration, pass
 * it to a Factory2 to obtain an adapter, and then drive the codec through int-indexed input and
 * output buffer calls. Methods marked RequiresApi may be called only on that Android API level or
 * later. Rendered-frame notifications go to an OnFrameRenderedListener that is registered together
 * with a Handler.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.Format;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MediaCodecAdapter {

    /**
     * Immutable bundle of everything needed to create an adapter; surface and crypto may be null,
     * and flags are stored exactly as given.
     */
    final class CodecConfiguration {

        public final CodecInfo codecInfo;

        public final MediaFormat mediaFormat;

        public final Format format;

        @Nullable public final Surface surface;

        @Nullable public final MediaCrypto crypto;

        public final int flags;

        public CodecConfiguration(
                CodecInfo codecInfo,
                MediaFormat mediaFormat,
                Format format,
                @Nullable Surface surface,
                @Nullable MediaCrypto crypto,
                int flags) {
            this.codecInfo = codecInfo;
            this.mediaFormat = mediaFormat;
            this.format = format;
            this.surface = surface;
            this.crypto = crypto;
            this.flags = flags;
        }
    }

    interface Factory2 {

        /**
         * Shared default factory; a single instance is created when the interface is initialized.
         */
        Factory2 DEFAULT = new DefaultMediaCodecAdapterFactory.Factory();

        /**
         * Declared to throw IOException, so creating an adapter can fail and callers must handle
         * that.
         */
        MediaCodecAdapter createAdapter(CodecConfiguration configuration) throws IOException;
    }

    interface OnFrameRenderedListener {

        /**
         * Receives the adapter that rendered the frame, the frame's presentation time in
         * microseconds, and a nanosecond time.
         */
        void onFrameRendered(MediaCodecAdapter codec, long presentationTimeUs, long nanoTime);
    }

    @RequiresApi(23)
    void setOutputSurface(Surface surface);

    @RequiresApi(19)
    void setParameters(Bundle params);

    void setRenderingEnabled(int index, boolean enabled);

    @RequiresApi(21)
    void releaseOutputBuffer(int index, long renderTimestampNs);

    void flush();

    void queueInputBuffer(
            int index, int offset, int size, long presentationTimeUs, int flags);

    @Nullable ByteBuffer getInputBuffer(int index);

    void release();

    @RequiresApi(23)
    void setOnFrameRenderedListener(OnFrameRenderedListener listener, Handler handler);

    void queueSecureInputBuffer(
            int index, int offset, CryptoInfo info, long presentationTimeUs, int flags);

    int dequeueInputBufferIndex();

    int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    @Nullable ByteBuffer getOutputBuffer(int index);

    void discardOutputBuffer(int index);

    boolean needsReconfiguration();
}
