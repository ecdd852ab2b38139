/*
 * Decides whether two ad loaders conflict: true when both are the same object, or when their
 * source names and ad ids both match, compared null-safely so two nulls count as equal. A null
 * loader on either side never conflicts, and each conflict found is logged at debug level under
 * the caller's tag with the source name and ad id.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** Two loaders conflict when they carry the same ad (one network's same ad id): they cannot stand in for each other. */
public final class AdConflictChecker {

    private AdConflictChecker() {
    }

    public static boolean isConflict(String logTag, AdLoader first, AdLoader second) {
        if (first == null || second == null) {
            return false;
        }
        boolean conflict = first == second || (TextUtils.equals(first.getSourceName(), second.getSourceName())
                && TextUtils.equals(first.getAdId(), second.getAdId()));
        if (conflict) {
            Logger3.debug(logTag, first.getSourceName() + first.getAdId());
        }
        return conflict;
    }
}
