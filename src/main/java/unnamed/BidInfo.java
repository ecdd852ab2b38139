/*
 * A mutable holder filled through setters after construction. Only price, source, position and
 * session come back out, through getPrice, getRemark, getCategory and getSubtitle.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 一次竞价的结果：出价、来源、广告位、会话和广告类型，以及竞价时的高低价区间；记下生成的时刻。
 */
public class BidInfo {
    /**
     * Taken from the boot-relative clock when the object is built, so it can be compared only with
     * other elapsedRealtime values, not with wall-clock time.
     */
    private final long createdAt = SystemClock.elapsedRealtime();
    private double ecpm;
    private Object sourceType;
    private String positionId;
    private String sessionId;
    private int adType;
    private double lowPrice;
    private double highPrice;

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setSourceType(Object sourceType) {
        this.sourceType = sourceType;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Double getPrice() {
        // The value is autoboxed, so it is never null, and an unset price reads as 0.0.
        return ecpm;
    }

    /** 竞价来源 */
    public String getRemark() {
        // Any source object is turned into text with String.valueOf; only an unset source gives
        // null.
        return sourceType == null ? null : String.valueOf(sourceType);
    }

    /** 竞价的广告位 */
    public String getCategory() {
        return positionId;
    }

    /** 竞价的会话 */
    public String getSubtitle() {
        return sessionId;
    }
}
