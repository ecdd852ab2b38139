package unnamed;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * An image load callback that only overrides the events it needs.
 */
public abstract class ImageLoadListener extends SimpleImageLoadingListener implements ImageLoadCallback {
}
