package unnamed;

/**
 * Iterates the indices of set bits, from the highest index down, over runs read from a
 * {@link RunDataSource}.
 */
public final class SetBitIterator implements IntIterator2 {

  private final RunDataSource source;
  private final int size;

  private final BitWords words;

  /** Lowest bit index covered by the blocks loaded so far, minus one. */
  private int nextBitIndex;

  /** The remaining set bits of the current (bit-reversed) word. */
  private int currentWord;
  /** Literal words of the current block that are not yet loaded. */
  private int wordsLeft;

  /** Offset of the current block's words. */
  private int blockOffset;
  /** Bit index that corresponds to the lowest bit of {@code currentWord}. */
  private int bitBase;

  /** Highest bit index that is not yet consumed. */
  private int remainingBits;
  /** Set from {@link RunData#getRunBit()} of the current block. */
  private boolean hasMoreBlocks;
  private boolean hasNextValue;

  public SetBitIterator(RunDataSource source, int size) {
    this.source = source;
    this.size = size;
    this.words = source.getWords();
    this.nextBitIndex = size - 1;
    // Computed eagerly, so the first block is already loaded before the first call to next().
    this.hasNextValue = prepareNext();
  }

  /**
   * Loads the next literal word of the current block while the current word has no set bits.
   *
   * @return {@code true} if {@code currentWord} is non-zero
   */
  private boolean advanceWord() {
    for (; ; ) {
      if (currentWord != 0) {
        return true;
      }
      if (wordsLeft <= 0) {
        return false;
      }
      // Words are read from the highest offset down and bit-reversed, so the lowest set bit of
      // currentWord is the highest remaining index; bitBase is that word's top index.
      currentWord = Integer.reverse(words.getWord(blockOffset + wordsLeft--));
      bitBase = remainingBits;
      remainingBits -= 32;
    }
  }

  private boolean hasPartialBlock() {
    // While the run bit is set, every index from remainingBits down to nextBitIndex + 1 is a set
    // bit.
    return hasMoreBlocks && nextBitIndex < remainingBits;
  }

  /**
   * Loads blocks until a set bit is available.
   *
   * @return {@code true} if another value can be returned
   */
  private boolean prepareNext() {
    while (!advanceWord() && !hasPartialBlock()) {
      if (!source.hasNextRun()) {
        return false;
      }
      loadBlock(source.nextRun());
    }

    return true;
  }

  /**
   * @param block
   *          a new block that was obtained from the source
   */
  private void loadBlock(RunData block) {
    wordsLeft = block.getLiteralWordCount();
    blockOffset = source.getWordOffset();
    remainingBits = nextBitIndex;
    // Each run word and literal word covers 32 indices; for example, run length 2 plus 1 literal
    // word moves nextBitIndex down 96.
    nextBitIndex -= (block.getRunLength() + wordsLeft) * 32;

    // The first block may end in a partial word; drop the padding bits beyond the size.
    if (remainingBits == size - 1) {
      // For size 40 this is 8: the top word holds only 8 valid bits, so the shift by 24 drops the
      // padding.
      int rangeRemainingBits = size % 32;
      if (rangeRemainingBits > 0) {
        nextBitIndex += 32 - rangeRemainingBits;
        if (wordsLeft > 0) {
          currentWord = Integer.reverse(words.getWord(blockOffset + wordsLeft--)) >>>
              (32 - rangeRemainingBits);
          bitBase = remainingBits;
          remainingBits -= rangeRemainingBits;
        }
      }
    }

    hasMoreBlocks = block.getRunBit();
  }

  @Override
  public boolean hasNext() {
    return hasNextValue;
  }

  @Override
  public int next() {
    int thisNext;
    if (advanceWord()) {
      // x & -x isolates the lowest set bit, which is the highest unreturned index.
      int lowBit = currentWord & -currentWord;
      currentWord ^= lowBit;
      // For lowBit 4, bitCount(3) is 2, so the index is bitBase - 2.
      thisNext = bitBase - Integer.bitCount(lowBit - 1);
    } else {
      // In the run part every index is set, so indices are returned one by one.
      thisNext = remainingBits--;
    }
    hasNextValue = prepareNext();
    return thisNext;
  }
}
