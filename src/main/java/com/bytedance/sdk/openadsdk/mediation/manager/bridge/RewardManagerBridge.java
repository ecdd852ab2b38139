/*
 * Implements MediationRewardManager with the same request scheme as FullScreenManagerBridge. Each
 * call sends the invoker a SparseArray holding a function id from 270001 to 270007 and a return
 * type, then converts the reply. List elements are mapped through ValueParser into AdLoadInfoImpl
 * or AdEcpmInfoImpl, and single replies are wrapped the same way. Its only state is the invoker.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.convert.ValueParser;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import unnamed.ValueSetBuilder;

// Each request puts the function id under -99999987 and the expected return type under -99999985.
public class RewardManagerBridge implements MediationRewardManager {

  private final Function<SparseArray<Object>, Object> invoker;

  public RewardManagerBridge(Function<SparseArray<Object>, Object> invoker) {
    // A null invoker falls back to ValueSetBuilder.DEFAULT_FUNCTION.
    this.invoker = invoker == null ? ValueSetBuilder.DEFAULT_FUNCTION : invoker;
  }

  @Override public void destroy() {
    SparseArray<Object> data = new SparseArray<>(1);
    data.put(-99999987, 270007);
    data.put(-99999985, Void.class);
    // destroy sends id 270007 with Void.class and ignores whatever the invoker returns.
    this.invoker.apply(data);
  }

  @Override public List<MediationAdLoadInfo> getAdLoadInfo() {
    SparseArray<Object> data = new SparseArray<>(1);
    data.put(-99999987, 270002);
    data.put(-99999985, List.class);

    // A null list reply is treated as empty, so the result is an empty list rather than null.
    List list = (List) this.invoker.apply(data);
    if (list == null) {
      list = new ArrayList<>(0);
    }

    List<MediationAdLoadInfo> result = new ArrayList<>();
    // Elements are parsed one by one in reply order; getCacheList and getMultiBiddingEcpm repeat
    // this with AdEcpmInfoImpl.
    for (Object info : list) {
      result.add(new AdLoadInfoImpl(ValueParser.parse(info)));
    }

    return result;
  }

  @Override public MediationAdEcpmInfo getBestEcpm() {
    SparseArray<Object> data = new SparseArray<>(1);
    data.put(-99999987, 270004);
    data.put(-99999985, Object.class);
    // No null check precedes wrapping; the reply goes straight to ValueParser.
    return new AdEcpmInfoImpl(ValueParser.parse(this.invoker.apply(data)));
  }

  @Override public List<MediationAdEcpmInfo> getCacheList() {
    SparseArray<Object> data = new SparseArray<>(1);
    data.put(-99999987, 270005);
    data.put(-99999985, List.class);
    List list = (List) this.invoker.apply(data);
    if (list == null) {
      list = new ArrayList<>(0);
    }

    List<MediationAdEcpmInfo> result = new ArrayList<>();
    for (Object info : list) {
      result.add(new AdEcpmInfoImpl(ValueParser.parse(info)));
    }

    return result;
  }

  @Override public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
    SparseArray<Object> data = new SparseArray<>(1);
    data.put(-99999987, 270003);
    data.put(-99999985, List.class);

    List list = (List) this.invoker.apply(data);
    if (list == null) {
      list = new ArrayList<>(0);
    }

    List<MediationAdEcpmInfo> result = new ArrayList<>();
    for (Object info : list) {
      result.add(new AdEcpmInfoImpl(ValueParser.parse(info)));
    }

    return result;
  }

  @Override public MediationAdEcpmInfo getShowEcpm() {
    SparseArray<Object> data = new SparseArray<>(1);
    data.put(-99999987, 270006);
    data.put(-99999985, Object.class);

    return new AdEcpmInfoImpl(ValueParser.parse(this.invoker.apply(data)));
  }

  @Override public boolean isReady() {
    SparseArray<Object> data = new SparseArray<>(1);
    data.put(-99999987, 270001);
    // The return type sent here is the primitive boolean.class, where FullScreenManagerBridge
    // sends Boolean.class. The reply is still cast to Boolean, so a null reply throws
    // NullPointerException on unboxing.
    data.put(-99999985, boolean.class);

    return ((Boolean) this.invoker.apply(data)).booleanValue();
  }
}
