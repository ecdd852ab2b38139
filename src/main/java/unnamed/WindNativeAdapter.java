/*
 * Loads one native feed ad through WindNativeUnifiedAd for a bidding ad slot managed by BaseBidAd.
 * onBidFinished builds the request from the placement id and user id, installs a load listener,
 * then starts the load. The listener either keeps the first returned ad, wraps it and signals
 * onAdLoaded, or marks the load failed and logs the error. pause, resume and destroy forward to
 * the loaded ad and the loader when they exist, and bindActivity relies on a prior successful
 * load. Each method times itself and prints the elapsed milliseconds only above a fixed threshold
 * constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

public class WindNativeAdapter extends BaseBidAd {

    /**
     * First ad of the last successful load, null before one; pause, resume and destroy check it
     * for null.
     */
    private WindNativeAdData adData;
    private WindNativeUnifiedAd unifiedAd;
    /**
     * Wrapper built together with adData in onAdLoad; bindActivity casts it back to
     * NativeAdWrapper2.
     */
    private NativeAdData<?> adSource;

    public WindNativeAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener3, ViewState adContainer2, String positionId) {
        super(context, adRequest, positionConfigItem, adListener3, adContainer2, positionId);
    }

    @Override // unnamed.BaseBidAd
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        WindNativeAdRequest windNativeAdRequest = new WindNativeAdRequest(this.placementId, getUserId(), null);
        this.unifiedAd = new WindNativeUnifiedAd(windNativeAdRequest);
        // The listener is set before loadAd is called so that callbacks from the load reach it.
        this.unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override // com.sigmob.windad.natives.WindNativeUnifiedAd.WindNativeAdLoadListener
            public void onAdError(WindAdError windAdError, String placementId) {
                long startTime = System.currentTimeMillis();
                String errorDetail;
                // A null error leaves errorDetail empty; otherwise it joins the error code and the
                // error's text.
                if (windAdError != null) {
                    errorDetail = windAdError.getErrorCode() + StringCrypto.encrypt("") + windAdError.toString();
                } else {
                    errorDetail = "";
                }
                Logger3.info(WindNativeAdapter.this.slotId, StringCrypto.encrypt("") + placementId + StringCrypto.encrypt("") + errorDetail);
                WindNativeAdapter.this.markLoadFailed();
                WindNativeAdapter.this.logError(errorDetail);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158839213L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override // com.sigmob.windad.natives.WindNativeUnifiedAd.WindNativeAdLoadListener
            public void onAdLoad(List<WindNativeAdData> list, String placementId) {
                long startTime = System.currentTimeMillis();
                // A null or empty list is handled as a failure, the same way as onAdError.
                if (list != null && list.size() > 0) {
                    WindNativeAdapter windNativeAdapter = WindNativeAdapter.this;
                    // Only the first ad is kept; any further ads in the list are dropped.
                    windNativeAdapter.adData = list.get(0);
                    windNativeAdapter.adSource = new NativeAdWrapper2(windNativeAdapter.adData, windNativeAdapter.listener);
                    // The ad is stored even when no listener is set, so a later bindActivity can
                    // still use it.
                    if (windNativeAdapter.listener != null) {
                        windNativeAdapter.listener.onAdLoaded();
                    }
                } else {
                    WindNativeAdapter.this.markLoadFailed();
                    WindNativeAdapter.this.logError(StringCrypto.encrypt(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158839213L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // The token path needs both a bid request and a non-empty token; a bid request with an
        // empty token falls back to loadAd(1).
        if (isBidRequest() && !TextUtils.isEmpty(this.bidToken)) {
            this.unifiedAd.loadAd(this.bidToken, 1);
        } else {
            this.unifiedAd.loadAd(1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839213L) {
            System.out.println(elapsed + "");
        }
    }

    @Override // unnamed.BaseBidAd
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Each SDK object is null-checked because destroy may run before onBidFinished or before
        // any ad has loaded.
        super.destroy();
        WindNativeAdData windNativeAdData = this.adData;
        if (windNativeAdData != null) {
            windNativeAdData.destroy();
        }
        WindNativeUnifiedAd windNativeUnifiedAd = this.unifiedAd;
        if (windNativeUnifiedAd != null) {
            windNativeUnifiedAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839213L) {
            System.out.println(elapsed + "");
        }
    }

    @Override // unnamed.BaseBidAd
    public void pause() {
        long startTime = System.currentTimeMillis();
        super.pause();
        WindNativeAdData windNativeAdData = this.adData;
        if (windNativeAdData != null) {
            // Video playback is paused only when an ad has loaded; resume mirrors this.
            windNativeAdData.pauseVideo();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839213L) {
            System.out.println(elapsed + "");
        }
    }

    @Override // unnamed.BaseBidAd
    public void resume() {
        long startTime = System.currentTimeMillis();
        super.resume();
        WindNativeAdData windNativeAdData = this.adData;
        if (windNativeAdData != null) {
            windNativeAdData.resumeVideo();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839213L) {
            System.out.println(elapsed + "");
        }
    }

    @Override // unnamed.BaseBidAd
    public NativeAdStyleView onBidResult(NativeAdStyleView nativeAdStyleView) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839213L) {
            System.out.println(elapsed + "");
        }
        // Returns the passed view unchanged.
        return nativeAdStyleView;
    }

    @Override // unnamed.BaseBidAd
    public Object getRawAd() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839213L) {
            System.out.println(elapsed + "");
        }
        // Always returns null, not the loaded ad.
        return null;
    }

    @Override // unnamed.BaseBidAd
    public void bindActivity(Activity activity) {
        // Requires a successful load first: adSource is set only in onAdLoad, and before that the
        // call on the cast null value fails.
        long startTime = System.currentTimeMillis();
        ((NativeAdWrapper2) this.adSource).bindActivity(activity);
        bindClickViews();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839213L) {
            System.out.println(elapsed + "");
        }
    }

    @Override // unnamed.BaseBidAd
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports FEED for this adapter.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158839213L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }
}
