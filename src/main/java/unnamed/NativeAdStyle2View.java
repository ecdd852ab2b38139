package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle2View extends NativeAdBaseView {

    public NativeAdStyle2View(Context context, ViewGroup parent) {
        super(context, parent);
        throw new IllegalStateException(StringDecoder.encrypt(""));
    }

    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View viewById = rootView.findViewById(R.id.close_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return viewById;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // 本样式没有描述
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView viewById = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return viewById;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        // 本类型没有の图标
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return null;
    }

    @Override
    public void bindBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewById = rootView.findViewById(R.id.advanced_view_container);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return viewById;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        //本类型没有の logo
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView defaultButton = getAdvertiserView();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return defaultButton;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView viewById = rootView.findViewById(R.id.default_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return viewById;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView viewById = rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return viewById;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int ygSdkNativeAdStyle2 = R.layout.yg_sdk_native_ad_style_2;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827870L) {
            System.out.println(currentTimeMillis1+"");
        }
        return ygSdkNativeAdStyle2;
    }
}
