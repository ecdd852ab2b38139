package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle16View extends NativeAdBaseView {
    public NativeAdStyle16View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View viewById = rootView.findViewById(R.id.iv_btn);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
        return viewById;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView viewById = rootView.findViewById(R.id.news_title);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
        return viewById;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
        return null;
    }


    @Override
    public void bindBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        setImageRenderer(
                new MediaImageRenderer(
                        getBannerContainer(),
                        rootView.getResources()
                                .getDimensionPixelSize(
                                        R.dimen.yg_sdk_ad_style_15_corner
                                )
                )
        );
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewById = rootView.findViewById(R.id.news_single_img);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
        return viewById;
    }


    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
        return null;
    }



    @NonNull
    @Override
    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup actionView = rootView;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
        return actionView;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView viewById = rootView.findViewById(R.id.ad_tag);
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
        return viewById;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int ygSdkNativeAdStyle16 = R.layout.yg_sdk_native_ad_style_16;
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1755158827887L) {
            System.out.println(currentTimeMillis1+"ms)");
        }
        return ygSdkNativeAdStyle16;
    }
}
