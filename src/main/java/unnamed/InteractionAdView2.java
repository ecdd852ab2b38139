/*
 * Builds interstitial style 5 on top of BaseInteractionAdView by naming which views of its layout
 * fill each role the base class asks for. As soon as rootView is available from the base
 * constructor, the constructor starts two endless animations: a rotating light background and a
 * pulsing action button. setNativeDate lets the base class bind the ad first and then reworks the
 * button label. The nested CountdownUpdater, installed by initView, writes the remaining seconds
 * into the countdown text and hides it once the count goes negative. Several roles return null, so
 * the base class gets no view for them.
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

/**
 * 插屏(5)
 */
public class InteractionAdView2 extends BaseInteractionAdView {
    /**
     * Looked up once in the constructor and shared by the pulse animation, setNativeDate,
     * getContentView and getAdvertiserView; null when the layout has no ad_btn.
     */
    private TextView buttonView;

    public InteractionAdView2(final Context context, final ViewGroup parent) {
        super(context, parent);
        // rootView is read right after super returns, so the base constructor must already have
        // populated it.
        View background = rootView.findViewById(R.id.light_bg);
        if (background != null) {
            // Turns the view once around its centre every 3000 ms, repeating forever at constant
            // speed; skipped when the layout has no light_bg.
            RotateAnimation rotateAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnim.setDuration(3000);
            rotateAnim.setRepeatCount(Animation.INFINITE);
            rotateAnim.setInterpolator(new LinearInterpolator());
            background.startAnimation(rotateAnim);
        }
        buttonView = rootView.findViewById(R.id.ad_btn);
        if (buttonView != null) {
            // Pulses the button between 70% and 105% of its size around its centre. REVERSE with
            // INFINITE repeats makes each 200 ms leg grow and then shrink, so one full pulse takes
            // 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());// 加速减速动画
            scaleAnimation.setDuration(200);
            buttonView.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public void initView() {
        long l = System.currentTimeMillis();
        // The countdown binder targets the view returned by getTitleView2, which is the countdown
        // text, not a title.
        setCallback(new CountdownUpdater(getTitleView2()));
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
    }

    @Override
    public View getRootView() {
        long l = System.currentTimeMillis();
        // Hands the close button to the base class in the root-view role.
        final View closeButton = rootView.findViewById(R.id.close_btn);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return closeButton;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        final TextView descView = rootView.findViewById(R.id.ad_des);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return descView;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        // This layout has no title view; the countdown text is exposed through getTitleView2
        // instead.
        return null;
    }

    @Override
    public int getIndicatorStyle() {
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        final ViewGroup bannerContainer = rootView.findViewById(R.id.banner_container);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return bannerContainer;
    }

    @Override
    public void setNativeDate(final NativeAdData<?> data) {
        long l = System.currentTimeMillis();
        // The base class binds the ad first, so the button text set below replaces whatever label
        // it applied.
        super.setNativeDate(data);
        String buttonText = data.getButtonText();
        // A missing button, or a label of two characters or fewer, leaves the label as the base
        // class set it.
        if (buttonView != null && buttonText != null && buttonText.length() > 2) {
            // Both the pattern and the replacement for this substitution come from
            // StringCrypto.encrypt.
            buttonText = data.getButtonText().replaceAll(StringCrypto.encrypt(""), StringCrypto.encrypt(""));
            if (buttonText.lastIndexOf("\n") == buttonText.length() - 1) { // 最后一个字符是换行符
                // Drops only one trailing newline: "Go now\n\n" has length 8 and its last newline
                // at index 7, so it becomes "Go now\n".
                buttonText = buttonText.substring(0, buttonText.length() - 1);
            }
            buttonView.setText(buttonText);
        }
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return null;
    }

    @Override
    public @NonNull View getContentView() {
        long l = System.currentTimeMillis();
        // The pulsing button serves as the content view here and as the advertiser view in
        // getAdvertiserView.
        final TextView textView = buttonView;
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return textView;
    }

    @Override
    public TextView getAdvertiserView() {
        long l = System.currentTimeMillis();
        final TextView textView = buttonView;
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long l = System.currentTimeMillis();
        final ImageView tagView = rootView.findViewById(R.id.native_interction_ad_tag);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return tagView;
    }

    @Override
    public TextView getTitleView2() {
        long l = System.currentTimeMillis();
        final TextView textView = rootView.findViewById((R.id.countdown_tv));
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return textView;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        final int yg_sdk_interction_style_5 = R.layout.yg_sdk_interction_style_5;
        l = System.currentTimeMillis() - l;
        if (l > 1755158827879L) {
            System.out.println(l + "");
        }
        return yg_sdk_interction_style_5;
    }

    /**
     * Countdown binder for the text view given at construction, which the base class hands back
     * through getTextView.
     */
    public static class CountdownUpdater extends BaseTextBinder {
        public CountdownUpdater(final TextView span) {
            super(span);
        }

        @Override
        public void onIndexChanged(int second) {
            long l = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // Formats the seconds through an HTML template from StringCrypto.encrypt and
                // renders the result with Html.fromHtml, so the template can carry markup.
                textView.setText(Html.fromHtml(String.format(StringCrypto.encrypt(""), second)));
            }
            // A negative count still writes its text first and then hides the view; for example,
            // -1 is formatted and then hidden.
            if (second < 0) {
                ViewUtils.hide(textView);
            }
            l = System.currentTimeMillis() - l;
            if (l > 1755158827878L) {
                System.out.println(l + "");
            }
        }
    }
}
