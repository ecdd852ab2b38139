/*
 * Not instantiable; it only holds the HashStrategy interface, whose second method takes an extra
 * leading int.
 */
package unnamed;

/** Ways of hashing a pair of strings. */
public final class HashStrategies {
    private HashStrategies() {
    }

    public interface HashStrategy {
        int hashPair(String leftText, String rightText, boolean flag);

        int hashPairFlagged(int unused, String leftText, String rightText, boolean flag);
    }
}
