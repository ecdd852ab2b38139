/*
 * Growable bit set that keeps bit i in 64-bit word i/64. set enlarges the array on demand. clear
 * and get treat indices past the end as zero bits. toBitmap writes the words into an EWAH
 * compressed bitmap, using runs for zero words.
 */
package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.util.Arrays;

public final class LongBitSet {
    private long[] words;

    /**
     * Allocates wordIndex(bits)+1 words: bits = 64 gives 2 words, room for indices 0 to 127.
     */
    public LongBitSet(int bits) {
        words = new long[wordIndex(bits) + 1];
    }

    public final void set(int i) {
        int wordIndex = wordIndex(i);
        if (wordIndex >= words.length) {
            // Size is twice the needed word index, not twice the old length: setting i = 640 (word
            // 10) in a 2-word set gives 20 words.
            final long[] newWords = new long[wordIndex(i)*2];
            System.arraycopy(words, 0, newWords, 0, words.length);
            this.words = newWords;
        }
        words[wordIndex] |= bitMask(i);
    }

    public final void clear(int i) {
        int wordIndex = wordIndex(i);
        if (wordIndex < words.length) {
            words[wordIndex] &= ~bitMask(i);
        }
    }

    public final EWAHCompressedBitmap toBitmap() {
        final EWAHCompressedBitmap map = new EWAHCompressedBitmap(words.length);
        // word holds the last nonzero word not yet added, so the final one can be written with its
        // significant-bit count. skipped counts zero words and is emitted as one empty run before
        // the next nonzero word, so trailing zero words are dropped.
        long word = 0;
        int skipped = 0;
        for (long l : words) {
            // if the word is nonzero add it to our bitmap
            if (l != 0) {
                if (word != 0) {
                    map.addWord(word);
                }
                // insert zeros if there's a gap
                if (skipped > 0) {
                    map.addStreamOfEmptyWords(false, skipped);
                    skipped = 0;
                }
                word = l;
            } else {
                skipped++;
            }
        }
        // insert any extant non empty bits
        int sigBits = 64 - Long.numberOfLeadingZeros(word);
        if (sigBits > 0) {
            map.addWord(word, sigBits);
        }
        return map;
    }

    public final void clearAll() {
        Arrays.fill(words, 0);
    }

    public final boolean get(int i) {
        int idx = wordIndex(i);
        return (idx < words.length) && ((words[idx] & bitMask(i)) != 0);
    }

    private static final int wordIndex(int i) {
        return i >> 6;
    }

    private static final long bitMask(int i) {
        // Java uses only the low six bits of a long shift count, so i = 70 sets bit 6 of word 1.
        return 1L << i;
    }


}
