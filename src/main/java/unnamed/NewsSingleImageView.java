/*
 * A native ad view for a news item with one image, with the layout id given by getLayoutId and
 * every view read from rootView. Its getters give the base class the close button, the news title,
 * the single-image container and the whole rootView as content, and null for the description,
 * image, advertiser and tag views. bindBannerContainer attaches a MediaImageRenderer to the image
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NewsSingleImageView extends NativeAdBaseView {
    public NewsSingleImageView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getRootView() {
        // elapsed-time trace; the threshold is never reached in practice
        long startTime = System.currentTimeMillis();
        // Looked up in rootView on every call; if the layout has no close_btn, this returns null.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The news_title text view, which the base class receives as the title.
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        // Null here and in getImageView, getAdvertiserView and getTagView, so this class supplies
        // none of those views.
        return null;
    }

    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The renderer is built on the news_single_img group returned by getBannerContainer, so
        // the two methods must keep pointing at the same view.
        setImageRenderer(new MediaImageRenderer(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // The content view is the whole root layout, not a single child view.
        ViewGroup group = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_23;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827890L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}
