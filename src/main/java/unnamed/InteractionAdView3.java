/*
 * Builds the ad view for layout yg_sdk_interction_style_7, mapping the base class's view roles to
 * ids in that layout. The constructor starts two endless animations when their views exist: a
 * light background spinning about its centre and a pulsing ad button. The remaining getters return
 * either views found by id or null where the layout supplies none. CountdownBinder writes each
 * countdown value into countdown_tv and hides that view once the value drops below zero.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView3 extends BaseInteractionAdView {
    private TextView adButton;

    public InteractionAdView3(Context context, ViewGroup parent) {
        super(context, parent);
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // One full turn about the view's centre every 3000 ms; the linear interpolator keeps
            // the spin at constant speed.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }
        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Grows from 70% to 105% of size in 200 ms and then reverses, giving a 400 ms pulse
            // about the button's centre.
            ScaleAnimation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);
            adButton.setAnimation(animation);
            animation.start();
        }
    }

    @Override
    public void initView() {
        // Binds the countdown text view so that index changes are shown through CountdownBinder.
        setCallback(new CountdownBinder(getTitleView2()));
    }

    @Override
    public View getRootView() {
        // Returns the close button rather than the whole layout, so the base class's root-view
        // role here is the close control.
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public int getIndicatorStyle() {
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    @NonNull
    public View getContentView() {
        // The pulsing ad button serves as the content view; it comes from the same lookup the
        // constructor made.
        return adButton;
    }

    @Override
    public TextView getAdvertiserView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getTitleView2() {
        return rootView.findViewById(R.id.countdown_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_7;
    }

    public static class CountdownBinder extends BaseTextBinder {
        public CountdownBinder(TextView countdownTv) {
            super(countdownTv);
        }

        @Override
        public void onIndexChanged(int countdown) {
            TextView textView = getTextView();
            if (textView != null) {
                textView.setText(Html.fromHtml(String.format(StringCrypto.encrypt(""), countdown)));
            }
            if (countdown < 0) {
                ViewUtils.hide(textView);
            }
        }
    }
}
