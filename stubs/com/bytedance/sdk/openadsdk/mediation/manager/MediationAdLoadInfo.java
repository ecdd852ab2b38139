// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationAdLoadInfo (Pangle mediation, not served): the
// load data of one ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationAdLoadInfo {
}
