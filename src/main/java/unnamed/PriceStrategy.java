/*
 * Fixed mode and thresholds for a position's price strategy. Each is... check compares the mode
 * with one ReportData2 constant. Because those constants differ, at most one check is true, and
 * none is true for a mode that matches no constant. The thresholds are nullable Doubles, returned
 * exactly as given, so a strategy without a float-up price or bid floor returns null for it.
 */
package unnamed;

/**
 * The price strategy of a position's head (the modes ReportData2 describes: normal, float-up, priority, bidding) and
 * the prices its filter compares a loaded ad with: the position's cached bid price (float-up) and its bid floor
 * (bidding).
 */
public final class PriceStrategy {
    private final int mode;
    private final Double floatUpThreshold;
    private final Double bidPriceThreshold;

    /**
     * The values are stored unchanged, with no check that a threshold matches the mode.
     */
    public PriceStrategy(int mode, Double floatUpThreshold, Double bidPriceThreshold) {
        this.mode = mode;
        this.floatUpThreshold = floatUpThreshold;
        this.bidPriceThreshold = bidPriceThreshold;
    }

    public boolean isNormalStrategy() {
        return mode == ReportData2.MODE_NONE;
    }

    public boolean isFloatUpStrategy() {
        return mode == ReportData2.MODE_PRIMARY;
    }

    public boolean isPriorityStrategy() {
        return mode == ReportData2.MODE_SECONDARY;
    }

    public boolean isBiddingStrategy() {
        return mode == ReportData2.MODE_TERTIARY;
    }

    public Double getFloatUpThreshold() {
        return floatUpThreshold;
    }

    public Double getBidPriceThreshold() {
        return bidPriceThreshold;
    }
}
