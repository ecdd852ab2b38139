/*
 * Reads objects and raw bytes from a FileObjectDatabase's pack files for object lookup and pack
 * writing. Every byte access goes through seekWindow, which keeps one current window and loads a
 * new one only when a position falls outside it. inflate, readPackBytes and copyRange stream
 * across window boundaries by seeking again as they advance. A single Inflater is taken lazily
 * from InflaterPool and reset on each use. close returns it to the pool and drops the cached
 * state.
 */
package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import org.eclipse.jgit.diff.ContentSource;
import org.eclipse.jgit.internal.storage.file.PackFile;
import org.eclipse.jgit.internal.storage.file.PackIndex;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.ProgressMonitor;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.StoredObjectRepresentationNotAvailableException;
import org.eclipse.jgit.internal.storage.file.BitmapIndexImpl;
import org.eclipse.jgit.internal.storage.file.FileObjectDatabase;
import org.eclipse.jgit.internal.storage.file.LocalObjectToPack;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

public final class PackedObjectReader extends ObjectReader implements PackObjectAccess {

	/**
	 * Taken from InflaterPool on first use and reused after that. close hands it back to the pool.
	 */
	private Inflater inflater;

	/**
	 * The window that served the last access. It stays in place while later positions still fall
	 * inside it.
	 */
	private PackWindow currentWindow;

	/**
	 * Built lazily by getRecentCache and discarded by close.
	 */
	private ObjectCache recentCache;

	public final FileObjectDatabase objectDatabase;

	@Nullable
	private final ObjectWriter inserter;

	/**
	 * Scratch space sized for a 20-byte object id.
	 */
	public final byte[] objectIdBytes = new byte[20];

	public PackedObjectReader(FileObjectDatabase objectDatabase) {
		this.objectDatabase = objectDatabase;
		inserter = null;
		windowFactory = PackWindowFactory.getDefault();
	}

	private void resetInflater() {
		if (inflater == null) {
			inflater = InflaterPool.acquire();
		} else {
			inflater.reset();
		}
	}


	/**
	 * Returns the window only when it is cached and covers the whole range. For example, offset
	 * 100 with length 10 must also contain position 109. Otherwise it returns null.
	 */
	public CachedWindow findWindow(PackFile packFile, long offset, long length) throws IOException {
		seekWindow(packFile, offset);
		return currentWindow instanceof CachedWindow && currentWindow.contains(packFile, offset + (length - 1))
				? (CachedWindow) currentWindow
				: null;
	}

	/**
	 * Feeds compressed bytes from srcPos into dst, moving to the next window whenever the inflater
	 * runs out of input. With headerOnly it stops as soon as dst is full, even if the stream
	 * continues, and returns the number of bytes written.
	 */
	public int inflate(PackFile packFile, long srcPos, byte[] dst, boolean headerOnly) throws IOException, DataFormatException {
		resetInflater();
		seekWindow(packFile, srcPos);
		long inputPos = srcPos + currentWindow.readAmount(srcPos, inflater);
		int dstOff = 0;
		while (true) {
			int n = inflater.inflate(dst, dstOff, dst.length - dstOff);
			dstOff += n;
			if (inflater.finished() || headerOnly && dstOff == dst.length) {
				return dstOff;
			}
			if (inflater.needsInput()) {
				seekWindow(packFile, inputPos);
				inputPos += currentWindow.readAmount(inputPos, inflater);
				continue;
			}
			// neither finished nor waiting for input, yet nothing was produced
			if (n == 0) {
				break;
			}
		}
		throw new DataFormatException();
	}

	@Override
	public void writeObjects(
			PackWriter writer,
			ProgressMonitor monitor,
			Iterable<ObjectToPack> iterable) throws IOException, MissingObjectException {
		for (ObjectToPack objectToPack : iterable) {
			objectDatabase.selectObjectRepresentation(writer, objectToPack, this);
			monitor.update(1);
		}
	}

	/**
	 * Copies up to cnt bytes, stopping early at the end of the pack. For example, cnt 50 at pos
	 * 980 in a 1000-byte pack copies 20 bytes and returns 20.
	 */
	public int readPackBytes(PackFile packFile, long pos, byte[] dstbuf, int dstoff, int cnt) throws IOException {
		final long packLength = packFile.length;
		int rlen = cnt;
		while (rlen > 0 && pos < packLength) {
			seekWindow(packFile, pos);
			int n = currentWindow.readBytes(pos, dstbuf, dstoff, rlen);
			pos += n;
			dstoff += n;
			rlen -= n;
		}
		return cnt - rlen;
	}


	/**
	 * Uses the first pack that has a loaded index, and returns null when no pack has one.
	 */
	@Override
	public CommitContext getBitmapIndex() throws IOException {
		for (PackFile packFile : objectDatabase.getPacks()) {
			PackIndex index = packFile.getIndex();
			if (index != null) return new BitmapIndexImpl(index);
		}
		return null;
	}

	/**
	 * A typeHint of -1 means any type. In that case only a missing object is an error, and a type
	 * mismatch is never checked.
	 */
	@Override
	public ContentSource open(AnyObjectId objectId, int typeHint) throws MissingObjectException, IncorrectObjectTypeException, IOException {
		ContentSource contentSource = objectDatabase.openObject(this, objectId);
		if (contentSource == null) {
			// a type hint of -1 matches any object type
			if (typeHint == -1) {
				throw new MissingObjectException(objectId.copy(), ErrorMessages.getInstance().missingObject);
			}
			throw new MissingObjectException(objectId.copy(), typeHint);
		}
		if (typeHint != -1 && contentSource.getType() != typeHint) {
			throw new IncorrectObjectTypeException(objectId.copy(), typeHint);
		}
		return contentSource;
	}

