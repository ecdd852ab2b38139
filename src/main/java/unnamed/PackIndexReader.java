package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

public class PackIndexReader extends PackIndex2 {
	private static final int FANOUT_BYTES = 4 * 256;

	private final long[] fanoutTable;

	/**
	 * Index entries grouped by the first byte of their object id. Each
	 * entry is 24 bytes: a 4 byte pack offset followed by the 20 byte
	 * object id.
	 */
	public byte[][] objectBuckets;

	/** Number of objects in this index. */
	private long objectCount;

	/** Initialize an index from the pack index file stream.
	 *
	 * @param fd
	 *            input stream to read the index information from. The stream
	 *            is not closed by this constructor.
	 * @param objectsHash
	 *            the already read start of the fan-out table.
	 * @throws IOException
	 *             the object index cannot be loaded into memory.
	 * @throws CorruptObjectException
	 */
	public PackIndexReader(final InputStream fd, final byte[] objectsHash)
			throws CorruptObjectException, IOException {
		byte[] packed = new byte[FANOUT_BYTES];

		// The objectsHash is already the start of the fanoutTable; copy in more.
		System.arraycopy(objectsHash, 0, packed, 0, objectsHash.length);
		IoUtils.readFully(fd, packed, objectsHash.length, FANOUT_BYTES - objectsHash.length);
		fanoutTable = new long[256];
		for (int k = 0; k < fanoutTable.length; k++) {
			fanoutTable[k] = BigEndianBytes.readUnsignedInt(packed, k * 4);
		}

		objectBuckets = new byte[fanoutTable.length][];

		for (int k = 0; k < fanoutTable.length; k++) {
			// If the bucket is empty, there is nothing to load.
			long numberOfBytesInBucket = k == 0 ? fanoutTable[k]
					: fanoutTable[k] - fanoutTable[k - 1];
			if (numberOfBytesInBucket > 0L) {
				if (numberOfBytesInBucket * 24L > Integer.MAX_VALUE - 8) {
					throw new IOException(StringConfig.getInstance().message);
				}
				objectBuckets[k] = new byte[(int) numberOfBytesInBucket * 24];
				IoUtils.readFully(fd,
						objectBuckets[k], 0, objectBuckets[k].length);
			}
		}
		objectCount = fanoutTable[255];
		checksum = new byte[20];
		IoUtils.readFully(fd, checksum, 0, checksum.length);
	}

	/**
	 * @param i
	 *            the position of the entry in the whole index
	 * @param bucket
	 *            the bucket number
	 * @return the position of the entry within its bucket.
	 */
	private int bucketOffset(final long i, final int bucket) {
		return (int) (i - (bucket > 0 ? fanoutTable[bucket - 1] : 0L));
	}
	
	/**
	 * @param i
	 *            the position of the entry in the whole index
	 * @return the bucket number for the position.
	 */
	private int findBucket(final long i) {
		// Fan-out counts are unsigned 32 bit values, so they are searched as longs.
		int index = Arrays.binarySearch(fanoutTable, i + 1);
		if (index >= 0) {
			// Step back over empty buckets that share the same cumulative count.
			long test = fanoutTable[index];
			while (index > 0 && test == fanoutTable[index - 1])
				index--;
		} else {
			index = ~index;
		}
		return index;
	}

	@Override
	public long findOffset(final AnyObjectId objectId) {
		final int levelOne = objectId.getFirstByte();
		byte[] data = objectBuckets[levelOne];
		if (data == null) {
			return -1;
		}
		int high = data.length / 24;
		int low = 0;
		do {
			int mid = (low + high) >>> 1;
			int cmp = objectId.compareTo(data, entryPosition(mid));
			if (cmp < 0) {
				high = mid;
			} else if (cmp == 0) {
				int b0 = data[mid * 24 + 0] & 0xff;
				int b1 = data[mid * 24 + 1] & 0xff;
				int b2 = data[mid * 24 + 2] & 0xff;
				int b3 = data[mid * 24 + 3] & 0xff;
				return ((long) b0 << 24) | (b1 << 16) | (b2 << 8) | b3;
			} else {
				low = mid + 1;
			}
		} while (low < high);
		return -1;
	}

	@Override
	public ObjectId getObjectIdAt(final long nthPosition) {
		final int bucket = findBucket(nthPosition);
		final int pos = entryPosition(bucketOffset(nthPosition, bucket));
		return ObjectId.fromRaw(objectBuckets[bucket], pos);
	}

	@Override
	public void resolve(final Set<ObjectId> matches, final AbbreviatedObjectId id,
			int matchLimit) throws IOException {
		byte[] data = objectBuckets[id.getFirstByte()];
		if (data == null)
			return;

		final int max = data.length / 24;
		int high = max;
		int low = 0;
		do {
			final int mid = (low + high) >>> 1;
			final int cmp = id.prefixCompare(data, entryPosition(mid));
			if (cmp < 0)
				high = mid;
			else if (cmp == 0) {
				int first = mid;
				while (first > 0
						&& id.prefixCompare(data, entryPosition(first - 1)) == 0)
					first--;
				for (int i = first; i < max
						&& id.prefixCompare(data, entryPosition(i)) == 0; i++) {
					matches.add(ObjectId.fromRaw(data, entryPosition(i)));
					if (matches.size() > matchLimit)
						break;
				}
				return;
			} else
				low = mid + 1;
		} while (low < high);
	}

	/** {@inheritDoc} */
	@Override
	public Iterator<PackIndex2.Entry> iterator() {
		return new PackEntryIterator();
	}

	@Override
	public long getOffset(final long nthPosition) {
		final int bucket = findBucket(nthPosition);
		final int pos = bucketOffset(nthPosition, bucket);
		return BigEndianBytes.readUnsignedInt(objectBuckets[bucket], pos * 24);
	}

	@Override
	public long getObjectCount() {
		return objectCount;
	}

	@Override
	public long getOffset64Count() {
		long n64 = 0;
		for (final PackIndex2.Entry e : this) {
			if (e.getOffset() >= Integer.MAX_VALUE)
				n64++;
		}
		return n64;
	}
	
	@Override
	public boolean hasCrc32Support() {
		return false;
	}

	@Override
	public long findRequiredOffset(AnyObjectId objectId) {
		throw new UnsupportedOperationException();
	}

	/** Byte position of the object id of the given entry within its bucket. */
	private static int entryPosition(final int level) {
		return level * 24 + 4;
	}

	public class PackEntryIterator extends EntryIterator {
		public int bucket;

		public int offsetInBucket;

		@Override
		public Entry newEntry() {
			return new Entry() {
				@Override
				public void copyTo() {
					// offsetInBucket already points past this entry; its id is the 20 bytes before.
					sink.update(objectBuckets[bucket], offsetInBucket - 20);
				}
			};
		}

		@Override
		public PackIndex2.Entry next() {
			while (bucket < objectBuckets.length) {
				if (objectBuckets[bucket] != null && offsetInBucket < objectBuckets[bucket].length) {
					entry.offset = BigEndianBytes.readUnsignedInt(objectBuckets[bucket], offsetInBucket);
					offsetInBucket += 24;
					position++;
					return entry;
				}
				offsetInBucket = 0;
				bucket++;
			}
			throw new NoSuchElementException();
		}
	}
}
