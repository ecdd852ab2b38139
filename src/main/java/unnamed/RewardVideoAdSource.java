/*
 * Adapts a reward-video ad from the Baidu mobile ads SDK to the bidding loader base class. loadAd
 * builds the SDK ad object, attaches an anonymous SDK listener and starts the request. That
 * listener routes each SDK event to the shared listener and logTag inherited from the base class,
 * using the static accessors at the bottom. showAd, getAdObject and createAdObject all read the
 * rewardVideoAd field that loadAd fills, so loadAd must run first. Load failures and video
 * download failures both go through handleFailure followed by releaseAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

// Every method measures its own run time and only prints it past a threshold that is never reached.
public class RewardVideoAdSource extends BiddingAdLoader {
    /**
     * Assigned only inside loadAd and null until then. showAd dereferences it directly, so calling
     * showAd before loadAd throws NullPointerException, and getAdObject returns null.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument straight to the base class, which keeps the listener and slot id that
     * loadAd and the callbacks read later. Nothing from the SDK is created here.
     */
    public RewardVideoAdSource(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener2 listener, ViewState viewState, final String slotId) {
        super(context, adRequest, positionConfigItem, listener, viewState, slotId);
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The listener object is built here, before any setter below runs, and the SDK may call it
        // on any later event. The trailing false is handed to the SDK constructor as given.
        rewardVideoAd = new RewardVideoAd(context, slotId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long start = System.currentTimeMillis();
                // Logs under the shared logTag. The message text comes from StringCrypto.decrypt.
                Logger3.info(getShowTag(RewardVideoAdSource.this), StringCrypto.decrypt(""));
                // getAdCallback and getShowCallback both return the same listener field. This null
                // check is therefore what keeps the following call from throwing when no listener
                // was supplied.
                if (getAdCallback(RewardVideoAdSource.this) != null) {
                    getShowCallback(RewardVideoAdSource.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                Logger3.info(getClickTag(RewardVideoAdSource.this), StringCrypto.decrypt(""));
                // Same guard as in onAdShow: the check and the call read one listener field under
                // two accessor names.
                if (getClickCheckCallback(RewardVideoAdSource.this) != null) {
                    getClickCallback(RewardVideoAdSource.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long start = System.currentTimeMillis();
                // The SDK's reason string is appended to the logged message and then forwarded
                // unchanged to handleFailure.
                Logger3.error(getFailTag(RewardVideoAdSource.this), StringCrypto.decrypt("") + reason);
                // handleFailure runs before releaseAd. The same two steps, in the same order,
                // follow a video download failure in onVideoDownloadFailed.
                reportFailure(RewardVideoAdSource.this, reason);
                releaseAdOnFail(RewardVideoAdSource.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long start = System.currentTimeMillis();
                Logger3.info(getCloseLogTag(RewardVideoAdSource.this), StringCrypto.decrypt(""));
                // getCloseCallback, getCloseListener and getClosedCallback all read the same
                // listener field, so this one null check covers both onAdClosed calls that follow.
                if (getCloseCallback(RewardVideoAdSource.this) != null) {
                    getCloseListener(RewardVideoAdSource.this).onAdClosed();
                    getClosedCallback(RewardVideoAdSource.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                Logger3.info(getRewardTag(RewardVideoAdSource.this), StringCrypto.decrypt(""));
                // The price and price level are read from the SDK object and passed to reportPrice
                // before the null check. A bid value is therefore recorded even when no listener
                // is set.
                reportPrice(getRewardVideoAd(RewardVideoAdSource.this).getPECPM(),
                        getRewardVideoAd(RewardVideoAdSource.this).getECPMLevel());
                // Only after the price is reported does the listener receive onAdLoaded.
                if (getLoadCallbackRef(RewardVideoAdSource.this) != null) {
                    getLoadedCallback(RewardVideoAdSource.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long start = System.currentTimeMillis();
                Logger3.info(getSkipTag(RewardVideoAdSource.this), StringCrypto.decrypt(""));
                // A skip reaches the listener as onSkippedVideo, under the same single-field null
                // check.
                if (getSkipCheckCallback(RewardVideoAdSource.this) != null) {
                    getSkipCallback(RewardVideoAdSource.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                // A successful video download is only logged; no listener method is called for it.
                Logger3.info(getVideoDownloadTag(RewardVideoAdSource.this), StringCrypto.decrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                Logger3.error(getDownloadFailTag(RewardVideoAdSource.this), StringCrypto.decrypt(""));
                // The SDK gives no reason here, so a decrypted fixed message takes its place in
                // handleFailure. releaseAd then runs, just as in onAdFailed.
                reportDownloadFailure(RewardVideoAdSource.this, StringCrypto.decrypt(""));
                releaseAdOnDownloadFail(RewardVideoAdSource.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void playCompletion() {
                long start = System.currentTimeMillis();
                Logger3.info(getPlayCompleteTag(RewardVideoAdSource.this), StringCrypto.decrypt(""));
                // End of playback is forwarded as onVideoCompleted. This is separate from the
                // reward decision, which onRewardVerify delivers.
                if (getCompletionCheckCallback(RewardVideoAdSource.this) != null) {
                    getCompletionCallback(RewardVideoAdSource.this).onVideoCompleted();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long start = System.currentTimeMillis();
                // The raw rewardVerify flag is appended to the logged message, so both outcomes
                // leave a log line.
                Logger3.info(getRewardVerifyLogTag(RewardVideoAdSource.this),
                        StringCrypto.decrypt("") + rewardVerify);
                if (getRewardCheckCallback(RewardVideoAdSource.this) != null) {
                    // A true flag leads to onAdRewarded. A false flag becomes an error with code
                    // -500 and a decrypted message. Because of the cast, the listener object must
                    // also implement AdListener, otherwise a false verdict throws
                    // ClassCastException.
                    if (rewardVerify) {
                        Logger3.info(getRewardVerifyTag(RewardVideoAdSource.this), StringCrypto.decrypt(""));
                        getRewardCallback(RewardVideoAdSource.this).onAdRewarded();
                    } else {
                        ((AdListener) getRewardFailCallback(RewardVideoAdSource.this)).onError(new TimedValue(
                                -500, StringCrypto.decrypt("")));
                    }
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847002L) {
                    System.out.println(elapsed + "");
                }
            }
        }, false);
        // The app id comes from the global config rather than the constructor arguments, so
        // AppContext must be configured before loadAd runs.
        rewardVideoAd.setAppSid(AppContext.getConfig().getAppId());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);

        // getUserId, buildExtraInfo and buildRequestParameters are base-class helpers. Their
        // results reach this request only because each setter is called before load.
        rewardVideoAd.setUserId(getUserId());

        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());

        // load() comes last so that every setting above is already applied. Results arrive later
        // through the listener above, not as a return value.
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Adds nothing to the base class answer and only wraps super.supportsBidding().
     */
    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        boolean supportsBidding = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return supportsBidding;
    }

    /**
     * Hands display to the SDK object. It requires a completed loadAd, since rewardVideoAd is read
     * without a null check.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports REWARD_VIDEO in every case, regardless of the position configuration.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Reaches two levels into the SDK object by reflection. The first field read yields an inner
     * holder, and a field read from that holder is returned. Both field names come from decrypted
     * strings. If either field is missing, the exception from ReflectUtils propagates to the
     * caller through the throws Throwable clause.
     */
    @Override
    public Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        Object adHolder = ReflectUtils.reflect(rewardVideoAd).field(StringCrypto.decrypt("")).get();
        Object adObject = ReflectUtils.reflect(adHolder).field(StringCrypto.decrypt("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return adObject;
    }

    /**
     * Returns true unconditionally. The base class receives no per-ad decision from this source.
     */
    @Override
    public boolean supportsCache() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Returns the SDK ad itself, whereas createAdObject returns an object found inside it. The
     * result is null before loadAd.
     */
    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        RewardVideoAd ad = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * The static accessors take the instance as a parameter, which lets the anonymous listener
     * reach this class's fields. This one returns rewardVideoAd and is used in onAdLoaded to read
     * the price values.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = baiduRewardVideoAdSource.rewardVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return rewardVideoAd;
    }

    /**
     * Every tag accessor returns the same logTag field, and each is called from exactly one event
     * handler. This one serves the first log line of onRewardVerify.
     */
    public static String getRewardVerifyLogTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns the listener field, which onRewardVerify casts to AdListener on its failure branch.
     */
    public static AdListener2 getRewardFailCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Tag accessor used only by onVideoDownloadFailed.
     */
    public static String getDownloadFailTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Forwards a video download failure to handleFailure. Its body matches reportFailure, so both
     * failure paths end in the same base-class method.
     */
    public static void reportDownloadFailure(RewardVideoAdSource baiduRewardVideoAdSource, String reason) {
        long start = System.currentTimeMillis();
        baiduRewardVideoAdSource.handleFailure(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls releaseAd, exactly as releaseAdOnFail does. onVideoDownloadFailed invokes it only
     * after reportDownloadFailure.
     */
    public static void releaseAdOnDownloadFail(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        baiduRewardVideoAdSource.releaseAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Tag accessor used only by onVideoDownloadSuccess, which logs and does nothing else.
     */
    public static String getVideoDownloadTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * getCloseCallback provides the null check in onAdClose, while getCloseListener and
     * getClosedCallback supply the two onAdClosed targets. All three return listener.
     */
    public static AdListener2 getCloseCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getCloseListener(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getClosedCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * In playCompletion this accessor is the null check and getCompletionCallback is the call
     * target. Both return the listener field.
     */
    public static AdListener2 getCompletionCheckCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Tag accessor used only by playCompletion.
     */
    public static String getPlayCompleteTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener2 getCompletionCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Tag accessor used only by onAdSkip.
     */
    public static String getSkipTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * In onAdSkip this accessor is the null check and getSkipCallback is the call target. Both
     * return listener.
     */
    public static AdListener2 getSkipCheckCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getSkipCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Despite its name, this tag accessor is used by onAdLoaded. Its value is the same logTag as
     * every other tag accessor.
     */
    public static String getRewardTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * In onAdLoaded this accessor is the null check and getLoadedCallback is the call target. Both
     * return listener.
     */
    public static AdListener2 getLoadCallbackRef(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getLoadedCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Tag accessor used for the second log line of onRewardVerify, which is written only when the
     * reward is verified.
     */
    public static String getRewardVerifyTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * In onAdShow this accessor is the null check and getShowCallback is the call target. Both
     * return listener.
     */
    public static AdListener2 getAdCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Receives onAdRewarded in onRewardVerify. Its null check is getRewardCheckCallback, which
     * returns the same field.
     */
    public static AdListener2 getRewardCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Tag accessor used only by onAdClick.
     */
    public static String getClickTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * In onAdClick this accessor is the null check and getClickCallback is the call target. Both
     * return listener.
     */
    public static AdListener2 getClickCheckCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getClickCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Tag accessor used only by onAdFailed, whose log line ends with the SDK's reason.
     */
    public static String getFailTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Forwards the SDK's load failure reason to handleFailure. onAdFailed calls it before
     * releaseAdOnFail.
     */
    public static void reportFailure(RewardVideoAdSource baiduRewardVideoAdSource, String reason) {
        long start = System.currentTimeMillis();
        baiduRewardVideoAdSource.handleFailure(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls releaseAd as the second step of onAdFailed.
     */
    public static void releaseAdOnFail(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        baiduRewardVideoAdSource.releaseAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Tag accessor used only by onAdClose.
     */
    public static String getCloseLogTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener2 getShowCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Tag accessor used only by onAdShow.
     */
    public static String getShowTag(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        String tag = baiduRewardVideoAdSource.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * The null check in onRewardVerify. It guards both branches, so with no listener neither the
     * reward nor the -500 error is delivered.
     */
    public static AdListener2 getRewardCheckCallback(RewardVideoAdSource baiduRewardVideoAdSource) {
        long start = System.currentTimeMillis();
        AdListener2 listener = baiduRewardVideoAdSource.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847003L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }
}
