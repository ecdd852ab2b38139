/*
 * Adds close handling to native ad views. After the base class binds the ad data, setNativeDate
 * shows the view that getRootView returns and gives it a click handler. A click detaches the ad
 * container, and also its parent when the parent's class name matches, then tells the ad's
 * listener the ad closed and reports the click to the analytics helper. Subclasses choose the
 * close control through getRootView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class NativeAdBaseView extends BaseBanner {


    public NativeAdBaseView(Context context, ViewGroup container) {
        super(context, container);
    }

    @SensorsDataInstrumented
    private void handleAdClick(NativeAdData ad1, View it) {
        long time = System.currentTimeMillis();
        ViewGroup parent;

        // The parent is read first, while the container is still attached to it.
        parent = (ViewGroup) this.container.getParent();
        if (null != parent) {
            try {
                String id = parent.getClass().getName();
                // The parent is removed as well when its class matches one of these names
                if (StringDecoder.decode("").equals(id) || StringDecoder.decode("").equals(id) || StringDecoder.decode("").equals(id) || StringDecoder.decode("").equals(id)) {
                    ViewUtils.removeFromParent(parent);
                }
            } catch (Exception e) {

            }
        }

        // Removal failures are ignored so that the listener below is still told the ad closed.
        try {
            ViewUtils.removeFromParent(this.container);
        } catch (Exception e) {

        }

        AdListener2 listener = ad1.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
        long elapsed = System.currentTimeMillis() - time;
        // The elapsed milliseconds are printed only when they exceed this fixed constant.
        if (elapsed > 1755158827867L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> ad) {
        long time = System.currentTimeMillis();
        super.setNativeDate(ad);
        View closeView = getRootView();
        // With no ad or no close view, nothing is shown and no click handler is set.
        if (null != ad && null != closeView) {
            closeView.setVisibility(View.VISIBLE);

            // Each call replaces the previous click handler, so a click always closes the ad
            // passed in last.
            closeView.setOnClickListener((it) -> {
                handleAdClick(ad,it);
            });
        }
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827867L) {
            System.out.println(elapsed + "");
        }
    }
}
