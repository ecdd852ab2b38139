package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SigmobInterstitialAdapter extends BaseBidAd {

    private WindNewInterstitialAd interstitialAd;

    public SigmobInterstitialAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, ViewState viewState, String posCode) {
        super(context, adRequest, configItem, adListener, viewState, posCode);
    }

    @Override
    public void onBidFinished() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        WindNewInterstitialAdRequest windNewInterstitialAdRequest = new WindNewInterstitialAdRequest(this.placementId, getUserId(), null);
        WindNewInterstitialAd windNewInterstitialAd = new WindNewInterstitialAd(windNewInterstitialAdRequest);
        this.interstitialAd = windNewInterstitialAd;
        windNewInterstitialAd.setWindNewInterstitialAdListener(this.listener);
        if (isBidMode() && !TextUtils.isEmpty(this.requestId)) {
            this.interstitialAd.loadAd(this.requestId);
        } else {
            this.interstitialAd.loadAd();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

    }

    @Override
    public void destroy() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        super.destroy();
        WindNewInterstitialAd windNewInterstitialAd = this.interstitialAd;
        if (windNewInterstitialAd != null) {
            windNewInterstitialAd.destroy();
        }
        this.interstitialAd = null;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

    }

    @Override
    public void showAd(Activity activity) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        runOnMainThread(() -> tryShowAd());
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

    }

    private boolean tryShowAd() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        WindNewInterstitialAd iVar = this.interstitialAd;
        if (iVar == null) {
            failWithNoBid();
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

            return true;
        }
        if (!iVar.isReady()) {
            long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis3 > 1755158839214L) System.out.println(jCurrentTimeMillis3 + "");

            return false;
        }
        try {
            this.interstitialAd.setWindNewInterstitialAdListener(this.listener);
            this.interstitialAd.show(new HashMap<String, String>());
        } catch (Exception e) {
            logError(StringCrypto.encrypt("") + e.getMessage());
            notifyError(-500, e.getMessage());
        }
        long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis4 > 1755158839214L) System.out.println(jCurrentTimeMillis4 + "");

        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adSourceType;
    }

    @Override
    public Object getRawAd() throws Throwable {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return null;
    }

    @Override
    public boolean isValid() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return true;
    }

    private final WindNewInterstitialAdListener listener = new WindNewInterstitialAdListener() {

        @Override
        public void onInterstitialAdShowError(WindAdError windAdError, String placementId) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            String errStr = StringCrypto.encrypt("");
            int errCode = -500;
            String message = errStr;
            if (windAdError != null) {
                message = windAdError.toString();
                int errorCode = windAdError.getErrorCode();
                errStr = errorCode + StringCrypto.encrypt("") + message;
                errCode = errorCode;
            }
            Logger3.info(getPosCodeForShowError(SigmobInterstitialAdapter.this), StringCrypto.encrypt("") + errStr);
            reportShowError(SigmobInterstitialAdapter.this, errStr);
            notifyError(errCode, message);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

        }

        @Override
        public void onInterstitialAdShow(String placementId) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            Logger3.info(getPosCodeForShow(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            if (getAdCallbackForShowCheck(SigmobInterstitialAdapter.this) != null) {
                getAdCallbackForShow(SigmobInterstitialAdapter.this).onAdShown();
            }

            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

        }

        @Override
        public void onInterstitialAdPreLoadSuccess(String placementId) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            Logger3.info(getPosCodeForPreLoad(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

        }

        @Override
        public void onInterstitialAdPreLoadFail(String placementId) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            Logger3.info(getPosCodeForPreLoadFail(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

        }

        @Override
        public void onInterstitialAdLoadSuccess(String placementId) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            Logger3.info(getPosCodeForLoad(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            if (getAdCallbackForLoadCheck(SigmobInterstitialAdapter.this) != null) {
                getAdCallbackForLoad(SigmobInterstitialAdapter.this).onAdLoaded();
            }

            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

        }

        @Override
        public void onInterstitialAdLoadError(WindAdError windAdError, String placementId) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            clearLoadingState(SigmobInterstitialAdapter.this);
            String errMsg = StringCrypto.encrypt("");
            if (windAdError != null) {
                errMsg = windAdError.getErrorCode() + StringCrypto.encrypt("") + windAdError.toString();
            }
            Logger3.info(getPosCodeForLoadError(SigmobInterstitialAdapter.this), StringCrypto.encrypt("") + errMsg);
            notifyLoadFailed(SigmobInterstitialAdapter.this, errMsg);
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

        }

        @Override
        public void onInterstitialAdClosed(String placementId) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            Logger3.info(getPosCodeForClose(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            if (getAdCallbackForCloseCheck(SigmobInterstitialAdapter.this) != null) {
                getAdCallbackForCloseReset(SigmobInterstitialAdapter.this).onAdCloseReset();
                getAdCallbackForClose(SigmobInterstitialAdapter.this).onAdClosed();
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

        }

        @Override
        public void onInterstitialAdClicked(String placementId) {
            long jCurrentTimeMillis = System.currentTimeMillis();
            Logger3.info(getPosCodeForClick(SigmobInterstitialAdapter.this), StringCrypto.encrypt(""));
            if (getAdCallbackForClickCheck(SigmobInterstitialAdapter.this) != null) {
                getAdCallbackForClick(SigmobInterstitialAdapter.this).onAdClicked();
            }
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");

        }
    };

    public static AdListener2 getAdCallbackForShowCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adListener2;
    }

    public static AdListener2 getAdCallbackForLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adListener2;
    }

    public static String getPosCodeForPreLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return posCode;
    }

    public static String getPosCodeForClose(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return posCode;
    }

    public static String getPosCodeForPreLoadFail(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return posCode;
    }

    public static String getPosCodeForClick(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return posCode;
    }

    public static AdListener2 getAdCallbackForClick(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adListener2;
    }

    public static String getPosCodeForLoad(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return posCode;
    }

    public static AdListener2 getAdCallbackForLoadCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adListener2;
    }

    public static AdListener2 getAdCallbackForCloseCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adListener2;
    }

    public static AdListener2 getAdCallbackForClose(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adListener2;
    }

    public static AdListener2 getAdCallbackForClickCheck(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adListener2;
    }

    public static String getPosCodeForLoadError(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return posCode;
    }

    public static String getPosCodeForShow(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return posCode;
    }

    public static AdListener2 getAdCallbackForCloseReset(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adListener2;
    }

    public static void notifyLoadFailed(SigmobInterstitialAdapter sigmobInterstitialAdapter, String message) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        sigmobInterstitialAdapter.handleLoadFailed(message);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
    }

    public static void reportShowError(SigmobInterstitialAdapter sigmobInterstitialAdapter, String message) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        sigmobInterstitialAdapter.logError(message);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
    }

    public static void clearLoadingState(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        sigmobInterstitialAdapter.resetLoadingState();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
    }

    public static AdListener2 getAdCallbackForShow(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = sigmobInterstitialAdapter.callback;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return adListener2;
    }

    public static String getPosCodeForShowError(SigmobInterstitialAdapter sigmobInterstitialAdapter) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String posCode = sigmobInterstitialAdapter.posCode;
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1755158839214L) System.out.println(jCurrentTimeMillis2 + "");
        return posCode;
    }
}
