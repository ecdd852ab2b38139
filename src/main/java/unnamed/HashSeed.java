/*
 * An immutable holder made only through of; the string is kept as given.
 */
package unnamed;

/** The seed a hash starts from. */
public final class HashSeed {
    public final String value;

    private HashSeed(String value) {
        this.value = value;
    }

    public static HashSeed of(String value) {
        return new HashSeed(value);
    }
}
