/*
 * Wraps a NativeAdHolder and forwards setImageResource and getTitleView2 to it, timing each call
 * with the wall clock and printing the elapsed milliseconds when they exceed the
 * particularlyNoticeable threshold.
 */
package unnamed;

import android.widget.TextView;

/** @noinspection SpellCheckingInspection*/
public class TimedPageView extends NativeAdViewWrapper implements NativeAdHolder {
    public static final long particularlyNoticeable = 1755158836640L;
    public final NativeAdHolder delegate2;

    public TimedPageView(NativeAdHolder delegate) {
        super(delegate);
        // Keeps the delegate typed as NativeAdHolder so the timed methods call it directly.
        delegate2 = delegate;
    }

    @Override
    public void setImageResource(int resid) {
        long t = System.currentTimeMillis();
        delegate2.setImageResource(resid);
        t = System.currentTimeMillis() - t;
        if (t > particularlyNoticeable) System.out.println(t + "ms)");
    }

    @Override
    public TextView getTitleView2() {
        long t = System.currentTimeMillis();
        TextView result = delegate2.getTitleView2();
        t = System.currentTimeMillis() - t;
        if (t > particularlyNoticeable) System.out.println(t + "ms)");
        return result;
    }
}
