/*
 * Adds nothing to NativeAdView: the constructor passes the context and ad layer up, so it draws
 * exactly as that view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ad style 46 of AdViewFactory4. Only its name and number are known, so it is drawn like NativeAdView.
 */
public class NativeAdStyleView2 extends NativeAdView {

    public NativeAdStyleView2(Context context, ViewGroup adLayer) {
        super(context, adLayer);
    }
}
