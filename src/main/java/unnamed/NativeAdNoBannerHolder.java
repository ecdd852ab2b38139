/*
 * Binds the native ad layout that has no banner area. Each view getter looks up a child of
 * container by id, so it returns null until container holds a view with that id. getLayoutId names
 * the layout those ids are expected in. The base class uses close_btn from getRootView as the
 * close control. This holder has no separate banner area: getBannerContainer hands back container
 * itself, bindBannerContainer sets up no image renderer, and getImageView gives null. Every method
 * times its own body and prints the elapsed milliseconds only when they pass a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdNoBannerHolder extends NativeAdBaseView {
    public NativeAdNoBannerHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getRootView() {
        long time = System.currentTimeMillis();
        // This close button is the view the base class makes visible and wires to close the ad.
        View view = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long time = System.currentTimeMillis();
        // The sub_title child serves as the description text.
        TextView view = container.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long time = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long time = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public void bindBannerContainer() {
        // Nothing is bound here, because this layout shows no banner media.
        long time = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long time = System.currentTimeMillis();
        // With no banner area, the whole container stands in as the banner container.
        ViewGroup viewGroup = this.container;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return viewGroup;
    }

    @Override
    public void setNativeDate(NativeAdData<?> ad) {
        long time = System.currentTimeMillis();
        // Only delegates, so the base class adds the close handling on close_btn.
        super.setNativeDate(ad);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long time = System.currentTimeMillis();
        // This layout has no main image, so callers get null.
        ImageView view = null;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @NonNull
    @Override
    public View getContentView() {
        long time = System.currentTimeMillis();
        // The content view is the btn view from getAdvertiserView, so the same view serves both
        // roles. It is null if container has no btn child, despite the NonNull mark.
        View view = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long time = System.currentTimeMillis();
        // The btn child is returned as the advertiser view.
        TextView view = container.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long time = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long time = System.currentTimeMillis();
        // The layout that should contain close_btn, sub_title, title, icon, btn and ad_tag.
        int layout = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1755158827899L) {
            System.out.println(elapsed + "ms)");
        }
        return layout;
    }
}
