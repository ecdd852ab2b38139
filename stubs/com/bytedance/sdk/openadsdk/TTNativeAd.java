// Stand-in for com.bytedance.sdk.openadsdk.TTNativeAd (Pangle/CSJ ad SDK, not served): a plain self-rendered ad with
// a title, a description and one image. Registered with its container, it reports its show when the container is on
// a window, and a click of a registered view as a click (creative views as a creative click).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class TTNativeAd extends StandinAd {
    private AdInteractionListener listener;
    private View clickedView;

    public TTNativeAd(AdSlot slot) {
        super(slot);
    }

    /**
     * Title and description both give the slot's code id here; a real ad gives its creative's
     * text.
     */
    public String getTitle() {
        return slot.getCodeId();
    }

    public String getDescription() {
        return slot.getCodeId();
    }

    /**
     * Button text, source and icon are always null in this stub, unlike a real ad's material.
     */
    public String getButtonText() {
        return null;
    }

    public String getSource() {
        return null;
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        // The single image has no URL, so its isValid() is false; a real ad's images carry their
        // URLs.
        return Collections.singletonList(new TTImage(slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), null));
    }

    /** The video view of a video ad; a plain ad has none. */
    public View getAdView() {
        return null;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        bindClicks(clickViews, false);
        bindClicks(creativeViews, true);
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

    private void bindClicks(List<View> views, boolean creative) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            view.setOnClickListener(v -> {
                clickedView = v;
                if (creative && isShowing() && listener != null) {
                    listener.onAdCreativeClick(v, this);
                } else {
                    click();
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
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
