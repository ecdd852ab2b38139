/*
 * Sorts loaders by descending getEcpm, with nulls last; e.g. ecpm 5 against 3 compares as -1, so 5
 * comes first.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 候选加载器排序：出价高的在前，没有加载器的排在最后。
 */
public class LoaderComparator implements Comparator<AdLoader> {
    @Override
    public int compare(AdLoader a, AdLoader b) {
        if (a == null || b == null) {
            return a == b ? 0 : (a == null ? 1 : -1);
        }
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
