package unnamed;

import com.google.common.io.LineProcessor;
import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.EOFException;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility methods for working with {@link Readable}, {@link Reader} and
 * {@link Writer} objects.
 */
@GwtIncompatible
public final class CharStreams {

  /**
   * 0x800 is 2048 characters. Both the char[] copies and createBuffer use this size.
   */
  private static final int BUFFER_SIZE = 0x800;

  private CharStreams() {}

  /**
   * Returns a {@link Writer} that sends its output to {@code target}. If
   * {@code target} already is a {@code Writer}, it is returned as is.
   */
  @Beta 
  public static Writer asWriter(Appendable target) {
    // The same object is returned, not a wrapper. Writes, flush and close act directly on the
    // caller's Writer.
    if (target instanceof Writer) {
      return (Writer) target;
    }
    return new AppendableWriter(target);
  }

  /**
   * Reads all of the characters from a {@link Readable} object into a
   * {@link String}. Does not close the {@code Readable}.
   */
  public static String readToString(Readable r) throws IOException {
    return readToBuilder(r).toString();
  }

  /**
   * Reads and discards all characters from {@code readable}, returning the
   * number of characters read. Does not close the {@code Readable}.
   */
  @Beta
  @CanIgnoreReturnValue
  public static long exhaust(Readable readable) throws IOException {
    CharBuffer buf = createBuffer();
    long total = 0;
    long nRead;
    // Only -1 ends the loop. A read of 0 just adds nothing and reads again.
    while ((nRead = readable.read(buf)) != -1) {
      total += nRead;
      // Clearing resets position and limit, so each read can fill the whole buffer again. Without
      // it the buffer stays full after the first pass.
      BufferUtils.clearBuffer(buf);
    }
    return total;
  }

  /**
   * Reads all characters from a {@link Readable} into a new
   * {@link StringBuilder}.
   */
  private static StringBuilder readToBuilder(Readable r) throws IOException {
    StringBuilder builder = new StringBuilder();
    if (r instanceof Reader) {
      copyReaderToBuilder((Reader) r, builder);
    } else {
      copyReadableToAppendable(r, builder);
    }
    return builder;
  }

  /**
   * Discards {@code n} characters of data from the reader.
   * 
   * @param reader the reader to read from
   * @param n the number of characters to skip
   * @throws EOFException if this stream reaches the end before skipping all the
   *         characters
   * @throws IOException if an I/O error occurs
   */
  @Beta
  public static void skipFully(Reader reader, long n) throws IOException {
    Checks.checkNotNull(reader);
    while (n > 0) {
      long amt = reader.skip(n);
      // A skip of zero is taken as end of input. Any reader that skips nothing before n reaches 0
      // causes EOFException, even mid-stream.
      if (amt == 0) {
        throw new EOFException();
      }
      n -= amt;
    }
  }

  /**
   * Copies all characters from the reader to the builder and returns the
   * number of characters copied.
   */
  @CanIgnoreReturnValue
  public static long copyReaderToBuilder(Reader from, StringBuilder to)
      throws IOException {
    Checks.checkNotNull(from);
    Checks.checkNotNull(to);
    char[] buf = new char[BUFFER_SIZE];
    int nRead;
    long total = 0;
    while ((nRead = from.read(buf)) != -1) {
      to.append(buf, 0, nRead);
      total += nRead;
    }
    return total;
  }

  /**
   * Returns a {@link Writer} that discards everything written to it.
   */
  @Beta 
  public static Writer nullWriter() {
    return NullWriter.getInstance();
  }

  /**
   * @see #nullWriter()
   * 
   */
  public static final class NullWriter extends Writer {

    /**
     * There is one shared, stateless instance, so getInstance always returns the same object.
     */
    private static final NullWriter INSTANCE = new NullWriter();

    private NullWriter() {}

    public static NullWriter getInstance() {
      return INSTANCE;
    }

    @Override public void write(int c) {
    }

    @Override public void write(char[] cbuf) {
      Checks.checkNotNull(cbuf);
    }

