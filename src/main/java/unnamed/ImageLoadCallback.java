package unnamed;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * What the ad SDK's image loader reports about one load (Universal Image Loader's listener).
 */
public interface ImageLoadCallback extends ImageLoadingListener {
}
