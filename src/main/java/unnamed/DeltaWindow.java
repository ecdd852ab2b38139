/*
 * Searches a slice of objects for delta bases, using a ring of DeltaEntry nodes around a sentinel
 * head as the window of recent candidates. searchDeltas claims objects one at a time from
 * packs[nextPack, endPack) and places each in the current slot. trimWindow drops candidates from
 * another path hash, and findDelta tries each remaining entry through considerForDelta, keeping
 * the smallest delta that fits. The chosen base is recorded on the object and its delta may be
 * deflated and cached. cachedBytes charges loaded data and indexes against byteLimit, and eviction
 * starts at current.prev. nextRange and shrinkRange share the lock with the claim step, so the
 * tail of the slice can be split off at a path-hash boundary.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.pack.DeltaEncoder;
import org.eclipse.jgit.internal.storage.pack.DeltaIndex;
import org.eclipse.jgit.lib.ObjectDatabase;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.storage.pack.PackConfig;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Deflater;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.pack.ObjectToPack;
import org.eclipse.jgit.internal.storage.pack.PackWriter;

public final class DeltaWindow {

    private final  DeltaEncoder   deltaEncoder;
    private final  ObjectDatabase reader;
    private final  ProgressMonitor progress;
    /**
     * Object weight to accumulate before one progress update is reported.
     */
    private final  long            progressUnit;
    private final  ObjectToPack[] packs;
    /**
     * Zero turns off all memory accounting and eviction; a negative configured value is clamped to
     * zero in the constructor.
     */
    private final  long            byteLimit;
    private final  PackConfig config;
    private  final int maxDepth;

    /**
     * Half-open range of packs still to process: nextPack is the next index to claim, and endPack
     * can be lowered by shrinkRange.
     */
    private int nextPack;
    private int  endPack;
    /**
     * Slot the object being searched goes into; it starts as the sentinel head.
     */
    private DeltaEntry current;
    private long weightProcessed;
    private long cachedBytes;

    private Deflater deflater;

    /**
     * Loads the bytes once and keeps them on the entry. Space is made first, which may evict other
     * entries or throw ExceedsLimit, and the loaded length is charged only when a limit is set.
     */
    private byte[] loadEntryBytes(final DeltaEntry entry)
            throws MissingObjectException, IncorrectObjectTypeException,
            IOException, LargeObjectException {
        byte[] buf = entry.data;
        if (buf == null) {
            ensureCapacity(entry, entry.getSize());
            buf = PackWriter.oo0〇OO〇O8hqhbf(config, reader, entry.pack);
            if (byteLimit != 0)
                cachedBytes += buf.length;
            entry.data = buf;
        }
        return buf;
    }

    /**
     * Estimated memory of a DeltaIndex for this object, derived from its weight and used as the
     * admission cost before the object enters the window.
     */
    private static long sizeOf(ObjectToPack object) {
        return DeltaIndex.estimateMemory(object.getWeight());
    }

    /**
     * Steps backward, so the next object fills the previous node and the oldest slot of the ring
     * is reused.
     */
    private void advance() {
        current = current.prev;
    }

    /**
     * Walks forward from current until it comes back to current or reaches the head. A false from
     * considerForDelta abandons the search without advancing, so the next object overwrites this
     * slot.
     */
    private void findDelta() throws IOException {
        DeltaEntry match = current;
        for (;;) {
            match = match.next;
            if (match == current || match.isHead())
                break;
            if (!considerForDelta(match)) {
                bestMatch = null;
                sourceData = null;
                return;
            }
        }

        // With no base, the entry is kept by advancing, so it stays a candidate for later objects.
        if (bestMatch == null) {

            advance();
            return;
        }

        final ObjectToPack deltaArtifact = bestMatch.pack;
        final ObjectToPack myObject = current.pack;

        if (deltaArtifact.isEdge())
            myObject.setDeltaBase(deltaArtifact.copy());
        else
            myObject.setDeltaBase(deltaArtifact);

        // The new depth is one more than the base's depth; a base at depth 2 gives 3.
        final int newDepth = deltaArtifact.getDeltaDepth() + 1;
        myObject.setDeltaDepth(newDepth);
        myObject.clearReuseAsIs();

        tryCacheDelta(deltaArtifact, myObject);

        // At maxDepth, current is not moved, so the next object overwrites this slot, because
        // using this object as a base would exceed the limit.
        if (newDepth < maxDepth) {
            // Depth limit not reached yet: keep the base next to the current entry.
            current.insertAfter(bestMatch);
            current = bestMatch.prev;
        }
        // Clearing bestMatch makes computeMaxSize use its no-match formula again for the next
        // object.
        bestMatch = null;
        sourceData = null;
    }

    private DeltaEntry bestMatch;
    /**
     * Valid length of the delta in sourceData; a fixed buffer may be only partly filled.
     */
    private int dataSize;
    /**
     * Holds either the byte[] of a FixedBufferOutputStream or a ByteBuilder, as chosen in
     * setSource.
     */
    private Object sourceData;

    private void setSource(DeltaEntry bestMatch, OutputStream sourceData) {
        this.bestMatch = bestMatch;

        if (sourceData instanceof FixedBufferOutputStream) {
            FixedBufferOutputStream buffer = (FixedBufferOutputStream) sourceData;
            this.sourceData = buffer.buffer;
            dataSize = buffer.position;
        } else {
            ByteBuilder builder = (ByteBuilder) sourceData;
            this.sourceData = builder;
            // noinspection NumericCastThatLosesPrecision
            dataSize = (int) builder.size();
        }
    }

    /**
     * Builds the index once per entry, after reserving its estimated memory. An OutOfMemoryError
     * becomes a LargeObjectException tagged with the object, so considerForDelta skips this
     * source.
     */
    private DeltaIndex getDeltaIndex(final DeltaEntry entry)
            throws IOException, LargeObjectException {
        DeltaIndex idx = entry.index;

        if (idx == null) {
            ensureCapacity(entry, estimateEntryMemory(entry));
            try {
                idx = new DeltaIndex(loadEntryBytes(entry));
            } catch (OutOfMemoryError e) {
                LargeObjectException e2 = new LargeObjectException.OutOfMemory(
                        e);
                e2.setObjectId(entry.pack);
                throw e2;
            }
            // Only the index overhead beyond its base is charged, because loadEntryBytes already
            // charged the data.
            if (byteLimit != 0)
                cachedBytes += idx.getMemorySize() - idx.getBaseSize();
            entry.index = idx;
        }

        return idx;
    }

    /**
     * Before loading, the estimate comes from the weight. After loading, the data length is
     * subtracted: for 1000 loaded bytes the cost is estimateMemory(1000) - 1000.
     */
    private static long estimateEntryMemory(final DeltaEntry entry) {
        final byte[] data = entry.data;
        if (data == null)
            return sizeOf(entry.pack);
        final int cnt = data.length;
        return DeltaIndex.estimateMemory(cnt) - cnt;
    }

    public DeltaWindow(final PackConfig config, final DeltaEncoder myEncoder,
            final ObjectDatabase refReader,
            final ProgressMonitor progressMonitor, final long timeWindow,
            final ObjectToPack[] toSearch, int startPos, final int endPos) {

        this.config = config;
        this.deltaEncoder = myEncoder;
        reader = refReader;
        progress = progressMonitor;
        progressUnit = timeWindow;
        packs = toSearch;
        nextPack = startPos;
        endPack = endPos;
        byteLimit = Math.max(0, config.getDeltaSearchBytes());
        maxDepth = config.getMaxDepth();
        current = DeltaEntry.createHead(config.getSentinel());
    }

    /**
     * Evicts backward from current.prev until need fits. If eviction reaches retain, that entry
     * has itself just been released and ExceedsLimit is thrown.
     */
    private void ensureCapacity(final DeltaEntry retain, final long need)
    {

        if (byteLimit == 0)
            return;

        DeltaEntry n = current.prev;
        while (byteLimit < cachedBytes + need) {
            releaseEntry(n);
            if (n == retain)
                throw new LargeObjectException.ExceedsLimit(byteLimit, cachedBytes + need);
            n = n.prev;
        }
    }

    /**
     * Creates the Deflater lazily at the configured level and resets it on reuse; searchDeltas
     * ends it when the search finishes.
     */
    private Deflater getDeflater(){
        Deflater it = deflater;
        if (it == null)
            deflater = new Deflater(config.getCompressionLevel());
        else
            it.reset();
        return deflater;
    }

    /**
     * When the encoder accepts dataSize, deflates the delta into an array sized by deflateBound,
     * encodes it and stores it with the uncompressed size. An IOException, such as EOFException
     * when the buffer fills, or an OutOfMemoryError instead calls discard(dataSize) and caches
     * nothing.
     */
    private void tryCacheDelta(final ObjectToPack deltaSrc,
                               final ObjectToPack mine) {

        if (deltaEncoder.canCacheDelta(dataSize, deltaSrc, mine))
            try {
                final byte[] out = new byte[deflateBound(dataSize)];

                final DeflateOutputStream dos = new DeflateOutputStream(getDeflater(), out);
                // A byte[] source is written only up to dataSize, because the fixed buffer behind
                // it can be longer than the delta.
                if (sourceData instanceof byte[])
                    dos.write((byte[]) sourceData, 0, dataSize);

                else
                    ((ByteBuilder) sourceData).writeTo(dos, null);
                sourceData = null;

                int zsize = dos.finishDeflate();
                final byte[] deltaBytes = deltaEncoder.encode(out, zsize, dataSize);

                mine.setCachedDelta(deltaBytes);
                mine.setCachedSize(dataSize);

            } catch (IOException | OutOfMemoryError ignored) {
                deltaEncoder.discard(dataSize);
            }
    }

    /**
     * An index's full memory size equals the data charge plus the index charge, so data.length is
     * subtracted only when no index was built. Clearing the pack empties the entry.
     */
    private void releaseEntry(DeltaEntry it)
    {
        final DeltaIndex idx = it.index;
        if (idx != null)
            cachedBytes -= idx.getMemorySize();
        else {
            byte[] b = it.data;
            if (b != null)
                cachedBytes -= b.length;
        }
        it.setPack(null);
    }
    private void trimWindow() {

        // Once the path hash changes, release the cached data of all
        // other entries in the window.

        final DeltaEntry n = current.next;
        // Compares only with current.next. An empty window or a matching hash keeps every entry.
        if (n.isHead() || current.getPathHash() == n.getPathHash())
            return;

        for (DeltaEntry o = n; o != current; o = o.next)
            releaseEntry(o);
    }

    /**
     * Returns true to keep searching and false to abandon the search for current. The early exits
     * skip bad sources cheaply: for example, a current of 100 against a source of 2000 fails the
     * 1/16 test, since 2000 >>> 4 = 125.
     */
    private boolean considerForDelta(final DeltaEntry src)
            throws IOException
    {
        if (current.getSize() < src.getSize() >>> 4)
            return true;

        // Largest delta that is still worth computing against this source.
        final int srcSize = computeMaxSize(src);
        if (srcSize <= 8)
            return true;

        // If current is 5000, the source is 1000 and the limit is 2000, then the difference of
        // 4000 exceeds the limit and the source is skipped.
        final int baseDif = current.getSize() - src.getSize();
        if (baseDif > srcSize)
            return true;

        final DeltaIndex fi;
        try {
            fi = getDeltaIndex(src);

        } catch (LargeObjectException e) {
            // the source is too large; skip it and keep searching.
            return true;
        } catch (IOException e) {
            // Read failures are tolerated only for edge sources; any other IOException is
            // rethrown.
            if (src.pack.isEdge())
                return true;
            throw e;
        }
        final byte[] cDat;

        try {
            cDat = loadEntryBytes(current);
        } catch (final LargeObjectException tooBig) {
            // The current object is too large; stop searching for it.
            return false;
        }
        try {
            OutputStream buf;
            // Small deltas are written into a fixed in-memory buffer.
            if (srcSize <= 8192)
                buf = new FixedBufferOutputStream(srcSize);
            else
                buf = new ByteBuilder(srcSize);

            // writeDelta is given srcSize as a limit. A FixedBufferOutputStream that overflows
            // throws an IOException, which is ignored below, so only a delta that fits becomes the
            // new best.
            if (fi.writeDelta(buf, cDat, srcSize))
                setSource(src, buf);
        } catch (IOException ignored) {
        }
        return true;
    }

    /**
     * Deeper sources get a smaller allowance. With no match yet, current 1000, maxDepth 50 and
     * source depth 10 give 500*40/50 = 400. With a match at depth 0 whose delta is 300, a source
     * at depth 25 gives 300*25/50 = 150.
     */
    private int computeMaxSize(final DeltaEntry src) {

        if (bestMatch == null) {

            int numerator = maxDepth - src.getDepth();
            int denominator = maxDepth;
            return ((current.getSize() >>> 1) * numerator) / denominator;
        } else {
            int bestLvl = bestMatch.getDepth();

            int numerator = maxDepth - src.getDepth();
            int denominator = maxDepth - bestLvl;

            return (dataSize * numerator) / denominator;
        }
    }

    /**
     * Proposes splitting the remaining range near its midpoint without changing state. For
     * nextPack 0 and endPack 10, the mid is 5, and it scans right through 9 for a hash change,
     * otherwise left down to 1. It returns null when fewer than two objects remain or no boundary
     * is found; shrinkRange applies a proposed range.
     */
    public synchronized HashRange nextRange() {
        int e = endPack, hl = (e - nextPack) >>> 1 ;
        if (hl == 0)
            return null;
        int p = e - hl, m = p++, // split new end at the mid
                h = packs[m].getPathHash();
        for(; p < e; p++)
            if (h != packs[p].getPathHash())
                return new HashRange(p, e);

        if (h == packs[nextPack].getPathHash()) {
            // same path hash at the start and at the mid: no split
            return null;
        }
        while (nextPack < --m)
            if (h != packs[m].getPathHash())
                return new HashRange(++m, e);
        // no path change found left of the mid
        return null;
    }

    public void searchDeltas() throws IOException {
        try {
            for (;;) {
                final ObjectToPack o;
                synchronized (this) {
                    if (endPack <= nextPack)
                        return;
                    // Claiming under the lock keeps this step consistent with concurrent
                    // shrinkRange and nextRange calls that read or change the range.
                    o = packs[nextPack++];
                }
                // The slot about to be reused is released, then older entries are evicted until
                // sizeOf(o) fits or the scan comes back to current.
                if (byteLimit != 0) {
                    releaseEntry(current);

                    long need = sizeOf(o);
                    DeltaEntry e2 = current.prev;
                    while (byteLimit < cachedBytes + need && e2 != current) {
                        releaseEntry(e2);
                        e2 = e2.prev;
                    }
                }
                current.setPack(o);

                trimWindow();

                // Edge objects and objects marked to skip deltas get no search, but advancing
                // keeps them as candidate bases.
                if (current.pack.isEdge() || current.pack.doNotAttemptDelta()) {
                    advance();
                    continue;
                }
                // With a unit of 1000 and 2500 accumulated weight, update(2) is reported and 500
                // is carried forward.
                if (progressUnit <= (weightProcessed += o.getWeight())) {
                    int pAmount = (int) (weightProcessed / progressUnit);
                    progress.update(pAmount);
                    weightProcessed -= pAmount * progressUnit;
                }
                findDelta();
            }
        } finally {
            if (deflater != null)
                deflater.end();
        }
    }

    /**
     * Accepts only a start strictly inside the unclaimed part. This window then stops at that
     * start, and false means it has already claimed up to or past that point.
     */
    public synchronized boolean shrinkRange(HashRange range)
    {
        int p = range.start;
        if ((p > nextPack) && (endPack > p)) {
            endPack = p;
            return true;
        }
        return false;
    }

    /**
     * Upper bound used to size the output array for deflation; len 100 gives 100 + 13 + 2 + 11 =
     * 126.
     */
    private static int deflateBound(final int len) {
        return len + (len + 7 >> 3) + (len + 63 >> 6) + 11;
    }

    /**
     * Fixed-capacity sink: a write that does not fit throws IOException and copies nothing.
     */
    public static final class FixedBufferOutputStream extends OutputStream {
        public final byte[] buffer;
        public int position;

        public FixedBufferOutputStream(final int size) {
            buffer = new byte[size];
        }

        @Override
        public void write(int b) throws IOException {
            if (position == buffer.length)
                throw new IOException();
            buffer[position++] = (byte) b;
        }

        @Override
        public void write(byte[] arr, int posS, int cnt) throws IOException {
            if (cnt > buffer.length - position)
                throw new IOException();
            System.arraycopy(arr, posS, buffer, position, cnt);
            position += cnt;
        }
    }

    /**
     * Deflates into a caller-supplied array, where written counts the bytes produced so far. A
     * full array throws EOFException, and single-byte writes are unsupported.
     */
    public static final class DeflateOutputStream extends OutputStream {

        private final Deflater deflater;
        private final byte[] buffer;
        private int written;

        public DeflateOutputStream(final Deflater deflater, final byte[] buffer) {
            this.deflater = deflater;
            this.buffer = buffer;
        }

        /**
         * Finish deflate.
         *
         * @return count written
         * @throws IOException IO
         */
        public int finishDeflate() throws IOException {
            deflater.finish();
            for(;;) {
                if (written == buffer.length)
                    throw new EOFException();
                final int sz = deflater.deflate(buffer, written, buffer.length - written);
                // Zero output is acceptable only once the stream is finished; anything else means
                // the Deflater made no progress.
                if (sz == 0) {
                    if (deflater.finished())
                        return written;
                    throw new IOException();// Deflater broken
                }
                written += sz;
            }
        }

        @Override
        public void write(byte[] arr, int posS, int cnt) throws IOException {
            deflater.setInput(arr, posS, cnt);
            for(;;) {
                if (written == buffer.length)
                    throw new EOFException();
                final int sz = deflater.deflate(buffer, written, buffer.length - written);
                // Zero output means all input was consumed only if needsInput is true; otherwise
                // the Deflater is stuck.
                if (sz == 0) {
                    if (deflater.needsInput())
                        return;
                    throw new IOException(); // Deflater broken
                }
                written += sz;
            }
        }

        @Override
        public void write(int b) throws IOException {
            throw new UnsupportedOperationException();
        }
    }

}
