/*
 * Binds the style 13 native ad layout, which shows a title and a single media area.
 * bindBannerContainer attaches a MediaImageRenderer to the news_single_img group, and that group
 * is also returned as the content view. getRootView returns null, so the base class never shows a
 * close control or sets its click handler for this style. The description, advertiser, tag and
 * image getters return null. Each method times its body and prints the elapsed milliseconds only
 * when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle13Holder extends NativeAdBaseView {
    public NativeAdStyle13Holder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getRootView() {
        long time = System.currentTimeMillis();
        // Returning null skips the base class's close-button setup entirely.
        View view = null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();
        // This style has no description text.
        TextView view = null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        // The title is read from news_title inside container, and is null until that child exists.
        TextView view = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public void bindBannerContainer() {
        long time = System.currentTimeMillis();
        // The renderer receives the news_single_img group from getBannerContainer. If that group
        // is missing, the renderer is given null.
        this.setImageRenderer(new MediaImageRenderer(this.getBannerContainer()));
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // The news_single_img group holds the single media item for this style.
        ViewGroup view = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        // No separate image view, since media is drawn through the renderer instead.
        ImageView view = null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @NonNull
    @Override
    public View getContentView() {
        long time = System.currentTimeMillis();
        // The content view is the media group itself, despite the NonNull mark, it is null when
        // the group is missing.
        View view = getBannerContainer();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long time = System.currentTimeMillis();
        TextView view = null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long time = System.currentTimeMillis();
        // This style shows no ad tag image.
        ImageView view = null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // The layout expected to contain news_title and news_single_img.
        int layout = R.layout.yg_sdk_native_ad_style_13;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827885L) {
            System.out.println(elapsed + "ms)");
        }
        return layout;
    }
}
