/*
 * Returns true only when show counting is on for the loader, its config item gives a count key,
 * and AdStatistics' count for that key is at least the item's cap. For example, a cap of 3 with a
 * count of 3 blocks. The loader itself must not be null.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

/** Whether a loader's ad may not be shown now: its shows are counted and its ad has reached its show cap today. */
public final class LoaderLimitChecker {

    private LoaderLimitChecker() {
    }

    public static boolean isBlocked(AdLoader loader) {
        PositionConfigBean.PositionConfigItem item = loader.getPositionConfigItem();
        String key = item != null ? item.getRecordShowCountKey() : null;
        return loader.isRecordShowCount() && key != null
                && AdStatistics.getInstance().getStringCount(key) >= item.getMaxShowCount();
    }
}
