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
    public View getAdChoicesView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public TextView getSubtitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.ad_subtitle);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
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
    public void showBanner() {
        long start = System.currentTimeMillis();
        setMediaRenderer(new MediaImageRenderer(getBannerContainer()));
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
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        ViewGroup group = rootView;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return group;
    }

    @Override
    public TextView getDescriptionView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_native_ad_style_17;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1755158827887L) {
            System.out.println(cost + "ms)");
        }
        return layoutResId;
    }
}
