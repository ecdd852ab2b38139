/*
 * Maps the parts of a second native ad layout to the NativeAdBaseView getters. The title comes
 * from its own text view, one default button serves as both the advertiser view and the content
 * view, and the description, icon and image getters return null. bindBannerContainer wraps the
 * advanced_view_container group in a MediaImageRenderer built from the container alone, unlike
 * NativeAdStyle16View, which also passes a corner radius. The other getters search the inherited
 * rootView for ids from the layout named by getLayoutId.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class NativeAdStyle2View extends NativeAdBaseView {

    public NativeAdStyle2View(Context context, ViewGroup parent) {
        super(context, parent);
        throw new IllegalStateException(StringDecoder.encrypt(""));
    }

    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the close_btn child rather than rootView itself, and null if the layout has no
        // view with that id.
        View viewById = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return viewById;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // 本样式没有描述
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title has its own view here, unlike NativeAdStyle16View, where getTitleView returns
        // null and text goes to the description view.
        TextView viewById = rootView.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return viewById;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // 本类型没有の图标
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return null;
    }

    @Override
    public void bindBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Only the container is passed, so the renderer is built without the corner radius that
        // NativeAdStyle16View reads from resources.
        setImageRenderer(new MediaImageRenderer(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The assignment casts the found view to ViewGroup; a view of another type with this id
        // would throw ClassCastException here.
        ViewGroup viewById = rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return viewById;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        //本类型没有の logo
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // The content view is the very default_btn view that getAdvertiserView returns, so both
        // getters hand out one object, and the @NonNull promise depends on the layout containing
        // default_btn.
        TextView defaultButton = getAdvertiserView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return defaultButton;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Both the advertiser text and the content view come from this button, so renaming its id
        // changes what both getters return.
        TextView viewById = rootView.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return viewById;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        // ad_tag is looked up by the same id as in NativeAdStyle16View.
        ImageView viewById = rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return viewById;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // The ids searched by the other getters, such as close_btn and default_btn, must exist in
        // this layout.
        int ygSdkNativeAdStyle2 = R.layout.yg_sdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827870L) {
            System.out.println(elapsed+"");
        }
        return ygSdkNativeAdStyle2;
    }
}
