/*
 * Binds one interaction-ad layout to the view slots the base class asks for. Most getters look up
 * a view by id in the inherited rootView each time they are called. The constructor finds the
 * bottom button once and starts an endless pulsing scale animation on it. That same button is then
 * handed out as both the advertiser view and the content view. Slots this layout has no view for
 * return null or a fixed value.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionAdView2 extends BaseInteractionAdView {

    /**
     * Looked up in the constructor after super(), which relies on rootView already being set by
     * the superclass constructor.
     */
    private final TextView bottomButton;

    public NativeInteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
        // Scales between 90% and 105% around the view's centre. With REVERSE and INFINITE it grows
        // for 200 ms, shrinks for 200 ms, and repeats with no end.
        ScaleAnimation alphaAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.
                RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimation.setDuration(200);
        // Attaching and starting the animation here means the pulse runs without any action from
        // callers.
        bottomButton.setAnimation(alphaAnimation);
        alphaAnimation.start();

    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    /**
     * Under this override the close button, found by R.id.close_btn, is what callers receive.
     */
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView icon = rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return icon;
    }

    /**
     * Constant for this layout, with no lookup involved.
     */
    @Override
    public int getIndicatorStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return viewGroup;
    }

    /**
     * This layout has no main image slot, so callers get null and must handle it.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public @NonNull
    View getContentView() {
        long start = System.currentTimeMillis();
        TextView advertiserView = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return advertiserView;
    }

    /**
     * Returns the field set in the constructor instead of doing a fresh lookup.
     */
    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        TextView textView = bottomButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return imageView;
    }

    /**
     * The second title slot is filled by the countdown text view.
     */
    @Override
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827880L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;
    }

}
