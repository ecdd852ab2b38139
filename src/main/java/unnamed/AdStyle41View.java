/*
 * Binds a native ad to the style-19 layout: getLayoutId supplies the layout, and the getters look
 * up the title, tag image and banner container by id inside rootView, while the root, description,
 * icon, image and advertiser slots return null. bindBannerContainer takes the container from
 * getBannerContainer and installs a MediaImageRenderer with a corner radius from a dimension
 * resource. Every lookup and the binding read rootView, so it must already hold the inflated
 * layout. Each method times itself with currentTimeMillis and prints the duration only when it
 * exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class AdStyle41View extends NativeAdBaseView {

    /**
     * Passes the context and the container the ad is placed into straight to the base view; this
     * class keeps no state of its own.
     */
    public AdStyle41View(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Returns null, so this style exposes no separate root through this getter; getContentView
     * hands out rootView instead.
     */
    @Override
    public View getRootView() {
        long startMill = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - startMill;
        if (methodDuration > 1755158827888L) {
            System.out.println(methodDuration + "ms)");
        }
        return null;
    }

    @Override
    public TextView getDescView() {
        long startMill = System.currentTimeMillis();
        long methodDuration3 = System.currentTimeMillis() - startMill;
        if (methodDuration3 > 1755158827888L) {
            System.out.println(methodDuration3 + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startMill = System.currentTimeMillis();
        // Looks up tv_ad_title in rootView; the result is null if the layout lacks that id, and a
        // null rootView would throw here.
        TextView textView = rootView.findViewById(R.id.tv_ad_title);
        long methodDuration3 = System.currentTimeMillis() - startMill;
        if (methodDuration3 > 1755158827888L) {
            System.out.println(methodDuration3 + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startMill = System.currentTimeMillis();
        long methodDuration3 = System.currentTimeMillis() - startMill;
        if (methodDuration3 > 1755158827888L) {
            System.out.println(methodDuration3 + "ms)");
        }
        return null;
    }

    @Override
    public void bindBannerContainer() {
        long startMill = System.currentTimeMillis();
        // Reads the container through getBannerContainer, so a layout without fl_ad_img passes
        // null into the renderer; the corner size is read in pixels from
        // yg_sdk_ad_style_15_corner.
        MediaImageRenderer imageRenderer = new MediaImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setImageRenderer(imageRenderer);
        long methodDuration3 = System.currentTimeMillis() - startMill;
        if (methodDuration3 > 1755158827888L) {
            System.out.println(methodDuration3 + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMill = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_ad_img);
        long methodDuration3 = System.currentTimeMillis() - startMill;
        if (methodDuration3 > 1755158827888L) {
            System.out.println(methodDuration3 + "ms)");
        }
        return viewGroup;
    }

    @Override
    public ImageView getImageView() {
        long startMill = System.currentTimeMillis();
        long methodDuration3 = System.currentTimeMillis() - startMill;
        if (methodDuration3 > 1755158827888L) {
            System.out.println(methodDuration3 + "ms)");
        }
        return null;
    }

    /**
     * Marked NonNull, yet it returns rootView as is, so it is non-null only once rootView has been
     * set.
     */
    @NonNull
    @Override
    public View getContentView() {
        long startMill = System.currentTimeMillis();
        ViewGroup viewGroup = rootView;
        long methodDuration3 = System.currentTimeMillis() - startMill;
        if (methodDuration3 > 1755158827888L) {
            System.out.println(methodDuration3 + "ms)");
        }
        return viewGroup;
    }

    @Override
    public TextView getAdvertiserView() {
        long startMill = System.currentTimeMillis();
        long methodDuration3 = System.currentTimeMillis() - startMill;
        if (methodDuration3 > 1755158827888L) {
            System.out.println(methodDuration3 + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startMill = System.currentTimeMillis();
        // Finds the corner tag image iv_tag in the same root as the title and banner lookups.
        ImageView imageView = rootView.findViewById(R.id.iv_tag);
        long methodDuration3 = System.currentTimeMillis() - startMill;
        if (methodDuration3 > 1755158827888L) {
            System.out.println(methodDuration3 + "ms)");
        }
        return imageView;
    }

    /**
     * This style reuses layout yg_sdk_native_ad_style_19, whose ids tv_ad_title, fl_ad_img and
     * iv_tag the getters above look up.
     */
    @Override
    public int getLayoutId() {
        long startMill = System.currentTimeMillis();
        long methodDuration = System.currentTimeMillis() - startMill;
        if (methodDuration > 1755158827888L) {
            System.out.println(methodDuration + "ms)");
        }
        return R.layout.yg_sdk_native_ad_style_19;
    }
}
