/*
 * Tracks an array of EWAHPointer entries with two per-index markings: a bit set of present indices
 * with a running count, and a boolean flag array with its own count. Going through markPresent and
 * flagEntry keeps the two apart, because each clears the other marking for that index before
 * setting its own. Every array starts at length zero, so resize must run before any index is used.
 * Subclasses supply readInto.
 */
package unnamed;

import com.googlecode.javaewah.BitmapStorage;
import com.googlecode.javaewah.datastructure.BitSet;
import com.googlecode.javaewah.symmetric.EWAHPointer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class IndexedEntrySet {
    public final BitSet presentBits;
    public boolean[] flags;
    public EWAHPointer[] entries = new EWAHPointer[0];
    /**
     * Kept in step with the flags array only by markPresent, flagEntry and unflagEntry.
     */
    public int flaggedCount = 0;
    /**
     * Counts present indices incrementally; cardinalityOfPresent recomputes the same figure from
     * the bits.
     */
    public int presentCount = 0;

    public IndexedEntrySet() {
        flags = new boolean[0];
        presentBits = new BitSet(0);
    }

    abstract public void readInto(BitmapStorage sink, int i, int j);

    public void clearEntry(int i) {
        if (presentBits.get(i)) {
            presentBits.set(i, false);
            presentCount--;
        }
    }

    /**
     * Arrays.copyOf pads new slots with null or false and drops slots past the new length; the
     * counts are not recomputed.
     */
    public final void resize(int i) {
        entries = Arrays.copyOf(entries, i);
        presentBits.resize(i);
        flags = Arrays.copyOf(flags, i);
    }

    /**
     * Appends present entries in ascending index order, skipping indices whose bit is clear.
     */
    public final void collectEntries(final List<EWAHPointer> list) {
        int i = presentBits.nextSetBit(0);
        while (i >= 0) {
            list.add(this.entries[i]);
            i = this.presentBits.nextSetBit(i + 1);
        }
    }

    /**
     * Example: a flagged index 5 that is marked present gets its bit set, presentCount up by one,
     * its flag cleared and flaggedCount down by one.
     */
    public void markPresent(int i) {
        if (!presentBits.get(i)) {
            presentBits.set(i);
            presentCount++;
            if (flags[i]) {
                flags[i] = false;
                flaggedCount--;
            }
        }
    }

    public final Iterable<EWAHPointer> iterateEntries() {
        return new Iterable<EWAHPointer>() {
            @Override
            public Iterator<EWAHPointer> iterator() {
                return new Iterator<EWAHPointer>() {
                    // nextSetBit returns a negative value when no bit is set, which hasNext treats
                    // as the end.
                    public int nextIndex = presentBits.nextSetBit(0);

                    @Override
                    public EWAHPointer next() {
                        EWAHPointer entry = entries[nextIndex];
                        nextIndex = presentBits.nextSetBit(nextIndex + 1);
                        return entry;
                    }

                    @Override
                    public boolean hasNext() {
                        return nextIndex >= 0;
                    }

                    @Override
                    public void remove() {
                        throw new RuntimeException("N/A");
                    }

                };
            }

        };
    }

    public final int cardinalityOfPresent() {
        return presentBits.cardinality();
    }

    /**
     * Clears presence before flagging, so a present index moves to the flagged state.
     */
    public final void flagEntry(int i) {
        if (!flags[i]) {
            clearEntry(i);
            flags[i] = true;
            flaggedCount++;
        }
    }

    /**
     * On an unflagged index this clears presence instead, so either call leaves the index unmarked
     * in one of the two ways.
     */
    public final void unflagEntry(int i) {
        if (flags[i]) {
            flags[i] = false;
            flaggedCount--;
        } else {
            clearEntry(i);
        }
    }
}
