/*
 * Builds an interaction ad view on a fixed layout by mapping each slot the base class asks for to
 * a view found in rootView by id. The slots are title, description, icon, tag, banner container,
 * close button, advertiser and countdown text. The constructor starts an endless pulsing scale
 * animation on the bottom button, and setNativeDate later puts the ad's button text on that same
 * button. getImageView gives null and getContentView gives the bottom button.
 */
package unnamed;

import android.animation.ValueAnimator;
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

public class AdStyle20View extends BaseInteractionAdView {

    /**
     * Found once in the constructor, animated there and relabelled in setNativeDate;
     * getContentView also returns it.
     */
    private final TextView bottomButton;

    public AdStyle20View(Context context, ViewGroup container) {
        super(context, container);
        // rootView must already be set by the superclass constructor, or this lookup fails before
        // the animation is built.
        this.bottomButton = rootView.findViewById(R.id.bottom_btn);

        // Scales from 90% to 105% on both axes; pivot type 1 is Animation.RELATIVE_TO_SELF, so 0.5
        // puts the pivot at the button's centre.
        ScaleAnimation anim = new ScaleAnimation(0.9F, 1.05F, 0.9F, 1.05F,
                1, 0.5F, 1, 0.5F);
        // REVERSE together with INFINITE makes the button grow and then shrink back forever, and
        // each half of the cycle lasts 200 ms.
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(200);

        // Attaches the animation to the button and then starts it, so the pulse runs from
        // construction on without any later call.
        bottomButton.setAnimation(anim);
        anim.start();
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    /**
     * Returns the close button found by id rather than the layout's root view.
     */
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Always reports indicator style 1 for this layout.
     */
    @Override
    public int getIndicatorStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827874L) {
            System.out.println(elapsed + "ms)");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827874L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    /**
     * The base class handles the data first; a null argument leaves whatever text the bottom
     * button already shows.
     */
    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(nativeDate);
        if(nativeDate != null) {
            this.bottomButton.setText(nativeDate.getButtonText());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827874L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * The content view is the pulsing bottom button, which is held in a field, so this call makes
     * no id lookup.
     */
    @NonNull
    @Override
    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The advertiser slot is filled by the default_btn view in this layout.
     */
    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The second title slot is the countdown text view, not a second title.
     */
    @Override
    public TextView getTitleView2() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
}
