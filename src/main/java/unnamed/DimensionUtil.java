/*
 * Forwards both conversions to DensityUtil, so results match it exactly: system density, rounded
 * to nearest.
 */
package unnamed;

/**
 * dp 与 px 换算（同 DensityUtil）
 */
public final class DimensionUtil {
    private DimensionUtil() {
    }

    public static int dpToPx(float dp) {
        return DensityUtil.dpToPx(dp);
    }

    public static int pxToDp(float px) {
        return DensityUtil.pxToDp(px);
    }
}
