package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.nio.ByteBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

/**
 * A base class for decoders that read metadata from the data of an input buffer.
 *
 * <p>The data must be backed by an array with no offset and be positioned at zero.
 */
public abstract class MetadataDecoder implements com.google.android.exoplayer2.metadata.MetadataDecoder {

  @Override
  @Nullable
  public final Metadata decode(MetadataInputBuffer inputBuffer) {
    // Decoding needs the direct backing array, so the buffer must start at position 0 with no
    // array offset.
    ByteBuffer buffer = Assertions.checkNotNull(inputBuffer.data);
    Assertions.checkArgument(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0);
    // Decode-only buffers return null without calling decodeBuffer.
    return inputBuffer.isDecodeOnly() ? null : decodeBuffer(inputBuffer, buffer);
  }

  /**
   * Decodes the contents of {@code buffer}.
   *
   * @param inputBuffer The input buffer to decode.
   * @param buffer The buffer's contents to decode.
   * @return The decoded metadata object, or null.
   */
  @Nullable
  public abstract Metadata decodeBuffer(MetadataInputBuffer inputBuffer, ByteBuffer buffer);

}
