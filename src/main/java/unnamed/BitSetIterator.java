/*
 * Yields the positions of set bits described by a BitCursor that is read one chunk at a time. A
 * chunk may open with a run of set bits, returned one by one while nextBit is below chunkEnd. The
 * run is followed by wordCount literal 32-bit words whose set bits are taken lowest first.
 * findNextBit runs after construction and after each next(), so hasNext only reports that stored
 * look-ahead.
 */
package unnamed;

public class BitSetIterator implements IntIterator2 {

    public final BitCursor source;

    private int currentWord;
    private int wordBase;
    private int nextWordIndex;
    private int wordCount;
    private int chunkEnd;
    private int nextBit;
    private boolean nextReady;

    public BitSetIterator(BitCursor source) {
        this.source = source;
        this.nextBit = 0;
        this.loadChunk();
        this.nextReady = this.findNextBit();
    }

    private boolean loadNonZeroWord() {
        while (this.currentWord == 0 && this.nextWordIndex < this.wordCount) {
            this.wordBase = this.nextBit;
            this.currentWord = this.source.findNextIndex(this.nextWordIndex++);
            this.nextBit = this.wordBase + 32;
        }

        return this.currentWord != 0;
    }

    private boolean hasBitsInChunk() {
        return this.nextBit < this.chunkEnd;
    }

    private boolean findNextBit() {
        while (!this.hasBitsInChunk() && !this.loadNonZeroWord()) {
            if (!this.source.next()) {
                return false;
            }

            this.loadChunk();
        }

        return true;
    }

    private void loadChunk() {
        // When isSet() is false, nextBit jumps to chunkEnd, so the run is empty and only literal
        // words remain.
        this.chunkEnd = this.nextBit + this.source.getCount() * 32;
        if (!this.source.isSet()) {
            this.nextBit = this.chunkEnd;
        }

        this.nextWordIndex = 0;
        this.wordCount = this.source.getIndex();
    }

    @Override
    public boolean hasNext() {
        return this.nextReady;
    }

    @Override
    public final int next() {
        int result;
        if (this.hasBitsInChunk()) {
            result = this.nextBit;
            ++this.nextBit;
        } else {
            // isolate the lowest set bit and turn it into its index
            int trailing = this.currentWord & -this.currentWord;
            // Example: currentWord 12 gives trailing 4 and bitCount(3) = 2, so wordBase + 2 is
            // returned and the word drops to 8.
            result = this.wordBase + Integer.bitCount(trailing - 1);
            this.currentWord ^= trailing;
        }

        this.nextReady = this.findNextBit();
        return result;
    }
}
