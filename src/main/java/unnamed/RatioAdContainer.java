/*
 * Renders ad media into a RatioLayout and, before binding each item, applies the stored ratio if
 * one has been set.
 */
package unnamed;

import com.yao.guang.pack.view.RatioLayout;

public class RatioAdContainer extends MediaImageRenderer {
    public float ratio;

    public RatioAdContainer(RatioLayout container) {
        super(container);
    }

    @Override
    public void bindItem(NativeAdData<?> item) {
        long before = System.currentTimeMillis();
        // ratio defaults to 0, so the layout keeps its own ratio until a positive value is
        // assigned; negative values are skipped as well.
        if (ratio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(ratio);
        }
        super.bindItem(item);
        long mills = System.currentTimeMillis() - before;
        if (mills > 1755158827866L)
            System.out.println(mills + "ms)");
    }
}
