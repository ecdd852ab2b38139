// Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD (GDT/Tencent ad SDK, not served): a plain rewarded video.
// Shown, it reports the show, the exposure, the video's end and the reward, then closes.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    private final RewardVideoADListener listener;
    private ServerSideVerificationOptions verificationOptions;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    /**
     * volumeOn and context are ignored in this stub, while the SDK plays the video muted when
     * volumeOn is false.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn,
                         String token) {
        super(posId, token);
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verificationOptions = options;
    }

    public void loadAD() {
        MAIN.post(() -> {
            AdError error = loadError();
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return loaded && !hasShown();
    }

    public void showAD() {
        showAD(null);
    }

    public void showAD(Activity activity) {
        if (!loaded) {
            listener.onError(new AdError(4014, "not loaded"));
            return;
        }
        beginShow(true);
    }

    @Override
    protected void onShown() {
        // This stub reports show, exposure, video end and reward all at once, while the SDK
        // reports them as the video plays.
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        if (verificationOptions != null) {
            reward.put("transId", verificationOptions.getUserId() + ":" + posId);
        }
        listener.onReward(reward);
    }

    @Override
    protected void onClicked() {
        listener.onADClick();
    }

    @Override
    protected void onClosed() {
        listener.onADClose();
    }
}
