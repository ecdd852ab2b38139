/*
 * getAllUnits returns the immutable empty list, so getUnit always returns null.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** The ad units (networks started through an AdUnit rather than a source of their own) this build carries: none. */
public final class AdUnitRepo {
    private AdUnitRepo() {
    }

    public static List<AdUnit> getAllUnits() {
        return Collections.emptyList();
    }

    public static AdUnit getUnit(String key) {
        for (AdUnit unit : getAllUnits()) {
            // Compared with equals on tagValue, so matching is exact and case-sensitive, and a
            // null key matches nothing.
            if (unit.tagValue().equals(key)) {
                return unit;
            }
        }
        return null;
    }
}
