/*
 * Loads the first image URL of the ad data into the held view through ImageLoader4 with the
 * default display options. A null view, null data, or a null or empty URL list makes bind do
 * nothing.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

/**
 * Shows an ad's first image in one image view.
 */
public class ImageBinder {
    private final ImageView imageView;

    public ImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    public void bind(NativeAdData<?> data) {
        List<String> urls = data == null ? null : data.getImageUrls();
        if (imageView != null && urls != null && !urls.isEmpty()) {
            ImageLoader4.getInstance().displayImage11(urls.get(0), imageView, DisplayOptions.defaultOptions());
        }
    }
}
