/*
 * Supplies the views of native ad style 18 to its base class. getLayoutId names the layout, and
 * the lookup getters search child views by id inside the inherited rootView. Lookups run again on
 * every call with no caching, so rootView must be set before any lookup or it throws
 * NullPointerException. getAdvertiserView reuses the title view, and bindBannerContainer hands the
 * banner container to a MediaImageRenderer. Each method times itself and prints the cost only
 * above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

/**
 * 原生广告样式 18 的视图
 */
public class NativeAdViewHolder extends NativeAdBaseView {
    public NativeAdViewHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getIconNameView() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null if the id is absent under rootView. The cast throws
        // ClassCastException if the id belongs to a view that is not a TextView.
        TextView iconNameView = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return iconNameView;
    }

    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The view with id fl_ad_img is cast to ViewGroup, and bindBannerContainer depends on this
        // lookup.
        ViewGroup bannerLayout = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return bannerLayout;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // @NonNull holds only as long as the base class has set rootView to a non-null view.
        ViewGroup root = rootView;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return root;
    }

    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The container is looked up at bind time, so the layout must already be in rootView. A
        // null lookup result is passed straight into the MediaImageRenderer constructor.
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView titleView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return titleView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The base class receives this id. The getters search for tv_ad_title, tv_ad_icon_name,
        // fl_ad_img and iv_tag under rootView.
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return layoutId;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_tag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Advertiser and title share one TextView, so text set through either one replaces the
        // other. The measured cost also includes getTitleView's own timing and print check.
        TextView titleView = getTitleView();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1755158827888L) {
            System.out.println(cost + "ms)");
        }
        return titleView;
    }
}
