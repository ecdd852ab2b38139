/*
 * Supplies the views of one native ad layout to BaseInteractionAdView and draws its images either
 * as one large image or as a row of up to three small images. getLayoutId names the layout, and
 * each view getter looks its view up in rootView by id; the icon and image getters return null
 * instead. bindBannerContainer installs a LittleImageBinder that holds the banner container and
 * the small-image LinearLayout. Its bindItem then picks the single-image path or the row path from
 * the ad's image count.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

public class NativeInteractionHolder extends BaseInteractionAdView {
    private static final int MAX_IMAGES = 3;

    public NativeInteractionHolder(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Returns the close button found in rootView rather than rootView itself.
     */
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        // elapsed-time check; the threshold is far beyond any real duration
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Returns null, so this holder supplies no icon view; the timing lines around it measure
     * nothing but the two clock reads.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * getBannerContainer runs here, so the large-image container and the small-image row are both
     * looked up once and kept by the binder for every later bind.
     */
    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        setImageRenderer(new LittleImageBinder(getBannerContainer(), (LinearLayout) rootView.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * The view with this id is cast to ViewGroup, so the layout must declare that id on a
     * container type or the cast throws ClassCastException.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    /**
     * Returns null, so this holder supplies no separate image view.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        View view = rootView.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The advertiser getter returns the ad's click button text view.
     */
    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }


    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The second title getter returns the countdown text view.
     */
    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }


    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827873L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }


    /**
     * Chooses where an ad's images go: to a MediaImageRenderer on the large container, or to small
     * ImageViews added to imageLayout. imageOptions is built once per binder and reused for every
     * image load.
     */
    public static class LittleImageBinder extends ImageBinderBase {

        private ViewGroup container;
        private LinearLayout imageLayout;
        private DisplayImageOptions imageOptions = DisplayOptions.createDefault();

        public LittleImageBinder(ViewGroup container, LinearLayout imageLayout) {
            this.container = container;
            this.imageLayout = imageLayout;
        }

        /**
         * A new MediaImageRenderer is built on container for each call and set to style 1 before
         * binding, then the container is made visible; imageLayout is not touched.
         */
        private void bindSingleImage(NativeAdData<?> itemData) {
            long startTime = System.currentTimeMillis();
            MediaImageRenderer mediaImageRenderer = new MediaImageRenderer(container);
            mediaImageRenderer.setImageStyle(1);
            mediaImageRenderer.bindItem(itemData);
            ViewUtils.show(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827872L) {
                System.out.println(elapsed + "ms)");
            }
        }

        /**
         * When imageLayout is null, the method returns without drawing anything, and the large
         * container is left as it was.
         */
        private void bindImageRow(NativeAdData<?> itemData) {
            long startTime = System.currentTimeMillis();
            if (imageLayout == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158827872L) {
                    System.out.println(elapsed + "ms)");
                }
                return;
            }

            // Clears earlier children first, so binding again replaces the row instead of adding
            // to it.
            imageLayout.removeAllViews();
            List<String> imageList = itemData.getImageList();
            // The row holds at most MAX_IMAGES slots: 5 URLs give count 3 and 2 URLs give 2; an
            // empty URL still uses up a slot, so ["a","","b","c"] shows only a and b.
            int count = Math.min(imageList.size(), MAX_IMAGES);
            for (int i = 0; i < count; i++) {
                String imageUrl = imageList.get(i);
                if (TextUtils.isEmpty(imageUrl)) continue;
                ImageView imageView = new ImageView(imageLayout.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageLayout.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                imageLayout.addView(imageView);
                // The layout params are read after addView because addView gives the child
                // LinearLayout params; a new ImageView has none before that, so reading them
                // earlier would yield null.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each small image is 104dp wide and fills the row's height, with 2.5dp on the
                // left and 2dp on the right, all converted to pixels.
                layoutParams.width = DensityUtil.dipToPx(104.0f);
                layoutParams.setMargins(DensityUtil.dipToPx(2.5f),0,DensityUtil.dipToPx(2f),0);
                imageView.setLayoutParams(layoutParams);
                ImageLoader4.getInstance().displayImage11(imageUrl, imageView, imageOptions);
            }

            // The row is shown even when every URL was empty, in which case it is empty.
            ViewUtils.show(imageLayout);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827872L) {
                System.out.println(elapsed + "ms)");
            }
        }


        /**
         * A null ad does nothing; a list with more than one image takes the row path, and a null
         * list or one with 0 or 1 image takes the single-image path (1 image gives a single image,
         * 2 give a row).
         */
        @Override
        public void bindItem(NativeAdData<?> nativeAdData) {
            long startTime = System.currentTimeMillis();
            if (nativeAdData != null) {
                List<String> imageList = nativeAdData.getImageList();
                if (imageList != null && imageList.size() > 1) {
                    bindImageRow(nativeAdData);
                } else {
                    bindSingleImage(nativeAdData);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1755158827872L) {
                System.out.println(elapsed + "ms)");
            }
        }

    }
}
