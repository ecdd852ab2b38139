/*
 * Declares what a consumer of long words must accept: runs of empty words, literal words taken
 * plainly or negated from a BitBuffer, and clearing.
 */
package unnamed;

/**
 * A simple sink for words (longs).
 */
public interface WordSink {
  
  void addStreamOfEmptyWords(boolean bit, long number);

  void addStreamOfLiteralWords(BitBuffer bitBuffer, int from, int number);

  void addStreamOfNegatedLiteralWords(BitBuffer bitBuffer, int from, int number);

  void addLiteralWord(long word);

  void addWord(long word);

  void clear();

  void setSizeInBitsWithinLastWord(int sizeInBitsWithinLastWord);

}
