// Stand-in for com.sigmob.sdk.base.models.BaseAdUnit (Sigmob ad SDK internals, not served): a loaded ad unit and
// the bid response ad it came from.
package com.sigmob.sdk.base.models;

import com.sigmob.sdk.base.models.rtb.Ad;

public class BaseAdUnit {
    private final Ad ad;

    public BaseAdUnit(Ad ad) {
        this.ad = ad;
    }

    public Ad getAd() {
        return ad;
    }
}
