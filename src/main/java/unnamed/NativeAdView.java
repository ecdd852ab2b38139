/*
 * Concrete native ad style that supplies layout yg_sdk_native_ad_style_1 and gives
 * NativeAdBaseView its child views by looking each one up in the inherited rootView. rootView must
 * be set before any getter runs, since each one dereferences it. Every getter does a fresh
 * findViewById, so it returns null when the layout lacks that id and throws ClassCastException
 * when the view there is not of the cast type. Some slots map to unexpected ids: getRootView
 * yields close_btn, getContentView and getAdvertiserView both yield default_btn, and getImageView
 * yields null.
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

public class NativeAdView extends NativeAdBaseView {

    /**
     * The context and parent view go unchanged to NativeAdBaseView; no lookups happen here.
     */
    public NativeAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }


    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Returns the close_btn child, not the inflated root itself, so callers of this method get
        // the close control.
        View result = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    @Nullable
    public ViewGroup getShakeGroup() {
        long start = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public void bindBannerContainer() {
        long start = System.currentTimeMillis();
        // Depends on getBannerContainer, so the renderer wraps the advanced_view_container group;
        // if that id is missing the renderer receives null.
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public TextView getDiscountTagView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        // This style has no image view, so callers always get null here and must handle it.
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long start = System.currentTimeMillis();
        // Delegates to getAdvertiserView, so the content view and the advertiser view are the same
        // default_btn object; the NonNull annotation holds only if the layout contains that id.
        TextView result = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        TextView result = (TextView) rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView result = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Every id looked up by the getters above is searched for inside the view built from this
        // layout.
        int result = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827883L) {
            System.out.println(elapsed + "ms)");
        }
        return result;
    }


}
