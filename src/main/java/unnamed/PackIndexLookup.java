/*
 * Reverse index over a PackIndex2 that maps a pack offset back to its object and gives the offset
 * of the object that follows it. The constructor spreads the entries into buckets covering equal
 * offset ranges and sorts each bucket. It records in fanout where each bucket ends in
 * sortedIndices, which lists the index positions in offset order. Each lookup then binary-searches
 * only the bucket its offset falls into.
 */
package unnamed;

import java.text.MessageFormat;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.lib.ObjectId;

public class PackIndexLookup {
    private final PackIndex2 source;
    private final long bucketSize;
    private final int[] fanout;
    private final int[] sortedIndices;

    public PackIndexLookup(final PackIndex2 idx) {
        this.source = idx;
        long packSize = source.getObjectCount();
        long maxValue = 0L;

        // Positions are held in ints and the chain array needs one extra slot, so the object count
        // plus one must fit in an int.
        if (packSize + 1L > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(ErrorMessages.getInstance().tooLargeMessage);
        }

        // For an empty pack, any non-negative offset divided by Long.MAX_VALUE gives bucket 0,
        // whose end is 0, so every search returns -1.
        if (packSize == 0) {
            this.bucketSize = Long.MAX_VALUE;
            this.fanout = new int[1];
            this.sortedIndices = new int[0];
            return;
        }

        int packSizeInt = (int) packSize;
        long[] offsets = new long[packSizeInt];
        int offsetCount = 0;
        for (final PackIndex2.Entry entry :
                this.source) {
            long offset = entry.getOffset();
            offsets[offsetCount++] = offset;
            if (offset > maxValue) {
                maxValue = offset;
            }
        }
        // Bucket width is chosen so that packSize buckets cover 0 to maxValue. Example: 4 objects
        // with a largest offset of 1000 give a width of 251, so offsets 12, 700 and 1000 land in
        // buckets 0, 2 and 3.
        this.bucketSize = (maxValue / packSize) + 1L;

        fanout = new int[packSizeInt];
        int[] nextIndices = new int[packSizeInt + 1];

        // chain the entries of each bucket, 1-based, 0 ends a chain
        for (int i = 0; i < packSizeInt; i++) {
            int bucket = (int) (offsets[i] / bucketSize);
            nextIndices[i + 1] = fanout[bucket];
            fanout[bucket] = i + 1;
        }

        // insertion-sort each bucket by offset; fanout[i] becomes the bucket's end position
        sortedIndices = new int[packSizeInt];
        int index = 0;
        for (int i = 0; i < packSizeInt; i++) {
            int currentIndex = fanout[i];
            int val = index;
            for (; currentIndex > 0; currentIndex = nextIndices[currentIndex]) {
                long offset0 = offsets[currentIndex - 1];
                int previous = val;
                // Shifts entries with larger or equal offsets one slot right until the new entry
                // fits, keeping the bucket sorted as it grows.
                while (val > index) {
                    int parentIndex = sortedIndices[val - 1];
                    if (offset0 > offsets[parentIndex]) {
                        break;
                    }
                    sortedIndices[val] = parentIndex;
                    val--;
                }
                sortedIndices[val] = currentIndex - 1;
                // The bucket has grown by one, so the next insertion starts one past its previous
                // end rather than where the shifting stopped.
                val = previous + 1;
            }
            fanout[i] = val;
            index = val;
        }


    }


    private int binarySearch(long offset) {
        int bucket = (int) (offset / bucketSize);
        // Searches the half-open range from the end of the previous bucket to the end of this one.
        int startIdx = (bucket == 0) ? 0 : fanout[bucket - 1];
        int endIdx = fanout[bucket];

        while (startIdx < endIdx) {
            // Addition binds tighter than >>>, so this is (start + end) >>> 1, an unsigned halving
            // that stays correct even if the sum overflows an int.
            int midIdx = startIdx + endIdx >>> 1;
            // Offsets are read back from source through the original index position stored in
            // sortedIndices.
            long midOffset = source.getOffset(sortedIndices[midIdx]);
            if (offset < midOffset) {
                endIdx = midIdx;
            } else if (offset == midOffset) {
                return midIdx;
            } else {
                startIdx = midIdx + 1;
            }
        }
        return -1;

    }

    public ObjectId findObjectId(long offset) {
        int idx = binarySearch(offset);
        return idx < 0 ? null : source.getObjectId(sortedIndices[idx]);
    }


    /**
     * Example: with offsets 12, 300 and 700, next(300) is 700 and next(700) is defaultValue; an
     * offset where no object starts throws CorruptObjectException.
     */
    public long getNextOffset(long offset, long defaultValue) throws CorruptObjectException {
        int index = binarySearch(offset);
        if (index < 0) {
            throw new CorruptObjectException(MessageFormat.format(ErrorMessages.getInstance().notFoundMessage, offset));
        }
        index++;
        return index == sortedIndices.length ? defaultValue : source.getOffset(sortedIndices[index]);
    }

    /**
     * idx is a position in offset order, as returned by findPosition, not a position in the source
     * index.
     */
    public ObjectId getObjectId(int idx) {
        return source.getObjectId(sortedIndices[idx]);
    }


    /**
     * Position in offset order, or -1 when no object starts exactly at offset.
     */
    public int findPosition(long offset) {
        return binarySearch(offset);
    }




}
