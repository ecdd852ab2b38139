// Stand-in for com.sigmob.windad.natives.WindNativeUnifiedAd (Sigmob ad SDK, not served): loads the asked number
// of plain native ads on the main thread once the SDK has been started.
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.ArrayList;
import java.util.List;

public class WindNativeUnifiedAd {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;
    private boolean destroyed;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(int count) {
        loadAd(null, count);
    }

    public void loadAd(String bidToken, int count) {
        MAIN.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            String placementId = request != null ? request.getPlacementId() : null;
            if (!WindAds.sharedAds().isStarted()) {
                listener.onAdError(WindAdError.NOT_STARTED, placementId);
                return;
            }
            List<WindNativeAdData> ads = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                ads.add(new WindNativeAdData());
            }
            listener.onAdLoad(ads, placementId);
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface WindNativeAdLoadListener {
        void onAdError(WindAdError error, String placementId);

        void onAdLoad(List<WindNativeAdData> ads, String placementId);
    }
}
