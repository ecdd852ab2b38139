/*
 * Walks the entries of one tree level and keeps the current entry's full path in a byte buffer
 * that it shares with its parent cursors. A child's own name starts one byte after the parent's
 * path end, behind a '/' separator. Subclasses supply entry iteration, the raw id and mode, and
 * descent through enterChild. This base grows the shared buffer along the whole chain, compares
 * paths through PathMatcher, and finds names by stepping entries with skipEntries. The bytes from
 * pathStart to bufferEnd are the current entry's name at this level.
 */
package unnamed;

import org.eclipse.jgit.ignore.internal.PathMatcher;
import org.eclipse.jgit.lib.ObjectDatabase;
import org.eclipse.jgit.treewalk.EmptyTreeIterator;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.treewalk.TreeWalk;

public abstract class AbstractTreeCursor {
    /**
     * End, exclusive, of the current entry's full path in buffer, including every parent prefix.
     */
    public int bufferEnd;

    public int mode;

    public final int pathStart;
    public static final int DEFAULT_CAPACITY = 128;
    public static final byte[] ZERO_ID = new byte[20];
    public int cursor;
    public KeyValueReader entry;
    public AbstractTreeCursor base;
    public byte[] buffer;
    public final AbstractTreeCursor parent;

    private int matchPath(byte[] path, int pathOff, int pathLen, int cmp, int pos) {
        return PathMatcher.match(buffer, pos, bufferEnd, mode, path, pathOff, pathLen, cmp);
    }

    // Walks both parent chains together until their parents share the same base.
    private static int findCommonStart(AbstractTreeCursor iterator, AbstractTreeCursor another) {
        // Both chains are stepped one level at a time. The result is the pathStart of the first
        // level on this side whose parent shares a base with the other side's parent at the same
        // depth, or 0 when either chain runs out first.
        for(; iterator.parent != null && another.parent != null; iterator = iterator.parent) {
            if (iterator.parent.base == another.parent.base) {
                return iterator.pathStart;
            }
            another = another.parent;
        }
        return 0;
    }

    // Replaces the buffer in this cursor and in every parent that shares it.
    private void growBuffer(int capacity, int length) {
        byte[] oldBuffer = buffer;
        byte[] newBuffer = new byte[capacity];
        // Only the first length bytes are carried over, so callers pass the count of path bytes
        // that are still in use.
        System.arraycopy(oldBuffer, 0, newBuffer, 0, length);
        // The walk stops at the first ancestor holding a different array, so prefixes written by
        // parents stay at the same offsets in the new array.
        for(AbstractTreeCursor it = this; it != null && it.buffer == oldBuffer; it = it.parent) {
            it.buffer = newBuffer;
        }
    }

    /**
     * Both paths are compared from the offset where the two cursor chains diverge, with
     * anotherMode given as the other entry's mode.
     */
    public int matchLength(AbstractTreeCursor another, int anotherMode) {
        int pos = findCommonStart(this, another);
        return matchPath(another.buffer, pos, another.bufferEnd, anotherMode, pos);
    }

    public FileMode getFileMode() {
        return FileMode.of(mode);
    }

    public AbstractTreeCursor() {
        parent = null;
        buffer = new byte[128];
        pathStart = 0;
    }

    public void ensureCapacity(int capacity, int length) {
        byte[] oldBuffer = buffer;
        if (oldBuffer.length < capacity) {
            int NewCapacity;
            // Doubles from the current length until capacity is reached; a 128-byte buffer asked
            // for 300 grows to 256, then 512.
            for (NewCapacity = oldBuffer.length; NewCapacity < capacity && NewCapacity > 0; NewCapacity <<= 1) {
            }
            growBuffer(NewCapacity, length);
        }
    }

    public abstract boolean hasChildren();

    public byte[] getBuffer() {
        return buffer;
    }

    public void advance() throws CorruptObjectException {
        skipEntries(1);
    }

    public abstract byte[] getRawObjectId();

    public void reset() {
    }

    public void writeEntry(DigestSink digestSink) {
        digestSink.update(getRawObjectId(), getRawMode());
    }

    public boolean hasSameId(AbstractTreeCursor another) {
        return ObjectId.equals(getRawObjectId(), getRawMode(), another.getRawObjectId(), another.getRawMode());
    }

    public abstract boolean isEof();

    public int matchLengthWith(AbstractTreeCursor another) {
        return matchLength(another, another.mode);
    }

    public abstract void skipEntries(int offset) throws CorruptObjectException;

    public int getBufferEnd() {
        return bufferEnd;
    }

    public abstract boolean hasNextEntry();

    public String getPathString() {
        return TreeWalk.Ooohqhbf(this);
    }

    public abstract void advanceBy(int offset) throws CorruptObjectException;

    /**
     * Hashes at most the last 16 bytes of the full path and skips spaces. Each byte shifts the
     * running value right by two and adds the byte moved into the top eight bits, so later bytes
     * weigh most.
     */
    public int nameHash() {
        int hash = 0;
        int start = Math.max(0, bufferEnd - 16);
        for(int i = start; i < bufferEnd; i++) {
            byte b = buffer[i];
            if (b != 32) {
                hash = (hash >>> 2) + (b << 24);
            }
        }
        return hash;
    }

