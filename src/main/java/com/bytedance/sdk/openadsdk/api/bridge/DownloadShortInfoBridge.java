/*
 * Wraps a DownloadShortInfo so its public fields can be read through integer keys, and values()
 * exports them under 223702 to 223708. Equality and hashing are delegated to the wrapped info.
 * They are also reachable as commands 223700 and 223701, both through call() and through the
 * SparseArray route of dispatchCall() and apply(). Only the SparseArray route can also return the
 * exported values.
 */
package com.bytedance.sdk.openadsdk.api.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.model.DownloadShortInfo;

import java.util.function.Function;

import unnamed.ValueSetBuilder;

public class DownloadShortInfoBridge implements Bridge, Function {
    /**
     * May be null. In that case id, status, total bytes and current bytes return -1, failStatus
     * returns 0, the file name is empty and onlyWifi is false.
     */
    private DownloadShortInfo info;

    public DownloadShortInfoBridge(DownloadShortInfo info) {
        this.info = info;
    }

    public long getId() {
        if (info != null) {
            return info.id;
        }

        return -1;
    }

    public int getStatus() {
        if (info != null) {
            return info.status;
        }

        return -1;
    }

    public long getTotalBytes() {
        if (info != null) {
            return info.totalBytes;
        }

        return -1;
    }

    public long getCurrentBytes() {
        if (info != null) {
            return info.currentBytes;
        }

        return -1;
    }

    public String getFileName() {
        if (info != null) {
            return info.fileName;
        }

        return "";
    }

    public int getFailStatus() {
        if (info != null) {
            return info.failStatus;
        }

        return 0;
    }

    public boolean isOnlyWifi() {
        if (info != null) {
            return info.onlyWifi;
        }

        return false;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> tClass) {
        Object obj = null;
        switch(type) {

            case 223700:
                // Compares the wrapped info with the object stored under 223709 and returns the
                // boolean boxed.
                obj = equals(valueSet.objectValue(223709, Object.class));
                break;
            case 223701:
                // Returns the wrapped info's hash as a boxed Integer, or 0 when there is no info.
                obj = hashCode();
                break;
        }
        return (T) obj;
    }

    @Override
    public ValueSet values() {
        return ValueSetBuilder.newInstance()
                .putLong(223702, getId())
                .putInt(223703, getStatus())
                .putLong(223704, getTotalBytes())
                .putLong(223705, getCurrentBytes())
                .putString(223706, getFileName())
                .putInt(223707, getFailStatus())
                .putBoolean(223708, isOnlyWifi())
                .build();
    }

    @Override
    public boolean equals(Object o) {
        // Delegates to the wrapped info's equals with the argument unchanged. With no info the
        // result is false for every argument, this bridge included.
        if (info != null) {
            return info.equals(o);
        }

        return false;
    }

    @Override
    public int hashCode() {
        if (info != null) {
            return info.hashCode();
        }

        return 0;
    }

    public Object dispatchCall(SparseArray<Object> var) {
        if (var == null) {
            return null;
        }

        ValueSet valueSet = ValueSetBuilder.fromSparseArray(var).build();
        // -99999987 carries the call type; -99999986 asks for all values as a SparseArray.
        int callType = valueSet.intValue(-99999987);
        Object obj = null;
        switch(callType) {
            case -99999986:
                // Exports the values() set as a SparseArray; unknown types leave obj null and
                // return null.
                obj = values().sparseArray();
                break;

            case 223700:
                obj = equals(valueSet.objectValue(223709, Object.class));
                break;
            case 223701:
                obj = hashCode();
                break;
        }

        return obj;
    }

    @Override
    public Object apply(Object o) {
        // Casts to SparseArray; null returns null through dispatchCall.
        return dispatchCall((SparseArray<Object>) o);
    }
}
