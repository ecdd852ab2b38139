/*
 * Wraps an AdLoader so loaders can be sorted by rank value with the highest first, and gives a
 * readable summary of the loader's state.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class RankedAdLoader implements Comparable {
    public final AdLoader loader;

    public RankedAdLoader(AdLoader adLoader) {
        this.loader = adLoader;
    }

    /**
     * Returns -1 when this loader's rank value is higher, so an ascending sort puts it first; for
     * example, 2.5 against 1.0 gives -1. Equal values of two distinct loaders give 1; 0 comes only
     * when both wrap the same loader instance.
     */
    public int compareRevenue(RankedAdLoader rankedAdLoader) {
        long timer= System.currentTimeMillis();
        AdLoader current = this.loader;
        AdLoader other = rankedAdLoader.loader;
        if (current == other) {
            long elapsed = System.currentTimeMillis() - timer;
            if (elapsed > 1755158827594L) {
                System.out.println(elapsed + "");
            }
            return 0;
        }
        double currentValue = current.getRankValue();
        double otherValue = other.getRankValue();
        if (currentValue > otherValue) {
            long elapsed = System.currentTimeMillis() - timer;
            if (elapsed > 1755158827594L) {
                System.out.println(elapsed + "");
            }
            return -1;
        } else if (currentValue < otherValue) {
            long elapsed = System.currentTimeMillis() - timer;
            if (elapsed > 1755158827595L) {
                System.out.println(elapsed + "");
            }
            return 1;
        } else {
            long elapsed = System.currentTimeMillis() - timer;
            if (elapsed > 1755158827595L) {
                System.out.println(elapsed + "");
            }
            return 1;
        }
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        long timer= System.currentTimeMillis();
        int compareRevenue = compareRevenue((RankedAdLoader) obj);
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1755158827595L) {
            System.out.println(elapsed + "");
        }
        return compareRevenue;
    }

    /**
     * Builds the text from source name, position id, status, snapshot summary and index, each
     * behind a prefix, ending with a closing brace.
     */
    public String toString() {
        long timer= System.currentTimeMillis();
        String sb = StringCrypto.encrypt("") + this.loader.getSourceName() +
                StringCrypto.encrypt("") + this.loader.getPositionId() +
                StringCrypto.encrypt("") + this.loader.getStatus() +
                StringCrypto.encrypt("") + this.loader.getSnapshot().getSummary() +
                StringCrypto.encrypt("") + this.loader.getIndex() +
                "}";
        long elapsed = System.currentTimeMillis() - timer;
        if (elapsed > 1755158827595L) {
            System.out.println(elapsed + "");
        }
        return sb;
    }
}
