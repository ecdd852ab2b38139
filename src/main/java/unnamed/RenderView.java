/*
 * Style view for a draw ad. The constructor makes one FrameLayout that fills the given container.
 * That single layer serves as the ad container, the banner container and the content view. It is
 * also the only view registered for clicks when the ad data arrives through setNativeDate. Every
 * title, description, icon, image and tag getter returns null. The visibility setters do nothing.
 * getLayoutId gives 0 and getRootView gives null. Positions and index are only stored.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Collections;

/**
 * The style view a draw (full-screen video feed) ad renders itself into: one plain layer laid in the ad's container,
 * the whole of it the ad's click area, with the container's positions and index. It has no title, icon or image views.
 */
public class RenderView implements NativeAdStyleView {
    private final Context context;
    private final FrameLayout layer;
    private int[] positions;
    private int index;

    public RenderView(Context context, ViewGroup container) {
        this.context = context;
        layer = new FrameLayout(context);
        // With a null container, the layer is created but attached to nothing.
        if (container != null) {
            container.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setPositions(int[] positions) {
        this.positions = positions;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getAdContainer() {
        // The unchecked cast means a caller must ask for FrameLayout or one of its supertypes;
        // asking for any other ViewGroup type throws ClassCastException.
        return (T) layer;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getRootView() {
        return null;
    }

    @Override
    public void setDislikeVisible(boolean visible) {
    }

    @Override
    public void setCloseVisible(boolean visible) {
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getDescView() {
        return null;
    }

    @Override
    public TextView getAdvertiserView() {
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return layer;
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
    public void setDownloadVisible(boolean visible) {
    }

    @Override
    public ImageView getTagView() {
        return null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public View getContentView() {
        return layer;
    }

    @Override
    public void setNativeDate(NativeAdData<?> data) {
        if (data != null) {
            // The layer is passed both as the container and as the one clickable view, so the
            // whole layer is the ad's click area; null data registers nothing.
            data.registerViews(layer, Collections.singletonList(layer));
        }
    }
}
