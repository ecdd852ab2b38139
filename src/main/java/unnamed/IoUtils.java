package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.jgit.util.TemporaryBuffer;
import org.eclipse.jgit.util.io.SilentFileInputStream;

/**
 * Convenience methods to simplify reading from channels,
 * streams, and readers.
 */
public class IoUtils {
  private IoUtils() { }

  public static int readChannelFully(ReadableByteChannel src,
      byte[] dst, int off, int size)
      throws IOException {
    int cnt = 0;
    if (size == 0) {
      return 0;
    }
    while (size > 0) {
      ByteBuffer buf = ByteBuffer.wrap(dst, off, size);
      int n = src.read(buf);
      if (n <= 0) {
        break;
      }
      off += n;
      size -= n;
      cnt += n;
    }
    return cnt == 0 ? -1 : cnt;
  }
  
  /**
   * Skips exactly size bytes of src. An EOFException is thrown if the
   * stream cannot skip any further before size bytes have been skipped.
   */
  public static void skipFully(InputStream src, long size) throws IOException {
    while (size > 0) {
      long n = src.skip(size);
      if (n <= 0) {
        throw new EOFException(StringConfig.getInstance().eofOnSkip);
      }
      size -= n;
    }
  }

  /**
   * Reads one line from src, including its terminating {@code '\n'} if present.
   */
  public static String readLine(Reader src, int estimated) throws IOException {
    if (!src.markSupported()) {
      StringBuilder bld = estimated > 0 ?
          new StringBuilder(estimated) : new StringBuilder();
      for (;;) {
        int x = src.read();
        if (x == -1) {
          break;
        }
        char c = (char) x;
        bld.append(c);
        if (c == '\n') {
          break;
        }
      }
      return bld.toString();
    }

    int m = estimated <= 0 ? 1024 : estimated;
    StringBuilder bld = new StringBuilder(m);
    char[] buf = new char[m];
    for (;;) {
      src.mark(m);
      int n = src.read(buf);
      if (n < 0) {
        src.reset();
        break;
      }
      for (int i = 0; i < n; i++) {
        if (buf[i] == '\n') {
          resetAndSkip(src, i + 1);
          bld.append(buf, 0, i + 1);
          return bld.toString();
        }
      }
      if (n > 0) {
        bld.append(buf, 0, n);
      }
      resetAndSkip(src, n);
    }
    return bld.toString();
  }
  
  private static void resetAndSkip(Reader src, long size) throws IOException {
    src.reset();
    while (size > 0) {
      long n = src.skip(size);
      if (n <= 0) {
        throw new EOFException(StringConfig.getInstance().eofOnSkip);
      }
      size -= n;
    }
  }
 
  /** Reads bytes from src into {@code dst[off..off + size - 1]} */
  public static void readFully(InputStream src, byte[] dst, int off, int size)
      throws IOException {
    while (size > 0) {
      int n = src.read(dst, off, size);
      if (n <= 0) {
        throw new EOFException(StringConfig.getInstance().eofOnRead);
      }
      size -= n;
      off += n;
    }
  }
  
  /**
   * splitLines() splits a string into lines and returns
   * a list with every fragment. All three types of line
   * terminator (\n, \r\n, and \r) are recognized.
   */
  public static List<String> splitLines(String text) {
    List<String> list = new ArrayList<>();
    StringBuilder bld = new StringBuilder();
    
    for (int i = 0; i < text.length(); i++) {
      char cur = text.charAt(i);
      if (cur == '\n') {
        list.add(bld.toString());
        bld.setLength(0);
      } else if (cur == '\r') {
        
        if (++i >= text.length()) {
          list.add(bld.toString());
          break;		// EOF
        }
        
        char next = text.charAt(i);
        list.add(bld.toString());
        bld.setLength(0);
        
        if (next != '\n') {
          bld.append(next);
        }
      } else {
        bld.append(cur);
      }
    }
    list.add(bld.toString());
    
    return list;
  }
  
  /**
   * Repeatedly invokes {@code src.read(dst, off, dst.length - off)}
   * until dst.length bytes have been read or the source stream encounters EOF.
   * Returns the number of bytes read.
   */
  public static int readAvailable(InputStream src, byte[] dst, int off)
      throws IOException {
    int cnt = 0;
    for (;;) {
      int n = src.read(dst, off, dst.length - off);
      if (n < 0 || cnt >= dst.length) {
        break;
      }
      off += n;
      cnt += n;
    }
    return cnt;
  }
  
  /** Returns the contents of the given file as a byte array. */
  public static final byte[] readFile(File file)
      throws FileNotFoundException, IOException {
    return readFileLimited(file, Integer.MAX_VALUE);
  }
  
  /**
   * Returns the contents of the given file, failing if it holds more
   * than {@code limit} bytes.
   */
  public static final byte[] readFileLimited(File file, int limit)
      throws FileNotFoundException, IOException {
    try (SilentFileInputStream in = new SilentFileInputStream(file)) {
      long len = Math.max(file.length(), 1);
      if (len > limit) {
        throw new IOException(
            MessageFormat.format(
              StringConfig.getInstance().fileTooLarge, file));
      }
      int cnt = 0;
      byte[] bytes = new byte[(int) len];
      for (;;) {
        if (bytes.length == cnt) {
          if (bytes.length == limit) {
            if (in.read() >= 0) {
              throw new IOException(
                  MessageFormat.format(
                    StringConfig.getInstance().fileTooLarge, file));
            }
            break;
          }
          byte[] newBytes = new byte[Math.min(bytes.length * 2, limit)];
          System.arraycopy(bytes, 0, newBytes, 0, cnt);
          bytes = newBytes;
        }
        int n = in.read(bytes, cnt, bytes.length - cnt);
        if (n < 0) {
          break;
        }
        cnt += n;
      }
      if (cnt < bytes.length) {
        byte[] newBytes = new byte[cnt];
        System.arraycopy(bytes, 0, newBytes, 0, cnt);
        bytes = newBytes;
      }
      return bytes;
    }
  }
  
  /**
   * Returns the initial {@code max} bytes read from the given file.
   */
  public static final byte[] readFilePrefix(File file, int max)
      throws FileNotFoundException, IOException {
    try (SilentFileInputStream in = new SilentFileInputStream(file)) {
      byte[] bytes = new byte[max];
      int cnt = 0;
      for (;;) {
        int n = in.read(bytes, cnt, max - cnt);
        if (n <= 0) {
          break;
        }
        cnt += n;
      }
      if (cnt == max) {
        return bytes;
      }
      byte[] newBytes = new byte[cnt];
      System.arraycopy(bytes, 0, newBytes, 0, cnt);
      return newBytes;
    }
  }
  
  /**
   * Returns the contents of the given input in a byte buffer. {@code length}
   * is the expected size; a longer stream is still read to its end.
   */
  public static ByteBuffer readToByteBuffer(
      InputStream src, int length) throws IOException {
    byte[] bytes = new byte[length];
    int cnt = 0;
    while (cnt < length) {
      int r = src.read(bytes, cnt, length - cnt);
      if (r < 0) {
        return ByteBuffer.wrap(bytes, 0, cnt);
      }
      cnt += r;
    }
    int last = src.read();
    if (last < 0) {
      return ByteBuffer.wrap(bytes, 0, cnt);
    }
    try (TemporaryBuffer.Heap builder =
        new TemporaryBuffer.Heap(Integer.MAX_VALUE)) {
      builder.write(bytes);
      builder.write(last);
      builder.copy(src);
      return ByteBuffer.wrap(builder.toByteArray());
    }
  }
}
