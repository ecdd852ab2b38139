package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * Single-image news-style native ad built on layout yg_sdk_native_ad_style_12. Every lookup goes
 * through rootView, so each id must exist in that layout, or the getter returns null.
 */
public class NewsSingleImageAdView extends NativeAdBaseView {

    public NewsSingleImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getRootView() {
        // Each method times its own body and prints the elapsed milliseconds only when they exceed
        // a fixed threshold.
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
        // This style has no close view, no secondary icon and no ad tag view.
        return null;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.news_info);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public void bindBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The renderer wraps the same group that getBannerContainer() returns.
        MediaImageRenderer bannerRenderer = new MediaImageRenderer(getBannerContainer(), true);
        setImageRenderer(bannerRenderer);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action view and the button are the same view, so @NonNull holds only while tv_btn is
        // in the layout.
        TextView view = getAdvertiserView();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_btn);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_12;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158827885L) {
            System.out.println(l + "ms)");
        }
        return layoutRes;
    }
}
