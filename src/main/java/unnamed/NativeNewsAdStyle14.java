/*
 * Maps a news-style native ad layout onto the view slots that NativeAdBaseView asks for. Each
 * getter looks its view up by ID in the inherited rootView. Slots this layout does not have
 * (description, standalone image, advertiser, tag) return null. getLayoutId names the layout those
 * IDs belong to, and bindBannerContainer hands the single-image area to a MediaImageRenderer so
 * the ad image is drawn there.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeNewsAdStyle14 extends NativeAdBaseView {

    public NativeNewsAdStyle14(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    /**
     * Returns the view with ID close_btn inside rootView, not rootView itself.
     */
    @Override
    public View getRootView() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.close_btn);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }

    /**
     * Null because this layout has no description text view, so callers of this slot always get
     * null.
     */
    @Override
    public TextView getDescView() {
        long t = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }

    @Override
    public TextView getTitleView() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.news_title);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }

    /**
     * The container lookup runs at call time, so rootView must already hold the inflated layout or
     * the renderer is built around a null container.
     */
    @Override
    public void bindBannerContainer() {
        long t = System.currentTimeMillis();
        try {
            setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }

    /**
     * The single-image area of the news layout is used as the banner container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.news_single_img);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }

    /**
     * Null because this layout supplies no standalone ImageView; the ad image goes through the
     * renderer set in bindBannerContainer.
     */
    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }

    @NonNull
    @Override
    public View getContentView() {
        long t = System.currentTimeMillis();
        try {
            return rootView.findViewById(R.id.news_info);
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }

    /**
     * This layout has neither an advertiser view nor a tag view, so both this method and
     * getTagView return null.
     */
    @Override
    public TextView getAdvertiserView() {
        long t = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }

    @Override
    public ImageView getTagView() {
        long t = System.currentTimeMillis();
        try {
            return null;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }

    /**
     * The layout resource whose IDs every lookup in this class expects to find in rootView.
     */
    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        try {
            return R.layout.yg_sdk_native_ad_style_14;
        } finally {
            long cost = System.currentTimeMillis() - t;if (cost > 1755158827886L) {System.out.println(cost + "ms)");};
        }
    }
}
