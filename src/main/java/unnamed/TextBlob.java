package unnamed;

import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.util.IntList;
import org.eclipse.jgit.util.RawParseUtils;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.eclipse.jgit.errors.BinaryBlobException;
import org.eclipse.jgit.errors.LargeObjectException;

public class TextBlob extends PriorityProvider {
	public static final int SCAN_LIMIT = 8000;

	public static final TextBlob EMPTY = new TextBlob(new byte[0]);

	public final byte[] bytes;
	public final IntList lines;

	/**
	 * Create a new text blob for the given raw file content.
	 *
	 * @param source
	 *            raw file content to be processed; must not be modified after
	 *            construction.
	 */
	public TextBlob(byte[] source) {
		this(source, RawParseUtils.lineMap(source, 0, source.length));
	}

	/**
	 * Create a new text blob for the given raw file content.
	 *
	 * @param source
	 *            raw file content to be processed; must not be modified after
	 *            construction.
	 * @param index
	 *            index of line boundaries
	 */
	public TextBlob(byte[] source, IntList index) {
		bytes = source;
		lines = index;
	}

	/**
	 * Create a new text blob for an existing file.
	 *
	 * @param path
	 *            pathname to read from
	 * @throws IOException
	 *             file could not be read fully
	 */
	public TextBlob(File path) throws IOException {
		this(IO.readFully(path));
	}

	private int lineStart(int i) {
		return lines.get(i + 1);
	}

	private int lineEnd(int i) {
		return lines.get(i + 2);
	}

	@Override
	public int getPriority() {
		return lines.size() - 2;
	}

	/**
	 * @return true if the file does not have a newline in the final position.
	 */
	public boolean lacksFinalNewline() {
		final int lineCount = lines.size();
		final int start = lines.get(lineCount - 1);
		return (start == 0) || (bytes[start - 1] != '\n');
	}

	/**
	 * Writes a line to the output.
	 * <p>
	 * This method writes the bytes directly without needing a temporary string
	 * reference. Use this method in algorithms that process an entire file.
	 * <p>
	 * The {@link #getLine(int)} or {@link #getString(int, int, boolean)} is
	 * more convenient when only one or a few lines are needed.
	 *
	 * @param out
	 *            the output stream to take the line content.
	 * @param i
	 *            the line number to write.
	 * @throws IOException
	 *             if there is a failure writing to {@code out}.
	 */
	public void writeLine(OutputStream out, int i) throws IOException {
		int start = lineStart(i);
		int end = lineEnd(i);
		if (bytes[end - 1] == '\n')
			end--;
		out.write(bytes, start, end - start);
	}

	/**
	 * Obtain single line, without an ending delimiter.
	 *
	 * @param i
	 *            line number; must be in the range [0, getPriority()).
	 * @return the line, without its line delimiter.
	 */
	public String getLine(int i) {
		return getString(i, i + 1, true);
	}

	/**
	 * @return the raw bytes array backing this blob. This array is not a copy
	 *         and must not be modified.
	 */
	public byte[] getBytes() {
		return bytes;
	}

	/**
	 * Determine the line delimiter used by the first line.
	 *
	 * @return {@code "\r\n"} or {@code "\n"}, or {@code null} if there are no
	 *         lines or the first line does not end with a line feed.
	 */
	public String getLineDelimiter() {
		if (getPriority() == 0) {
			return null;
		}
		int end = lineEnd(0);
		if (bytes[end - 1] != '\n') {
			return null;
		}
		if (bytes.length > 1 && end > 1 && bytes[end - 2] == '\r') {
			return "\r\n"; //$NON-NLS-1$
		}
		return "\n"; //$NON-NLS-1$
	}

	/**
	 * Decode a range of lines, with optional line delimiter.
	 *
	 * @param lineA
	 *            first point of the range; inclusive.
	 * @param lineB
	 *            last point of the range; exclusive.
	 * @param dropEndingLf
	 *            true to drop the final '\n' character from the string.
	 * @return string representing the content of lines {@code [lineA, lineB)}.
	 */
	public String getString(int lineA, int lineB, boolean dropEndingLf) {
		if (lineA == lineB) {
			return ""; //$NON-NLS-1$
		}

		int start = lineStart(lineA);
		int end = lineEnd(lineB - 1);
		if (dropEndingLf && bytes[end - 1] == '\n')
			end--;
		return rangeToString(start, end);
	}

	/**
	 * Decode a range of bytes within this file.
	 *
	 * @param start
	 *            first byte of the range; inclusive.
	 * @param end
	 *            last byte of the range; exclusive.
	 * @return string representing the content of {@code [start, end)}.
	 */
	public String rangeToString(int start, int end) {
		return RawParseUtils.decode(bytes, start, end);
	}

