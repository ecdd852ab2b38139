package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsAdView extends NativeAdBaseView {

    public NewsAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long tm = System.currentTimeMillis();
        int rp = R.layout.yg_sdk_native_ad_style_27;
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public TextView getDescView() {
        long tm = System.currentTimeMillis();
        TextView rp = rootView.findViewById(R.id.news_title);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public TextView getTitleView() {
        long tm = System.currentTimeMillis();
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long tm = System.currentTimeMillis();
        ViewGroup rp = rootView;
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public ImageView getTagView() {
        long tm = System.currentTimeMillis();
        ImageView rp = rootView.findViewById(R.id.ad_tag);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public View getRootView() {
        long tm = System.currentTimeMillis();
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tm = System.currentTimeMillis();
        ViewGroup rp = rootView.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public ImageView getImageView() {
        long tm = System.currentTimeMillis();
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        long tm = System.currentTimeMillis();
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
        return null;
    }

    @Override
    public void bindBannerContainer() {
        long tm = System.currentTimeMillis();
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827892L)
            System.out.println(l + "ms)");
    }
}
