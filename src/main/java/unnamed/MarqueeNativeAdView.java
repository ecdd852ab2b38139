package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.yao.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdView extends NativeAdBaseView {
    private final View marqueeView = rootView.findViewById(R.id.adMarqueeView);

    public MarqueeNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        View view = this.marqueeView;
        if (view != null) {
            ((AdMarqueeView) view).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) this.marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_desc);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_title);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.tv_ad_icon);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return imageView;
    }

    @Override
    public void bindBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return viewGroup;
    }

    @Override
    public void setCloseVisible(boolean running) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setCloseVisible(running);
        MarqueeController.show(this.marqueeView);
        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return null;
    }

    @Override
    @NonNull
    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.tv_ad_btn);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_btn);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_tag);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_28;
        if (System.currentTimeMillis() - currentTimeMillis > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return layoutId;
    }
}
