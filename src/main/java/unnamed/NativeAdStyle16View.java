/*
 * Supplies the views of one native ad layout to the shared NativeAdBaseView logic. getLayoutId
 * names the layout, and each getter looks up a child of the inherited rootView by id, or returns
 * null where this layout has no such part. bindBannerContainer wraps the image container in a
 * MediaImageRenderer with a corner radius and passes it to the base class through
 * setImageRenderer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle16View extends NativeAdBaseView {
    public NativeAdStyle16View(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the child with id iv_btn rather than rootView itself; findViewById gives null if
        // the inflated layout lacks that id.
        View viewById = rootView.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
        return viewById;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description slot is served by the news_title text view, and getTitleView returns
        // null, so this layout offers no separate title view.
        TextView viewById = rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
        return viewById;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
        return null;
    }


    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The corner radius comes from the style 15 dimension resource, converted to whole pixels
        // by getDimensionPixelSize; getBannerContainer is called again here, so the container must
        // already be findable in rootView.
        setImageRenderer(
                new MediaImageRenderer(
                        getBannerContainer(),
                        rootView.getResources()
                                .getDimensionPixelSize(
                                        R.dimen.yg_sdk_ad_style_15_corner
                                )
                )
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The generic findViewById result is cast to ViewGroup by this assignment, so a view of
        // another type with this id would throw ClassCastException.
        ViewGroup viewById = rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
        return viewById;
    }


    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
        // Returns null; the only image area this layout hands out is the banner container used by
        // bindBannerContainer.
        return null;
    }



    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // The whole inherited root serves as the content view rather than any single child.
        ViewGroup actionView = rootView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
        return actionView;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // Uses the same ad_tag id as NativeAdStyle2View, so each of those layouts needs that id
        // for this getter to return a view.
        ImageView viewById = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
        return viewById;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Only the resource id is returned; every id searched by the other getters has to exist in
        // this layout.
        int ygSdkNativeAdStyle16 = R.layout.yg_sdk_native_ad_style_16;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827887L) {
            System.out.println(elapsed+"ms)");
        }
        return ygSdkNativeAdStyle16;
    }
}
