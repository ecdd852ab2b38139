/*
 * Supplies a native ad layout and the views inside it by looking up ids in rootView. getLayoutId
 * names the layout, the find methods return title, description, icon, tag, button and banner
 * views, and bindBannerContainer hands the banner container to a MediaImageRenderer. Each method
 * measures the milliseconds its body took and prints the figure only when it passes a fixed
 * threshold. rootView must be set before any lookup runs, as each reads it directly.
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
 * 【锁屏】锁屏信息流广告
 */
public class LockerNativeAdView extends NativeAdBaseView {

    public LockerNativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getRootView() {
        // Returns the button found by R.id.close_btn, not rootView itself; findViewById gives null
        // if the layout lacks that id.
        long startTime = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed is the milliseconds spent on the lookup above, printed only past the fixed
        // threshold; the same pattern wraps every method in this class.
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return closeView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The renderer is built on the view from getBannerContainer, so this needs rootView
        // already holding the layout; it uses the one-argument MediaImageRenderer constructor.
        MediaImageRenderer bannerRenderer = new MediaImageRenderer(getBannerContainer());
        setImageRenderer(bannerRenderer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // Always returns null, so callers must handle a missing image view for this style.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // Content view is the same R.id.btn TextView that getAdvertiserView returns, so both calls
        // hand back one view.
        TextView view = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Cast to TextView; a different view type under R.id.btn would throw ClassCastException.
        TextView view = (TextView) rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // All ids looked up above must exist in this layout for the lookups to return views.
        int layoutRes = R.layout.yg_sdk_native_ad_style_locker2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827898L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutRes;
    }
}
