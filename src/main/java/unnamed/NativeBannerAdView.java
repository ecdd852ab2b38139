/*
 * Supplies the views of a banner-style native ad layout to NativeAdBaseView. getLayoutId names the
 * layout, and the title, subtitle, tag, shake group and banner container getters find their views
 * by id in rootView. The root, icon, image and advertiser getters return null. bindBannerContainer
 * builds a MediaImageRenderer over the banner container found this way.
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

public class NativeBannerAdView extends NativeAdBaseView {
    public NativeBannerAdView(Context context, ViewGroup hostView) {
        super(context, hostView);
    }

    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // rootView must be set first, because with a null rootView this and the other findViewById
        // lookups throw NullPointerException. An id with no matching view yields null.
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeGroup() {
        long start = System.currentTimeMillis();
        // Marked @Nullable; null comes back when no view with this id exists under rootView.
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return group;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public void bindBannerContainer() {
        long start = System.currentTimeMillis();
        // Goes through getBannerContainer, so rootView must already contain the container id;
        // otherwise the renderer is built over null.
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long start = System.currentTimeMillis();
        // Marked @NonNull, yet it returns rootView unchanged, so the promise holds only once
        // rootView has been set.
        ViewGroup group = rootView;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return group;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Fixed layout resource for this banner style.
        int layoutResId = R.layout.yg_sdk_native_ad_style_17;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return layoutResId;
    }
}
