package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public interface BitmapLoadCallback {
    void onBitmapLoaded(Bitmap bitmap, ImageAware2 imageAware, LoadedFrom loadedFrom);
}
