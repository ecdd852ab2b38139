/*
 * Reads text line by line from any Readable. It fills a char buffer and passes it to a LineBuffer,
 * whose handler adds each complete line to a queue. readLine refills only while that queue is
 * empty, then takes the next queued line.
 */
package unnamed;

import static unnamed.Checks.checkNotNull;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.io.IOException;
import java.io.Reader;
import java.nio.CharBuffer;
import java.util.ArrayDeque;
import java.util.Queue;

@Beta
@GwtIncompatible
public final class LineReader {
  private final Readable readable;
  private final Reader reader;
  private final CharBuffer cbuf = CharStreams.createBuffer();
  private final char[] buf = cbuf.array();

  private final Queue<String> lines = new ArrayDeque<>();
  private final LineBuffer lineBuf =
      new LineBuffer() {
        @Override
        public void handleLine(String line, String end) {
          lines.add(line);
        }
      };

  public LineReader(Readable readable) {
    this.readable = checkNotNull(readable);
    // When the source is a Reader, readLine reads straight into the buffer's backing array; other
    // Readables fill the CharBuffer.
    this.reader = (readable instanceof Reader) ? (Reader) readable : null;
  }

  @CanIgnoreReturnValue
  public String readLine() throws IOException {
    while (lines.peek() == null) {
      Java8Compatibility.clear(cbuf);

      int read =
          (reader != null)
              ? reader.read(buf, 0, buf.length)
              : readable.read(cbuf);
      // At end of input, finish passes along any trailing line that lacks a terminator. After
      // that, poll returns null once the queue is empty.
      if (read == -1) {
        lineBuf.finish();
        break;
      }
      lineBuf.add(buf, 0, read);
    }
    return lines.poll();
  }
}
