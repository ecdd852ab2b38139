/*
 * Supplies the views of another native ad layout to NativeAdBaseView. getLayoutId names the
 * layout, and the getters look views up in rootView by id. Only the close button, the icon, the
 * banner container and rootView itself are returned; the description, title, image, advertiser and
 * tag getters return null. bindBannerContainer installs a MediaImageRenderer on the banner
 * container with a rounded-corner size taken from a dimension resource, so images go through that
 * renderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class Style20Holder extends NativeAdBaseView {

    public Style20Holder(Context context, ViewGroup container) {
        super(context, container);
    }


    /**
     * Returns the close button found in rootView rather than rootView itself.
     */
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.close_btn);
        // elapsed-time check; the threshold is far beyond any real duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Returns null, so this holder supplies no description view; the title getter below does the
     * same.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }


    /**
     * The icon is the only ImageView this holder supplies.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The corner radius comes from the style-15 dimension resource, which getDimensionPixelSize
     * converts to whole pixels; changing that resource changes the corners of any style that reads
     * it as well.
     */
    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        setImageRenderer(new MediaImageRenderer(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The single-image view is cast to ViewGroup, so its id must be on a container type in the
     * layout or the cast throws ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * Returns null, as the advertiser getter above does, so neither a tag view nor an advertiser
     * view is supplied.
     */
    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827889L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

}
