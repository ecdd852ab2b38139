// Stand-in for com.bytedance.sdk.openadsdk.convert.ValueParser (Pangle's bridge protocol, not served): reads what a
// bridge call answered as values: values as they are, a SparseArray or a bridge by their values, else none.
package com.bytedance.sdk.openadsdk.convert;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import unnamed.ValueSetBuilder;

public final class ValueParser {
    private ValueParser() {
    }

    @SuppressWarnings("unchecked")
    public static ValueSet parse(Object value) {
        if (value instanceof ValueSet) {
            return (ValueSet) value;
        }
        if (value instanceof SparseArray) {
            return ValueSetBuilder.fromSparseArray((SparseArray<Object>) value).build();
        }
        if (value instanceof Bridge) {
            return ((Bridge) value).values();
        }
        return ValueSetBuilder.newInstance().build();
    }
}
