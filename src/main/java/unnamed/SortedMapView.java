package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.SortedMap;

/**
 * A {@link SortedTableBase} whose map views are {@link SortedMap SortedMaps}.
 */
@GwtCompatible
public interface SortedMapView<K, V> extends SortedTableBase<K, V> {
    /**
     * These overrides narrow every map view to SortedMap, so callers get key-ordered views.
     */
    @Override
    SortedMap<K, SortedTableBase.Cell<V>> cellMap();

    @Override
    SortedMap<K, V> sortedRows();

    @Override
    SortedMap<K, V> sortedColumns();

    @Override
    SortedMap<K, V> sortedValues();
}
