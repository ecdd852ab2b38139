/*
 * Adds nothing of its own: the context and ad layer go straight to NativeAdView's constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ad style 37 of AdViewFactory4. Only its name and number are known, so it is drawn like NativeAdView.
 */
public class AdStyle37View extends NativeAdView {

    public AdStyle37View(Context context, ViewGroup adLayer) {
        super(context, adLayer);
    }
}
