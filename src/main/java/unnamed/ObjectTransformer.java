package unnamed;

/**
 * An interface for transforming objects of supported types.
 */
public interface ObjectTransformer {
        /**
         * Tells whether transform accepts objects of the given class.
         */
        boolean supportsType(Class<?> type);

        Object transform(Object value);
    }
