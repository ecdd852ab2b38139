/*
 * Supplies the views of a native interaction ad layout to BaseInteractionAdView. Each getter finds
 * one view by id in rootView, and getLayoutId names the layout they come from. setNativeDate lets
 * the base class bind the ad data first, then loads the ad's image into the banner image view
 * through ImageBinder. The button view fills both the content and advertiser roles, and
 * getTitleView2 exposes the countdown text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeInteractionAdView extends BaseInteractionAdView {
    public NativeInteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the close button, not the layout root.
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.des);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.little_icon);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return imageView;
    }

    @Override
    public int getIndicatorStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        // Fixed at 1 regardless of the ad data.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = rootView.findViewById(R.id.banner_container);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return viewGroup;
    }

    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base binding runs first; after it, a new ImageBinder binds the same ad data to the
        // banner image, and this step is skipped when the layout has no such view.
        super.setNativeDate(nativeAdData);
        ImageView imageView = getImageView();
        if (imageView != null) {
            new ImageBinder(imageView).bind(nativeAdData);
        }
        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looked up again on every call; setNativeDate uses it to find the target for the ad
        // image.
        ImageView imageView = rootView.findViewById(R.id.banner_2);
        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return imageView;
    }

    @Override
    @NonNull
    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same button view as getAdvertiserView, so the content and advertiser roles share one
        // TextView.
        View view = rootView.findViewById(R.id.btn);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return view;
    }

    @Override
    public TextView getAdvertiserView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.btn);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getTagView() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.native_interction_ad_tag);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return imageView;
    }

    @Override
    public TextView getTitleView2() {
        long currentTimeMillis = System.currentTimeMillis();
        // The second title slot is filled by the countdown text view.
        TextView textView = rootView.findViewById(R.id.native_interction_countdown_text);

        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return textView;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // All ids above are looked up in this layout; findViewById returns null for any that is
        // missing.
        int layoutId = R.layout.yg_sdk_interction_style_4;
        if (System.currentTimeMillis() - currentTimeMillis > 1755158827878L) {
            System.out.println((System.currentTimeMillis() - currentTimeMillis) + "ms)");
        }
        return layoutId;
    }
}