    @Override public void write(char[] cbuf, int off, int len) {
      // Output is discarded but the range is still checked, so bad offsets fail here as they would
      // on a real Writer.
      Checks.checkPositionIndexes(off, off + len, cbuf.length);
    }

    @Override
    public void write(String str) {
      Checks.checkNotNull(str);
    }

    @Override
    public void write(String str, int off, int len) {
      Checks.checkPositionIndexes(off, off + len, str.length());
    }

    @Override public Writer append(CharSequence csq) {
      return this;
    }

    @Override public Writer append(CharSequence csq, int start, int end) {
      // A null csq is measured as the four characters of "null", the way Writer.append treats
      // null. For example, start 0 and end 4 pass on null, but end 5 throws.
      Checks.checkPositionIndexes(start, end,
          (csq == null) ? "null".length() : csq.length());
      return this;
    }

    @Override public Writer append(char c) {
      return this;
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
      return "CharStreams.nullWriter()";
    }
  }

  /**
   * Copies all characters between the {@link Readable} and {@link Appendable}
   * objects. Does not close or flush either object.
   */
  @CanIgnoreReturnValue
  public static long copyReadableToAppendable(Readable from, Appendable to)
      throws IOException {
    // Reader input goes through the char[] copy loops. A StringBuilder target skips the Writer
    // adapter.
    if (from instanceof Reader) {
      if (to instanceof StringBuilder) {
        return copyReaderToBuilder((Reader) from, (StringBuilder) to);
      } else {
        return copyReaderToWriter((Reader) from, asWriter(to));
      }
    }

    Checks.checkNotNull(from);
    Checks.checkNotNull(to);
    long total = 0;
    CharBuffer buf = createBuffer();
    while (from.read(buf) != -1) {
      // Flipping makes position to limit cover just the characters read, so append gets them and
      // remaining() counts them.
      BufferUtils.flipBuffer(buf);
      to.append(buf);
      total += buf.remaining();
      // The buffer is reset before the next read, so new input starts at position 0.
      BufferUtils.clearBuffer(buf);
    }
    return total;
  }

  /**
   * Copies all characters between the {@link Reader} and {@link Writer}
   * objects. Does not close or flush either object.
   */
  @CanIgnoreReturnValue
  public static long copyReaderToWriter(Reader from, Writer to) throws IOException {
    Checks.checkNotNull(from);
    Checks.checkNotNull(to);
    char[] buf = new char[BUFFER_SIZE];
    int nRead;
    long total = 0;
    while ((nRead = from.read(buf)) != -1) {
      to.write(buf, 0, nRead);
      total += nRead;
    }
    return total;
  }

  /**
   * Returns a new {@link CharBuffer} for general use.
   */
  public static CharBuffer createBuffer() {
    return CharBuffer.allocate(BUFFER_SIZE);
  }

  /**
   * Process the lines of the {@code readable} argument using the
   * {@code processor} argument, stopping when the input ends or the processor
   * returns {@code false}, and returns the processor's result.
   */
  @Beta
  @CanIgnoreReturnValue
  public static <T> T processLines(Readable readable,
      LineProcessor<T> processor) throws IOException {
    Checks.checkNotNull(readable);
    Checks.checkNotNull(processor);
    LineReader lineReader = new LineReader(readable);
    String line;
    // readLine returns null at end of input. If the processor returns false, the loop stops and
    // the remaining input stays unread. getResult is called in both cases.
    while ((line = lineReader.readLine()) != null) {
      if (!processor.processLine(line)) {
        break;
      }
    }
    return processor.getResult();
  }

  /**
   * Reads all lines of text from {@code readable}. Does not close the
   * {@code Readable}.
   */
  @Beta
  public static List<String> readLines(Readable readable) throws IOException {
    List<String> result = new ArrayList<String>();
    LineReader lineReader = new LineReader(readable);
    String line;
    while ((line = lineReader.readLine()) != null) {
      result.add(line);
    }
    return result;
  }
}
