/*
 * Hashes a pair of strings by combining them through HashUtil with a HashSeed built by
 * HashSeed.of, then taking the hashCode of the digest.
 */
package unnamed;

public class StringHasher implements HashStrategies.HashStrategy {
  @Override
  public int hashPair(String leftText, String rightText, boolean flag) {
    if (flag) {
      return HashUtil
          .digest(HashUtil.combine(
              HashSeed.of(""), leftText, rightText))
          .hashCode();
    } else {
      return HashUtil
          .digest(HashUtil.combine(
              HashSeed.of(""), leftText, rightText))
          .hashCode();
    }
  }

  /**
   * Ignores its int argument and passes the rest to hashPair.
   */
  @Override
  public int hashPairFlagged(int unused, String leftText, String rightText, boolean flag) {
    return hashPair(leftText, rightText, flag);
  }
}
