/*
 * Adds nothing of its own: the context and ad layer go straight to AdStyle20View's constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Interaction ad style 25 of AdViewFactory4. Only its name and number are known, so it is drawn like AdStyle20View.
 */
public class AdStyle25View extends AdStyle20View {

    public AdStyle25View(Context context, ViewGroup adLayer) {
        super(context, adLayer);
    }
}
