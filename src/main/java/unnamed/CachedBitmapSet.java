/*
 * Answers membership queries on an EWAH compressed bitmap by unpacking its set bits, only when
 * asked, into a cache of long words holding 64 bits each. contains walks the bitmap's iterator
 * only as far as the word holding the queried index and remembers where it stopped, so later
 * queries at higher indexes reuse that work. andNot, xor and or wrap the combined bitmap in a new
 * instance and leave this one unchanged.
 */
package unnamed;

import com.googlecode.javaewah.IntIterator;

import com.googlecode.javaewah.EWAHCompressedBitmap;

public final class CachedBitmapSet {
    private final EWAHCompressedBitmap bitmap;
    private final int sizeInBits;
    private static final long[] EMPTY_WORDS = new long[0];
    private IntIterator iterator;
    /**
     * Index of the bit the iterator last returned, or -1 before any read; every set bit below it
     * is already in words, while this bit itself may not be.
     */
    private int lastIndex = -1;
    private long[] words;

    public CachedBitmapSet(EWAHCompressedBitmap bitmap) {
        this(bitmap, EMPTY_WORDS);
    }

    private final boolean isEmpty() {
        return sizeInBits == 0;
    }

    private final boolean hasBitInWords(int i) {
        int index = wordIndex(i);
        return index < words.length && (words[index] & bitMask(i)) != 0L;
    }

    public final CachedBitmapSet andNot(EWAHCompressedBitmap bitmap) {
        EWAHCompressedBitmap result;
        if (isEmpty()) {
            return this;
        } else {
            result = this.bitmap.andNot(bitmap);
            return new CachedBitmapSet(result);
        }
    }

    public final CachedBitmapSet xor(EWAHCompressedBitmap bitmap) {
        if (isEmpty()) {
            return bitmap.sizeInBits() == 0 ? this : new CachedBitmapSet(bitmap);
        } else {
            return new CachedBitmapSet(this.bitmap.xor(bitmap));
        }
    }

    public final boolean contains(int i) {
        if (hasBitInWords(i)) {
            return true;
        } else {
            if (i > lastIndex && i < sizeInBits) {
                if (iterator == null) {
                    iterator = bitmap.intIterator();
                    if (!iterator.hasNext())
                        return false;

                    lastIndex = iterator.next();
                } else if (!iterator.hasNext()) {
                    return false;
                }

                int targetWord = wordIndex(i);
                if (targetWord >= words.length) {
                    // Grows the cache once to cover every index below sizeInBits; with 200 bits
                    // that is (200 >> 6) + 1, four words.
                    long[] grown = new long[wordIndex(sizeInBits) + 1];
                    System.arraycopy(words, 0, grown, 0, words.length);
                    words = grown;
                }

                int wordIndex = wordIndex(lastIndex);
                long bitMask = bitMask(lastIndex);
                // Last bit position of the word holding the requested index
                int maxBits = Math.max(lastIndex, i) | 63;

                while (iterator.hasNext()) {
                    lastIndex = iterator.next();
                    // The first bit past the target word ends the walk and stays in lastIndex
                    // without being cached, which the i == lastIndex test below relies on.
                    if (maxBits < lastIndex) {
                        break;
                    }

                    int index = wordIndex(lastIndex);
                    long mask = bitMask(lastIndex);
                    if (wordIndex == index) {
                        bitMask = bitMask | mask;
                        mask = bitMask;
                    } else {
                        words[wordIndex] = bitMask;
                        wordIndex = index;
                    }

                    bitMask = mask;
                }

                words[wordIndex] = bitMask;
                // Example: with bits {3, 70}, contains(5) caches bit 3 in word 0, stops at 70 and
                // returns false; a later contains(70) finds word 1 empty, takes the else branch
                // and returns true.
                return wordIndex == targetWord && (bitMask & bitMask(i)) != 0L;
            } else {
                return i == lastIndex;
            }
        }
    }

    public final EWAHCompressedBitmap getBitmap() {
        return bitmap;
    }

    public final boolean containsOrInRange(int i) {
        if (hasBitInWords(i)) {
            return true;
        } else {
            // True when the index is cached or not yet ruled out: anything from lastIndex up to
            // sizeInBits may still be set, because the iterator has not passed it.
            return lastIndex <= i && i < sizeInBits;
        }
    }

    public final CachedBitmapSet or(EWAHCompressedBitmap bitmap) {
        // A union only adds bits, so every bit already cached is still set in the result, and the
        // array is passed on instead of starting empty.
        return bitmap.sizeInBits() == 0 ? this : new CachedBitmapSet(this.bitmap.or(bitmap), words);
    }

    private CachedBitmapSet(EWAHCompressedBitmap bitmap, long[] words) {
        this.bitmap = bitmap;
        this.words = words;
        this.sizeInBits = this.bitmap.sizeInBits();
    }

    /**
     * Java uses only the low six bits of a long shift count, so this selects bit i mod 64 of its
     * word.
     */
    private static final long bitMask(int i) {
        return 1L << i;
    }

    private static final int wordIndex(int i) {
        return i >> 6;
    }
}
