/*
 * Reduction step that merges the right-hand metadata entries into the left-hand one through
 * MetadataMerger and returns that mutated left object.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class MetadataReducer implements BinaryOperator {
    public static final MetadataReducer INSTANCE = new MetadataReducer();

    @Override // java.util.function.BiFunction
    public final Object apply(Object left, Object right) {
        MetadataEntries entries = (MetadataEntries) left;
        MetadataMerger.merge(entries, (MetadataEntries) right);
        return entries;
    }
}
