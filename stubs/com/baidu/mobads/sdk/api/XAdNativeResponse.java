// Stand-in for com.baidu.mobads.sdk.api.XAdNativeResponse (Baidu ad SDK, not served): a plain self-rendered ad with a
// title and a description. Registered with its views it reports its exposure when the container is on a window (the
// app records the impression), and a click of a registered view.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public class XAdNativeResponse extends StandinAd implements NativeResponse {
    private AdInteractionListener listener;
    private View impressionView;

    public XAdNativeResponse(String placeId, String appSid) {
        super(placeId);
        setAppSid(appSid);
    }

    /**
     * Title and description are both the position id, and the image, video and brand fields are
     * null or 0, unlike the real SDK, whose values come from the served ad.
     */
    @Override
    public String getTitle() {
        return placeId;
    }

    @Override
    public String getDesc() {
        return placeId;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public List<String> getMultiPicUrls() {
        return null;
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return null;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    public void preloadVideoMaterial() {
    }

    /** The view whose impression the app recorded, if any. */
    public View getImpressionView() {
        return impressionView;
    }

    /**
     * Only keeps the view, where the real SDK reports the impression.
     */
    @Override
    public void recordImpression(View view) {
        impressionView = view;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        this.listener = listener;
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> click());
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
            listener.onADExposed();
        }
    }

    @Override
    protected void onClicked() {
        if (listener != null) {
            listener.onAdClick();
        }
    }
}
