/*
 * A convenience HashSet whose second constructor adds one element, which may be null.
 */
package unnamed;

import java.util.HashSet;

/** A hash set, empty or starting with one element. */
public class ItemHashSet<E> extends HashSet<E> {
    public ItemHashSet() {
    }

    public ItemHashSet(E element) {
        add(element);
    }
}
