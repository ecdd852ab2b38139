/*
 * Static helpers for object arrays: null checks, swapping, concatenation, range copies,
 * collection-to-array conversion, and one-element prepend or append. Methods that build arrays of
 * a caller's element type go through resizeArray or newArray, while subArray and toObjectArray
 * always produce plain Object[]. toTypedArray and copyRangeInto reuse the caller's array when it
 * is large enough and put a null just past the data, as Collection.toArray(T[]) does.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;

/**
 * Static utility methods pertaining to array operations that are specific to object arrays.
 */
@GwtCompatible(emulated = true)
public final class ObjectArrayUtils {
    private ObjectArrayUtils() {
    }

    /**
     * Checks that {@code element} at {@code index} is not null, and returns it.
     */
    @CanIgnoreReturnValue
    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            // The message carries only the index, so checkElementsNotNull reports which position
            // held the null.
            throw new NullPointerException("at index " + index);
        }
        return element;
    }

    /**
     * Swaps elements {@code i} and {@code j} of {@code array}.
     */
    public static void swap(Object[] array, int i, int j) {
        Object swap = array[i];
        array[i] = array[j];
        array[j] = swap;
    }

    /**
     * Returns an array containing all of the elements from the first array, then the
     * elements from the second array.
     */
    @GwtIncompatible // Array.newInstance(Class, int)
    public static <T> T[] concat(T[] arr1, T[] arr2, Class<T> type) {
        // For lengths 2 and 3, the result has length 5; arr1 fills indices 0–1 and arr2 fills 2–4.
        T[] result = newArray(type, arr1.length + arr2.length);
        System.arraycopy(arr1, 0, result, 0, arr1.length);
        System.arraycopy(arr2, 0, result, arr1.length, arr2.length);
        return result;
    }

    /**
     * Returns an array containing {@code length} elements copied from {@code array}, starting at
     * {@code offset}, inclusive. {@code destination} is used if it is large enough.
     */
    public static <T> T[] copyRangeInto(Object[] array, int offset, int length, T[] destination) {
        Checks.checkRange(offset, offset + length, array.length);
        // A destination that is too short is replaced through resizeArray. Otherwise the caller's
        // array is reused and the slot just past the copied range is set to null. Example: length
        // 3 into a length-5 destination copies into 0–2, nulls index 3 and leaves index 4 as it
        // was.
        if (destination.length < length) {
            destination = resizeArray(destination, length);
        } else {
            if (destination.length > length) {
                destination[length] = null;
            }
        }
        System.arraycopy(array, offset, destination, 0, length);
        return destination;
    }

    /**
     * Returns a collection as an array of the given type. The array that is passed in will be
     * used IF it is large enough, otherwise a resized array will be created.
     *
     * <p>The new or passed in array will have a null value in the first element beyond the end of
     * the collection items, as per the general contract of {@link java.util.Collection#toArray()}
     * and its variants.
     *
     * @param collection is the collection to be converted
     * @param array      is the type guide and may be used as the destination if of suitable size
     * @return an array with the data from the specified collection
     */
    public static <T> T[] toTypedArray(Collection<?> collection, T[] array) {
        int size = collection.size();
        // Only a smaller array is replaced; an equal or larger one is filled in place.
        if (array.length < size) {
            array = resizeArray(array, size);
        }
        fillFromIterable(collection, array);
        // With size 2 and a length-4 array, elements land at 0 and 1, index 2 becomes null and
        // index 3 keeps its old value.
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    /**
     * Returns a collection as an Object array.
     *
     * @param collection is the collection to be converted
     * @return an Object array with the data from the collection
     */
    public static Object[] toObjectArray(Collection<?> collection) {
        // The array is sized from size() before iterating, so the collection must not grow
        // meanwhile.
        return fillFromIterable(collection, new Object[collection.size()]);
    }

    public static <T> T[] resizeArray(T[] array, int length) {
        return ArrayPlatform.resize(array, length);
    }

    @CanIgnoreReturnValue
    public static Object[] checkElementsNotNull(Object[] array, int length) {
        // Only the first length slots are checked, and the first null found throws with its index.
        for (int i = 0; i < length; i++) {
            checkElementNotNull(array[i], i);
        }
        return array;
    }

    public static Object[] subArray(Object[] array, int offset, int length) {
        Checks.checkRange(offset, offset + length, array.length);
        // An empty range returns a fresh zero-length array instead of copying.
        if (length == 0) {
            return new Object[0];
        }
        Object[] result = new Object[length];
        System.arraycopy(array, offset, result, 0, length);
        return result;
    }

    @CanIgnoreReturnValue
    public static Object[] requireNonNullElements(Object... array) {
        return checkElementsNotNull(array, array.length);
    }

    public static <T> T[] prepend(T element, T[] array) {
        // Only the length of what resizeArray returns matters here, because the shifted copy
        // overwrites slots 1 onward; for [a, b] the result is [element, a, b].
        T[] result = resizeArray(array, array.length + 1);
        result[0] = element;
        System.arraycopy(array, 0, result, 1, array.length);
        return result;
    }

    public static <T> T[] append2(T[] array, T element) {
        // Arrays.copyOf keeps the runtime component type and leaves the new last slot null until
        // it is set.
        T[] result = Arrays.copyOf(array, array.length + 1);
        result[array.length] = element;
        return result;
    }

    @CanIgnoreReturnValue
    private static Object[] fillFromIterable(Iterable<?> iterable, Object[] array) {
        int i = 0;
        for (Object element : iterable) {
            array[i++] = element;
        }
        return array;
    }

    @GwtIncompatible // Array.newInstance(Class, int)
    public static <T> T[] newArray(Class<T> type, int length) {
        // Array.newInstance builds an array whose component type is type, so the unchecked cast to
        // T[] holds.
        return (T[]) Array.newInstance(type, length);
    }
}
