package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView extends BaseInteractionAdView {

    public InteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long tm = System.currentTimeMillis();
        int rp = R.layout.yg_sdk_interction_style_3;
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public View getRootView() {
        long tm = System.currentTimeMillis();
        View rp = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public TextView getTitleView() {
        long tm = System.currentTimeMillis();
        TextView rp = rootView.findViewById(R.id.title);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public TextView getDescView() {
        long tm = System.currentTimeMillis();
        TextView rp = rootView.findViewById(R.id.des);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public TextView getAdvertiserView() {
        long tm = System.currentTimeMillis();
        TextView rp = rootView.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @NonNull
    @Override
    public View getContentView() {
        long tm = System.currentTimeMillis();
        View rp = rootView.findViewById(R.id.btn);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long tm = System.currentTimeMillis();
        ViewGroup rp = rootView.findViewById(R.id.banner_container);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public ImageView getIconView() {
        long tm = System.currentTimeMillis();
        ImageView rp = rootView.findViewById(R.id.little_icon);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public ImageView getImageView() {
        long tm = System.currentTimeMillis();
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return null;
    }

    @Override
    public ImageView getTagView() {
        long tm = System.currentTimeMillis();
        ImageView rp = rootView.findViewById(R.id.native_interction_ad_tag);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public TextView getTitleView2() {
        long tm = System.currentTimeMillis();
        TextView rp = rootView.findViewById(R.id.native_interction_countdown_text);
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return rp;
    }

    @Override
    public int getIndicatorStyle() {
        long tm = System.currentTimeMillis();
        long l = System.currentTimeMillis() - tm;
        if (l > 1755158827877L)
            System.out.println(l + "ms)");
        return 1;
    }
}
