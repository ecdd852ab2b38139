/*
 * Holds the settings and runtime flags of one ad source as a mutable bean: the source and
 * placement identifiers, an integer order, an eCPM value and an availability flag. Every accessor
 * reads or writes exactly one field with no validation, so callers are responsible for keeping the
 * values consistent. Each accessor also takes the wall-clock milliseconds around that field access
 * and prints them only when they exceed the fixed threshold written in that method.
 */
package unnamed;

import com.yao.guang.adcore.global.AdSourceType;

public class AdSourceConfig {
    // 基础信息
    private String name;           // 广告源名称
    private String sourceAppId;          // 广告源AppId
    /**
     * Type of the source as an AdSourceType value; it stays null until setSourceType is called.
     */
    private AdSourceType sourceType;   // 广告源类型

    // 广告位信息
    private String placementId;    // 广告ID
    private String adUnitId;       // 广告单元ID

    /**
     * Order of this source among others, defaulting to 0. setPriority does no range check, so
     * negative or equal values are accepted.
     */
    private int priority;          // 广告源顺序
    private String slotId;         // 广告位ID

    // 状态控制
    private int loadAttempts = 0;  // 已尝试加载次数
    /**
     * Starts true, so a fresh config counts as available until setAvailable(false) is called.
     */
    private boolean available = true; // 当前广告源是否可用

    /**
     * Boxed Boolean, so it stays null until set. Unboxing getEnabled() into a boolean before
     * setEnabled has been called throws NullPointerException.
     */
    private Boolean enabled;//是否启用

    /**
     * Defaults to 0.0; setEcpm accepts any double, including negative values and NaN.
     */
    private double ecpm;

    /**
     * Two System.currentTimeMillis() readings bracket the assignment. The cost is their
     * difference, normally 0, and it is printed with an "ms)" suffix only when it passes the
     * threshold. Every other accessor below repeats this pattern.
     */
    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String n = placementId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
        return n;
    }

    public void setSourceType(AdSourceType sourceType) {
        long startTime = System.currentTimeMillis();
        this.sourceType = sourceType;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827256L) System.out.println(cost + "ms)");
    }

    public void setEnabled(Boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827256L) System.out.println(cost + "ms)");
    }

    public void setAvailable(boolean available) {
        long startTime = System.currentTimeMillis();
        this.available = available;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827256L) System.out.println(cost + "ms)");
    }

    public void setEcpm(double ecpm) {
        long startTime = System.currentTimeMillis();
        this.ecpm = ecpm;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
    }

    public void setSourceAppId(String sourceAppId) {
        long startTime = System.currentTimeMillis();
        this.sourceAppId = sourceAppId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827256L) System.out.println(cost + "ms)");
    }

    /**
     * Returns the boxed value exactly as stored, so it may return null.
     */
    public Boolean getEnabled() {
        long startTime = System.currentTimeMillis();
        Boolean n = enabled;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827256L) System.out.println(cost + "ms)");
        return n;
    }

    public void setPlacementId(String placementId) {
        long startTime = System.currentTimeMillis();
        this.placementId = placementId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
    }

    // 广告状态常量
    public interface AdState {
        int STATE_FAILED = -1; // 加载失败
        int STATE_IDLE = 0;    // 未加载
        int STATE_READY = 1;   // 已准备好展示
    }

    public void setSlotId(String slotId) {
        long startTime = System.currentTimeMillis();
        this.slotId = slotId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
    }

    /**
     * Returns the stored int as is; this class does not sort or compare sources itself.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int e = priority;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
        return e;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String n = slotId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
        return n;
    }

    public String getSourceAppId() {
        long startTime = System.currentTimeMillis();
        String n = sourceAppId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827256L) System.out.println(cost + "ms)");
        return n;
    }

    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType n = sourceType;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
        return n;
    }

    public void setName(String name) {
        long startTime = System.currentTimeMillis();
        this.name = name;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
    }

    /**
     * Returns 0.0 when setEcpm has never been called.
     */
    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        double e = ecpm;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
        return e;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String n = adUnitId;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
        return n;
    }

    public String getName() {
        long startTime = System.currentTimeMillis();
        String n = name;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827255L) System.out.println(cost + "ms)");
        return n;
    }

    /**
     * Reflects the last value passed to setAvailable, or true if it was never called.
     */
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean a = available;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827256L) System.out.println(cost + "ms)");
        return a;
    }

}
