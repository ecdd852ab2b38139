package unnamed;

import org.eclipse.jgit.lib.Repository;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.RebaseTodoLine;
import org.eclipse.jgit.lib.RebaseTodoLine.Action;
import org.eclipse.jgit.util.IO;
import org.eclipse.jgit.util.RawParseUtils;

public class RebaseTodoParser {
	private Repository repository;

	public RebaseTodoParser(Repository repository){
		this.repository = repository;
	}

	/**
	 * Returns the index of the first byte in ptr..end (inclusive) that is not a space, tab or
	 * carriage return, or -1 when the rest of the line holds only such bytes.
	 */
	private static int skipWhitespace(final byte[] buffer, int ptr,
									  final int end) {
		while (ptr <= end) {
			switch (buffer[ptr]) {
				case ' ':
				case '\t':
				case '\r':
					++ptr;
					break;
				default:
					return ptr;
			}
		}

		return -1;
	}

	private static RebaseTodoLine parseTodoLine(final byte[] buffer, int ptr,
												final int end) {
		Action action = null;
		int next = RawParseUtils.next(buffer, ptr, ' ');
		AbbreviatedObjectId commit = null;
		int state;
		// State 0 reads the action, state 1 the commit id and state 2 the rest as the message; for
		// "pick abc fix" these are "pick", "abc" and "fix". next is one past the ending space,
		// which is why token lengths are next - ptr - 1.
		for (state = 0; state < 3 && next <= end; state++) {
			switch (state) {
				case 0:
					action = Action
							.parse(new String(buffer, ptr, next - ptr - 1, StandardCharsets.UTF_8));
					// An unknown action word rejects the whole line, and readTodo then drops it.
					if (action == null)
						return null;
					break;
				case 1:
					next = RawParseUtils.next(buffer, ptr, ' ');
					// When no space follows on this line, next lands beyond end + 1, so the id
					// instead runs to the line end.
					commit = AbbreviatedObjectId
							.fromString(next > end + 1 ? new String(buffer, ptr, end
									- ptr + 1, StandardCharsets.UTF_8) : new String(buffer, ptr, next - ptr - 1
									, StandardCharsets.UTF_8));
					break;
				case 2:
					return new RebaseTodoLine(action, commit,
							RawParseUtils.decode(buffer, ptr, end+1));
			}
			ptr = next;
		}

		// A line with an action and a commit but no message leaves the loop in state 2 and gets an
		// empty message. A line holding only an action never enters the loop and returns null.
		if (state == 2)
			return new RebaseTodoLine(action, commit, "");

		return null;
	}

	private static void parseCommentLine(final byte[] buffer, int ptr,
										 final List<RebaseTodoLine> parsedLines, int end) {
		final String text = RawParseUtils.decode(buffer, ptr,
				end + 1);
		RebaseTodoLine commentedLine = null;

		try {
			ptr = skipWhitespace(buffer, ++ptr, end);
			if (ptr != -1) {
				commentedLine = parseTodoLine(buffer, ptr, end);
				if (commentedLine != null) {
					commentedLine.setAction(Action.COMMENT);
					commentedLine.setComment(text);
				}
			}
		} catch (Exception e) {
			// parsing failed, keep the line as a plain comment
			commentedLine = null;
		} finally {
			// The finally block adds exactly one entry per comment line: either the parsed
			// commented step, or a plain comment line when parsing returned null or threw.
			parsedLines
					.add(commentedLine != null ? commentedLine : new RebaseTodoLine(
							text));
		}
	}

	public List<RebaseTodoLine> readTodo(String path, boolean includeComments) throws IOException {
		final byte[] buffer = IO.readFully(new File(repository.getDirectory(), path));
		final List<RebaseTodoLine> parsedLines = new LinkedList<RebaseTodoLine>();

		int nextLine;
		for (int ptr = 0; ptr < buffer.length; ptr = nextLine) {
			// nextLF returns the index just past the '\n', so nextLine - 2 is the last character
			// before it. For "pick a b\r\n" starting at 0, nextLine is 10, and lineEnd 8 is the
			// '\r', so it steps back to 7.
			nextLine = RawParseUtils.nextLF(buffer, ptr);
			// last index of the line, without the line break
			int lineEnd = nextLine - 2;
			if (lineEnd >= 0 && buffer[lineEnd] == '\r')
				--lineEnd;
			// Comment lines and whitespace-only lines are kept only when includeComments is true.
			// Action lines that fail to parse are dropped in both modes.
			if (buffer[ptr] == '#') {
				if (includeComments)
					parseCommentLine(buffer, ptr, parsedLines, lineEnd);
			} else {
				int tokenBegin = skipWhitespace(buffer, ptr, lineEnd);

				if (tokenBegin == -1) { // Line containing just whitespaces
					if (includeComments)
						parsedLines.add(new RebaseTodoLine(RawParseUtils.decode(buffer, ptr,
								lineEnd + 1)));
				} else {
					RebaseTodoLine newLine = parseTodoLine(buffer, tokenBegin, lineEnd);
					if (newLine != null)
						parsedLines.add(newLine);
				}
			}
		}
		return parsedLines;
	}

	public void writeTodo(String path, List<RebaseTodoLine> steps, boolean append) throws IOException {
		// With append true, output goes after the existing content; with false, the file is
		// truncated. try-with-resources closes the stream even when a write fails.
		try (OutputStream os = new BufferedOutputStream(new FileOutputStream(
				new File(repository.getDirectory(), path), append))) {
			final StringBuilder sb = new StringBuilder();
			for (RebaseTodoLine line : steps) {
				sb.setLength(0);
				// Comment lines, including commented-out steps, are written back from their stored
				// text unchanged. Other lines become the action token, the full commit name and
				// the trimmed message, separated by single spaces.
				if (Action.COMMENT.equals(line.getAction())) {
					sb.append(line.getComment());
				} else {
					sb.append(line.getAction().toToken());
					sb.append(" ");  //$NON-NLS-1$
					sb.append(line.getCommit().name());
					sb.append(" "); //$NON-NLS-1$
					sb.append(line.getShortMessage().trim());
				}
				sb.append('\n');
				// Constants.encode turns each line, newline included, into UTF-8 bytes.
				final byte[] bytes = Constants.encode(sb.toString());
				os.write(bytes);
			}
		}
	}
}
