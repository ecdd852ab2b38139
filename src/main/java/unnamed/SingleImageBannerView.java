/*
 * Single-image native ad style: it uses layout yg_sdk_native_ad_style_26, returns its container as
 * the content view, and draws the banner through a MediaImageRenderer in the news_single_img
 * child. The title, description, advertiser, icon, image and root view getters return null.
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
 * 单图样式
 */
public class SingleImageBannerView extends NativeAdBaseView {

    public SingleImageBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        return container;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_26;
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Looked up on each call; findViewById returns null if container holds no news_single_img
        // view.
        return container.findViewById(R.id.news_single_img);
    }

    @Override
    public void bindBannerContainer() {
        // The corner radius comes from a dimension resource, converted to whole pixels by
        // getDimensionPixelSize.
        setImageRenderer(new MediaImageRenderer(getBannerContainer(), container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }
}
