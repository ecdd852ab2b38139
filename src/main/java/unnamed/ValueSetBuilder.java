/*
 * Collects int-keyed values in a SparseArray and freezes them into a ValueSet. build copies the
 * array, so later adds don't change a built set. A ValueGetter value is called each time its key
 * is read. Typed reads give null, 0 or false when the value is missing or of another kind.
 */
package unnamed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

/**
 * 桥接协议的取值集合：按整数键存值（值可以是取值时才读的 getter），建成只读的 ValueSet
 */
public class ValueSetBuilder {
    /** The function a bridge calls when it was given none: it answers nothing. */
    public static final Function<SparseArray<Object>, Object> DEFAULT_FUNCTION = request -> null;

    private final SparseArray<Object> values = new SparseArray<>();

    public static ValueSetBuilder newInstance() {
        return new ValueSetBuilder();
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder();
    }

    /**
     * Entries are copied, so later changes to the array don't reach the builder; a null array
     * gives an empty builder.
     */
    public static ValueSetBuilder fromSparseArray(SparseArray<Object> array) {
        ValueSetBuilder builder = new ValueSetBuilder();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                builder.values.put(array.keyAt(i), array.valueAt(i));
            }
        }
        return builder;
    }

    /**
     * A repeated key replaces the earlier value. A null value is stored too: containsKey then
     * reports the key, while every typed read gives its default.
     */
    public ValueSetBuilder add(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder addString(int key, String value) {
        return add(key, value);
    }

    /**
     * The int is boxed to Integer: intValue and longValue read it, but objectValue with Long.class
     * gives null.
     */
    public ValueSetBuilder addInt(int key, int value) {
        return add(key, value);
    }

    public ValueSetBuilder putObject(int key, Object value) {
        return add(key, value);
    }

    public ValueSetBuilder putString(int key, String value) {
        return add(key, value);
    }

    public ValueSetBuilder putInt(int key, int value) {
        return add(key, value);
    }

    /**
     * intValue truncates a Long: 4,294,967,297 reads as 1.
     */
    public ValueSetBuilder putLong(int key, long value) {
        return add(key, value);
    }

    /**
     * booleanValue answers true only for Boolean.TRUE; the string "true" reads as false.
     */
    public ValueSetBuilder putBoolean(int key, boolean value) {
        return add(key, value);
    }

    public ValueSet build() {
        return new Values(values.clone());
    }

    private static final class Values implements ValueSet {
        private final SparseArray<Object> values;

        Values(SparseArray<Object> values) {
            this.values = values;
        }

        private Object read(int key) {
            Object value = values.get(key);
            // The getter runs on every read, so two reads of one key can differ.
            return value instanceof ValueGetter ? ((ValueGetter<?>) value).get() : value;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object value = read(key);
            return type.isInstance(value) ? type.cast(value) : null;
        }

        @Override
        public int intValue(int key) {
            Object value = read(key);
            // Any Number narrows, so a Double of 2.9 gives 2; the string "7" gives 0.
            return value instanceof Number ? ((Number) value).intValue() : 0;
        }

        @Override
        public long longValue(int key) {
            Object value = read(key);
            return value instanceof Number ? ((Number) value).longValue() : 0L;
        }

        @Override
        public boolean booleanValue(int key) {
            return Boolean.TRUE.equals(read(key));
        }

        @Override
        public String stringValue(int key) {
            Object value = read(key);
            return value instanceof String ? (String) value : null;
        }

        @Override
        public boolean containsKey(int key) {
            // Checks the raw entry without running a getter.
            return values.indexOfKey(key) >= 0;
        }

        @Override
        public boolean isEmpty() {
            return values.size() == 0;
        }

        @Override
        public int size() {
            return values.size();
        }

        @Override
        public SparseArray<Object> sparseArray() {
            // The copy holds resolved values, with getters already called; changing it leaves the
            // set as it was.
            SparseArray<Object> copy = new SparseArray<>(values.size());
            for (int i = 0; i < values.size(); i++) {
                copy.put(values.keyAt(i), read(values.keyAt(i)));
            }
            return copy;
        }
    }
}
