/*
 * Lets a filter over doubles also decide by each element's position.
 */
package unnamed;

/** Tests a double together with its index. */
public interface IntDoublePredicate {
    boolean test(int index, double value);
}
