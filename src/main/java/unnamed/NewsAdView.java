/*
 * Maps a single-image news layout onto the NativeAdBaseView accessors by looking up ids in
 * rootView. The ad description goes to the news title view, while the title, root, image and
 * advertiser roles return null. The whole rootView serves as the content view. bindBannerContainer
 * wraps the news_single_img container in a MediaImageRenderer, so picture content is drawn there
 * instead of into an image view. Each accessor times its work and prints the elapsed value when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView extends NativeAdBaseView {

    public NewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int rp = R.layout.yg_sdk_native_ad_style_27;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description role is filled by the view with the news_title id, while getTitleView
        // returns null.
        TextView rp = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // The entire inflated layout is returned as the content view, rather than a single child
        // looked up by id.
        ViewGroup rp = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView rp = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
        // Returns null rather than rootView; getContentView is the accessor that yields the layout
        // root here.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup rp = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
        // No separate image view exists; images go through the renderer installed in
        // bindBannerContainer.
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
        return null;
    }

    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs at bind time, so rootView must already hold the layout. The
        // renderer is given the news_single_img container to draw images into.
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827892L)
            System.out.println(elapsed + "ms)");
    }
}
