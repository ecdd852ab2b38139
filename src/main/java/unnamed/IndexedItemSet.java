/*
 * Tracks a state for each index of an items array. An index can be set (a bit in bits), flagged
 * (true in flags) or neither, and the marking methods keep these exclusive. setCount and flagCount
 * are updated only when a state really changes. iterateItems and addSetItemsTo walk the set bits
 * in ascending order and yield the item at each one. The arrays start empty, so resize must cover
 * an index before it is marked.
 */
package unnamed;

import com.googlecode.javaewah.datastructure.BitSet;
import com.googlecode.javaewah32.BitmapStorage32;
import com.googlecode.javaewah32.symmetric.EWAHPointer32;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class IndexedItemSet {
    // An index is either set (in bits), flagged (in flags) or neither, never both.
    public final BitSet bits;
    /**
     * Counts only changes made through markSet and clearSetBit; countSetBits recounts bits
     * directly instead.
     */
    public int setCount;

    public EWAHPointer32[] items;
    public boolean[] flags;
    public int flagCount;

    public final Iterable<EWAHPointer32> iterateItems() {
        return new Iterable<EWAHPointer32>() {
            @Override
            public Iterator<EWAHPointer32> iterator() {
                return new Iterator<EWAHPointer32>() {
                    // -1 when no bit is set, which makes hasNext false at once.
                    public int nextIndex = bits.nextSetBit(0);

                    @Override
                    public boolean hasNext() {
                        return nextIndex >= 0;
                    }

                    @Override
                    public EWAHPointer32 next() {
                        // Calling next after the last item reads items[-1] and throws
                        // ArrayIndexOutOfBoundsException.
                        final EWAHPointer32 it = items[nextIndex];
                        nextIndex = bits.nextSetBit(nextIndex + 1);
                        return it;
                    }

                    @Override
                    public void remove() {
                        throw new RuntimeException("N/A");
                    }
                };
            }
        };
    }

    public IndexedItemSet() {
        items = new EWAHPointer32[0];
        flagCount = 0;
        setCount = 0;
        flags = new boolean[0];
        bits = new BitSet(0);
    }

    public abstract void fill(BitmapStorage32 source3, int from, int to);

    /**
     * The set bit is cleared first so the index is never both set and flagged; an index already
     * flagged is left alone.
     */
    public final void markFlagged(final int mark) {
        if(!flags[mark]) {
            clearSetBit(mark);
            flags[mark] = true;
            ++flagCount;
        }
    }

    /**
     * Because an index is never both, it clears whichever mark it holds, or does nothing if it
     * holds neither.
     */
    public final void clearMark(final int mark) {
        if(flags[mark]) {
            flags[mark] = false;
            --flagCount;
        } else {
            clearSetBit(mark);
        }
    }

    public final int countSetBits() {
        return bits.cardinality();
    }

    public void clearSetBit(final int bit) {
        if(bits.get(bit)) {
            bits.set(bit, false);
            --setCount;
        }
    }

    /**
     * Marking an index set removes its flag and lowers flagCount to keep the two exclusive.
     */
    public void markSet(final int bit) {
        if(!bits.get(bit)) {
            bits.set(bit);
            ++setCount;
            if(flags[bit]){
                flags[bit] = false;
                --flagCount;
            }
        }
    }

    /**
     * Growing pads items with null and flags with false, so new indexes start unmarked.
     */
    public final void resize(final int size) {
        items = Arrays.copyOf(items,size);
        bits.resize(size);
        flags = Arrays.copyOf(flags, size);
    }

    public final void addSetItemsTo(final List<EWAHPointer32> dest) {
        for(int from = bits.nextSetBit(0);from >= 0; from = bits.nextSetBit(from + 1)) {
            dest.add(items[from]);
        }
    }
}
