package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

@Deprecated
public class PangleFullScreenVideoAd extends CsjBiddingAd {

    private TTFullScreenVideoAd fullScreenVideoAd;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public PangleFullScreenVideoAd(Context context,
                                   AdRequest adRequest,
                                   PositionConfigBean.PositionConfigItem adConfig,
                                   AdListener listener,
                                   ViewState adData,
                                   String positionId) {
        super(context, adRequest, adConfig, listener, adData, positionId);
    }

    @Override
    public void onBidFinished() {
        long currentTimeMillis = System.currentTimeMillis();
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger3.info(getPositionIdForLoad(PangleFullScreenVideoAd.this),
                        toString() + StringCrypto.encrypt("") + getAdCodeForLoad(PangleFullScreenVideoAd.this) + StringCrypto.encrypt("") + getAdSourceForLoad(PangleFullScreenVideoAd.this));
                setFullScreenVideoAd(PangleFullScreenVideoAd.this, ad);
                setExtraInfo(getFullScreenVideoAd(PangleFullScreenVideoAd.this).getMediaExtraInfo());
                getFullScreenVideoAd(PangleFullScreenVideoAd.this).setDownloadListener(new AppDownloadListener(PangleFullScreenVideoAd.this));
                setInteractionListener(PangleFullScreenVideoAd.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger3.info(getPositionIdForShow(PangleFullScreenVideoAd.this),
                                StringCrypto.encrypt("") + getAdCodeForShow(PangleFullScreenVideoAd.this) + StringCrypto.encrypt("") + getAdSourceForShow(PangleFullScreenVideoAd.this));
                        if (getListenerForShowCheck(PangleFullScreenVideoAd.this) != null) {
                            getListenerForShow(PangleFullScreenVideoAd.this).onAdShow();
                        }
                        AdEventReporter.forApplication(
                                getApplicationForShow(PangleFullScreenVideoAd.this)
                        ).reportShow(getAdDataForShowCheck(PangleFullScreenVideoAd.this) != null ? getAdDataForShow(PangleFullScreenVideoAd.this).getLabel() : "");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158847829L) {
                            System.out.println(l+"");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger3.info(getPositionIdForVideoBarClick(PangleFullScreenVideoAd.this), StringCrypto.encrypt(""));
                        if (getListenerForClickCheck(PangleFullScreenVideoAd.this) != null) {
                            getListenerForClick(PangleFullScreenVideoAd.this).onAdClicked();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158847829L) {
                            System.out.println(l+"");
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger3.info(getPositionIdForClose(PangleFullScreenVideoAd.this), StringCrypto.encrypt(""));
                        if (getListenerOnClose(PangleFullScreenVideoAd.this) != null) {
                            getListenerForClose(PangleFullScreenVideoAd.this).onClose();
                            getListenerForCloseCallback(PangleFullScreenVideoAd.this).onAdClosed();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158847829L) {
                            System.out.println(l+"");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger3.info(getPositionIdForComplete(PangleFullScreenVideoAd.this), StringCrypto.encrypt(""));
                        if (getListenerForCompleteCheck(PangleFullScreenVideoAd.this) != null) {
                            getListenerOnComplete(PangleFullScreenVideoAd.this).onComplete();
                        }
                        AdEventReporter.forApplication(getApplicationForComplete(PangleFullScreenVideoAd.this)).reportComplete();
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158847829L) {
                            System.out.println(l+"");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger3.info(getPositionIdForSkip(PangleFullScreenVideoAd.this), StringCrypto.encrypt(""));
                        if (getListenerForSkipCheck(PangleFullScreenVideoAd.this) != null) {
                            getListenerForSkipCallback(PangleFullScreenVideoAd.this).onSkippedVideo();
                        }
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1755158847829L) {
                            System.out.println(l+"");
                        }
                    }
                });
                getFullScreenVideoAd(PangleFullScreenVideoAd.this).setFullScreenVideoAdInteractionListener(getInteractionListener(PangleFullScreenVideoAd.this));
                if (getListenerForLoadCheck(PangleFullScreenVideoAd.this) != null) {
                    getListenerForLoad(PangleFullScreenVideoAd.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1755158847829L) {
                    System.out.println(l+"");
                }
            }

            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger3.error(getPositionIdForError(PangleFullScreenVideoAd.this), toString() + StringCrypto.encrypt("") + getAdCodeForError(PangleFullScreenVideoAd.this) + StringCrypto.encrypt("") + getAdSourceForError(PangleFullScreenVideoAd.this) + StringCrypto.encrypt("") + code + StringCrypto.encrypt("") + message);
                releaseAd(PangleFullScreenVideoAd.this);
                handleLoadError(PangleFullScreenVideoAd.this, code + StringCrypto.encrypt("") + message);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1755158847829L) {
                    System.out.println(l+"");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger3.info(getPositionIdForCached(PangleFullScreenVideoAd.this), toString() + StringCrypto.encrypt(""));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1755158847829L) {
                    System.out.println(l+"");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1755158847829L) {
                    System.out.println(l+"");
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l+"");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l+"");
        }
    }

    @Override
    public Object getAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = createAdJson();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l+"");
        }
        return object;
    }

    public JSONObject createAdJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject object = parseJsonResult(fullScreenVideoAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l+"");
        }
        return object;
    }

    @Override
    public boolean isCacheable2() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l+"");
        }
        return true;
    }

    @Override
    public String getBidPayload() {
        long currentTimeMillis = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l+"");
        }
        return biddingToken;
    }

    // Static accessors through which the anonymous callbacks reach this ad's state.

    public static java.lang.String getPositionIdForVideoBarClick(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return positionId;
    }

    public static java.lang.String getPositionIdForClose(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return positionId;
    }

    public static AdListener getListenerOnClose(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerOnComplete(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static java.lang.String getPositionIdForSkip(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return positionId;
    }

    public static AdListener getListenerForClose(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerForSkipCheck(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerForCloseCallback(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = ad.interactionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static java.lang.String getPositionIdForLoad(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return positionId;
    }

    public static AdListener getListenerForCompleteCheck(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static java.lang.String getPositionIdForShow(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return positionId;
    }

    public static java.lang.String getAdCodeForShow(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = ad.adCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return adCode;
    }

    public static java.lang.String getAdSourceForLoad(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = ad.adSource;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return adSource;
    }

    public static java.lang.String getAdCodeForError(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = ad.adCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return adCode;
    }

    public static AdListener getListenerForLoad(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static void releaseAd(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.destroy();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
    }

    public static Application getApplicationForComplete(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = ad.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return application;
    }

    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(PangleFullScreenVideoAd ad, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.interactionListener = listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static java.lang.String getPositionIdForCached(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return positionId;
    }

    public static AdListener getListenerForShowCheck(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static void handleLoadError(PangleFullScreenVideoAd ad, java.lang.String message) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.onLoadError(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
    }

    public static TTFullScreenVideoAd setFullScreenVideoAd(PangleFullScreenVideoAd ad, TTFullScreenVideoAd fullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ad.fullScreenVideoAd = fullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return fullScreenVideoAd;
    }

    public static java.lang.String getPositionIdForError(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return positionId;
    }

    public static java.lang.String getPositionIdForComplete(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = ad.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return positionId;
    }

    public static AdListener getListenerForSkipCallback(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static ViewState getAdDataForShowCheck(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewState adData = ad.viewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return adData;
    }

    public static Application getApplicationForShow(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = ad.application;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return application;
    }

    public static java.lang.String getAdSourceForShow(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = ad.adSource;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return adSource;
    }

    public static ViewState getAdDataForShow(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewState adData = ad.viewState;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return adData;
    }

    public static AdListener getListenerForClick(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerForShow(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static AdListener getListenerForClickCheck(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

    public static java.lang.String getAdCodeForLoad(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String adCode = ad.adCode;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return adCode;
    }

    public static TTFullScreenVideoAd getFullScreenVideoAd(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenVideoAd = ad.fullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return fullScreenVideoAd;
    }

    public static java.lang.String getAdSourceForError(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        String adSource = ad.adSource;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847829L) {
            System.out.println(l + "");
        }
        return adSource;
    }

    public static AdListener getListenerForLoadCheck(PangleFullScreenVideoAd ad) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener listener = ad.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1755158847830L) {
            System.out.println(l + "");
        }
        return listener;
    }

}
