/*
 * Renders a native ad in layout yg_sdk_native_ad_style_8 through the accessors of
 * NativeAdBaseView, each looking up a view id in rootView on every call. A marquee view is hidden
 * at construction and afterwards follows the close state: setCloseVisible(true) shows it and false
 * hides it. Unlike the style-10 class, it takes no style type, sets no marquee colors and also
 * returns a discount tag view. The description, image and icon accessors return null because the
 * layout supplies none, and the content and advertiser accessors map to the same button.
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

public class NativeAdStyle8 extends NativeAdBaseView {
    // 跑马灯
    private final View adMarqueeView;

    /**
     * Takes no type argument, so no marquee style or colors are set here.
     */
    public NativeAdStyle8(Context context, ViewGroup parent) {
        super(context, parent);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            // Starts hidden so it appears only once the close control is made visible.
            ViewUtils.hide(adMarqueeView);
        }
    }

    @Override
    public View getRootView() {
        long lng_1 = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long lng_1 = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_title);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeGroup() {
        long lng_1 = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_shake_group);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return group;
    }

    @Override
    public TextView getDescView() {
        long lng_1 = System.currentTimeMillis();
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long lng_1 = System.currentTimeMillis();
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return null;
    }

    @Override
    public void bindBannerContainer() {
        long lng_1 = System.currentTimeMillis();
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long lng_1 = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return group;
    }

    @Override
    public void setCloseVisible(boolean enable) {
        long lng_1 = System.currentTimeMillis();
        super.setCloseVisible(enable);
        if (enable) {
            ViewUtils.show(adMarqueeView);
        } else {
            ViewUtils.hide(adMarqueeView);
        }
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
    }

    @Override
    public TextView getDiscountTagView() {
        long lng_1 = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.discount_tag);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long lng_1 = System.currentTimeMillis();
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long lng_1 = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long lng_1 = System.currentTimeMillis();
        TextView view = rootView.findViewById(R.id.tv_ad_btn);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long lng_1 = System.currentTimeMillis();
        ImageView view = rootView.findViewById(R.id.iv_tag);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long lng_1 = System.currentTimeMillis();
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827897l) {
            System.out.println(mTimez + "ms)");
        }
        return R.layout.yg_sdk_native_ad_style_8;
    }
}
