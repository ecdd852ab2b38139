/*
 * Swaps the arguments to Double.compare, so 5.0 against 3.0 gives a negative result and sorts
 * first.
 */
package unnamed;

/**
 * Base of the score comparators: orders values from the highest to the lowest.
 */
public abstract class NumericComparator {
    public int compareValues(double value1, double value2) {
        return Double.compare(value2, value1);
    }
}
