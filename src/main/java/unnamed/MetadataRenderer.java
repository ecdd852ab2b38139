/*
 * Reads metadata samples from the source, decodes them with a decoder from the factory and unwraps
 * nested entries. It keeps at most one decoded Metadata pending until the playback position
 * reaches its timestamp. It then delivers that Metadata to the listener, directly on the rendering
 * thread or through a Handler on the output looper's thread. render repeats reading and delivering
 * while each pass delivers something. The renderer reports ended once the input has ended and
 * nothing is pending.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;
import java.util.List;
import com.google.android.exoplayer2.util.Util;

/**
 * A renderer for metadata.
 */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

  private static final String TAG = "MetadataRenderer";

  private static final int MSG_OUTPUT = 0;

  private final MetadataListener output;
  private final MetadataDecoderFactory decoderFactory;
  @Nullable private final Handler outputHandler;

  private final DecoderInputBuffer2 inputBuffer;

  private @Nullable MetadataDecoder2 decoder;
  private boolean inputStreamEnded;
  private boolean outputStreamEnded;
  private long subsampleOffsetUs;

  private @Nullable Metadata pendingMetadata;
  private long pendingMetadataTimeUs;

  /**
   * @param output The output.
   * @param outputLooper The looper of the thread on which the output is called, or null to call
   *     the output directly on the rendering thread.
   */
  public MetadataRenderer(MetadataListener output, @Nullable Looper outputLooper) {
    this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
  }

  /**
   * @param output The output.
   * @param outputLooper The looper of the thread on which the output is called, or null to call
   *     the output directly on the rendering thread.
   * @param decoderFactory A factory from which to obtain {@link MetadataDecoder2} instances.
   */
  public MetadataRenderer(
      MetadataListener output,
      @Nullable Looper outputLooper,
      MetadataDecoderFactory decoderFactory) {
    super(5);
    this.output = Assertions2.checkNotNull(output);
    // Passing this as callback routes the posted MSG_OUTPUT messages to handleMessage on the
    // looper's thread.
    this.outputHandler =
        outputLooper == null ? null : Util.createHandler(outputLooper, /* callback= */ this);
    this.decoderFactory = Assertions2.checkNotNull(decoderFactory);
    inputBuffer = new DecoderInputBuffer2();
    // TIME_UNSET marks that no metadata is pending.
    pendingMetadataTimeUs = C.TIME_UNSET;
  }

  @Override
  public String getName() {
    return TAG;
  }

  @Override
  public int supportsFormat(Format format) {
    if (decoderFactory.supportsFormat(format)) {
      return RendererCapabilities.create(format.o〇0hqhbf == null ? 4 : 2);
    } else {
      return RendererCapabilities.create(0);
    }
  }

  @Override
  public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
    // The decoder is built from the first format only and replaced on every stream change;
    // readAndDecodeSample relies on it being set.
    decoder = decoderFactory.createDecoder(formats[0]);
  }

  @Override
  public void onDisabled() {
    pendingMetadata = null;
    pendingMetadataTimeUs = C.TIME_UNSET;
    decoder = null;
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    // Clearing both end flags lets reading resume after a seek, and the dropped pending item is
    // never delivered.
    pendingMetadata = null;
    pendingMetadataTimeUs = C.TIME_UNSET;
    inputStreamEnded = false;
    outputStreamEnded = false;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    // Loops while the last pass delivered. For example, at position 1000 a sample stamped 900 is
    // delivered and the loop goes on. A following sample stamped 1200 stays pending, so the loop
    // stops and keeps it for a later call.
    boolean observedOutput = true;
    while (observedOutput) {
      readAndDecodeSample();
      observedOutput = maybeOutputPending(positionUs);
    }
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public boolean isEnded() {
    return outputStreamEnded;
  }

  private void readAndDecodeSample() {
    // Nothing new is read while an item is pending, which caps the queue at one.
    if (inputStreamEnded || pendingMetadata != null) {
      return;
    }
    inputBuffer.clear();
    DrmSessionHolder formatHolder = getFormatHolder();
    int result = readSource(formatHolder, inputBuffer, /* readFlags= */ 0);
    if (result == C.RESULT_FORMAT_READ) {
      // The offset from the latest format is stamped onto each later buffer before decoding.
      subsampleOffsetUs = Assertions2.checkNotNull(formatHolder.format).subsampleOffsetUs;
    } else if (result == C.RESULT_BUFFER_READ) {
      if (inputBuffer.isEndOfStream()) {
        inputStreamEnded = true;
      } else {
        inputBuffer.subsampleOffsetUs = subsampleOffsetUs;
        inputBuffer.flip();
        Metadata metadata = Util.castNonNull(decoder).decode(inputBuffer);
        if (metadata != null) {
          List<Metadata.Entry> entries = new ArrayList<>(metadata.length());
          appendDecodedEntries(metadata, entries);
          // A sample whose entries all vanish in unwrapping sets nothing pending and is dropped.
          if (!entries.isEmpty()) {
            pendingMetadata = new Metadata(entries);
            pendingMetadataTimeUs = inputBuffer.timeUs;
          }
        }
      }
    }
  }

  // Entries that wrap metadata in a supported format are decoded in place, recursively.
  private void appendDecodedEntries(Metadata source, List<Metadata.Entry> out) {
    for (int i = 0; i < source.length(); i++) {
      Format wrappedMetadataFormat = source.get(i).getWrappedMetadataFormat();
      if (wrappedMetadataFormat != null && decoderFactory.supportsFormat(wrappedMetadataFormat)) {
        MetadataDecoder2 decoder = decoderFactory.createDecoder(wrappedMetadataFormat);
        byte[] wrappedMetadataBytes = Assertions2.checkNotNull(source.get(i).getWrappedMetadataBytes());
        // The shared inputBuffer is reused here, overwriting the sample the outer decode has
        // already consumed.
        inputBuffer.clear();
        inputBuffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
        Util.castNonNull(inputBuffer.data).put(wrappedMetadataBytes);
        inputBuffer.flip();
        @Nullable Metadata inPlaceMetadata = decoder.decode(inputBuffer);
        if (inPlaceMetadata != null) {
          // Entries of an inner Metadata can themselves wrap metadata and are unwrapped in turn;
          // an inner decode that returns null adds nothing.
          appendDecodedEntries(inPlaceMetadata, out);
        }
      } else {
        // Entries with no wrapped format, or one the factory can't decode, are kept unchanged.
        out.add(source.get(i));
      }
    }
  }

  private void dispatchMetadata(Metadata metadata) {
    // With a handler, delivery is asynchronous on the looper's thread; without one, the listener
    // runs before this call returns.
    if (outputHandler != null) {
      outputHandler.obtainMessage(MSG_OUTPUT, metadata).sendToTarget();
    } else {
      emitMetadata(metadata);
    }
  }

  private void emitMetadata(Metadata metadata) {
    output.onMetadata(metadata);
  }

  private boolean maybeOutputPending(long positionUs) {
    boolean didOutput = false;
    if (pendingMetadata != null && pendingMetadataTimeUs <= positionUs) {
      dispatchMetadata(pendingMetadata);
      pendingMetadata = null;
      pendingMetadataTimeUs = C.TIME_UNSET;
      didOutput = true;
    }
    // Input end alone is not enough; a pending item must be delivered first.
    if (inputStreamEnded && pendingMetadata == null) {
      outputStreamEnded = true;
    }
    return didOutput;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_OUTPUT:
        emitMetadata((Metadata) msg.obj);
        return true;
      default:
        // MSG_OUTPUT is the only message this callback posts, so any other code throws.
        throw new IllegalStateException();
    }
  }
}
