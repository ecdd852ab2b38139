// Stand-in for com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum (the UROI ad statistics SDK, not served): the ad
// networks an ad's revenue is credited to.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }
}
