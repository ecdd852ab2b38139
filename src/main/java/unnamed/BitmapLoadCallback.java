/*
 * Callback interface reporting a loaded Bitmap along with its target ImageAware and LoadedFrom
 * source.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom);
}
