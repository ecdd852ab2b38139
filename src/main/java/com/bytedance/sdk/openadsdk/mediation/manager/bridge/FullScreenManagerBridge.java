/*
 * Implements MediationFullScreenManager by forwarding every call to one invoker function. Each
 * method builds a small SparseArray request, applies the invoker, and converts the reply. List
 * replies are mapped element by element through ValueParser into AdLoadInfoImpl or AdEcpmInfoImpl,
 * single replies are wrapped the same way, and isReady unboxes a Boolean. The bridge keeps no
 * state of its own beyond the invoker.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.convert.ValueParser;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import unnamed.ValueSetBuilder;

// Each request puts the function id under -99999987 and the expected return type under -99999985.
public class FullScreenManagerBridge implements MediationFullScreenManager {

    /**
     * Receives every request; its return value is the raw reply that each method converts.
     */
    private final Function<SparseArray<Object>, Object> invoker;

    public FullScreenManagerBridge(Function<SparseArray<Object>, Object> invoker) {
        // A null invoker is replaced by ValueSetBuilder.DEFAULT_FUNCTION, so invoker is never null
        // when the methods apply it.
        this.invoker = invoker == null ? ValueSetBuilder.DEFAULT_FUNCTION : invoker;
    }

    @Override
    public void destroy() {
        // Capacity 1 is only an initial size; SparseArray grows to hold both the id and the return
        // type.
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270007);
        data.put(-99999985, Void.class);
        invoker.apply(data);
    }

    @Override
    public List<MediationAdLoadInfo> getAdLoadInfo() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270002);
        data.put(-99999985, List.class);

        // A null list reply is replaced by an empty list, so the result is empty instead of an
        // exception.
        List list = (List) invoker.apply(data);
        if (list == null) {
            list = new ArrayList<>(0);
        }

        List<MediationAdLoadInfo> result = new ArrayList<>();

        for (Object info : list) {
            // Each element is parsed by ValueParser and wrapped, keeping the reply's order;
            // getCacheList and getMultiBiddingEcpm follow the same pattern.
            result.add(new AdLoadInfoImpl(ValueParser.parse(info)));
        }

        return result;
    }

    @Override
    public MediationAdEcpmInfo getBestEcpm() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270004);
        data.put(-99999985, Object.class);

        // The reply is wrapped without a null check, so the empty case is left to ValueParser and
        // AdEcpmInfoImpl.
        return new AdEcpmInfoImpl(ValueParser.parse(invoker.apply(data)));
    }

    @Override
    public List<MediationAdEcpmInfo> getCacheList() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270005);
        data.put(-99999985, List.class);

        List list = (List) invoker.apply(data);
        if (list == null) {
            list = new ArrayList<>(0);
        }

        List<MediationAdEcpmInfo> result = new ArrayList<>();
        for (Object info : list) {
            result.add(new AdEcpmInfoImpl(ValueParser.parse(info)));
        }
        return result;
    }

    @Override
    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270003);
        data.put(-99999985, List.class);

        List list = (List) invoker.apply(data);
        if (list == null) {
            list = new ArrayList<>(0);
        }

        List<MediationAdEcpmInfo> result = new ArrayList<>();
        for (Object info : list) {
            result.add(new AdEcpmInfoImpl(ValueParser.parse(info)));
        }
        return result;
    }

    @Override
    public MediationAdEcpmInfo getShowEcpm() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270006);
        data.put(-99999985, Object.class);

        return new AdEcpmInfoImpl(ValueParser.parse(invoker.apply(data)));
    }

    @Override
    public boolean isReady() {
        SparseArray<Object> data = new SparseArray<>(1);
        data.put(-99999987, 270001);
        data.put(-99999985, Boolean.class);

        // A null reply makes this unboxing throw NullPointerException.
        return ((Boolean) invoker.apply(data)).booleanValue();
    }
}
