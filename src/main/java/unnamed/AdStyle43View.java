/*
 * Maps a native ad layout's slots to views. Only the description, the banner container and the
 * advertiser button are looked up by id; the root, title, icon, image and tag slots return null.
 * bindBannerContainer hands the banner container to a new MediaImageRenderer through
 * setImageRenderer. getContentView delegates to getAdvertiserView, so both return the default_btn
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class AdStyle43View extends NativeAdBaseView {

    public AdStyle43View(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * No root view is offered for this layout; callers receive null.
     */
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * The description is shown in the view whose id is the default title id; the title slot itself
     * returns null.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }
    /**
     * Each call makes a new renderer and resolves the banner container again by id through
     * getBannerContainer.
     */
    @Override
    public void bindBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        setImageRenderer(new MediaImageRenderer(this.getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The banner container is the news_single_img group.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }
    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * Delegates to getAdvertiserView, so each call does one findViewById for default_btn and may
     * return null if that id is absent.
     */
    @NonNull
    @Override
    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }
    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }
    /**
     * The layout id is style 21, which the views above are looked up in.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}
