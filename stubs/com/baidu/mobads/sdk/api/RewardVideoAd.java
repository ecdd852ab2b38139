// Stand-in for com.baidu.mobads.sdk.api.RewardVideoAd (Baidu ad SDK, not served): a plain rewarded video. Shown, it
// reports the show, the video's end and the reward, then closes.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends StandinAd {
    private final RewardVideoAdListener listener;
    private boolean loaded;
    private String userId;
    private String extraInfo;

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener) {
        this(context, placeId, listener, false);
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(placeId);
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRequestParameters(RequestParameters params) {
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void load() {
        MAIN.post(() -> {
            int error = loadError();
            if (error != 0) {
                listener.onAdFailed(message(error));
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return loaded && !hasShown();
    }

    public void show() {
        if (loaded) {
            beginShow(true);
        }
    }

    /**
     * No video plays, unlike the real SDK: the show, the video's end and a verified reward are all
     * reported at once, before any view appears.
     */
    @Override
    protected void onShown() {
        listener.onAdShow();
        listener.playCompletion();
        listener.onRewardVerify(true);
    }

    @Override
    protected void onClicked() {
        listener.onAdClick();
    }

    @Override
    protected void onClosed() {
        listener.onAdClose(1f);
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean verify);

        void onAdLoaded();
    }
}
