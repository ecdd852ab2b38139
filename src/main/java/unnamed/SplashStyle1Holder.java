/*
 * Binds a splash-screen native ad layout and runs a three-second countdown ring that closes the
 * splash when it finishes. setNativeDate looks up the progress ring, close button and background
 * image, sizes the ring, and builds a 0-to-1 ValueAnimator that feeds the ring and clicks the
 * close button on end. It then calls the base binding and showOtherLayout. showOtherLayout reveals
 * the content and posts applyScaleAndStart, which shows the background only on screens taller than
 * 16:9 and starts the animator. The banner renderer shows each ad bitmap and puts a blurred,
 * tinted copy of it into the background image, while stopAnimation cancels and drops the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yao.guang.R;
import com.yao.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashStyle1Holder extends NativeAdBaseView {

    /**
     * These three views are assigned only in setNativeDate, so they stay null until then, and
     * getRootView and the static accessors return null before binding.
     */
    private CircleProgressView2 progressView;
    private View closeButton;
    private ImageView bgImageView;

    public SplashStyle1Holder(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public TextView getDescView() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_subtitle);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    /**
     * Returns the close button stored by setNativeDate rather than looking it up, so the result is
     * null if this is called before binding.
     */
    @Override
    public View getRootView() {
        long t = System.currentTimeMillis();
        try {
            return closeButton;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    /**
     * The advertiser slot is filled by the view with ID default_btn.
     */
    @Override
    public TextView getAdvertiserView() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.default_btn);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    @Override
    public ImageView getTagView() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_tag);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    @Override
    public ImageView getIconView() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.ad_icon);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    /**
     * Installs a renderer that shows the ad bitmap as usual and then fills the background image
     * with a blurred copy; image style 1 is set before the renderer is handed to the base class.
     */
    @Override
    public void bindBannerContainer() {
        long t = System.currentTimeMillis();
        try {
            MediaImageRenderer imgRenderer = new MediaImageRenderer(getBannerContainer()) {
                @Override
                public void showBitmap(Bitmap bitmap, ImageView imageView) {
        long t = System.currentTimeMillis();
        try {
                    super.showBitmap(bitmap, imageView);
                    // Blurred copy of the ad image as the full-screen background
                    Bitmap blurBitmap = SplashStyle1Holder.this.blurBitmap(imageView.getContext(), bitmap);
                    // This relies on bgImageView having been set by setNativeDate before any
                    // bitmap is shown. blurBitmap returns null on any exception, and in that case
                    // the background view is hidden.
                    if (blurBitmap != null) {
                        // CENTER_CROP scales the blurred image to cover the whole background,
                        // cropping whichever side overflows.
                        getBgImageOf(SplashStyle1Holder.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                        getBgImageOf(SplashStyle1Holder.this).setImageBitmap(blurBitmap);
                    } else {
                        ViewUtils.hide(getBgImageOf(SplashStyle1Holder.this));
                    }
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827899L) {System.out.println(cost + "");};
        }
                }
            };
            imgRenderer.setImageStyle(1);
            setImageRenderer(imgRenderer);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.fl_ad_img);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    @NonNull
    @Override
    public View getContentView() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    /**
     * Null because the ad image is drawn through the renderer on the banner container instead.
     */
    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    /**
     * Static accessors through which the anonymous renderer and animator listeners reach the
     * private fields; each returns whatever setNativeDate stored, or null before it ran.
     */
    public static CircleProgressView2 getProgressOf(SplashStyle1Holder h) {
        long t = System.currentTimeMillis();
        try {
        return h.progressView;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    public static ImageView getBgImageOf(SplashStyle1Holder h) {
        long t = System.currentTimeMillis();
        try {
        return h.bgImageView;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    public static View getCloseOf(SplashStyle1Holder h) {
        long t = System.currentTimeMillis();
        try {
        return h.closeButton;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    /**
     * Created in setNativeDate, started by applyScaleAndStart and set back to null by
     * stopAnimation; null means there is no countdown to start or stop.
     */
    private ValueAnimator animator;

    public void stopAnimation() {
        long t = System.currentTimeMillis();
        try {
            if (animator != null) {
                // Listeners are removed before cancel because cancelling a running ValueAnimator
                // also calls onAnimationEnd, which would click the close button. Nulling the field
                // turns later applyScaleAndStart calls into no-ops for the animator.
                animator.removeAllUpdateListeners();
                animator.removeAllListeners();
                animator.cancel();
                animator = null;
            }
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    /**
     * Reached through the post in showOtherLayout, so the measured sizes read below come from a
     * completed layout pass.
     */
    public void applyScaleAndStart() {
        long t = System.currentTimeMillis();
        try {
            if (rootView != null) {
                // Background image only shows on screens taller than 16:9
                float ratio = rootView.getMeasuredHeight() * 1.0f / rootView.getMeasuredWidth();
                // A 1080x2340 screen gives about 2.17, above 16/9 (about 1.78), so the background
                // shows. At 1080x1920 the ratio equals 16/9 exactly, so the background is hidden.
                // A zero measured width gives infinity, which shows it, or NaN when the height is
                // also zero, which fails the comparison and hides it.
                if (ratio > 16.0f / 9) {
                    ViewUtils.show(bgImageView);
                } else {
                    ViewUtils.hide(bgImageView);
                }
            }
            // Skipped once stopAnimation has nulled the animator, so a stopped countdown is never
            // restarted here.
            if (animator != null) {
                animator.start();
            }
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }


    /**
     * Makes the content layout visible and defers applyScaleAndStart with post, so the ratio check
     * and the countdown start run on the UI thread after the pending layout.
     */
    public void showOtherLayout() {
        long t = System.currentTimeMillis();
        try {
            ViewGroup bannerContainer = getBannerContainer();
            // Same ID as getContentView; if the view is missing, setVisibility throws a
            // NullPointerException.
            View otherLayout = rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
            otherLayout.setVisibility(View.VISIBLE);
            bannerContainer.post(new Runnable() {
                @Override
                public void run() {
        long t = System.currentTimeMillis();
        try {
                    applyScaleAndStart();
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827900L) {System.out.println(cost + "");};
        }
                }
            });
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_splash_style_layout_1;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }

    /**
     * Views are looked up first because the renderer and animator listeners read them through the
     * static accessors. The animator is fully built and timed before showOtherLayout posts the
     * call that starts it.
     */
    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long t = System.currentTimeMillis();
        try {
            progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
            closeButton = rootView.findViewById(R.id.close_btn);
            bgImageView = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

            // The ring stroke width comes from a dimension resource, and the same width sets the
            // close button margins below.
            Context context = progressView.getContext();
            int processWidth = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
            progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
            progressView.setProcessWidth(processWidth);

            ViewGroup.LayoutParams params = closeButton.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                // Insets the button by half the stroke width on all four sides: a 6 px stroke
                // gives 3 px margins, and truncation turns 5 px into 2. Layout params that are not
                // MarginLayoutParams are left unchanged.
                int d = (int) (processWidth / 2f);
                ((ViewGroup.MarginLayoutParams) params).setMargins(d, d, d, d);
                closeButton.setLayoutParams(params);
            }
            // Animates a fraction from 0 to 1 over the duration set below, and every frame pushes
            // that fraction to the progress ring.
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
        long t = System.currentTimeMillis();
        try {
                    // The cast holds because ofFloat makes getAnimatedValue return a Float.
                    float animatedFraction = (float) animation.getAnimatedValue();
                    CircleProgressView2 progressView = getProgressOf(SplashStyle1Holder.this);
                    progressView.updateProcess(animatedFraction);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827899L) {System.out.println(cost + "");};
        }
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
        long t = System.currentTimeMillis();
        try {
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827900L) {System.out.println(cost + "");};
        }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
        long t = System.currentTimeMillis();
        try {
                    // Countdown finished: close the splash
                    View closeView = getCloseOf(SplashStyle1Holder.this);
                    // performClick fires the close button's click listener, so the timed close
                    // takes the same path as a user tap.
                    closeView.performClick();
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827900L) {System.out.println(cost + "");};
        }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
        long t = System.currentTimeMillis();
        try {
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827900L) {System.out.println(cost + "");};
        }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
        long t = System.currentTimeMillis();
        try {
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827900L) {System.out.println(cost + "");};
        }
                }
            });
            // Three seconds, which TimeUnit converts to 3000 ms.
            animator.setDuration(TimeUnit.SECONDS.toMillis(3L));
            super.setNativeDate(nativeAdData);
            progressView.setAnimator(animator);
            showOtherLayout();
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }


    /**
     * Returns a new ARGB_8888 bitmap of the same size holding a radius-5 Gaussian blur of the
     * input with a color painted over it, or null if any step throws. The RenderScript context is
     * destroyed on both paths.
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        long t = System.currentTimeMillis();
        try {
            Bitmap newBitmap = null;
            RenderScript renderScript = null;
            try {
                newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                renderScript = RenderScript.create(context.getApplicationContext());
                Allocation input = Allocation.createFromBitmap(renderScript, bitmap);
                Allocation output = Allocation.createFromBitmap(renderScript, newBitmap);
                // U8_4 matches the four 8-bit channels of ARGB_8888; the kernel reads the input
                // allocation and writes the output one.
                ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                scriptIntrinsicBlur.setRadius(5f);
                scriptIntrinsicBlur.setInput(input);
                scriptIntrinsicBlur.forEach(output);
                // Copies the blurred pixels from the output allocation back into newBitmap before
                // anything is drawn over them.
                output.copyTo(newBitmap);
                Canvas canvas = new Canvas(newBitmap);
                // drawColor covers the whole blurred bitmap with the parsed color. If parseColor
                // rejects the string, its IllegalArgumentException is caught below and null is
                // returned.
                canvas.drawColor(Color.parseColor(StringCrypto.decrypt("")));
                return newBitmap;
            } catch (Exception e) {
                return null;
            } finally {
                // renderScript stays null when createBitmap failed, hence the check; destroy frees
                // the context after both success and failure.
                if (renderScript != null) {
                    renderScript.destroy();
                }
            }
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827901L) {System.out.println(cost + "");};
        }
    }
}