	@Override
	public ObjectReader newReader() {
		return new PackedObjectReader(objectDatabase);
	}

	@Nullable
	@Override
	public ObjectWriter getInserter() {
		return inserter;
	}

	@Override
	public long getObjectSize(AnyObjectId objectId, int typeHint) throws MissingObjectException, IncorrectObjectTypeException, IOException {
		// A negative size from the database means the object is missing.
		final long sz = objectDatabase.getObjectSize(this, objectId);
		if (sz < 0) {
			if (typeHint == -1) {
				throw new MissingObjectException(objectId.copy(), ErrorMessages.getInstance().missingObject);
			}
			throw new MissingObjectException(objectId.copy(), typeHint);
		}
		return sz;
	}

	/**
	 * The finally block clears the field even when release throws, so a later use acquires a fresh
	 * inflater instead of touching one already returned.
	 */
	@Override
	public void close() {
		currentWindow = null;
		recentCache = null;

		try {
			InflaterPool.release(inflater);
		} finally {
			inflater = null;
		}
	}

	/**
	 * Resets the inflater before handing it out, so the caller always starts from a clean state.
	 */
	public Inflater getInflater() {
		resetInflater();
		return inflater;
	}

	@Override
	public Collection<ObjectId> resolve(AbbreviatedObjectId id) throws IOException {
		// A complete id needs no lookup. A partial id may match several objects, so all matches
		// are collected into the set.
		if (id.isComplete()) {
			return Collections.singleton(id.toObjectId());
		}
		HashSet<ObjectId> set = new HashSet<>(4);
		objectDatabase.resolve(set, id);
		return set;
	}

	public ObjectCache getRecentCache() {
		if (recentCache == null) {
			recentCache = new ObjectCache();
		}
		return recentCache;
	}

	/**
	 * Copies the pack file to the writer, leaving out its first 12 bytes and
	 * its last 20 bytes.
	 *
	 * @param packFile    the file to copy from.
	 * @param length      length of the pack file.
	 * @param packWriter2 destination of the copied bytes.
	 * @throws IOException a window of the file could not be loaded.
	 */
	public void copyRange(PackFile packFile, long length, PackWriter2 packWriter2) throws IOException {
		// Skips the 12-byte header. The value 32 is those 12 bytes plus the 20-byte trailer. For
		// example, length 100 copies offsets 12 through 79, which is 68 bytes.
		long offset = 12L;
		long remaining = length - 32L;
		while (0 < remaining) {
			seekWindow(packFile, offset);
			// Each pass copies only up to the end of the current window, then seeks again for the
			// remainder.
			int windowPos = (int) (offset - currentWindow.windowStart);
			int n = (int) Math.min(currentWindow.getWindowSize() - windowPos, remaining);
			currentWindow.copyTo(packWriter2, offset, n);
			remaining -= n;
			offset += n;
		}
	}

	@Override
	public void writeAll(PackWriter2 packWriter2, List<ObjectToPack> list) throws IOException {
		for (ObjectToPack objectToPack : list) {
			packWriter2.write(objectToPack);
		}
	}

	@Override
	public Collection<PackObjectFilter> findPacks(CommitContext.CommitCollector collector) throws IOException {
		// Returns only the first pack whose index the collector accepts, wrapped as a single
		// reference. It returns an empty list when no pack is accepted.
		for (PackFile packFile : objectDatabase.getPacks()) {
			if (collector.accept(packFile.getIndex())) {
				return Collections.singletonList(new SinglePackReference(Collections.singletonList(packFile)));
			}
		}
		return Collections.emptyList();
	}

	@Override
	public boolean hasObject(AnyObjectId objectId) throws IOException {
		return objectDatabase.has(objectId);
	}

	@Override
	public LocalObjectToPack createPackEntry(AnyObjectId objectId, int type) {
		return new LocalObjectToPack(objectId, type);
	}

	@Override
	public void writeRaw(PackWriter2 packWriter2, ObjectToPack objectToPack, boolean thin) throws IOException, StoredObjectRepresentationNotAvailableException {
		LocalObjectToPack localObjectToPack = (LocalObjectToPack) objectToPack;
		// Assumes every entry was created by createPackEntry, because the cast fails for any other
		// ObjectToPack.
		localObjectToPack.pack.copyAsIs(packWriter2, localObjectToPack, thin, this);
	}

	@Override
	public Set<ObjectId> getKnownObjects() throws IOException {
		return objectDatabase.getShallowCommits();
	}

	@Override
	public void writeBitmap(PackWriter2 packWriter2, PackObjectFilter packObjectFilter) throws IOException {
		((SinglePackReference) packObjectFilter).writeRaw(packWriter2, this);
	}

	public void seekWindow(PackFile packFile, long position) throws IOException {
		if (currentWindow == null || !currentWindow.contains(packFile, position)) {
			// Clears the old window before loading. If load throws, the field is then null rather
			// than pointing at a window that does not hold the position.
			currentWindow = null;
			currentWindow = PackWindowFactory.load(packFile, position);
		}
	}

	/**
	 * Same as the one-argument constructor, but getInserter returns the given writer instead of
	 * null.
	 */
	public PackedObjectReader(FileObjectDatabase objectDatabase, @Nullable LooseObjectWriter looseObjectWriter) {
		this.objectDatabase = objectDatabase;
		inserter = looseObjectWriter;
		windowFactory = PackWindowFactory.getDefault();
	}

}
