package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.internal.storage.reftable.ReftableWriter;
import org.eclipse.jgit.lib.PersonIdent;

/**
 * Writes the refs and logs of queued entries into a reftable.
 */
public class ReftableRefWriter {
	private long minTime;

	private boolean logDeletes;

	private ReftableWriter.u3007O8hqhbf stats;

	private final ReftableWriter writer;

	private final ArrayDeque<RefEntry> pending = new ArrayDeque<>();

	private long minUpdateIndex = 0;

	private long maxUpdateIndex = Long.MAX_VALUE;

	/**
	 * Create a new reference writer.
	 *
	 * @param reftableStream
	 *            the output stream the reftable is written to.
	 */
	public ReftableRefWriter(OutputStream reftableStream) {
		writer = new ReftableWriter(reftableStream);
	}

	private void writeLogs(WriteBatch reftable) throws IOException {
		if (minTime == Long.MAX_VALUE) {
			return;
		}
		try (el1 cursor = reftable.openLogs()) {
			while (cursor.hasNext()) {
				long updateIndex = cursor.getUpdateIndex();
				if (updateIndex > maxUpdateIndex || updateIndex < minUpdateIndex) {
					continue;
				}
				String refName = cursor.getRefName();
				LogEntry log = cursor.getLog();
				if (log == null) {
					if (logDeletes) {
						writer.O〇〇〇ohqhbf(refName, updateIndex);
					}
				} else {
					PersonIdent who = log.getWho();
					if (who.getWhen().getTime() >= minTime) {
						writer.〇8o00〇hqhbf(refName, updateIndex, who,
								log.getOldId(), log.getNewId(),
								log.getComment());
					}
				}
			}
		}
	}

	private void writeRefs(WriteBatch reftable) throws IOException {
		try (RefState refState = reftable.openRefs()) {
			while (refState.isModified()) {
				writer.o〇〇〇8O0〇8hqhbf(
						refState.getRef(), refState.getRef().〇Ohqhbf());
			}
		}
	}

	/**
	 * Queue entries for the next {@link #write()}.
	 *
	 * @param re
	 *            entries to add
	 */
	public void addRecords(List<RefEntry> re) throws IOException {
		for (RefEntry r : re) {
			pending.add(r);
		}
	}

	/**
	 * Configure the underlying writer.
	 *
	 * @param config
	 * @return writer
	 */
	public ReftableRefWriter setConfig(WriterConfig config) {
		writer.O〇hqhbf(config);
		return this;
	}

	/**
	 * Set the minimum time, in milliseconds, of a log entry's identity for the
	 * entry to be written; {@code Long.MAX_VALUE} writes no log entries.
	 *
	 * @param ts
	 *            minimum time
	 * @return {@code this}
	 */
	public ReftableRefWriter setMinTime(long ts) {
		minTime = ts;
		return this;
	}

	/**
	 * @return statistics of the current operation
	 */
	public ReftableWriter.u3007O8hqhbf getStats() {
		return stats;
	}

	/**
	 * Whether or not to write log deletions.
	 *
	 * @param log
	 *            whether or not to log deletes.
	 * @return {@code this}
	 */
	public ReftableRefWriter setLogDeletes(boolean log) {
		logDeletes = log;
		return this;
	}

	/**
	 * Write the queued entries to the reftable.
	 *
	 * @throws IOException
	 *             if backing storage reports an error
	 */
	public void write() throws IOException {

		WriteBatch reftable = new WriteBatch(new ArrayList<>(pending));

		reftable.setLogDeletes(logDeletes);

		writer.O8hqhbf(reftable.getRefs());
		writer.〇8〇〇00hqhbf(reftable.getLogs());
		writer.o0o8〇hqhbf();
		writeRefs(reftable);
		writeLogs(reftable);
		writer.〇oO00Ohqhbf();

		stats = writer.O〇0O8Oohqhbf();
	}

	/** Only log entries with an update index up to this value are written. */
	public ReftableRefWriter setMaxUpdateIndex(long maxUpdateIndex) {
		this.maxUpdateIndex = maxUpdateIndex;
		return this;
	}

	/** Only log entries with an update index from this value on are written. */
	public ReftableRefWriter setMinUpdateIndex(long minUpdateIndex) {
		this.minUpdateIndex = minUpdateIndex;
		return this;
	}
}
