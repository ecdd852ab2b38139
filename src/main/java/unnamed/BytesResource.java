package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A {@link Resource} that wraps a raw byte[].
 */
public class BytesResource implements Resource<byte[]> {
  private final byte[] bytes;

  public BytesResource(byte[] bytes) {
    // A null array is rejected here, so bytes is never null afterwards.
    this.bytes = Preconditions.checkNotNull(bytes);
  }

  /**
   *
   * @return Class of byte[] controlled resource instance managed by this
   *     object.
   */
  @Override
  @NonNull
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  /**
   *
   * @return The controlled byte[] resource instance managed by this object.
   */
  @Override
  @NonNull
  public byte[] get() {
    // The same array is returned, not a copy, so changes by callers show through every later get.
    return bytes;
  }

  /**
   * Nothing to do.
   */
  @Override
  public void recycle() {
    // Nothing to do.
  }
}
