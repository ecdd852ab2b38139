/*
 * Wraps the ValueSet that the mediation returned for one ad behind MediationAdLoadInfo; the
 * constructor just keeps the reference.
 */
package com.bytedance.sdk.openadsdk.mediation.manager.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo;

/**
 * One ad's load data as the mediation answered it.
 */
public class AdLoadInfoImpl implements MediationAdLoadInfo {
    private final ValueSet values;

    public AdLoadInfoImpl(ValueSet values) {
        this.values = values;
    }
}
