package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends AdAdapterBase {

    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAdapter(Context context, AdRequest request, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState viewState, String positionId) {
        super(context, request, item, listener, viewState, positionId);
    }

    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialADVar = adapter.interstitialAD;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return unifiedInterstitialADVar;
        }
        System.out.println(currentTimeMillis2 + "");
        return unifiedInterstitialADVar;
    }

    public static String getLogTagOnExposure(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ((AdAdapterBase) adapter).logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return logTag;
        }
        System.out.println(currentTimeMillis2 + "");
        return logTag;
    }

    public static AdListener2 getListenerForExposureCheck(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ((AdAdapterBase) adapter).listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(currentTimeMillis2 + "");
        return adListener2;
    }

    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            int i = this.soundMode;
            if (i != 0) {
                // mode 1 means muted, any other non-zero mode plays with sound
                boolean muted = i == 1;
                this.interstitialAD.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(muted).setDetailPageMuted(muted).build());
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    public static AdListener2 getListenerForExposure(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ((AdAdapterBase) adapter).listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(currentTimeMillis2 + "");
        return adListener2;
    }

    public static String getLogTagOnClick(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ((AdAdapterBase) adapter).logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return logTag;
        }
        System.out.println(currentTimeMillis2 + "");
        return logTag;
    }

    public static void invokeLoadAd(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.onLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    public static AdListener2 getListenerForClick(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ((AdAdapterBase) adapter).listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(currentTimeMillis2 + "");
        return adListener2;
    }

    public static String getLogTagOnNoAd(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ((AdAdapterBase) adapter).logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return logTag;
        }
        System.out.println(currentTimeMillis2 + "");
        return logTag;
    }

    public static AdListener2 getListenerForClose(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ((AdAdapterBase) adapter).listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836665L) {
            return adListener2;
        }
        System.out.println(currentTimeMillis2 + "");
        return adListener2;
    }

    public static String getLogTagOnReceive(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = ((AdAdapterBase) adapter).logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return logTag;
        }
        System.out.println(currentTimeMillis2 + "");
        return logTag;
    }

    public static AdListener2 getListenerForClickCheck(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ((AdAdapterBase) adapter).listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(currentTimeMillis2 + "");
        return adListener2;
    }

    public static void invokeSetBidToken(GdtInterstitialAdapter adapter, String bidToken) {
        long currentTimeMillis = System.currentTimeMillis();
        ((AdAdapterBase) adapter).setBidToken(bidToken);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    public static AdListener2 getListenerForLoaded(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ((AdAdapterBase) adapter).listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(currentTimeMillis2 + "");
        return adListener2;
    }

    public static AdListener2 getListenerForCloseCheck(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ((AdAdapterBase) adapter).listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836665L) {
            return adListener2;
        }
        System.out.println(currentTimeMillis2 + "");
        return adListener2;
    }

    public static boolean setLoaded(GdtInterstitialAdapter adapter, boolean loaded) {
        long currentTimeMillis = System.currentTimeMillis();
        ((AdAdapterBase) adapter).loaded = loaded;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return loaded;
        }
        System.out.println(currentTimeMillis2 + "");
        return loaded;
    }

    public static AdListener2 getListenerForLoadedCheck(GdtInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ((AdAdapterBase) adapter).listener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return adListener2;
        }
        System.out.println(currentTimeMillis2 + "");
        return adListener2;
    }

    @Override
    public void onBidFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String reason = StringCrypto.encrypt("");
            Logger3.info(this.logTag, reason);
            onLoadFailed();
            setBidToken(reason);
            if (SdkManager.getConfig().isHasVideo()) {
                Toast.makeText(this.context, StringCrypto.encrypt("") + this.adName + " " + reason, 0).show();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 <= 1755158836664L) {
                return;
            }
            System.out.println(currentTimeMillis2 + "");
            return;
        }
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long currentTimeMillis3 = System.currentTimeMillis();
                Logger3.info(GdtInterstitialAdapter.getLogTagOnClick(GdtInterstitialAdapter.this), StringCrypto.encrypt(""));
                if (GdtInterstitialAdapter.getListenerForClickCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForClick(GdtInterstitialAdapter.this).onAdClicked();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis3 = System.currentTimeMillis();
                Logger3.info((String) null, StringCrypto.encrypt(""));
                if (GdtInterstitialAdapter.getListenerForCloseCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForClose(GdtInterstitialAdapter.this).onAdClosed();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis3 = System.currentTimeMillis();
                Logger3.info(GdtInterstitialAdapter.getLogTagOnExposure(GdtInterstitialAdapter.this), StringCrypto.encrypt(""));
                if (GdtInterstitialAdapter.getListenerForExposureCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForExposure(GdtInterstitialAdapter.this).onAdShowed();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis3 = System.currentTimeMillis();
                Logger3.info(GdtInterstitialAdapter.getLogTagOnReceive(GdtInterstitialAdapter.this), StringCrypto.encrypt(""));
                GdtInterstitialAdapter.this.handleBidPrice(GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getECPM(), GdtInterstitialAdapter.getInterstitialAd(GdtInterstitialAdapter.this).getECPMLevel());
                GdtInterstitialAdapter gdtInterstitialAdapter = GdtInterstitialAdapter.this;
                gdtInterstitialAdapter.setExtras(GdtInterstitialAdapter.getInterstitialAd(gdtInterstitialAdapter).getExtraInfo());
                GdtInterstitialAdapter.setLoaded(GdtInterstitialAdapter.this, true);
                if (GdtInterstitialAdapter.getListenerForLoadedCheck(GdtInterstitialAdapter.this) != null) {
                    GdtInterstitialAdapter.getListenerForLoaded(GdtInterstitialAdapter.this).onAdLoaded();
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }

            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis3 = System.currentTimeMillis();
                Logger3.info(GdtInterstitialAdapter.getLogTagOnNoAd(GdtInterstitialAdapter.this), StringCrypto.encrypt("") + adError.getErrorMsg());
                GdtInterstitialAdapter.this.reportWithPlaceholders("", 0, 3);
                GdtInterstitialAdapter.invokeLoadAd(GdtInterstitialAdapter.this);
                GdtInterstitialAdapter.invokeSetBidToken(GdtInterstitialAdapter.this, adError.getErrorCode() + StringCrypto.encrypt("") + adError.getErrorMsg());
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis3 = System.currentTimeMillis();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis3;
                if (currentTimeMillis4 <= 1755158836664L) {
                    return;
                }
                System.out.println(currentTimeMillis4 + "");
            }
        };
        Activity activity = getActivity();
        if (TextUtils.isEmpty(this.requestId)) {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, adListener);
        } else {
            this.interstitialAD = new UnifiedInterstitialAD(activity, this.posId, adListener, null, this.requestId);
        }
        applyVideoOption();
        this.interstitialAD.loadAD();
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 <= 1755158836664L) {
            return;
        }
        System.out.println(currentTimeMillis4 + "");
    }

    public JSONObject buildAdInfoJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = parseJsonResponse(this.interstitialAD);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return json;
        }
        System.out.println(currentTimeMillis2 + "");
        return json;
    }

    @Override
    public void notifyBidResult(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            Logger3.debug(this.logTag, StringCrypto.encrypt("") + getAdContainer().getContainer() + StringCrypto.encrypt("") + this.posId + StringCrypto.encrypt("") + adnId + StringCrypto.encrypt("") + price);
            this.interstitialAD.sendLossNotification(price, 1, adnId);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAD;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    @Override
    public boolean isBiddable() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return true;
        }
        System.out.println(currentTimeMillis2 + "");
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAD != null) {
            applyVideoOption();
            this.interstitialAD.show(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }

    @Override
    public Object getExtraData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObjectBuildAdInfoJson = buildAdInfoJson();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return jSONObjectBuildAdInfoJson;
        }
        System.out.println(currentTimeMillis2 + "");
        return jSONObjectBuildAdInfoJson;
    }

    @Override
    public void onRequestLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD liteAbstractAD = this.interstitialAD;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.lossPriceCents);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1755158836664L) {
            return;
        }
        System.out.println(currentTimeMillis2 + "");
    }
}
