/*
 * Renders a native ad in layout yg_sdk_native_ad_style_10 by mapping the accessors of
 * NativeAdBaseView to views found in rootView. A marquee view is styled from the constructor's
 * type, hidden at construction and shown once setCloseVisible is called, whatever value is passed.
 * The layout offers no description, image or icon views, so those accessors return null, and the
 * content and advertiser accessors both resolve to the same button view. Each accessor looks its
 * view up again on every call rather than caching it.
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

public class NativeAdStyle10 extends NativeAdBaseView {

    // 跑马灯容器
    private final View adMarqueeView;

    /**
     * type selects the marquee style; only 2 and 3 also change its colors.
     */
    public NativeAdStyle10(Context context, ViewGroup parent, int type) {
        super(context, parent);
        adMarqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView)adMarqueeView).setAdMarqueeViewStyle(type);
            if (type == 2) {
                ((AdMarqueeView)adMarqueeView).setColors(new int[] {0xFFFF9CB1, 0xFFFF9CB1});
            } else if (type == 3) {
                ((AdMarqueeView)adMarqueeView).setMultiColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
            }
            // Stays hidden until setCloseVisible makes it visible.
            ViewUtils.hide(adMarqueeView);
        }
    }

    @Override
    public View getRootView() {
        long lng_1 = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827884l) {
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
        if (mTimez > 1755158827884l) {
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
        if (mTimez > 1755158827884l) {
            System.out.println(mTimez + "ms)");
        }
        return group;
    }

    @Override
    public TextView getDescView() {
        long lng_1 = System.currentTimeMillis();
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827884l) {
            System.out.println(mTimez + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long lng_1 = System.currentTimeMillis();
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827884l) {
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
        if (mTimez > 1755158827884l) {
            System.out.println(mTimez + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long lng_1 = System.currentTimeMillis();
        ViewGroup group = rootView.findViewById(R.id.fl_ad_img);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827884l) {
            System.out.println(mTimez + "ms)");
        }
        return group;
    }

    @Override
    public void setCloseVisible(boolean enable) {
        long lng_1 = System.currentTimeMillis();
        super.setCloseVisible(enable);
        ViewUtils.show(adMarqueeView);
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827884l) {
            System.out.println(mTimez + "ms)");
        }
    }

    @Override
    public ImageView getIconView() {
        long lng_1 = System.currentTimeMillis();
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827884l) {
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
        if (mTimez > 1755158827884l) {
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
        if (mTimez > 1755158827884l) {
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
        if (mTimez > 1755158827884l) {
            System.out.println(mTimez + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long lng_1 = System.currentTimeMillis();
        long lng_2 = System.currentTimeMillis();
        long mTimez = lng_2 - lng_1;
        if (mTimez > 1755158827884l) {
            System.out.println(mTimez + "ms)");
        }
        return R.layout.yg_sdk_native_ad_style_10;
    }
}
