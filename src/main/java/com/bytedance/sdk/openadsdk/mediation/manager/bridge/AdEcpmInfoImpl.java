/*
 * Wraps the ValueSet that the mediation returned for one ad behind MediationAdEcpmInfo; the
 * constructor just keeps the reference.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

/**
 * One ad's price data as the mediation answered it.
 */
public class AdEcpmInfoImpl implements MediationAdEcpmInfo {
    private final ValueSet values;

    public AdEcpmInfoImpl(ValueSet values) {
        this.values = values;
    }
}
