// Stand-in for com.bykv.vk.openvk.api.proto.ValueSet (Pangle's bridge protocol, not served): values by int key; a
// value may be a getter that is read when the value is asked for.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);

    int intValue(int key);

    long longValue(int key);

    boolean booleanValue(int key);

    String stringValue(int key);

    boolean containsKey(int key);

    boolean isEmpty();

    int size();

    /** The values as a SparseArray (getters read). */
    SparseArray<Object> sparseArray();

    interface ValueGetter<T> {
        T get();
    }
}
