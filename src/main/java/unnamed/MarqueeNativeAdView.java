/*
 * Serves a native ad layout that contains a marquee view, giving NativeAdBaseView its title,
 * description, icon, tag, button and banner container by view id. The marquee view is found once,
 * styled in the constructor and shown again whenever setCloseVisible runs. A single button view
 * fills both the content and advertiser roles, and no image view is provided.
 */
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
    /**
     * Field initializers run only after the super constructor returns, so rootView must already be
     * set by NativeAdBaseView; a layout without this id leaves the field null.
     */
    private final View marqueeView = rootView.findViewById(R.id.adMarqueeView);

    public MarqueeNativeAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        View view = this.marqueeView;
        // Styling is skipped when the marquee is absent; when it is present it is cast to
        // AdMarqueeView, so the id must belong to that class.
        if (view != null) {
            ((AdMarqueeView) view).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) this.marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the close button found in the layout, not the layout root itself.
        View view = rootView.findViewById(R.id.close_btn);

        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_desc);

        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_title);

        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.tv_ad_icon);

        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return imageView;
    }

    @Override
    public void bindBannerContainer() {
        // Nothing to bind; the banner container is only looked up, by getBannerContainer.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);

        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return viewGroup;
    }

    @Override
    public void setCloseVisible(boolean running) {
        long startTime = System.currentTimeMillis();
        // The base class runs first and the marquee is shown after it; the field passed on is null
        // if the layout lacks the marquee.
        super.setCloseVisible(running);
        MarqueeController.show(this.marqueeView);
        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        // This layout has no separate image view, so callers get null.
        return null;
    }

    @Override
    @NonNull
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // The same button is returned by getAdvertiserView, so both roles share one view.
        View view = rootView.findViewById(R.id.tv_ad_btn);

        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_ad_btn);

        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.iv_tag);

        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return imageView;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Every id looked up in this class is expected in this layout; findViewById returns null
        // for any that is missing.
        int layoutId = R.layout.yg_sdk_native_ad_style_28;
        if (System.currentTimeMillis() - startTime > 1755158827893L) {
            System.out.println((System.currentTimeMillis() - startTime) + "ms)");
        }
        return layoutId;
    }
}
