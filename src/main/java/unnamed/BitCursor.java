/*
 * Contract for a cloneable cursor that steps through a sequence of bits while tracking an index
 * and a count.
 */
package unnamed;

public interface BitCursor {
    int getIndex();

    void setIndex(int index);

    BitCursor clone() throws CloneNotSupportedException;

    boolean next();

    int size();

    int getCount();

    void setCount(int count);

    void reset();

    boolean isSet();

    int findNextIndex(int index);
}
