// Stand-in for com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager (Pangle mediation, not served): the state of a
// mediated ad's waterfall.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

public interface MediationRewardManager {
    boolean isReady();

    List<MediationAdLoadInfo> getAdLoadInfo();

    List<MediationAdEcpmInfo> getMultiBiddingEcpm();

    MediationAdEcpmInfo getBestEcpm();

    List<MediationAdEcpmInfo> getCacheList();

    MediationAdEcpmInfo getShowEcpm();

    void destroy();
}
