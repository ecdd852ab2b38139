/*
 * Adapts a DataSource4 to java.io.InputStream: the constructor opens the DataSourceReader at the
 * given position, each read is delegated to it at the tracked position, and close() closes it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class DataSourceInputStream extends java.io.InputStream {

  private final DataSource4 source;

  private long position;

  public final DataSourceReader reader;

  public DataSourceInputStream(
      DataSource4 source,
      long position,
      DataSourceReader reader) throws IOException {

    this.source = (source);
    this.position = (position);
    this.reader = (reader);

    reader.open(source, position);
  }

  @Override
  public void close() {

    reader.close();
  }

  @Override
  public int read(byte[] output, int offset, int length) throws IOException {

    int bytesRead =
        reader.read(
            source,
            position,
            output,
            offset,
            length);

    position += bytesRead;
    return bytesRead;
  }

  @Override
  public int read() throws IOException {

    byte[] data = new byte[1];
    // Goes through the array overload so that position advances; any count other than 1 is treated
    // as end of stream, and the mask returns the byte as 0 to 255.
    return read(data, 0, 1) == 1 ? (data[0] & 0xff) : -1;
  }
}
