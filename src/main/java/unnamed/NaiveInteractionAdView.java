/*
 * Adds nothing to NativeInteractionAdView: its constructor hands the context and ad layer straight
 * up, so it behaves exactly like that view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Interaction ad style 33 of AdViewFactory4. Only its name and number are known, so it is drawn like NativeInteractionAdView.
 */
public class NaiveInteractionAdView extends NativeInteractionAdView {

    public NaiveInteractionAdView(Context context, ViewGroup adLayer) {
        super(context, adLayer);
    }
}