    public int getPathStart() {
        return pathStart;
    }

    public abstract int getRawMode();

    public ObjectId getObjectId() {
        return ObjectId.fromRaw(getRawObjectId(), getRawMode());
    }

    public void grow(int capacity) {
        // The array length is always doubled; capacity only sets how many leading bytes are
        // preserved.
        growBuffer(buffer.length << 1, capacity);
    }

    @Override
    public String toString() {
        return new StringBuilder(getClass().getSimpleName())
            .append("[")
            .append(getPathString())
            .append("]")
            .toString();
    }

    public boolean isSkipped() {
        return false;
    }

    public abstract AbstractTreeCursor enterChild(ObjectDatabase objectDatabase) throws IncorrectObjectTypeException, IOException;

    public AbstractTreeCursor(AbstractTreeCursor parent) {
        this.parent = parent;
        buffer = parent.buffer;
        // The child's name begins after the parent path plus one separator byte. With parent
        // bufferEnd 128 in a 128-byte buffer, pathStart is 129, so the shared array doubles to 256
        // and keeps those 128 bytes before '/' is written at index 128.
        pathStart = parent.bufferEnd + 1;
        if (pathStart > buffer.length) {
            grow(parent.bufferEnd);
        }
        buffer[pathStart - 1] = '/';
    }

    public boolean isMatching() {
        return false;
    }

    public int getMode() {
        return mode;
    }

    public int matchBytesAt(byte[] pathBuffer, int pathStart, int pathLength, int pathEnd) {
        return matchPath(pathBuffer, pathStart, pathLength, pathEnd, 0);
    }

    /**
     * Copies only this level's name, not the parent prefix held before pathStart.
     */
    public void copyPathTo(byte[] buffer, int offset) {
        System.arraycopy(this.buffer, pathStart, buffer, offset, bufferEnd - pathStart);
    }

    public EmptyTreeIterator createIterator() {
        return new EmptyTreeIterator(this);
    }

    /**
     * The digest sink is ignored here, and descent is left entirely to enterChild.
     */
    public AbstractTreeCursor enter(ObjectDatabase objectDatabase, DigestSink digestSink) throws IncorrectObjectTypeException, IOException {
        return enterChild(objectDatabase);
    }

    /**
     * Steps with advanceBy(1) until isEof is true; it returns at once when the cursor is already
     * at the end.
     */
    public void advanceToEof() throws CorruptObjectException {
        while (!isEof()) {
            advanceBy(1);
        }
    }

    public boolean matchesName(String name) throws CorruptObjectException {
        return matchesPath(ByteEncoder.encode(name));
    }

    public boolean matchesPath(byte[] path) throws CorruptObjectException {
        // A negative comparison skips the entry and tries again, and zero returns true with the
        // cursor left on the match. A positive result or the end returns false, so entries after
        // the first one that compares greater are never examined. Only this level's name, from
        // pathStart, is compared.
        while (true) {
            if (!isEof()) {
                int m = matchPath(path, 0, path.length, 0, pathStart);
                if (m != 0) {
                    if (m > 0) {
                        break;
                    }
                    skipEntries(1);
                    continue;
                }
                return true;
            }else{
                return false;
            }
        }

        return false;
    }


    public int getPathLength() {
        return bufferEnd - pathStart;
    }

    public AbstractTreeCursor(String path) {
        parent = null;
        if (path != null && path.length() > 0) {
            // The path is stored as UTF-8 with a trailing '/' added if missing. The array holds at
            // least bufferEnd + 1 bytes so that byte fits; "a/b" becomes "a/b/", with bufferEnd
            // and pathStart both 4. A null or empty path gives a 128-byte buffer with pathStart 0.
            ByteBuffer enc = StandardCharsets.UTF_8.encode(CharBuffer.wrap(path));
            bufferEnd = enc.limit();
            buffer = new byte[Math.max(128, bufferEnd + 1)];
            enc.get(buffer, 0, bufferEnd);
            if (buffer[bufferEnd - 1] != '/') {
                buffer[bufferEnd++] = '/';
            }
            pathStart = bufferEnd;
        } else {
            buffer = new byte[128];
            pathStart = 0;
        }
    }

    /**
     * Same layout as the String constructor, but the raw bytes are copied without encoding.
     */
    public AbstractTreeCursor(byte[] path) {
        parent = null;
        if (path != null && path.length > 0) {
            bufferEnd = path.length;
            buffer = new byte[Math.max(128, bufferEnd + 1)];
            System.arraycopy(path, 0, buffer, 0, bufferEnd);
            if (buffer[bufferEnd - 1] != '/') {
                buffer[bufferEnd++] = '/';
            }
            pathStart = bufferEnd;
        } else {
            buffer = new byte[128];
            pathStart = 0;
        }
    }

    /**
     * Adopts the buffer and offset as given; unlike the parent-only constructor, it writes no
     * separator and checks no capacity.
     */
    public AbstractTreeCursor(AbstractTreeCursor prev, byte[] buf, int pathOffset) {
        parent = prev;
        buffer = buf;
        pathStart = pathOffset;
    }
}
