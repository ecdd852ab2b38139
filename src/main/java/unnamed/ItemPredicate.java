/*
 * A primitive int test, so values are checked without boxing.
 */
package unnamed;

/** Tests an int held by an {@link IntBag}. */
public interface ItemPredicate {
    boolean test(int value);
}
