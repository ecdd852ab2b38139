/*
 * Narrows DataInput so that each read and skip can be called without catching a checked exception,
 * so any failure in an implementation has to surface as an unchecked exception. Value-returning
 * reads carry CanIgnoreReturnValue, so they may be called just to move past data.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.DataInput;

/**
 * A {@link java.io.DataInput} whose methods do not declare {@link java.io.IOException}.
 */
@GwtIncompatible
public interface ExtendedDataInput extends DataInput {
  @CanIgnoreReturnValue
  @Override
  boolean readBoolean();

  @CanIgnoreReturnValue
  @Override
  byte readByte();

  @CanIgnoreReturnValue
  @Override
  char readChar();

  @CanIgnoreReturnValue
  @Override
  double readDouble();

  @CanIgnoreReturnValue
  @Override
  float readFloat();

  /**
   * Returns nothing, so it has no CanIgnoreReturnValue mark; under the DataInput contract it fills
   * the whole array or fails.
   */
  @Override
  void readFully(byte b[]);

  @Override
  void readFully(byte b[], int off, int len);

  @CanIgnoreReturnValue
  @Override
  int readInt();

  @CanIgnoreReturnValue
  @Override
  String readLine();

  @CanIgnoreReturnValue
  @Override
  long readLong();

  @CanIgnoreReturnValue
  @Override
  short readShort();

  @CanIgnoreReturnValue
  @Override
  String readUTF();

  @CanIgnoreReturnValue
  @Override
  int readUnsignedByte();

  @CanIgnoreReturnValue
  @Override
  int readUnsignedShort();

  @Override
  int skipBytes(int n);
}
