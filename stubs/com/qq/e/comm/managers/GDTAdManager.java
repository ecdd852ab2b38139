// Stand-in for com.qq.e.comm.managers.GDTAdManager (GDT/Tencent ad SDK, not served): the tokens a server-side bid
// request carries. Both are empty until the SDK has started.
package com.qq.e.comm.managers;

import java.util.Map;

public class GDTAdManager {
    /**
     * Built from the app id here, while the SDK returns its own opaque token.
     */
    public String getBuyerId(Map<String, Object> extra) {
        return GDTAdSdk.isStarted() ? "buyer-" + GDTAdSdk.getAppId() : "";
    }

    public String getSDKInfo(String posId) {
        return GDTAdSdk.isStarted() ? GDTAdSdk.getAppId() + ":" + posId : "";
    }
}
