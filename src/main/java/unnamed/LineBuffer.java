/*
 * Takes text in chunks of any size through add and calls handleLine once for each complete line. A
 * partial line and a trailing \r are kept across calls, so a \r\n split between two chunks still
 * counts as one ending. finish must be called after the last chunk to pass on a line with no
 * ending.
 */
package unnamed;

import java.io.IOException;

/**
 * Splits the characters added to it into lines ended by {@code \n}, {@code \r} or {@code \r\n}, and hands
 * each line with its ending to {@link #handleLine}.
 */
abstract class LineBuffer {
    private StringBuilder line = new StringBuilder();
    /**
     * True when a \r ended the previous chunk and its line is still held, because the next chunk
     * may start with \n.
     */
    private boolean sawReturn;

    void add(char[] cbuf, int off, int len) throws IOException {
        int pos = off;
        if (sawReturn && len > 0) {
            // a \r at the end of the last chunk: a \n now completes \r\n
            if (finishLine(cbuf[pos] == '\n')) {
                // Skips the \n so it is not read again as an empty line.
                pos++;
            }
        }
        int start = pos;
        for (int end = off + len; pos < end; pos++) {
            switch (cbuf[pos]) {
                case '\r':
                    line.append(cbuf, start, pos - start);
                    sawReturn = true;
                    // When \r is the last character of the chunk, the line is held back until the
                    // next add or finish shows whether \n follows.
                    if (pos + 1 < end) {
                        if (finishLine(cbuf[pos + 1] == '\n')) {
                            // Consumes the \n of a \r\n; e.g. "a\r\nb" passes "a" with ending
                            // "\r\n" and keeps "b" buffered.
                            pos++;
                        }
                    }
                    start = pos + 1;
                    break;
                case '\n':
                    line.append(cbuf, start, pos - start);
                    finishLine(true);
                    start = pos + 1;
                    break;
                default:
                    break;
            }
        }
        // Text after the last ending stays in line for the next call.
        line.append(cbuf, start, off + len - start);
    }

    private boolean finishLine(boolean sawNewline) throws IOException {
        // The ending is rebuilt from the two flags: \r then \n gives "\r\n", and "" occurs only
        // when finish flushes a line that has no ending.
        String separator = sawReturn ? (sawNewline ? "\r\n" : "\r") : (sawNewline ? "\n" : "");
        handleLine(line.toString(), separator);
        line = new StringBuilder();
        sawReturn = false;
        return sawNewline;
    }

    /** Hands on the last line, if it has no line ending. */
    void finish() throws IOException {
        // A held \r alone still passes on a line, even an empty one, with ending "\r".
        if (sawReturn || line.length() > 0) {
            finishLine(false);
        }
    }

    protected abstract void handleLine(String line, String end) throws IOException;
}
