/*
 * Binds a multi-image native-ad layout to the base class's view slots. setNativeDate lets the
 * superclass bind the common fields first and then fills a row of image views from the ad's URL
 * list. bindImages loads one URL per child ImageView through ImageLoader4. It hides the whole
 * container when the list is null or empty. Slots this layout lacks return null, and the content
 * view is the entire rootView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

import java.util.List;

public class NativeMultiImageAdView extends NativeAdBaseView {

    public NativeMultiImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }

    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // Under this override the close button, found by R.id.close_btn, is what callers receive.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // The description slot reads R.id.news_title, while the title slot below reads
        // R.id.news_info. Swapping these ids would swap the texts shown.
        TextView textView = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView textView = (TextView) rootView.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;
    }

    /**
     * This layout has no banner container. The image, advertiser and tag getters below likewise
     * return null.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public @NonNull
    View getContentView() {
        long start = System.currentTimeMillis();
        // Returns the whole inflated rootView rather than one child of it.
        ViewGroup viewGroup = rootView;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
        return viewGroup;
    }

    @Override
    public TextView getAdvertiserView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * super runs first so the common fields are bound before the images. A layout without
     * R.id.multiple_img_container skips image binding entirely.
     */
    @Override
    public void setNativeDate(NativeAdData<?> nativeAdData) {
        long start = System.currentTimeMillis();
        super.setNativeDate(nativeAdData);

        LinearLayout multipleImgContainer = (LinearLayout) rootView.findViewById(R.id.multiple_img_container);
        if (multipleImgContainer != null) {
            bindImages(multipleImgContainer, nativeAdData.getImageUrls());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
    }

    private void bindImages(LinearLayout multipleImgContainer, List<String> imagesUrl) {
        long start = System.currentTimeMillis();
        if (imagesUrl != null && !imagesUrl.isEmpty()) {
            // Loads only as many images as there are child slots. With 5 URLs and 3 children,
            // children 0 to 2 are filled and URLs 3 and 4 are ignored. With 2 URLs and 3 children,
            // the third child is left untouched.
            final int imageSize = Math.min(imagesUrl.size(), multipleImgContainer.getChildCount());
            for (int i = 0; i < imageSize; i++) {
                // The cast assumes every child of the container is an ImageView.
                ImageView imageView = (ImageView) multipleImgContainer.getChildAt(i);
                if (i < multipleImgContainer.getChildCount()) {
                    ViewUtils.show(imageView);
                    ImageLoader4.getInstance().displayImage11(imagesUrl.get(i), imageView, DisplayOptions.defaultOptions());
                } else {
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // The container is shown only once at least one URL exists.
            ViewUtils.show(multipleImgContainer);
        } else {
            // A null or empty list hides the whole row, so no blank image strip remains.
            ViewUtils.hide(multipleImgContainer);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158827895L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
