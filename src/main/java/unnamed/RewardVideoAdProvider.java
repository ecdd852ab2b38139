/*
 * Adapts an SDK RewardVideoAd to the BiddingAdLoader flow. loadAd builds the ad with an inline
 * callback listener, configures it and starts the load, and showAd plays it later. Each SDK
 * callback logs its event and forwards it to the inherited adListener when one is set. The
 * callbacks reach adListener and logTag, and call setErrorMessageInternal and onLoadFailed, only
 * through the static accessor methods. The load is reported to the listener only when the video
 * download succeeds, after the price has been reported. Each method also times its own work and
 * prints the elapsed milliseconds only when they exceed a fixed threshold, which never changes
 * what the method returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoAdProvider extends BiddingAdLoader {
    /**
     * Null until loadAd assigns it, so showAd, getAdObject and createAdObject depend on loadAd
     * having run first.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Only hands every argument to the superclass, which owns context, adListener and logTag; no
     * SDK object exists until loadAd.
     */
    public RewardVideoAdProvider(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState adContainer, String baseLogTag) {
        super(context, adRequest, positionConfigItem, adListener, adContainer, baseLogTag);
    }

    /**
     * Read by onAdClose to call onAdClosed, right after getAdListenerToCheckClose has checked the
     * same field for null; the result may be null.
     */
    public static AdListener2 getAdListener(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        // The elapsed time of one field read is compared with a fixed threshold and printed only
        // when it is above it; the same pattern ends every method here, and the returned value is
        // the same either way.
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Pairs with getAdListenerToNotifyShow in onAdShow: this call supplies the null check and the
     * other supplies the object that is called. Both read the same field, so together they act as
     * one null-guarded call.
     */
    public static AdListener2 getAdListenerToCheckShow(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Each getLogTagFor... accessor returns the same inherited logTag unchanged; they differ only
     * in which callback uses them.
     */
    public static String getLogTagForComplete(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Called twice by onVideoDownloadSuccess, once for the price and once for the level, so both
     * values come from the same SDK object assigned in loadAd.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        RewardVideoAd ad = rewardVideoAdProvider.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    public static String getLogTagForSkip(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static String getLogTagForDownloadSuccess(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * The ...ToCheck... and ...ToNotify... listener accessors all return the same adListener; each
     * callback uses a check accessor for its null test and a notify accessor for the call.
     */
    public static AdListener2 getAdListenerToCheckSkip(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLogTagForLoaded(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Used by onAdFailed after setErrorMessage, so the inherited failure handling runs with the
     * SDK's reason already stored.
     */
    public static void notifyLoadFailed(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdProvider.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getLogTagForClick(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener2 getAdListenerToCheckDownloadSuccess(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getAdListenerToNotifyDownloadSuccess(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLogTagForDownloadFailed(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static String getLogTagForShow(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener2 getAdListenerToNotifyComplete(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Same effect as setErrorMessage, but used on the download-failure path, where the stored
     * message is a fixed text and not an SDK-supplied reason.
     */
    public static void setErrorMessageOnDownloadFailure(RewardVideoAdProvider rewardVideoAdProvider, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdProvider.setErrorMessageInternal(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getAdListenerToNotifyClick(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static void setErrorMessage(RewardVideoAdProvider rewardVideoAdProvider, String message) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdProvider.setErrorMessageInternal(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getAdListenerToCheckClose(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getAdListenerToNotifySkip(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getAdListenerToCheckComplete(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLogTagForClose(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    public static AdListener2 getAdListenerToCheckClick(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLogTagForFailed(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        String logTag = rewardVideoAdProvider.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Used by onVideoDownloadFailed, so a failed download ends the load the same way an SDK load
     * error does.
     */
    public static void notifyLoadFailedOnDownloadFailure(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        rewardVideoAdProvider.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getAdListenerToNotifyShow(RewardVideoAdProvider rewardVideoAdProvider) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = rewardVideoAdProvider.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the SDK ad created by loadAd as is, or null before loadAd.
     */
    @Override
    public Object getAdObject() {
        long startTime = System.currentTimeMillis();
        RewardVideoAd ad = this.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Creates the SDK ad, applies the settings and calls load only after all of them, so the
     * request carries the app id, user id, extra info and parameters.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The listener is an inner class, so RewardVideoAdProvider.this gives each callback the
        // provider whose state it reads and updates.
        this.rewardVideoAd = new RewardVideoAd(this.context, this.slotId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                Logger3.error(RewardVideoAdProvider.getLogTagForFailed(RewardVideoAdProvider.this), StringDecoder.encrypt("") + reason);
                RewardVideoAdProvider.setErrorMessage(RewardVideoAdProvider.this, reason);
                RewardVideoAdProvider.notifyLoadFailed(RewardVideoAdProvider.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger3.info(RewardVideoAdProvider.getLogTagForDownloadSuccess(RewardVideoAdProvider.this), StringDecoder.encrypt(""));
                RewardVideoAdProvider rewardVideoAdProvider = RewardVideoAdProvider.this;
                rewardVideoAdProvider.reportPrice(RewardVideoAdProvider.getRewardVideoAd(rewardVideoAdProvider).getPECPM(), RewardVideoAdProvider.getRewardVideoAd(RewardVideoAdProvider.this).getECPMLevel());
                // When no listener is set, the price is still reported and only the notification
                // is skipped.
                if (RewardVideoAdProvider.getAdListenerToCheckDownloadSuccess(RewardVideoAdProvider.this) != null) {
                    RewardVideoAdProvider.getAdListenerToNotifyDownloadSuccess(RewardVideoAdProvider.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger3.error(RewardVideoAdProvider.getLogTagForDownloadFailed(RewardVideoAdProvider.this), StringDecoder.encrypt(""));
                RewardVideoAdProvider.setErrorMessageOnDownloadFailure(RewardVideoAdProvider.this, StringDecoder.encrypt(""));
                RewardVideoAdProvider.notifyLoadFailedOnDownloadFailure(RewardVideoAdProvider.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                Logger3.info(RewardVideoAdProvider.getLogTagForShow(RewardVideoAdProvider.this), StringDecoder.encrypt(""));
                if (RewardVideoAdProvider.getAdListenerToCheckShow(RewardVideoAdProvider.this) != null) {
                    RewardVideoAdProvider.getAdListenerToNotifyShow(RewardVideoAdProvider.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                Logger3.info(RewardVideoAdProvider.getLogTagForClick(RewardVideoAdProvider.this), StringDecoder.encrypt(""));
                if (RewardVideoAdProvider.getAdListenerToCheckClick(RewardVideoAdProvider.this) != null) {
                    RewardVideoAdProvider.getAdListenerToNotifyClick(RewardVideoAdProvider.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                Logger3.info(RewardVideoAdProvider.getLogTagForComplete(RewardVideoAdProvider.this), StringDecoder.encrypt(""));
                if (RewardVideoAdProvider.getAdListenerToCheckComplete(RewardVideoAdProvider.this) != null) {
                    RewardVideoAdProvider.getAdListenerToNotifyComplete(RewardVideoAdProvider.this).onVideoCompleted();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip(float f) {
                long startTime = System.currentTimeMillis();
                Logger3.info(RewardVideoAdProvider.getLogTagForSkip(RewardVideoAdProvider.this), StringDecoder.encrypt(""));
                if (RewardVideoAdProvider.getAdListenerToCheckSkip(RewardVideoAdProvider.this) != null) {
                    RewardVideoAdProvider.getAdListenerToNotifySkip(RewardVideoAdProvider.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRewardVerify(boolean verify) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose(float f) {
                long startTime = System.currentTimeMillis();
                Logger3.info(RewardVideoAdProvider.getLogTagForClose(RewardVideoAdProvider.this), StringDecoder.encrypt(""));
                if (RewardVideoAdProvider.getAdListenerToCheckClose(RewardVideoAdProvider.this) != null) {
                    RewardVideoAdProvider.getAdListener(RewardVideoAdProvider.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                Logger3.info(RewardVideoAdProvider.getLogTagForLoaded(RewardVideoAdProvider.this), StringDecoder.encrypt(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1755158846992L) {
                    System.out.println(elapsed + "");
                }
            }
        }, false);
        // The app id comes from the global AppContext config, so it is the same for every provider
        // instance.
        this.rewardVideoAd.setAppSid(AppContext.getConfig().getAppId());
        this.rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // User id, extra info and request parameters come from superclass helpers; the parameter
        // builder is built here, just before it is applied.
        this.rewardVideoAd.setUserId(getUserId());
        this.rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        this.rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // Called last, after every setter, so the SDK request starts with the full configuration.
        this.rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the superclass answer unchanged, so bidding support is decided there and not here.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supportsBidding = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return supportsBidding;
    }

    /**
     * The activity argument is not used, since the SDK object already holds the context from
     * loadAd. If loadAd has not run, rewardVideoAd is null and show throws a NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always returns the FULL_VIDEO constant, whatever the slot or request.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    /**
     * Reads one field of rewardVideoAd, then a field of that value, and returns the result. A
     * missing field or a null at either step throws, and the declared Throwable passes that
     * failure to the caller.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a nested field of the SDK ad object by reflection.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.encrypt("")).get()).field(StringDecoder.encrypt("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158846992L) {
            System.out.println(elapsed + "");
        }
        return obj;
    }
}
