/*
 * Looks up, by id inside the inherited rootView, the child views that a native-ad base view asks
 * for, and names the layout to inflate through getLayoutId. bindBannerContainer links banner
 * rendering to the fl_ad_img group. getContentView and getAdvertiserView read the same id, so they
 * share one view. Each method also times its own body and prints the elapsed milliseconds only
 * when they exceed a fixed threshold, which leaves every result unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

/**
 * Binds the views of layout yg_sdk_native_ad_style_7 by id. Every lookup goes through rootView,
 * which must be non-null and hold that layout. An id missing from the layout makes the getter
 * return null. A view of another type under that id makes the cast throw ClassCastException.
 */
public class AdStyle13View extends NativeAdBaseView {
    /**
     * AdViewFactory4.buildNativeAdView builds this view for style code 13; context and adLayer go
     * unchanged to NativeAdBaseView.
     */
    public AdStyle13View(Context context, ViewGroup adLayer) {
        super(context, adLayer);
    }

    @Override
    public View getRootView() {
        // The result is the close_btn child found inside rootView, not rootView itself; it is
        // typed as a plain View, so no cast can fail on this lookup.
        long st = System.currentTimeMillis();
        final View view = rootView.findViewById(R.id.close_btn);
        long s75 = System.currentTimeMillis() - st;
        // This check only prints the elapsed milliseconds and never changes the returned view; the
        // same pattern closes every method in this class.
        if (s75 > 1755158827897L) {
            System.out.println(s75 + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long st = System.currentTimeMillis();
        final TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_title);
        long s76 = System.currentTimeMillis() - st;
        if (s76 > 1755158827897L) {
            System.out.println(s76 + "ms)");
        }
        return textView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeGroup() {
        long st = System.currentTimeMillis();
        // Marked nullable: the result is null when the layout has no fl_shake_group, so callers
        // must null-check it before use.
        final ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long s77 = System.currentTimeMillis() - st;
        if (s77 > 1755158827897L) {
            System.out.println(s77 + "ms)");
        }
        return viewGroup;
    }

    @Override
    public TextView getIconNameView() {
        long st = System.currentTimeMillis();
        final TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_icon_name);
        long s78 = System.currentTimeMillis() - st;
        if (s78 > 1755158827897L) {
            System.out.println(s78 + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long st = System.currentTimeMillis();
        final ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long s79 = System.currentTimeMillis() - st;
        if (s79 > 1755158827897L) {
            System.out.println(s79 + "ms)");
        }
        return imageView;
    }

    @Override
    public void bindBannerContainer() {
        long st = System.currentTimeMillis();
        // Each call hands setImageRenderer a fresh MediaImageRenderer built around whatever
        // getBannerContainer returns, including null when fl_ad_img is absent.
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long s80 = System.currentTimeMillis() - st;
        if (s80 > 1755158827897L) {
            System.out.println(s80 + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long st = System.currentTimeMillis();
        // bindBannerContainer reaches the fl_ad_img group only through this getter, so changing
        // the id here also moves where banner rendering is bound.
        final ViewGroup viewGroup = (ViewGroup) rootView.findViewById(R.id.fl_ad_img);
        long s81 = System.currentTimeMillis() - st;
        if (s81 > 1755158827897L) {
            System.out.println(s81 + "ms)");
        }
        return viewGroup;
    }

    @Override
    public ImageView getImageView() {
        long st = System.currentTimeMillis();
        // No lookup is made, so the result is null on every call and any caller of getImageView
        // must handle that.
        long s82 = System.currentTimeMillis()- st;
        if (s82 > 1755158827897L) {
            System.out.println(s82 + "ms)");
        }
        return null;
    }

    @Override
    @NonNull
    public View getContentView() {
        long st = System.currentTimeMillis();
        // tv_ad_btn is the same id that getAdvertiserView reads, so both getters return one view
        // object, and a change made through one is seen through the other.
        final View view = rootView.findViewById(R.id.tv_ad_btn);
        long s83 = System.currentTimeMillis() - st;
        if (s83 > 1755158827897L) {
            System.out.println(s83 + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long st = System.currentTimeMillis();
        // The cast needs tv_ad_btn to be a TextView; getContentView returns the same view typed as
        // a plain View.
        final TextView textView = (TextView) rootView.findViewById(R.id.tv_ad_btn);
        long s84 = System.currentTimeMillis() - st;
        if (s84 > 1755158827897L) {
            System.out.println(s84 + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long st = System.currentTimeMillis();
        final ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_tag);
        long s85 = System.currentTimeMillis() - st;
        if (s85 > 1755158827897L) {
            System.out.println(s85 + "ms)");
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long st = System.currentTimeMillis();
        // The class serves style code 13 but inflates layout yg_sdk_native_ad_style_7, and every
        // id read by the getters above must exist in this layout.
        int yg_sdk_native_ad_style_7 = R.layout.yg_sdk_native_ad_style_7;
        long s86 = System.currentTimeMillis()- st;
        if (s86 > 1755158827897L) {
            System.out.println(s86 + "ms)");
        }
        return yg_sdk_native_ad_style_7;
    }
}
