/*
 * Supplies native ad style 2 to NativeAdBaseView: its layout id and the views the base class asks
 * for. The view getters look up their id in rootView on every call, with no caching, so an id
 * missing from the layout yields null. The default_btn button serves as both the advertiser view
 * and the content view. There is no separate image view, and media is shown through a
 * MediaImageRenderer attached to the advanced view container.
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
 * 原生广告的View
 */
public class NativeAdView2 extends NativeAdBaseView {

    public NativeAdView2(final Context context, final ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        final int yg_sdk_native_ad_style_2 = R.layout.yg_sdk_native_ad_style_2;
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return yg_sdk_native_ad_style_2;
    }

    @Override
    public ImageView getTagView() {
        long l = System.currentTimeMillis();
        final ImageView viewById = rootView.findViewById(R.id.ad_tag);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return viewById;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        // This style has no standalone image view; media goes through the container set up in
        // bindBannerContainer.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        final ImageView viewById = rootView.findViewById(R.id.ad_icon);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return viewById;
    }

    @Override
    public TextView getTitleView() {
        long l = System.currentTimeMillis();
        final TextView viewById = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return viewById;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        final TextView viewById = rootView.findViewById(R.id.ad_subtitle);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return viewById;
    }

    @Override
    public View getRootView() {
        long l = System.currentTimeMillis();
        // Returns the close button in the root-view role.
        final View viewById = rootView.findViewById(R.id.close_btn);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return viewById;
    }

    /**
     * Nullable because findViewById yields null when the layout lacks fl_shake_group.
     */
    @Nullable
    @Override
    public ViewGroup getShakeGroup() {
        long l = System.currentTimeMillis();
        final ViewGroup viewById = rootView.findViewById(R.id.fl_shake_group);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
return viewById;
    }

    @Override
    public TextView getAdvertiserView() {
        long l = System.currentTimeMillis();
        final TextView viewById = rootView.findViewById(R.id.default_btn);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return viewById;
    }

    @Override
    public @NonNull View getContentView() {
        long l = System.currentTimeMillis();
        // The content view is the same default_btn view as the advertiser view, so both roles
        // point at one button.
        final TextView buttonView = getAdvertiserView();
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return buttonView;
    }

    @Override
    public void bindBannerContainer() {
        long l = System.currentTimeMillis();
        // getBannerContainer is evaluated at this point, so if the layout has no
        // advanced_view_container, the renderer receives null.
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        final ViewGroup viewById = rootView.findViewById(R.id.advanced_view_container);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return viewById;
    }

    @Override
    public TextView getDiscountTagView() {
        long l = System.currentTimeMillis();
        final TextView viewById = rootView.findViewById(R.id.discount_tag);
        l = System.currentTimeMillis() - l;
        if (l > 1755158827889L) {
            System.out.println(l + "ms)");
        }
        return viewById;
    }
}
