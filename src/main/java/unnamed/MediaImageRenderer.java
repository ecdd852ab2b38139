/*
 * Shows an ad item's media inside a given container: bindItem either downloads the item's first
 * image URL into a newly built ImageView, or adds the item's own content view, and then resizes
 * the container to suit the media. Image loads go through startLoad with a listener. On success it
 * posts showBitmap to the container; on failure it retries once through guardedLoad. showBitmap
 * sets the container height from the bitmap's aspect ratio, waiting for a layout pass if the
 * container still has zero width, while content views are sized later by a global-layout listener
 * chosen by videoMode. setVideoMode only matters before bindItem, while imageStyle is read later,
 * when the bitmap is shown or the layout listener runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.yao.guang.pack.view.RoundImageView;
import com.yao.guang.pack.view.banner_render.ImageStyle;
import com.yao.guang.pack.view.banner_render.VideoMode;
import com.yao.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaImageRenderer extends ImageBinderBase {

    public static final String TAG = StringDecoder.decode("");

    /**
     * Image style value that showBitmap and fitHeightOnLayout treat as portrait; imageStyle starts
     * with it.
     */
    public static final int PORTRAIT_STYLE = 1;

    /**
     * Parent that receives the media view and whose layout-params height is rewritten to fit the
     * media; bindItem does nothing when it is null.
     */
    public ViewGroup container;

    /**
     * When true, createImageView makes an auto-circle RoundImageView, which takes priority over
     * any corner radius.
     */
    private boolean circleImage;

    /**
     * Read at display time, not at bind time, so a change after bindItem still affects showBitmap
     * and fitHeightOnLayout.
     */
    @ImageStyle
    private int imageStyle = PORTRAIT_STYLE;

    /**
     * Chooses how a supplied content view is fitted: 0 runs fitHeightOnLayout, 1 runs
     * fitMediaLayout, and any other value leaves the container size alone.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Set only by the four-corner constructor; createImageView uses the per-corner radii only when
     * circleImage is false and cornerRadius is not positive.
     */
    private boolean customCorners;

    private int cornerTopLeft;

    private int cornerBottomLeft;

    private int cornerTopRight;

    private int cornerBottomRight;

    /**
     * Uniform corner radius; -1, the default from the shorter constructors, or any value at or
     * below zero means no uniform rounding.
     */
    private int cornerRadius;

    /**
     * Counts guarded load attempts; the shown code never resets it, so guardedLoad starts at most
     * one retry over the renderer's lifetime.
     */
    private int loadCount;

    /**
     * First URL of the bound item; startLoad reads it, so it must be set before any load or retry.
     */
    private String imageUrl;

    /**
     * Set once the zero-width wait listener is registered and never cleared, so at most one such
     * listener is ever added.
     */
    private boolean waitingForLayout = false;

    /**
     * Lets the wait listener re-run showBitmap only on its first callback, because getAndIncrement
     * returns 0 just once.
     */
    private final AtomicInteger layoutCounter = new AtomicInteger(0);

    /**
     * Plain image with no circle and no rounding.
     */
    public MediaImageRenderer(ViewGroup container) {
        this(container, false);
    }

    public MediaImageRenderer(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public MediaImageRenderer(ViewGroup container, boolean circleImage) {
        this(container, circleImage, -1);
    }

    /**
     * The three shorter constructors end here; a cornerRadius of -1 disables uniform rounding.
     */
    public MediaImageRenderer(ViewGroup container, boolean circleImage, int cornerRadius) {
        this.container = container;
        this.circleImage = circleImage;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * Parameters run clockwise from top-left, but createImageView hands them to setCusCorner as
     * top-left, bottom-left, top-right, bottom-right.
     */
    public MediaImageRenderer(ViewGroup container, int cornerTopLeft
            , int cornerTopRight, int cornerBottomRight, int cornerBottomLeft) {

        this.container = container;
        this.circleImage = false;
        this.customCorners = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.loadCount = 0;
    }

    /**
     * Static accessor that the layout listener in fitHeightOnLayout uses to read imageStyle.
     */
    public static int getImageStyle(MediaImageRenderer mediaImageRenderer) {
        long startTime = System.currentTimeMillis();
        final int _returnValue_ = mediaImageRenderer.imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827864L) {
            System.out.println(elapsed + "");
        }
        return _returnValue_;
    }

    /**
     * Static accessor that the wait listener in showBitmap uses to reach the shared layoutCounter.
     */
    public static AtomicInteger getLayoutCounter(MediaImageRenderer mediaImageRenderer) {
        long startTime = System.currentTimeMillis();
        final AtomicInteger _returnValue_ = mediaImageRenderer.layoutCounter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827864L) {
            System.out.println(elapsed + "");
        }
        return _returnValue_;
    }

    /**
     * Entry point for the failure callback in bindItem, which passes itself so that a retry
     * reports to the same callbacks.
     */
    public static void doGuardedLoad(MediaImageRenderer mediaImageRenderer, SimpleImageLoadingListener listener) {
        long startTime = System.currentTimeMillis();
        mediaImageRenderer.guardedLoad(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827864L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The first call raises loadCount to 1 and restarts startLoad; the second raises it to 2 and
     * only logs, which ends the chain of retries.
     */
    private void guardedLoad(final SimpleImageLoadingListener listener) {
        long startTime = System.currentTimeMillis();

        ++this.loadCount;
        Logger3.info(TAG, StringDecoder.decode("") + this.loadCount);

        if (this.loadCount > 1) {
            Logger3.error(TAG, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827864L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        Logger3.info(TAG, StringDecoder.decode(""));
        this.startLoad(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827864L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sizes the container for the bitmap and then sets the bitmap on the image view; the bitmap is
     * set even when sizing has to wait for layout.
     */
    public void showBitmap(Bitmap bitmap, ImageView imageView) {
        long startTime = System.currentTimeMillis();

        Logger3.info(TAG, StringDecoder.decode(""));

        final int imageWidth = bitmap.getWidth();
        final int imageHeight = bitmap.getHeight();
        final int containerWidth = this.container.getWidth();

        // A zero width means the container has not been measured, so no ratio can be applied yet;
        // the listener calls back into this method once the image view is laid out.
        if (containerWidth == 0) {
            // Layout 未完成，等待 OnLayoutChangeListener
            if (!waitingForLayout) {
                Logger3.info(TAG, StringDecoder.decode(""));
                waitingForLayout = true;
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        long startTime = System.currentTimeMillis();

                        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + left + StringDecoder.decode("") + top + StringDecoder.decode("") + right + StringDecoder.decode("") + bottom);
                        // Removed first so that later layout passes, including one caused by the
                        // re-entrant call, do not run it again.
                        imageView.removeOnLayoutChangeListener(this);

                        // On re-entry waitingForLayout is already true, so if the container is
                        // still zero wide the bitmap is just set, with no second wait.
                        if (getLayoutCounter(MediaImageRenderer.this).getAndIncrement() == 0) {
                            showBitmap(bitmap, imageView);
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158827863L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
            }
        } else {
            // 使用保存的 containerWidth 重新计算，默认高度按 16:9
            int defaultHeight = (int) (containerWidth / (16.0f / 9.0f));
            int containerHeight;
            // Tall images in portrait style (width/height at most 0.8) keep the 16:9 height; for
            // example, a 600x900 image in a 1080-wide container gets 607 (1080 / 1.7778), not
            // 1620.
            if (this.imageStyle == 1 && (imageWidth / (double) imageHeight) <= 0.8) {
                // 竖版图片：固定容器高度为 16:9
                Logger3.info(TAG, StringDecoder.decode("") + defaultHeight);
                containerHeight = defaultHeight;
            } else {
                // 横图/其他比例：按图片比例调整容器高度
                containerHeight = (int)(containerWidth / (imageWidth / (double) imageHeight));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Logger3.info(TAG, StringDecoder.decode("") + containerHeight);
            }

            Logger3.info(TAG, StringDecoder.decode("") +
                    imageWidth + StringDecoder.decode("") + imageHeight + StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);

            // Writes straight into the existing layout params, so the container must already have
            // params from a parent.
            this.container.getLayoutParams().height = containerHeight;

            // A relayout is requested only when the new height differs from the 16:9 default, so
            // the portrait branch writes its height without asking for one.
            if (defaultHeight != containerHeight) {
                Logger3.info(TAG, StringDecoder.decode("") + defaultHeight + StringDecoder.decode("") + containerHeight);
                container.requestLayout();
            }
        }

        imageView.setImageBitmap(bitmap);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827864L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 修改view容器的布局，使之匹配 view中视频、图片的布局
     */
    public void fitMediaLayout(final View view) {
        long startTime = System.currentTimeMillis();

        // The listener stays registered until it actually changes the size, so it runs on every
        // global layout while the media is unmeasured or already fits.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();

                // A MediaViewLayout is sized through its inner media view, while the outer view
                // keeps the listener and gets the background.
                View mediaLayout = view;
                if(view instanceof MediaViewLayout) {
                    mediaLayout = ((MediaViewLayout)view).getMediaViewLayout();
                }
                final int layoutWidth = mediaLayout.getWidth();
                final int layoutHeight = mediaLayout.getHeight();
                // Unmeasured media give no ratio, and returning here keeps the listener for a
                // later pass.
                if (layoutWidth == 0 || layoutHeight == 0) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827862L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                double videoWidth = layoutWidth;
                double videoHeight = layoutHeight;
                double videoRatio = videoWidth / videoHeight;
                boolean portrait;
                double fitRatio;
                // Landscape media keep their own ratio; tall or square media are fitted into a
                // 16:9 box.
                if (layoutHeight < layoutWidth) {
                    portrait = false;
                    fitRatio = videoRatio;
                } else {
                    // 竖版视频按 16:9 计算容器高度
                    fitRatio = 16.0f / 9.0f;
                    portrait = true;
                }

                final int containerWidth = MediaImageRenderer.this.container.getWidth();
                final int containerHeight = MediaImageRenderer.this.container.getHeight();

                // For example, 720x1280 media in a 1080-wide container: fitRatio 1.7778 gives
                // height 607, and width is 607 x 0.5625 = 341, so the media get a 341x607 area.
                int heightNumber = (int) ((float) containerWidth / fitRatio);
                int widthNumber = (int) ((float)heightNumber * videoRatio);

                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + layoutWidth + StringDecoder.decode("") + layoutHeight);
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
                // A mismatch on either axis is applied; the new size goes to the media view's
                // params, but the relayout is requested on the container.
                if(heightNumber != containerHeight || widthNumber != containerWidth) {
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + containerHeight + StringDecoder.decode("") + heightNumber);
                    mediaLayout.getLayoutParams().height = heightNumber;
                    // A zero width is not written, which leaves the media's existing width param
                    // in place.
                    if (widthNumber != 0) {
                        mediaLayout.getLayoutParams().width = widthNumber;
                    }
                    // Only tall media change the outer view's background colour, and their fitted
                    // width (container width x 9/16 x ratio) is always narrower than the
                    // container.
                    if (portrait){
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
                    }
                    // 重新计算视图的大小
                    MediaImageRenderer.this.container.requestLayout();
                    // 移除监听
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827862L) {
                    System.out.println(elapsed + "");
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827863L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Adjusts only the container's height to the content view's ratio, once, after the view's next
     * global layout.
     */
    public void fitHeightOnLayout(final View view) {
        long startTime = System.currentTimeMillis();

        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                // 移除监听
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The listener was removed before measuring, so this runs once even if the view is
                // still zero-sized at that point.
                final int videoWidth = view.getWidth();
                final int videoHeight = view.getHeight();
                double videoRatio = videoWidth / (double) videoHeight;
                // Portrait style forces tall or square views into a 16:9 box; any other style
                // turns wide views into a 9:16 box, for example a 1280x720 view in a 1080-wide
                // container gives 1080 / 0.5625 = 1920.
                if(MediaImageRenderer.getImageStyle(MediaImageRenderer.this) == PORTRAIT_STYLE) {
                    if(videoHeight >= videoWidth)  {
                        videoRatio = 16.0f / 9.0f;
                    }
                }else{
                    if(videoHeight < videoWidth)  {
                        videoRatio = 9.0/16.0;
                    }
                }

                final int containerWidth = MediaImageRenderer.this.container.getWidth();
                final int containerHeight = MediaImageRenderer.this.container.getHeight();

                int heightNumber = (int) ((float) containerWidth / videoRatio);

                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + videoWidth + StringDecoder.decode("") + videoHeight);
                Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + containerWidth + StringDecoder.decode("") + containerHeight);
                // The height is written, and a relayout requested, only when it actually changes.
                if(heightNumber != containerHeight) {
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + containerHeight + StringDecoder.decode("") + heightNumber);
                    // 重新设置容器高度
                    MediaImageRenderer.this.container.getLayoutParams().height = heightNumber;
                    // 重新计算视图的大小
                    MediaImageRenderer.this.container.requestLayout();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827862L) {
                    System.out.println(elapsed + "");
                }
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827863L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Picks the view type by priority: circle, then a positive uniform radius, then per-corner
     * radii, else a plain ImageView; each starts with CENTER_CROP, which showBitmap may later
     * replace.
     */
    public ImageView createImageView() {
        long startTime = System.currentTimeMillis();

        ImageView imageView;

        if(this.circleImage) {
            imageView = new RoundImageView(this.container.getContext());
            RoundImageView roundImageView = (RoundImageView) imageView;
            roundImageView.setAutoCircle(true);
        }else if(this.cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(this.container.getContext());
            roundImageView.setCusCorner(this.cornerRadius);
            imageView = roundImageView;
        } else if (customCorners) {
            RoundImageView roundImageView = new RoundImageView(this.container.getContext());
            roundImageView.setCusCorner(cornerTopLeft, cornerBottomLeft, cornerTopRight, cornerBottomRight);
            imageView = roundImageView;
        } else {
            imageView = new ImageView(this.container.getContext());
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827863L) {
            System.out.println(elapsed + "");
        }

        return imageView;
    }

    /**
     * With no content view, loads the first image URL; otherwise moves the item's content view
     * into the container and schedules the fitting chosen by videoMode. A null container or item,
     * or an empty URL list, leaves the container untouched.
     */
    @Override
    public void bindItem(NativeAdData<?> item) {
        long startTime = System.currentTimeMillis();

        if (this.container == null || item == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827863L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        View contentView = item.getContentView();
        if (contentView == null){
            List<String> imageUrls = item.getImageUrls();
            if(imageUrls == null
                    || imageUrls.size() == 0){
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827863L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            final ImageView imageView = this.createImageView();

            // Stored in a field so that startLoad and the retry in guardedLoad both load the same
            // URL.
            imageUrl = imageUrls.get(0);
            Logger3.info(TAG, StringDecoder.decode("") + imageUrl);

            this.startLoad(new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, final Bitmap loadedImage) {
                    long startTime = System.currentTimeMillis();
                    Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Posting to the container runs showBitmap on the UI thread through the view's
                    // message queue, whatever thread delivered the callback.
                    container.post(() -> {
                        showLoadedBitmap(loadedImage, imageView);
                    });
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827861L) {
                        System.out.println(elapsed + "");
                    }
                }

                private void showLoadedBitmap(Bitmap loadedImage, ImageView imageView) {
                    long startTime = System.currentTimeMillis();
                    showBitmap(loadedImage, imageView);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827861L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    long startTime = System.currentTimeMillis();
                    // Retries through the guard, which allows only one retry.
                    MediaImageRenderer.doGuardedLoad(MediaImageRenderer.this, this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158827861L) {
                        System.out.println(elapsed + "");
                    }
                }
            });

            // Added at MATCH_PARENT (-1) width and height right away, before the bitmap arrives,
            // so the empty view already fills the container.
            this.container.addView(imageView, -1, -1);
        }else {
            // A view that still has a parent cannot be added elsewhere, so addView would throw
            // without detaching it first.
            ViewUtils.removeFromParent(contentView);
            this.container.addView(contentView, -1, -1);
            if(this.videoMode == 0) {
                fitHeightOnLayout(contentView);
            }else if(this.videoMode == 1){
                fitMediaLayout(contentView);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827863L) {
            System.out.println(elapsed + "");
        }
    }

    private void startLoad(ImageLoadingListener listener) {
        long startTime = System.currentTimeMillis();
        // Null or empty URLs are skipped silently, so no listener callback follows and no retry
        // happens.
        if(!TextUtils.isEmpty(imageUrl)) {
            ImageLoader4.getInstance().loadImage(imageUrl, DisplayOptions.defaultOptions(), listener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827864L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Takes effect on the next showBitmap or fitHeightOnLayout pass, even after binding.
     */
    public void setImageStyle(@ImageStyle int imageStyle){
        long startTime = System.currentTimeMillis();
        this.imageStyle = imageStyle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827863L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Read only in bindItem, so it must be set before binding to have any effect.
     */
    public void setVideoMode(@VideoMode int videoMode){
        long startTime = System.currentTimeMillis();
        this.videoMode = videoMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827863L) {
            System.out.println(elapsed + "");
        }
    }
}
