/*
 * Binds the interaction ad template yg_sdk_interction_style_14 to the view roles
 * BaseInteractionAdView asks for, looking each one up in container by id. Title, description,
 * icon, tag, advertiser button, banner area and close button come from that layout. Discount tag,
 * image view and second title have no view and return null. bindBannerContainer attaches a
 * MediaImageRenderer to the banner area, so it relies on getBannerContainer finding
 * news_single_img. Every lookup needs container to already hold this layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionStyle14Holder extends BaseInteractionAdView {

    /**
     * Passes both arguments to BaseInteractionAdView unchanged; the container read below comes
     * from that base class.
     */
    public InteractionStyle14Holder(Context context, ViewGroup adView) {
        super(context, adView);
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView stop = container.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return stop;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = container.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return imageView;
    }

    /**
     * Reads the corner radius in pixels from yg_sdk_ad_style_15_corner and passes it as the first
     * two corner arguments, with 0 as the last two. It sets image style 1 before handing the
     * renderer to setImageRenderer.
     */
    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        int defaultCorner = container.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        MediaImageRenderer indicator =new MediaImageRenderer(getBannerContainer(), defaultCorner, defaultCorner, 0, 0);
        indicator.setImageStyle(1);
        setImageRenderer(indicator);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup stop = container.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return stop;
    }

    /**
     * Returns null because this layout has no discount tag view.
     */
    @Override
    public TextView getDiscountTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * Returns null; the only image area bound here is the banner container used by
     * bindBannerContainer.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }


    /**
     * The content view is the advertiser button default_btn rather than the whole container, so
     * callers get that single button.
     */
    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        TextView stop = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return stop;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        TextView view = container.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = container.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }


    /**
     * No second title exists in this layout, so this returns null.
     */
    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    /**
     * Layout in which container must contain every id looked up in this class.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int stop = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return stop;
    }

    /**
     * Returns the close button close_btn under the name getRootView, not the layout's top-level
     * view.
     */
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        View stop = container.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827876L) {
            System.out.println(elapsed + "ms)");
        }
        return stop;
    }
}