	/**
	 * Discover if the {@code raw} input is binary and unsafe to edit.
	 *
	 * @param raw
	 *            the raw file content.
	 * @return true if the content appears to be binary.
	 */
	public static boolean isBinary(byte[] raw) {
		return hasNulByte(raw, raw.length);
	}

	/**
	 * Check the first {@code limit} bytes (at most {@link #SCAN_LIMIT}) for a
	 * NUL byte.
	 */
	public static boolean hasNulByte(byte[] raw, int limit) {
		if (limit > SCAN_LIMIT)
			limit = SCAN_LIMIT;
		for (int ptr = 0; ptr < limit; ptr++) {
			if (raw[ptr] == '\0')
				return true;
		}
		return false;
	}

	/**
	 * Discover if the buffered input is binary and unsafe to edit.
	 *
	 * @param in
	 *            input stream that is buffered, to be read from the beginning.
	 * @return true if the content appears to be binary.
	 * @throws IOException
	 *             an error occurred while accessing the stream.
	 */
	public static boolean isBinaryStream(InputStream in) throws IOException {
		byte[] buf = new byte[SCAN_LIMIT];
		int cnt = 0;
		while (cnt < SCAN_LIMIT) {
			int n = in.read(buf, cnt, SCAN_LIMIT - cnt);
			if (n == -1)
				break;
			cnt += n;
		}
		return hasNulByte(buf, cnt);
	}

	/**
	 * Check the first {@code limit} bytes for a CR/LF pair; a NUL byte found
	 * first makes the result {@code false}.
	 */
	public static boolean hasCrLfBefore(byte[] raw, int limit) {
		boolean seenCRLF = false;
		for (int ptr = 0; ptr < limit - 1; ptr++) {
			if (raw[ptr] == '\0')
				return false;
			else if (raw[ptr] == '\r' && raw[ptr + 1] == '\n')
				seenCRLF = true;
		}
		return seenCRLF;
	}

	public static boolean hasCrLf(byte[] raw) {
		return hasCrLfBefore(raw, raw.length);
	}

	/**
	 * Discover if the buffered input is using CR/LF line endings.
	 *
	 * @param in
	 *            input stream that is buffered, starting from the first byte
	 *            read by {@code in.read()}.
	 * @return {@code true} if the input uses CR/LF.
	 * @throws IOException
	 *             an error occurred while accessing the stream.
	 */
	public static boolean streamHasCrLf(InputStream in) throws IOException {
		byte[] buf = new byte[SCAN_LIMIT];
		int cnt = 0;
		while (cnt < SCAN_LIMIT) {
			int n = in.read(buf, cnt, SCAN_LIMIT - cnt);
			if (n == -1)
				break;
			cnt += n;
		}
		return hasCrLfBefore(buf, cnt);
	}

	/**
	 * Load the content of a {@link ObjectLoader} into a TextBlob.
	 *
	 * @param src
	 *            the source to read the blob from.
	 * @param lineLengthLimit
	 *            content larger than this many bytes is rejected as binary.
	 * @return loaded text blob.
	 * @throws IOException
	 *             if there is a problem obtaining the source content.
	 * @throws BinaryBlobException
	 *             if the source is binary.
	 * @throws LargeObjectException
	 *             if the source is too large.
	 */
	public static TextBlob load(ObjectLoader src, int lineLengthLimit)
			throws IOException, BinaryBlobException {
		long size = src.getSize();
		if (size > lineLengthLimit)
			throw new BinaryBlobException();

		if (size <= SCAN_LIMIT) {
			byte[] raw = src.getCachedBytes(SCAN_LIMIT);
			if (isBinary(raw))
				throw new BinaryBlobException();
			return new TextBlob(raw);
		}

		byte[] head = new byte[SCAN_LIMIT];
		try (InputStream in = src.openStream()) {
			int remaining = SCAN_LIMIT;
			int binaryScanned = 0;
			// Fill the head buffer, rejecting the content at the first NUL byte.
			while (0 < remaining) {
				int n = in.read(head, binaryScanned, remaining);
				if (n < 0)
					throw new EOFException();
				remaining -= n;
				while (n > 0) {
					if (head[binaryScanned] == '\0')
						throw new BinaryBlobException();
					binaryScanned++;
					n--;
				}
			}

			int len = (int) size;
			byte[] raw;
			try {
				raw = new byte[len];
			} catch (OutOfMemoryError noMem) {
				throw new LargeObjectException.OutOfMemory(noMem);
			}

			System.arraycopy(head, 0, raw, 0, SCAN_LIMIT);
			IO.readFully(in, raw, binaryScanned, (int) (size - binaryScanned));
			return new TextBlob(raw, RawParseUtils.lineMapOrBinary(raw, 0, len));
		}
	}
}
