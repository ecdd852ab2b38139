package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.UnsupportedPackIndexVersionException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Lists the objects in a pack file and their absolute position within the pack.
 * <p>
 * Pack index files (<code>.idx</code>) are read either in the headerless
 * format or, when the magic header is present, in version 2.
 */
public abstract class PackIndex2
        implements Iterable<PackIndex2.Entry>, ObjectLookup {
    /**
     * Open an existing pack <code>.idx</code> file for reading.
     * <p>
     * The format of the file will be detected during open, and the
     * corresponding {@link PackIndex2} instance will use the
     * correct parser to read the file contents.
     *
     * @param idxFile existing index file to read.
     * @return a {@link PackIndex2} for the requested file.
     * @throws IOException    the index file cannot be opened, or has a format
     *                        which could not safely be parsed.
     */
    public static PackIndex2 open(File idxFile) throws IOException {
        try (FileInput is = new FileInput(idxFile)) {
            return readIndex(is);
        } catch (IOException ioe) {
            throw new IOException(MessageFormat.format(
                    StringConfig.getInstance().unreadableIndexFile, idxFile.getAbsolutePath()), ioe);
        }
    }

    /**
     * Read an existing pack <code>.idx</code> file from an input stream.
     * <p>
     * The format of the file will be detected during read, and the
     * corresponding {@link PackIndex2} instance will use the
     * correct parser to read the file contents.
     *
     * @param fd input stream to read the index file from. The stream is not
     *           closed by this method.
     * @return a {@link PackIndex2} for the requested file.
     * @throws IOException    the index file cannot be read, or has a format which
     *                        could not safely be parsed.
     */
    public static PackIndex2 readIndex(InputStream fd) throws IOException,
            CorruptObjectException {
        final byte[] hdr = new byte[8];
        IoUtils.readFully(fd, hdr, 0, hdr.length);
        if (!hasMagic(hdr)) {
            return new PackIndexReader(fd, hdr);
        }

        final int v = BigEndianBytes.readInt(hdr, 4);
        switch (v) {
            case 2:
                return new PackIndexV2Reader(fd);
            default:
                throw new UnsupportedPackIndexVersionException(v);
        }
    }

    private static boolean hasMagic(byte[] hdr) {
        for (int i = 0; i < PackIndexHeader.MAGIC.length; ++i) {
            if (hdr[i] != PackIndexHeader.MAGIC[i]) {
                return false;
            }
        }
        return true;
    }

    public byte[] checksum;

    /**
     * @return the object count stored within this index. Same as number of
     * {@link PackIndex2.Entry} objects that will be returned by the iterator.
     */
    public abstract long getObjectCount();

    /**
     * @return total number of bytes in the index file representing offsets > 2
     * GiB. Such large offsets are stored using an 8 byte representation
     * instead of a 4 byte representation.
     */
    public abstract long getOffset64Count();

    /**
     * Obtain the position in the pack file where an object can be read from.
     *
     * @param id object to find the location of.
     * @return offset to start reading data at. -1 if the object does not
     * exist in this pack index.
     */
    public abstract long findOffset(AnyObjectId id);

    /**
     * Obtain the position in the pack file where an object can be read from.
     *
     * @param id object to find the location of.
     * @return offset to start reading data at.
     * @throws MissingObjectException    the object is not listed in this index.
     * @throws UnsupportedOperationException this version of pack index does not support a
     *                                   reverse index.
     */
    public abstract long findRequiredOffset(AnyObjectId id)
            throws MissingObjectException, UnsupportedOperationException;

    /**
     * Check if the index has a specific ObjectId.
     *
     * @param id object to search for.
     * @return <code>true</code> if the object is listed in this index;
     * <code>false</code> if it is not listed in this index.
     */
    public boolean hasObject(AnyObjectId id) {
        return findOffset(id) != -1;
    }

    @Override
    public boolean contains(AnyObjectId id) {
        return findOffset(id) != -1;
    }

    public abstract long getOffset(long nthPosition);

    // negative positions are read as unsigned 32-bit values
    public final ObjectId getObjectId(int nthPosition) {
        if (nthPosition >= 0)
            return getObjectIdAt(nthPosition);
        final long position = (((long) (nthPosition >>> 1)) << 1)
                | (nthPosition & 1);
        return getObjectIdAt(position);
    }

    /**
     * Get ObjectId for the n-th object entry returned by {@link #iterator()}.
     *
     * @param nthPosition the position in the index.
     */
    public abstract ObjectId getObjectIdAt(long nthPosition);

    /**
     * Resolve all matching ObjectIds within this index.
     *
     * @param matches        set to add any located ObjectIds to.
     * @param id             prefix to search for.
     * @param matchLimit     maximum number of results to return.
     */
    public abstract void resolve(Set<ObjectId> matches,
                                 AbbreviatedObjectId id, int matchLimit) throws IOException;

    /**
     * @return a fully-populated iterator over the entries in this pack index.
     */
    @Override
    public abstract Iterator<Entry> iterator();

    /**
     * @return checksum of the pack content this index file was created for.
     */
    public byte[] getChecksum() {
        return checksum;
    }

    /**
     * Does this implementation support returning the CRC32 checksum?
     **/
    public abstract boolean hasCrc32Support();

    /**
     * An entry describing one object in the pack index.
     */
    public static class Entry {
        public final DigestSink objectId = new DigestSink();
        public long offset;

        /**
         * @return a copy of this entry.
         */
        public Entry copy() {
            final Entry e = new Entry();
            ensureLoaded();
            e.objectId.copyFrom(objectId);
            e.offset = offset;
            return e;
        }

        /**
         * @return offset of the object's header in the pack file.
         */
        public long getOffset() {
            return offset;
        }

        /**
         * @return name of the object this index entry references.
         */
        public String getName() {
            ensureLoaded();
            return objectId.name();
        }

        /**
         * @return ObjectId of the object this index entry references.
         */
        public ObjectId getObjectId() {
            ensureLoaded();
            return objectId.toObjectId();
        }

        public void ensureLoaded() {
            /* subclasses may override this behavior if needed */
        }
    }

    /**
     * Iterator over the entries of this index.
     **/
    abstract public class EntryIterator implements Iterator<Entry> {

        public final Entry entry;

        public long returnedNumber;

        public EntryIterator() {
            this.entry = newEntry();
            returnedNumber = 0;
        }

        /**
         * {@code Entry} returning subclass to be instantiated
         *
         * @return corresponding {@code Entry} subclass
         */
        public abstract Entry newEntry();

        @Override
        public boolean hasNext() {
            return returnedNumber < getObjectCount();
        }

        @Override
        public abstract Entry next();

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
}
