/*
 * Builds small read-only sets, lists and maps, choosing the backing collection by size. The
 * private helpers createSet and createMap pick an array-backed ArraySet or ArrayMap for small
 * capacities and a HashSet or HashMap above a cutoff. The public builders fill that collection and
 * wrap it in a Collections.unmodifiable view. Inputs of zero or one element go straight to the
 * Collections empty or singleton forms, so no backing collection is allocated. Because elements go
 * into sets and maps, duplicates collapse and a repeated key keeps its last value.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RecentlyNonNull;
import androidx.collection.ArrayMap;
import androidx.collection.ArraySet;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Contains useful utilities for creating and using collections. This is meant to be a collection of
 * static methods, similar to {@link java.util.Collections} in terms of the use pattern.
 */
@KeepForSdk
public final class CollectionUtils {
    /**
     * Returns {@code true} if {@code collection} is null or empty.
     */
    @KeepForSdk
    public static boolean isNullOrEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    private static <T> Set<T> createSet(int capacity, boolean useDefaultLoadFactor) {
        // With the default flag the load factor is 0.75 and the array-backed cutoff is 128;
        // without it they are 1.0 and 256. For example, capacity 200 gives a HashSet(200, 0.75f)
        // with the flag but an ArraySet(200) without it.
        float loadFactor = true != useDefaultLoadFactor ? 1.0f : 0.75f;
        return capacity <= (true != useDefaultLoadFactor ? 256 : 128) ? new ArraySet<>(capacity) : new HashSet<>(capacity, loadFactor);
    }

    /**
     * Returns an immutable map constructed from the arguments.
     */
    @RecentlyNonNull
    @KeepForSdk
    public static <K, V> Map<K, V> mapOfSixEntries(@RecentlyNonNull K k, @RecentlyNonNull V v, @RecentlyNonNull K k2, @RecentlyNonNull V v2, @RecentlyNonNull K k3, @RecentlyNonNull V v3, @RecentlyNonNull K k4, @RecentlyNonNull V v4, @RecentlyNonNull K k5, @RecentlyNonNull V v5, @RecentlyNonNull K k6, @RecentlyNonNull V v6) {
        // A key that already appeared has its value replaced, so the result can hold fewer than
        // six entries.
        Map createMap = createMap(6, false);
        createMap.put(k, v);
        createMap.put(k2, v2);
        createMap.put(k3, v3);
        createMap.put(k4, v4);
        createMap.put(k5, v5);
        createMap.put(k6, v6);
        return Collections.unmodifiableMap(createMap);
    }

    private static <K, V> Map<K, V> createMap(int capacity, boolean useDefaultLoadFactor) {
        // Capacities up to 256 get an ArrayMap and larger ones a HashMap with load factor 1.0; for
        // example, mapFromArrays with 300 keys builds a HashMap(300, 1.0f).
        return capacity <= 256 ? new ArrayMap<>(capacity) : new HashMap<>(capacity, 1.0f);
    }

    /**
     * Returns an immutable set containing the supplied arguments (which must not be null).
     */
    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public static <T> Set<T> setOf(@RecentlyNonNull T... elements) {
        int length = elements.length;
        Set set;
        // Two, three and four elements use sized sets, and five or more fall to the default
        // branch. Equal elements collapse, so setOf(a, a) has size one.
        switch (length) {
            case 0:
                return Collections.emptySet();
            case 1:
                return Collections.singleton(elements[0]);
            case 2:
                T t = elements[0];
                T t2 = elements[1];
                set = createSet(2, false);
                set.add(t);
                set.add(t2);
                return Collections.unmodifiableSet(set);
            case 3:
                return setOfThree(elements[0], elements[1], elements[2]);
            case 4:
                T t5 = elements[0];
                T t6 = elements[1];
                T t7 = elements[2];
                T t8 = elements[3];
                set = createSet(4, false);
                set.add(t5);
                set.add(t6);
                set.add(t7);
                set.add(t8);
                return Collections.unmodifiableSet(set);
            default:
                set = createSet(elements.length, false);
                Collections.addAll(set, elements);
                return Collections.unmodifiableSet(set);
        }
    }

    /*
     * Returns an immutable list containing the provided value.
     */
    @Deprecated
    @RecentlyNonNull
    @KeepForSdk
    public static <T> List<T> listOf(@RecentlyNonNull T element) {
        return Collections.singletonList(element);
    }

    @RecentlyNonNull
    @KeepForSdk
    public static <K, V> Map<K, V> mapFromArrays(@RecentlyNonNull K[] keys, @RecentlyNonNull V[] values) {
        int i;
        int keyLength = keys.length;
        int valueLength = values.length;
        // Lengths must match: 3 keys with 2 values throws, with a message ending in "3 != 2". The
        // 66 is only the builder's initial capacity.
        if (keyLength != valueLength) {
            throw new IllegalArgumentException(new StringBuilder(66).append("Key and values array lengths not equal: ").append(keyLength).append(" != ").append(valueLength).toString());
        }
        switch (keyLength) {
            case 0:
                return Collections.emptyMap();
            case 1:
                return Collections.singletonMap(keys[0], values[0]);
            default:
                Map createMap = createMap(keyLength, false);
                // Keys and values pair by index, and a repeated key keeps the value from its last
                // position.
                for (i = 0; i < keys.length; i++) {
                    createMap.put(keys[i], values[i]);
                }
                return Collections.unmodifiableMap(createMap);
        }
    }

    /**
     * The constructor is private so the class cannot be instantiated; every member is static.
     */
    private CollectionUtils() {
    }

    @Deprecated
    @KeepForSdk
    @RecentlyNonNull
    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }

    @Deprecated
    @KeepForSdk
    @RecentlyNonNull
    public static <T> List<T> asList(@RecentlyNonNull T... elements) {
        switch (elements.length) {
            case 0:
                return emptyList();
            case 1:
                return listOf(elements[0]);
            default:
                // Arrays.asList is backed by the caller's array, so later writes to that array
                // show through this read-only view.
                return Collections.unmodifiableList(Arrays.asList(elements));
        }
    }

    @KeepForSdk
    @RecentlyNonNull
    public static <K, V> Map<K, V> mapOfThreeEntries(@RecentlyNonNull K k, @RecentlyNonNull V v, @RecentlyNonNull K k2, @RecentlyNonNull V v2, @RecentlyNonNull K k3, @RecentlyNonNull V v3) {
        Map createMap = createMap(3, false);
        createMap.put(k, v);
        createMap.put(k2, v2);
        createMap.put(k3, v3);
        return Collections.unmodifiableMap(createMap);
    }

    @KeepForSdk
    @RecentlyNonNull
    public static <T> Set<T> newSet(int capacity) {
        // Zero gives an empty ArraySet; other capacities use the default load factor, so up to 128
        // stay array-backed and larger ones become a HashSet with load factor 0.75. Unlike the
        // other builders, the result is mutable.
        return capacity == 0 ? new ArraySet<>() : createSet(capacity, true);
    }

    @Deprecated
    @KeepForSdk
    @RecentlyNonNull
    public static <T> Set<T> setOfThree(@RecentlyNonNull T first, @RecentlyNonNull T second, @RecentlyNonNull T third) {
        // Equal arguments collapse, so the result holds one to three elements.
        Set createSet = createSet(3, false);
        createSet.add(first);
        createSet.add(second);
        createSet.add(third);
        return Collections.unmodifiableSet(createSet);
    }
}
