/*
 * Builds an ad style view in two stages. The constructor inflates the subclass's layout, attaches
 * it to the ad layer when one is given, and lets the subclass install a banner renderer.
 * setNativeDate then copies the ad's texts, icon and tag into whichever views the subclass's
 * getters return, hands the ad to the renderer, and registers the content view as the click area.
 * Every view getter returns null by default and null views are skipped, so a subclass overrides
 * only the getters for views its layout has.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ad SDK's native and interaction style views: inflates the style's layout into the ad layer, installs the
 * style's banner renderer and fills the style's views from the ad's material; the click area goes to the ad for its
 * click report. Each style names its views; a view a style lacks is null and stays untouched.
 */
public abstract class BaseBanner implements NativeAdStyleView {
    protected final Context context;
    /** The inflated style layout. */
    protected ViewGroup rootView;
    /** The same inflated layout, under the name some styles read it by. */
    protected ViewGroup container;
    protected NativeAdData<?> nativeData;
    private ImageBinderBase imageRenderer;
    private boolean dislikeVisible;
    private boolean closeVisible;
    private boolean downloadVisible;

    public BaseBanner(Context context, ViewGroup adLayer) {
        this.context = context;
        // Inflating with the ad layer as parent but without attaching gives the root that layer's
        // layout params. The root is added by hand only when a layer exists; otherwise it stays
        // detached.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), adLayer, false);
        container = rootView;
        if (adLayer != null) {
            adLayer.addView(rootView);
        }
        // This runs from the base constructor, so a subclass override runs before the subclass's
        // own field initialisers and constructor body. It can rely only on context and rootView.
        bindBannerContainer();
    }

    /** Installs the style's banner renderer (setImageRenderer); a style without a banner leaves it out. */
    public void bindBannerContainer() {
    }

    public void setImageRenderer(ImageBinderBase renderer) {
        this.imageRenderer = renderer;
    }

    public void setNativeDate(NativeAdData<?> data) {
        this.nativeData = data;
        // Null data clears the stored ad and returns early, so the views keep whatever they showed
        // before.
        if (data == null) {
            return;
        }
        showText(getTitleView(), data.getTitle());
        showText(getDescView(), data.getDesc());
        // The advertiser view receives the button text, and the icon name view repeats the title.
        showText(getAdvertiserView(), data.getButtonText());
        showText(getIconNameView(), data.getTitle());
        ImageView iconView = getIconView();
        // The icon is loaded only for a non-empty URL, and the tag is set only for a non-zero
        // resource id; otherwise those views keep their previous content.
        if (iconView != null && !TextUtils.isEmpty(data.getIconUrl())) {
            ImageLoader4.getInstance().displayImage11(data.getIconUrl(), iconView, DisplayOptions.defaultOptions());
        }
        ImageView tagView = getTagView();
        if (tagView != null && data.getAdTagResId() != 0) {
            tagView.setImageResource(data.getAdTagResId());
        }
        if (imageRenderer != null) {
            imageRenderer.bindItem(data);
        }
        List<View> clickViews = new ArrayList<>();
        // Only the content view is registered as clickable, and that is the inflated root unless a
        // subclass overrides getContentView.
        clickViews.add(getContentView());
        data.registerViews(rootView, clickViews);
    }

    private static void showText(TextView view, String text) {
        // Null text leaves the view as it was, but an empty string still clears it.
        if (view != null && text != null) {
            view.setText(text);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // This is an unchecked cast: the caller's T must match the inflated root's actual class,
        // or a ClassCastException occurs at the call site.
        return (T) rootView;
    }

    /** The close button; null where the style has none. */
    @Override
    public View getRootView() {
        return null;
    }

    @NonNull
    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    /** The text of the action button. */
    @Override
    public TextView getAdvertiserView() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    public TextView getIconNameView() {
        return null;
    }

    public TextView getDiscountTagView() {
        return null;
    }

    public ViewGroup getShakeGroup() {
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void setDislikeVisible(boolean visible) {
        this.dislikeVisible = visible;
    }

    /** Whether the style shows its marquee around the ad. */
    @Override
    public void setCloseVisible(boolean visible) {
        this.closeVisible = visible;
    }

    @Override
    public void setDownloadVisible(boolean visible) {
        this.downloadVisible = visible;
    }
}
