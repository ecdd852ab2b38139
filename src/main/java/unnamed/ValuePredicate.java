/*
 * Tests an int with no checked exception, so a plain lambda fits.
 */
package unnamed;

/** Tests an int. */
public interface ValuePredicate {
    boolean test(int value);
}
