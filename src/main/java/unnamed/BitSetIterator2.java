/*
 * Lists the indices of set bits in a run-length coded bit set, taking runs one at a time from a
 * RunCursor. Each run covers runLength whole 64-bit words that are either all set or all clear,
 * and is followed by literal words read from the shared BitBuffer. Indices come out in ascending
 * order. The next index is always found ahead of time, so hasMore is ready before the caller asks.
 */
package unnamed;

public final class BitSetIterator2 implements IntIterator2 {
    private final RunCursor source;
    private final BitBuffer words;
    /**
     * Index of bit 0 of currentWord.
     */
    private int wordBase;
    private int wordIndex;
    private int wordCount;
    /**
     * Bits of the current literal word not yet returned; each call to next clears its lowest set
     * bit.
     */
    private long currentWord;
    /**
     * Next index inside a set run, or the first index after the last literal word loaded.
     */
    private int nextIndex;
    private int rangeEnd;
    private boolean hasMore;

    public BitSetIterator2(RunCursor source) {
        this.source = source;
        this.words = source.getBuffer();
        this.hasMore = this.advance();
    }

    private boolean advanceWord() {
        while(true) {
            if (this.currentWord == 0L && this.wordIndex < this.wordCount) {
                this.currentWord = this.words.getWord(this.wordIndex++);
                this.wordBase = this.nextIndex;
                this.nextIndex = this.wordBase + 64;
                continue;
            }

            return this.currentWord != 0L;
        }
    }

    private boolean hasPendingRange() {
        return this.nextIndex < this.rangeEnd;
    }

    private void loadRange(BitRange range) {
        // Run lengths count 64-bit words, so a run of 3 that starts at index 128 ends at 320.
        this.rangeEnd = this.nextIndex + (int)range.getRunLength() * 64;
        // A run of cleared bits is skipped entirely
        if (!range.isRunSet()) {
            this.nextIndex = this.rangeEnd;
        }

        // The run's literal words start at the buffer position that the cursor reports as pending.
        this.wordIndex = this.source.getPendingCount();
        this.wordCount = this.wordIndex + range.getLiteralCount();
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public int next() {
        int index;
        if (this.hasPendingRange()) {
            index = this.nextIndex;
            ++this.nextIndex;
        } else {
            long word = this.currentWord;
            // word & -word keeps only the lowest set bit: for 12 (binary 1100) it gives 4, and
            // bitCount(3) gives offset 2.
            long lowestBit = word & -word;
            index = this.wordBase + Long.bitCount(lowestBit - 1L);
            this.currentWord ^= lowestBit;
        }

        this.hasMore = this.advance();
        return index;
    }

    public boolean advance() {
        while(true) {
            // Indices from a set run come before that run's literal words; the next run is pulled
            // only when both are used up.
            if (!this.hasPendingRange() && !this.advanceWord()) {
                if (this.source.hasNext()) {
                    this.loadRange(this.source.nextRun());
                    continue;
                }

                return false;
            }

            return true;
        }
    }
}
