/*
 * Maps a single-image news ad layout onto the native ad view slots by looking up ids in rootView.
 * getLayoutId names the layout, lookups fill the title, description, button and banner slots, and
 * getRootView, getImageView and getTagView return null. bindBannerContainer attaches a
 * MediaImageRenderer, built with an extra true argument, to the news_single_img container. Each
 * method times its own body and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageAdView extends NativeAdBaseView {

    public NewsSingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getRootView() {
        // Always null here, unlike the locker style which returns its close button; callers must
        // cope with no view.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description slot gets R.id.news_title and the title slot below gets R.id.news_info;
        // the pairing is by id, so swapping the ids swaps what each slot receives.
        TextView view = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Passes true as a second argument to MediaImageRenderer, unlike the one-argument form in
        // the locker style.
        MediaImageRenderer bannerRenderer = new MediaImageRenderer(getBannerContainer(), true);
        setImageRenderer(bannerRenderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById's generic return is inferred as ViewGroup, so a non-ViewGroup under
        // R.id.news_single_img would throw ClassCastException.
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // Content view is the R.id.tv_btn TextView from getAdvertiserView.
        TextView view = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // No ad tag view in this style; always returns null.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // All ids used above must be inside this layout for the lookups to return views.
        int layoutRes = R.layout.yg_sdk_native_ad_style_12;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutRes;
    }
}
