/*
 * Converts dp to pixels and back with the system display density rather than a context's, rounding
 * to nearest; dipToPx just forwards to dpToPx.
 */
package unnamed;

import android.content.res.Resources;

/**
 * dp 与 px 换算（按系统屏幕密度）
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp);
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5,
        // which is cast to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
