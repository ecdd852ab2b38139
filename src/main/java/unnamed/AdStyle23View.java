/*
 * Adds nothing of its own: the context, ad layer and marquee type go straight to NativeAdStyle10's
 * constructor, so styles 23 and 24 differ only in that value.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ad styles 23 and 24 of AdViewFactory4, which differ in the marquee type they pass. Only that is known, so it is
 * drawn like NativeAdStyle10, which takes the marquee type the same way.
 */
public class AdStyle23View extends NativeAdStyle10 {

    public AdStyle23View(Context context, ViewGroup adLayer, int marqueeType) {
        super(context, adLayer, marqueeType);
    }
}
