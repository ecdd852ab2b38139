/*
 * Adds nothing of its own: the context and ad layer go straight to NativeAdView's constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ad style 38 of AdViewFactory4. Only its name and number are known, so it is drawn like NativeAdView.
 */
public class AdStyle38View extends NativeAdView {

    public AdStyle38View(Context context, ViewGroup adLayer) {
        super(context, adLayer);
    }
}
