/*
 * A pop-up ad view whose bottom button pulses and whose countdown title gives way to an image when
 * time runs out. The constructor finds the button, the countdown title row and the title image in
 * rootView, then starts the animation. initView attaches a CountdownTicker to the countdown text
 * view, and on each tick the ticker either updates the text or swaps the two title views. The
 * other overrides give the base class views found by id, or null for the description, icon and
 * image.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class CountdownSceneView extends BaseInteractionAdView {

    private TextView bottomButton;
    private LinearLayout countdownTitleLayout;
    private ImageView  sceneTitleImage;

    public CountdownSceneView(Context context, ViewGroup container) {
        super(context, container);
        // rootView can already be read here because the superclass constructor has run; the three
        // fields are assigned only here and are later read by the ticker.
        bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
        countdownTitleLayout = (LinearLayout) rootView.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = (ImageView) rootView.findViewById(R.id.scene_title_iv);
        // Scales from 90% to full size around the view's centre; with a 200 ms duration, REVERSE
        // mode and INFINITE repeats, the button grows for 200 ms, shrinks for 200 ms and keeps
        // doing so.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation attaches the animation to the button, and start() marks it to begin on the
        // next frame drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Static accessor that takes the outer view; CountdownTicker uses it to reach the title row of
     * the view that created it.
     */
    public static LinearLayout getCountdownTitleLayout(CountdownSceneView sceneView) {
        // elapsed-time trace; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        LinearLayout layout = sceneView.countdownTitleLayout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return layout;
    }

    /**
     * Same pattern for the title image, which the ticker shows once the countdown ends.
     */
    public static ImageView getSceneTitleImage(CountdownSceneView sceneView) {
        long startTime = System.currentTimeMillis();
        ImageView image = sceneView.sceneTitleImage;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return image;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        // The ticker wraps the countdown text view from getTitleView2 and is registered through
        // the inherited setCallback.
        setCallback(new CountdownTicker(getTitleView2()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Looks up the close button inside rootView on every call instead of returning rootView
        // itself.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Always null, so the base class gets no description view from this class; getIconView and
        // getImageView do the same for the icon and the image.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    @Override
    public int getIndicatorStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The advanced_view_container group inside rootView, looked up again on every call.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return group;
    }

    /**
     * A non-static inner class, so CountdownSceneView.this refers to the view whose initView
     * created it.
     */
    public class CountdownTicker extends BaseTextBinder {

        public CountdownTicker(TextView countdownView) {
            super(countdownView);
        }

        @Override
        public void onIndexChanged(int remainSeconds) {
            long startTime = System.currentTimeMillis();
            TextView countdownView = getAdvertiserView();
            if (countdownView != null) {
                if (remainSeconds > 0) {
                    countdownView.setText(String.format(StringCrypto.encrypt(""), remainSeconds));
                } else {
                    getCountdownTitleLayout(CountdownSceneView.this).setVisibility(View.GONE);
                    getSceneTitleImage(CountdownSceneView.this).setVisibility(View.VISIBLE);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827875L) {
                System.out.println(elapsed + "");
            }
        }
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeDate) {
        long startTime = System.currentTimeMillis();
        // The superclass gets the data first; a null argument then skips only the button title.
        super.setNativeDate(nativeDate);
        if (nativeDate != null) {
            bottomButton.setText(nativeDate.getTitle());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // Returns the field set in the constructor, so the @NonNull result holds as long as the
        // layout contains bottom_btn.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Uses the same id as bottomButton, so it finds that same button again instead of reading
        // the field.
        TextView view = (TextView) rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827875L) {
            System.out.println(elapsed + "");
        }
        return layoutId;
    }
}
