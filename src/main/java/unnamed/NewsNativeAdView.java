/*
 * Supplies the news-feed style of native ad: it names its layout and hands the base view the
 * widgets found in it. Each getter looks up one id in the inherited rootView with findViewById,
 * which yields null when that view lacks the id. The icon and advertiser slots do not exist in
 * this style and return null. The single-image area doubles as the banner container, and
 * bindBannerContainer wraps it in a MediaImageRenderer.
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
 * 新闻资讯样式
 */
public class NewsNativeAdView extends NativeAdBaseView {


    /**
     * Returns R.layout.yg_sdk_native_ad_style_3. The lookups below expect to find news_title,
     * news_info, ad_tag, close_btn and news_single_img in it.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
        return layoutId;
    }

    public NewsNativeAdView(Context context, ViewGroup parentView){
        super(context,parentView);
    }

    @Override
    @NonNull
    public View getContentView(){
        long start = System.currentTimeMillis();
        TextView infoView = getDescView();
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
        return infoView;
    }

    /**
     * This style has no icon widget, so callers must accept a null icon.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
        return null;
    }

    /**
     * No advertiser label exists in this style, so the null tells the caller there is nothing to
     * fill.
     */
    @Override
    public TextView getAdvertiserView(){
        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
        return null;
    }


    /**
     * Looks up the news_title TextView. The cast fails at runtime if the layout puts a different
     * widget type under that id.
     */
    @Override
    public TextView getTitleView(){
        long start = System.currentTimeMillis();
        TextView titleView = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
        return titleView;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView adTagView = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
        return adTagView;
    }

    @Override
    public TextView getDescView(){
        long start = System.currentTimeMillis();
        TextView infoView = (TextView) rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
        return infoView;
    }

    /**
     * This override returns the view with id close_btn rather than rootView itself, so callers of
     * getRootView receive that button.
     */
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        View closeButton = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
        return closeButton;
    }


    /**
     * Relies on getBannerContainer, so rootView must already hold the layout. setImageRenderer
     * stores a renderer built around the news_single_img container.
     */
    @Override
    public void bindBannerContainer() {
        long start = System.currentTimeMillis();
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
    }

    /**
     * Reuses the single-image area as the banner container. The generic findViewById assigns it to
     * a ViewGroup, so the layout element must be a ViewGroup or the assignment throws
     * ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer(){
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1755158827895L)
        System.out.println(elapsed + "ms)");
        return bannerContainer;
    }

}
