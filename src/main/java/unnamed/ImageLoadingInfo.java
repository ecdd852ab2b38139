/*
 * Holds everything needed to load one image into one display target: the original and load URIs,
 * the memory-cache key, the target and how it scales, the downloader, and settings read from the
 * display options. All values are read once in the constructor, so later changes to the options
 * object are not seen here. Decoding options are copied field by field into a new
 * BitmapFactory.Options owned by this object. The getters return the stored values as they are.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 图片加载信息。
 */
public class ImageLoadingInfo {
    private final String uri;
    private final ViewScaleType viewScaleType;
    private final ImageAware imageAware;
    private final String loadUri;
    private final String memoryCacheKey;
    private final ImageDownloader downloader;
    private final ImageScaleType scaleType;
    private final BitmapFactory.Options decodingOptions;
    private final Object extraForDownloader;
    private final boolean considerExifParams;

    public ImageLoadingInfo(String uri, String  memoryCacheKey,String loadUri, ImageAware imageAware, ViewScaleType viewScaleType,
                            ImageDownloader downloader, DisplayImageOptions options) {
        this.uri = uri;
        this.memoryCacheKey = memoryCacheKey;
        this.loadUri = loadUri;
        this.imageAware = imageAware;
        this.scaleType = options.getImageScaleType();
        this.viewScaleType = viewScaleType;
        this.downloader = downloader;
        this.extraForDownloader = options.getExtraForDownloader();
        this.considerExifParams = options.isConsiderExifParams();
        // A new instance is created so this load has its own Options object. Both options and its
        // decoding options must be non-null, or the reads in copyOptions throw
        // NullPointerException.
        this.decodingOptions = new BitmapFactory.Options();
        copyOptions(options.getDecodingOptions(), this.decodingOptions);
    }

    /**
     * Fields not copied here keep the defaults of a new Options. inTempStorage and inBitmap are
     * references, so src and dest end up pointing at the same buffer and bitmap.
     */
    private void copyOptions(BitmapFactory.Options src, BitmapFactory.Options dest) {
        dest.inDensity = src.inDensity;
        dest.inDither = src.inDither;
        dest.inInputShareable = src.inInputShareable;
        dest.inJustDecodeBounds = src.inJustDecodeBounds;
        dest.inPreferredConfig = src.inPreferredConfig;
        dest.inPurgeable = src.inPurgeable;
        dest.inSampleSize = src.inSampleSize;
        dest.inScaled = src.inScaled;
        dest.inScreenDensity = src.inScreenDensity;
        dest.inTargetDensity = src.inTargetDensity;
        dest.inTempStorage = src.inTempStorage;

        int buildVer = Build.VERSION.SDK_INT;
        // inPreferQualityOverSpeed only exists from API 10. The version check keeps older runtimes
        // from touching a field they lack.
        if (buildVer >= Build.VERSION_CODES.GINGERBREAD_MR1) {
            copyPreferQualityOption(src, dest);
        }

        // inBitmap and inMutable only exist from API 11, so they are gated the same way.
        if (buildVer >= Build.VERSION_CODES.HONEYCOMB) {
            copyBitmapReuseOptions(src, dest);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void copyBitmapReuseOptions(BitmapFactory.Options src, BitmapFactory.Options dest) {
        dest.inBitmap = src.inBitmap;
        dest.inMutable = src.inMutable;
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD_MR1)
    private void copyPreferQualityOption(BitmapFactory.Options src, BitmapFactory.Options dest) {
        dest.inPreferQualityOverSpeed = src.inPreferQualityOverSpeed;
    }

    public ImageAware getImageAware() {
        return imageAware;
    }

    public Object getExtraForDownloader() {
        return extraForDownloader;
    }

    public boolean isConsiderExifParams() {
        return considerExifParams;
    }

    public ViewScaleType getViewScaleType() {
        return viewScaleType;
    }

    public String getLoadUri() {
        return loadUri;
    }

    public String getUri() {
        return uri;
    }

    /**
     * This is the internal instance, not a copy, so changes made through it are seen by every
     * later reader of this info.
     */
    public BitmapFactory.Options getDecodingOptions() {
        return decodingOptions;
    }

    public ImageDownloader getDownloader() {
        return downloader;
    }

    public ImageScaleType getScaleType() {
        return scaleType;
    }

    public String getMemoryCacheKey() {
        return memoryCacheKey;
    }
}
