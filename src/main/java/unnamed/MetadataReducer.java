package unnamed;

import java.util.function.BinaryOperator;

public final class MetadataReducer implements BinaryOperator {
    public static final MetadataReducer INSTANCE = new MetadataReducer();

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        MetadataEntries entries = (MetadataEntries) obj;
        MetadataMerger.merge(entries, (MetadataEntries) obj2);
        return entries;
    }
}
