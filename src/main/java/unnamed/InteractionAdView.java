/*
 * Maps a fixed interstitial layout onto the view accessors that BaseInteractionAdView asks for.
 * getLayoutId names the layout, and each getter looks up its view by id inside rootView, so these
 * lookups depend on rootView holding that inflated layout. Several roles are remapped or left
 * empty. The "root" role returns the close button, the advertiser and content roles share one
 * view, the second title role returns the countdown text, and there is no image view. Each
 * accessor times its lookup and prints the elapsed value when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yao.guang.R;

public class InteractionAdView extends BaseInteractionAdView {

    public InteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int rp = R.layout.yg_sdk_interction_style_3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The root-view role is served by the close button, not by the layout root, so callers
        // that treat this as the root receive that button.
        View rp = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView rp = rootView.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView rp = rootView.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public TextView getAdvertiserView() {
        long startTime = System.currentTimeMillis();
        // Uses the btn id, so this is the same view that getContentView returns.
        TextView rp = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @NonNull
    @Override
    public View getContentView() {
        long startTime = System.currentTimeMillis();
        // Content and advertiser roles resolve to the same btn view, so anything bound to one is
        // applied to the other.
        View rp = rootView.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup rp = rootView.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView rp = rootView.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public ImageView getImageView() {
        // This layout supplies no image view, so callers must handle null here.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return null;
    }

    @Override
    public ImageView getTagView() {
        long startTime = System.currentTimeMillis();
        ImageView rp = rootView.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public TextView getTitleView2() {
        long startTime = System.currentTimeMillis();
        // The second title role is filled by the countdown text view.
        TextView rp = rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return rp;
    }

    @Override
    public int getIndicatorStyle() {
        // Returns a constant style of 1 regardless of the ad or layout state.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158827877L)
            System.out.println(elapsed + "ms)");
        return 1;
    }
}
