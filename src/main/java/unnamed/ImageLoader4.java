/*
 * Wraps the Universal Image Loader singleton so that every call first makes sure the loader has
 * been set up with the default configuration for the application from Utils.getApp. Callers use
 * the one ImageLoader4 instance and choose displayImage11 to fill a view or loadImage to get the
 * result through a listener.
 */
package unnamed;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The ad SDK's image loader: Universal Image Loader, set up with the application on first use.
 */
public final class ImageLoader4 {
    private static final ImageLoader4 INSTANCE = new ImageLoader4();

    private ImageLoader4() {
    }

    public static ImageLoader4 getInstance() {
        return INSTANCE;
    }

    private static ImageLoader loader() {
        ImageLoader loader = ImageLoader.getInstance();
        // The check and the init run under the class lock, so two threads making their first call
        // together cannot both initialise the shared loader.
        synchronized (ImageLoader4.class) {
            if (!loader.isInited()) {
                loader.init(ImageLoaderConfiguration.createDefault(Utils.getApp()));
            }
        }
        return loader;
    }

    public void displayImage11(String url, ImageView imageView, DisplayImageOptions options) {
        loader().displayImage(url, imageView, options);
    }

    public void loadImage(String url, DisplayImageOptions options, ImageLoadingListener listener) {
        loader().loadImage(url, options, listener);
    }
}
