/*
 * Adapts the com.qq.e NativeUnifiedAD feed ad to the AdAdapterBase lifecycle. onBidFinished builds
 * a load listener and requests one ad; on success the first NativeUnifiedADData is kept in
 * nativeAdData, its eCPM and extras are recorded, it is wrapped in a GdtNativeAd as
 * containerHolder, and adListener is told the ad loaded. Later calls for bid results, the win
 * notice, resume, destroy, JSON export and view filling act on that stored ad; most skip their
 * work while it is null, but buildJsonObject passes it on as is. Each method also times itself and
 * prints the duration only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

/**
 * 优量汇信息流广告适配器
 */
public class NativeUnifiedAdAdapter extends AdAdapterBase {
    /**
     * Null until a load succeeds; set only in onADLoaded.
     */
    private NativeUnifiedADData nativeAdData;

    /**
     * 优量汇信息流广告构造
     *
     * @param context    上下文
     * @param itemConfig 单条广告配置
     * @param listener   广告加载回调监听
     */
    public NativeUnifiedAdAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem itemConfig, AdListener2 listener, ViewState viewState, String posId) {
        super(context, adRequest, itemConfig, listener, viewState, posId);
    }

    @Override
    public void onBidFinished() {
        // The elapsed check at the end prints the duration only if it exceeds the constant; each
        // listener method repeats the pattern with its own start time.
        long startTime = System.currentTimeMillis();
        
        // The SDK reports back through onADLoaded or onNoAD; one ends in adListener.onAdLoaded,
        // the other in onLoadFailed.
        NativeADUnifiedListener nativeAdListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long startTime = System.currentTimeMillis();
                
                // A null or empty list counts as a failed load, and no bid price is recorded.
                if (null == list || list.isEmpty()) {
                    onLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158836661L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // Only the first ad is used, matching the single ad requested by loadData(1).
                nativeAdData = list.get(0);
                // The bid price comes from this ad's eCPM and eCPM level and is handed on before
                // loaded is set.
                handleBidPrice(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                setExtras(nativeAdData.getExtraInfo());
                // attachActivity later replaces this holder's listener.
                containerHolder = new GdtNativeAd(nativeAdData, requestId, getAdRequest().getSourceName(), posId, adListener);
                loaded = true;
                // adListener may be null; the loaded state is still recorded.
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158836661L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                reportWithPlaceholders("", 0, 3);
                Logger3.error(logTag, StringCrypto.encrypt("") + error.getErrorCode() + StringCrypto.encrypt("") + error.getErrorMsg());
                onLoadFailed();
                // The error code and message are stored through setBidToken after the failure has
                // been signalled.
                setBidToken(error.getErrorCode() + StringCrypto.encrypt("") + error.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158836661L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        
        NativeUnifiedAD nativeUnifiedAD;
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty adToken selects the
        // four-argument constructor.
        if (TextUtils.isEmpty(adToken)) {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, nativeAdListener);
        } else {
            nativeUnifiedAD = new NativeUnifiedAD(context, posId, nativeAdListener, adToken);
        }
        // Requests a single ad; results come back through the listener above.
        nativeUnifiedAD.loadData(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        // Always true for this adapter.
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void notifyBidResult(String adnId, int price) {
        long startTime = System.currentTimeMillis();
        // Before a load there is no ad to notify, so the call is skipped.
        if (null != nativeAdData) {
            Logger3.debug(logTag, StringCrypto.encrypt("")
                    + getAdRequest().getSourceName() + StringCrypto.encrypt("")
                    + posId + StringCrypto.encrypt("")
                    + adnId + StringCrypto.encrypt("")
                    + price);
            // Sends the loss notice with the given price, a fixed reason argument of 1 and adnId.
            nativeAdData.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Base cleanup runs first, then the SDK ad is released if one loaded.
        super.destroy();
        if (null != nativeAdData) {
            nativeAdData.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isBiddable() {
        long startTime = System.currentTimeMillis();
        // Always true: this adapter always takes part in bidding.
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public NativeAdStyleView wrapLoader(NativeAdStyleView style) {
        long startTime = System.currentTimeMillis();
        NativeAdStyleView wrapped;
        // Only style 29 has the app details filled in before the base class wraps the view.
        if (style instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) style);
        }

        wrapped = super.wrapLoader(style);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
        return wrapped;
    }

    /**
     * 绑定广告事件监听
     *
     * @param activity 上下文
     */
    @Override
    public void attachActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (null != containerHolder) {
            // containerHolder's listener is replaced by a CompositeAdListener built from
            // adListener and null; its onAdDismissed override only calls super.
            containerHolder.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdDismissed() {
                    long startTime = System.currentTimeMillis();
                    super.onAdDismissed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1755158836662L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        // onAttached runs even when no ad has loaded and containerHolder is null.
        onAttached();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getJsonData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getJsonData only delegates to buildJsonObject.
        JSONObject json = buildJsonObject();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    public JSONObject buildJsonObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // nativeAdData is passed unchecked, so before a load this is parseJsonResponse(null).
        JSONObject json = parseJsonResponse(nativeAdData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    @Override
    public void onRequestLoad() {
        long startTime = System.currentTimeMillis();
        if (null != nativeAdData) {
            // Sends the win notice with winPrice; skipped when no ad has loaded.
            nativeAdData.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        // Base resume runs first, then the SDK ad's own resume.
        super.onResume();
        if (null != nativeAdData) {
            nativeAdData.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 填充应用信息
     *
     * @param nativeAdStyle29 原生视图
     */
    public void fillAppInfo(NativeAdStyle29 nativeAdStyle29) {
        long startTime = System.currentTimeMillis();
        // The app details come from getAppMiitInfo; if no ad has loaded or that is null, the view
        // is left unchanged.
        if (null != nativeAdData && null != nativeAdData.getAppMiitInfo()) {
            nativeAdStyle29.setVersionName(nativeAdData.getAppMiitInfo().getVersionName());
            nativeAdStyle29.setAuthorName(nativeAdData.getAppMiitInfo().getAuthorName());
            nativeAdStyle29.setPrivacyAgreement(nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            nativeAdStyle29.setPermissionsUrl(nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836662L) {
            System.out.println(elapsed + "");
        }
    }
}
