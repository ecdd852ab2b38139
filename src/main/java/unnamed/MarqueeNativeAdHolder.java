/*
 * Native ad layout with a marquee view, where each ad slot is bound to a child of the inflated
 * root by resource id. The constructor sets the marquee's style and hides it, and setCloseVisible
 * shows it again, so the marquee appears only once the close control's visibility is set. The
 * title, icon and main image slots return null, so this layout supplies none of them.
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
import com.yao.guang.pack.view.AdMarqueeView;

/**
 * 带跑马灯视图的原生广告样式
 */
public class MarqueeNativeAdHolder extends NativeAdBaseView {
    private final View marqueeView;

    public MarqueeNativeAdHolder(Context context, final ViewGroup parent, int styleId) {
        super(context, parent);
        // findViewById yields null if the inflated layout lacks this id, which is why the style
        // setup below is guarded.
        this.marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(styleId);
            // Style 2 sets a pair of equal colors and style 3 sets two three-color arrays; any
            // other style id keeps whatever setAdMarqueeViewStyle applied.
            if (styleId == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{0xffFFCC00, 0xffFFCC00});
            } else if (styleId == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{0xFFFF639F, 0xFFF74DFF, 0xFF9471FD}, new int[]{0xFFA4F4AB, 0xFFF3FF32, 0xFFFFA85F});
            }
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public View getRootView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getDescView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    @Nullable
    public ViewGroup getShakeGroup() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public void bindBannerContainer() {
        // Images render into the container from getBannerContainer, which is looked up again from
        // rootView on each call.
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void setCloseVisible(boolean visible) {
        super.setCloseVisible(visible);
        ViewUtils.show(marqueeView);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        // The content view and the advertiser view resolve to the same button id, so both methods
        // return the same view.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getAdvertiserView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }
}
