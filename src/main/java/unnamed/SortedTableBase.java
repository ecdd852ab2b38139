/*
 * Declares map views of a keyed table: the cell map holds a Cell wrapper per key, while the other
 * three maps hold plain values.
 */
package unnamed;

import java.util.Map;

/** A table whose cells are reached by key, with its rows, columns and values as maps. */
public interface SortedTableBase<K, V> {
    Map<K, Cell<V>> cellMap();

    Map<K, V> sortedRows();

    Map<K, V> sortedColumns();

    Map<K, V> sortedValues();

    /** One cell of the table. */
    interface Cell<V> {
    }
}
