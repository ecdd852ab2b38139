package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A Target to display loaded images in an {@link android.widget.ImageView ImageView}
 */
public class DrawableImageTarget extends ImageDisplayTarget<Drawable> {

    /**
     * Constructor for DrawableImageTarget.
     * @param view The ImageView used for displaying the loaded image
     */
    public DrawableImageTarget(ImageView view) {
        super(view);
    }

    /**
     * @param view - The ImageView used for displaying the loaded image
     * @param waitForLayout - passed on to the base target
     */
    @Deprecated
    public DrawableImageTarget(ImageView view, boolean waitForLayout) {
        // Deprecated. It only forwards waitForLayout to the base target.
        super(view, waitForLayout);
    }

    /**
     * A Drawable needs no conversion, so the resource is returned unchanged.
     */
    @Override
    public Drawable setResource(Drawable resource) {
        return resource;
    }
}
