// Stand-in for com.kwad.sdk.api.KsNativeAd (Kuaishou ad SDK, not served): a plain self-rendered ad. Registered with
// its container, it reports its show when the container is on a window and a click of a registered view as a click.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends StandinAd {
    private AdInteractionListener listener;
    private View clickedView;

    public KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAdDescription() {
        // The position id is given here as the description, whereas the SDK returns the ad's own
        // description text.
        return String.valueOf(scene.getPosId());
    }

    public String getAdSource() {
        return null;
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getActionDescription() {
        return null;
    }

    public List<KsImage> getImageList() {
        // The single image has a height of 0 and no URL, so its isValid() is always false, whereas
        // the SDK lists the ad's images with their sizes and URLs.
        return Collections.singletonList(new KsImage(scene.getWidth(), 0, null));
    }

    /** The video view of a video ad; a plain ad has none. */
    public View getVideoView(Context context, KsVideoPlayConfig config) {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        this.listener = listener;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    clickedView = v;
                    click();
                });
            }
        }
        if (container.isAttachedToWindow()) {
            beginShow(false);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    beginShow(false);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }

    @Override
    protected void onShown() {
        if (listener != null) {
            listener.onAdShow(this);
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClicked(clickedView, this);
        }
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
