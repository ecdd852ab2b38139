/*
 * Delivers a possibly null loaded Bitmap through one UI-thread callback.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

/**
 * 获取Bitmap对象.
 */
public interface BitmapCallback {
    @UiThread
    void onBitmapLoaded(@Nullable Bitmap bitmap);
}
