// Stand-in for com.relax.game.business.data.BusinessAdData (relax game business SDK, not served): which ad to
// show: the ad type number, the ad position and a count.
package com.relax.game.business.data;

public class BusinessAdData {
    private final int adType;
    private final String positionId;
    private final int count;

    public BusinessAdData(int adType, String positionId, int count) {
        this.adType = adType;
        this.positionId = positionId;
        this.count = count;
    }

    public int getAdType() {
        return adType;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getCount() {
        return count;
    }
}
