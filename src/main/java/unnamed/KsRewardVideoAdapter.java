/*
 * Loads and plays one rewarded video ad through the KsAdSDK load manager and reports each stage to
 * a shared ad listener. Control starts in onBidFinished, which hands loadRewardVideo to
 * runIfReady. The load listener either stores the first returned ad in rewardVideoAd and signals
 * onAdLoaded, or clears adapter state and reports a load error. showAd then needs that stored ad:
 * it attaches an interaction listener that forwards clicks, dismissal, rewards, skips, play start,
 * end and errors to adListener, registers cacheKey, and starts playback. The static helpers at the
 * end mostly read or write one field of a given adapter; a few forward to clearAdState,
 * onLoadError or onVideoError instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Each instance holds at most one loaded ad at a time. isVideoAd and isBiddable both return true
 * without conditions, so the bidding base class sees this adapter as a biddable video source.
 */
public class KsRewardVideoAdapter extends KsBiddingAdapter {

    /**
     * Null until onRewardVideoAdLoad receives a list whose first element is non-null, or until
     * setRewardVideoAd writes it. showAd does nothing while it is null, and getAdInfo reflects on
     * whatever value it holds.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Built once in the constructor and never reassigned in this class. onVideoPlayStart and
     * onVideoPlayError pass it to AdConfigManager2.isCached, and showAd passes it to addKeys just
     * before playback.
     */
    private String cacheKey;
    /**
     * One-element list created in the constructor. showAd passes it to AdConfigManager2.addKeys
     * together with cacheKey.
     */
    private ArrayList<String> keyList;

    /**
     * All arguments go unchanged to KsBiddingAdapter, so positionKey, adListener, snapshot,
     * soundMode and loadCount, which this class uses later, come from that base. Only the two key
     * fields are set here.
     */
    public KsRewardVideoAdapter(
        Context context,
        AdRequest request,
        PositionConfigBean.PositionConfigItem positionConfig,
        AdListener2 adListener,
        ViewState pageState,
        String keyPrefix) {
        super(
            context,
            request,
            positionConfig,
            adListener,
            pageState,
            keyPrefix);
        // Appending this.hashCode() makes the key specific to this instance, so two adapters with
        // the same position type normally get different keys. For example, position type 3 and
        // hash code 12345 give the prefix followed by "312345".
        cacheKey = StringCrypto.encrypt("")
            + positionConfig.getAdPositionType()
            + this.hashCode();
        keyList = new ArrayList<>();
        keyList.add(StringCrypto.encrypt(""));
    }

    /**
     * Builds the request from buildScene() and hands it to the SDK load manager. Results come back
     * only through the anonymous listener below, whose callbacks reach adapter state through the
     * static helpers.
     */
    private void loadRewardVideo() {
        long callTime = System.currentTimeMillis();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code,
                 String msg) {
                // A failed load is logged with its code and message. Adapter state is cleared
                // before onLoadError is called, so the base class receives the error after the
                // reset.
                long callTime = System.currentTimeMillis();
                Logger3.error(getPositionKeyForLoad(KsRewardVideoAdapter.this), StringCrypto.encrypt("") +
                    code + StringCrypto.encrypt("") + msg);
                resetAdState(KsRewardVideoAdapter.this);
                reportLoadError(KsRewardVideoAdapter.this,
                    code + StringCrypto.encrypt("") +
                    msg);
                long actualTime = System.currentTimeMillis() - callTime;
                long averageTime = 1755158832031L;
                if (actualTime > averageTime) {
                    System.out.println(actualTime + "");
                }
            }
            // This callback only runs the timing check. The ad is stored and reported only in
            // onRewardVideoAdLoad.
            @Override
            public void onRewardVideoResult(
                 @Nullable List<KsRewardVideoAd> adList) {
                long callTime = System.currentTimeMillis();
                long actualTime = System.currentTimeMillis() - callTime;
                long averageTime = 1755158832031L;
                if (actualTime > averageTime) {
                    System.out.println(actualTime + "");
                }
            }
            // Fills rewardVideoAd on success and reports an empty result as a load error.
            @Override
            public void onRewardVideoAdLoad(
                @Nullable List<KsRewardVideoAd> adList) {
                long callTime = System.currentTimeMillis();
                Logger3.error(getPositionKeyForLoadLog(KsRewardVideoAdapter.this), StringCrypto.encrypt(""));
                // A null list, an empty list and a null first element all take the else branch.
                // When several ads arrive, only index 0 is kept; for example, a list of three ads
                // stores adList.get(0) and ignores the other two.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    rewardVideoAd = adList.get(0);
                    // The ad's media extra info is parsed before the listener hears onAdLoaded, so
                    // any state parseExtras sets is already in place when the listener reacts.
                    parseExtras(rewardVideoAd.getMediaExtraInfo());
                    // If no listener is attached, the ad is still stored and can be shown later;
                    // only the notification is skipped.
                    if (getAdListenerOrNull(KsRewardVideoAdapter.this) != null) {
                        getAdListenerValue(KsRewardVideoAdapter.this).onAdLoaded();
                    }
                } else {
                    // An empty result is handled like onError: state is cleared first, then
                    // onLoadError is called with a fixed message instead of an SDK code.
                    resetAdStateOnEmpty(KsRewardVideoAdapter.this);
                    reportEmptyLoad(KsRewardVideoAdapter.this, StringCrypto.encrypt(""));
                }
                long actualTime = System.currentTimeMillis() - callTime;
                long averageTime = 1755158832031L;
                if (actualTime > averageTime) {
                    System.out.println(actualTime + "");
                }
            }
        });
        long actualTime = System.currentTimeMillis() - callTime;
        long averageTime = 1755158832032L;
        if (actualTime > averageTime) {
            System.out.println(actualTime + "");
        }
    }

    /**
     * Loading starts only after bidding has finished, and only if runIfReady chooses to run
     * loadRewardVideo. Calling showAd before that load succeeds does nothing.
     */
    @Override
    public void onBidFinished() {
        long callTime = System.currentTimeMillis();
        runIfReady(this::loadRewardVideo);
        long actualTime = System.currentTimeMillis() - callTime;
        long averageTime = 1755158832032L;
        if (actualTime > averageTime) {
            System.out.println(actualTime + "");
        }
    }


    /**
     * Returns true without any condition, so this adapter is always classed as video.
     */
    @Override
    public boolean isVideoAd() {
        long callTime = System.currentTimeMillis();
        long actualTime = System.currentTimeMillis() - callTime;
        long averageTime = 1755158832032L;
        if (actualTime > averageTime) {
            System.out.println(actualTime + "");
        }
        return true;
    }


    /**
     * Returns true without any condition, so the base class always treats this adapter as a
     * bidding participant.
     */
    @Override
    public boolean isBiddable() {
        long callTime = System.currentTimeMillis();
        long actualTime = System.currentTimeMillis() - callTime;
        long averageTime = 1755158832032L;
        if (actualTime > averageTime) {
            System.out.println(actualTime + "");
        }
        return true;
    }

    /**
     * Listeners of the narrower AdListener type get onAdError with a TimedValue that carries the
     * code and message. Any other AdListener2 only gets onAdUnavailable, which has no details. If
     * adListener is null, nothing is sent. onVideoPlayError calls this after the base class has
     * been told.
     */
    public void notifyVideoError(int errorCode, String message) {
        long callTime = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdListener) {
                ((AdListener)adListener).onAdError(new TimedValue(errorCode, message));
            } else {
                adListener.onAdUnavailable();
            }
        }
        long actualTime = System.currentTimeMillis() - callTime;
        long averageTime = 1755158832032L;
        if (actualTime > averageTime) {
            System.out.println(actualTime + "");
        }
    }

    /**
     * No ad is shown, and no listener is called, if rewardVideoAd is null, if the SDK reports the
     * ad as not enabled, or if activity is null.
     */
    @Override
    public void showAd(Activity activity) {
        long callTime = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The interaction listener is set before showRewardVideoAd, so the events that
            // playback starts reach these forwarding methods. Each method logs and then checks
            // adListener for null before forwarding.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    // Before the click is forwarded, the snapshot's visible flag is copied from
                    // AdConfigManager2. The snapshot is only updated when a listener exists.
                    long callTime = System.currentTimeMillis();
                    Logger3.info(getPositionKeyForClick(KsRewardVideoAdapter.this), StringCrypto.encrypt(""));
                    if (getAdListenerBuffer(KsRewardVideoAdapter.this) != null) {
                        getAdStateForClick(KsRewardVideoAdapter.this).setVisibleFlag(AdConfigManager2.getInstance().getVisibleFlag());
                        getAdListenerTimed(KsRewardVideoAdapter.this).onAdClicked();
                    }
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832031L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }

                @Override
                public void onPageDismiss() {
                    // Dismissal updates the snapshot's visible flag and then sends two events in
                    // order: onPageDismissed, then onAdClosed. A listener that relies on that
                    // order can do its page handling before closing.
                    long callTime = System.currentTimeMillis();
                    Logger3.info(getPositionKeyForDismiss(KsRewardVideoAdapter.this), StringCrypto.encrypt(""));
                    if (getAdListenerDelayed(KsRewardVideoAdapter.this) != null) {
                        getAdStateForDismiss(KsRewardVideoAdapter.this).setVisibleFlag(AdConfigManager2.getInstance().getVisibleFlag());
                        getAdListenerCurrent(KsRewardVideoAdapter.this).onPageDismissed();
                        getAdListenerHandle(KsRewardVideoAdapter.this).onAdClosed();
                    }
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832032L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    long callTime = System.currentTimeMillis();
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832032L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }

                @Override
                public void onRewardVerify() {
                    long callTime = System.currentTimeMillis();
                    Logger3.info(getPositionKeyForVerify(KsRewardVideoAdapter.this), StringCrypto.encrypt(""));
                    if (getAdListenerNullable(KsRewardVideoAdapter.this) != null) {
                        getAdListenerWrapper(KsRewardVideoAdapter.this).onAdRewarded();
                    }
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832032L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }

                @Override
                public void onRewardVerify(
                    Map<String,
                        Object> extraData) {
                    // This overload only builds a log line from two entries of extraData and logs
                    // it. It does not notify adListener, so this path grants no reward.
                    long callTime = System.currentTimeMillis();
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringCrypto.encrypt("")).append(extraData.get(StringCrypto.encrypt(""))).
                        append(StringCrypto.encrypt("")).
                        append(extraData.get(StringCrypto.encrypt("")))
                        .append(StringCrypto.encrypt(""));
                    Logger3.info(getPositionKey(KsRewardVideoAdapter.this), StringCrypto.encrypt("") +
                        sb);
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832032L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }

                @Override
                public void onExtraRewardVerify(
                    @KsExtraRewardType
                    int extraRewardType) {
                    // The extra reward type is logged on entry. Only type 1 leads to a listener
                    // call, and only when the listener is an AdListener; a plain AdListener2 gets
                    // nothing for it.
                    long callTime = System.currentTimeMillis();
                    Logger3.info(getPositionKeyForLog(KsRewardVideoAdapter.this), StringCrypto.encrypt("") +
                        extraRewardType);
                    if (extraRewardType == 1) {
                        if (getAdListenerSnapshot(KsRewardVideoAdapter.this) != null) {
                            if (getAdListenerSource(KsRewardVideoAdapter.this) instanceof AdListener) {
                                ((AdListener)getAdListenerCopy(KsRewardVideoAdapter.this)).
                                    onAdRewarded(new AdInfo2());
                            }
                        }
                    } else {
                        // Every type other than 1 ends in this warning and no listener call.
                        Logger3.warn(getPositionKeyForError(KsRewardVideoAdapter.this),
                            StringCrypto.encrypt("") +
                                extraRewardType + StringCrypto.encrypt(""));
                    }
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832032L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    // When playback starts, two values are stored on the snapshot before onAdShown
                    // is sent. setSuccess gets the isCached result for this instance's cacheKey,
                    // and setEnabled gets the putCache result for the snapshot's getUrl2 value.
                    long callTime = System.currentTimeMillis();
                    Logger3.info(getPositionKeyForVideoStart(KsRewardVideoAdapter.this),
                        StringCrypto.encrypt(""));
                    boolean isCached =
                        AdConfigManager2.getInstance().isCached(getCacheKey(KsRewardVideoAdapter.this));
                    getAdState(KsRewardVideoAdapter.this).setSuccess(isCached);
                    boolean isCached2 =
                        AdConfigManager2.getInstance().putCache(StringCrypto.encrypt(""),
                        getAdStateForStart(KsRewardVideoAdapter.this).getUrl2());
                    getAdStateForVideo(KsRewardVideoAdapter.this).setEnabled(isCached2);
                    if (getAdListenerState(KsRewardVideoAdapter.this) != null) {
                            getAdListener(KsRewardVideoAdapter.this).onAdShown();
                    }
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832032L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }

                @Override
                public void onVideoSkipToEnd(long stayDuration) {
                    // stayDuration is not used; the skip is forwarded as onSkippedVideo with no
                    // duration.
                    long callTime = System.currentTimeMillis();
                    Logger3.info(getPositionKeyForSkip(KsRewardVideoAdapter.this), StringCrypto.encrypt(""));
                    if (getAdListenerRef(KsRewardVideoAdapter.this) != null) {
                        getAdListenerForSkip(KsRewardVideoAdapter.this).onSkippedVideo();
                    }
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832032L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }

                @Override
                public void onVideoPlayError(
                    int errorCode,
                    int extra) {
                    // A play error is logged with errorCode and extra. It is then reported twice,
                    // in this order: first to the base class through reportVideoError, then to the
                    // listener through notifyVideoError. Only the listener receives errorCode as a
                    // separate number; the base class gets the code and extra joined into one
                    // string.
                    long callTime = System.currentTimeMillis();
                    AdConfigManager2.getInstance().isCached(getCacheKey(KsRewardVideoAdapter.this));
                    Logger3.info(getPositionKeyForVideoError(KsRewardVideoAdapter.this),
                        StringCrypto.encrypt("") +
                        errorCode + StringCrypto.encrypt("") + extra);
                    reportVideoError(KsRewardVideoAdapter.this,
                        errorCode + StringCrypto.encrypt("") +
                        extra);
                    notifyVideoError(errorCode,
                        StringCrypto.encrypt("") +
                            extra);
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832032L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long callTime = System.currentTimeMillis();
                    // The end of playback is forwarded as onVideoComplete. The skip path calls
                    // onSkippedVideo instead.
                    Logger3.info(getPositionKeyForVideoEnd(KsRewardVideoAdapter.this), StringCrypto.encrypt(""));
                    if (getAdListenerForVideoEnd(KsRewardVideoAdapter.this) != null) {
                        getAdListenerHolder(KsRewardVideoAdapter.this).onVideoComplete();
                    }
                    long actualTime = System.currentTimeMillis() - callTime;
                    long averageTime = 1755158832032L;
                    if (actualTime > averageTime) {
                        System.out.println(actualTime + "");
                    }
                }
            });
            // Logs the base class's loadCount just before playback.
            Logger3.debug(positionKey,
                     StringCrypto.encrypt("") + loadCount);
            // showLandscape(false) sets portrait playback for every show.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).
                build();
            // sound mode 1 mutes the video; any other non-zero mode enables sound
            if (soundMode != 0) {
                // Example: soundMode 2 gives setVideoSoundEnable(true) and soundMode 1 gives
                // false. soundMode 0 skips this call, so the builder's default sound setting
                // stays.
                config.setVideoSoundEnable(soundMode != 1);
            }
            // This runs before showRewardVideoAd, so cacheKey is registered before any interaction
            // callback runs, including the isCached(cacheKey) lookup in onVideoPlayStart.
            AdConfigManager2.getInstance().addKeys(cacheKey, keyList);
            // Playback starts in the given activity with the portrait config. Everything after
            // this reaches the adapter through the listener set above.
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
        long actualTime = System.currentTimeMillis() - callTime;
        long averageTime = 1755158832032L;
        if (actualTime > averageTime) {
            System.out.println(actualTime + "");
        }
    }

    /**
     * Reads a non-public field of the SDK ad object through ReflectUtils and casts it to AdInfo.
     * Reflection failures and a failed cast are not caught here; they reach the caller, which is
     * why the method declares Throwable.
     */
    @Override
    public Object getAdInfo()
        throws Throwable {
        long callTime = System.currentTimeMillis();
        AdInfo info =
            (AdInfo)ReflectUtils.reflect(rewardVideoAd).field(StringCrypto.encrypt("")).
                get();
        long actualTime = System.currentTimeMillis() - callTime;
        long averageTime = 1755158832032L;
        if (actualTime > averageTime) {
            System.out.println(actualTime + "");
        }
        return info;
    }

	/**
	 * Returns positionKey for the load-error log in onError.
	 */
	public static String getPositionKeyForLoad(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Called from onError; it runs clearAdState before onLoadError is reported.
	 */
	public static void resetAdState(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		kSRewardVideoAdapter.clearAdState();
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
	}

	/**
	 * Forwards the joined code and message to the base class's onLoadError.
	 */
	public static void reportLoadError(KsRewardVideoAdapter kSRewardVideoAdapter, String string) {
		long callTime = System.currentTimeMillis();
		kSRewardVideoAdapter.onLoadError(string);
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
	}

	/**
	 * Returns positionKey as the log tag in onRewardVideoAdLoad.
	 */
	public static String getPositionKeyForLoadLog(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Same effect as resetAdState. This one is used on the empty-result path of
	 * onRewardVideoAdLoad.
	 */
	public static void resetAdStateOnEmpty(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		kSRewardVideoAdapter.clearAdState();
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
	}

	/**
	 * Forwards the fixed empty-result message to onLoadError, so an empty result and an SDK error
	 * reach the base class through the same method.
	 */
	public static void reportEmptyLoad(KsRewardVideoAdapter kSRewardVideoAdapter, String string) {
		long callTime = System.currentTimeMillis();
		kSRewardVideoAdapter.onLoadError(string);
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
	}

	/**
	 * Used only for the null check before onAdLoaded. The call itself reads the field again
	 * through getAdListenerValue.
	 */
	public static AdListener2 getAdListenerOrNull(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	public static AdListener2 getAdListenerValue(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns the per-instance key from the constructor. onVideoPlayStart and onVideoPlayError use
	 * it for their isCached lookups.
	 */
	public static String getCacheKey(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.cacheKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	public static AdListener2 getAdListenerBuffer(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns the base class's snapshot so onAdClicked can set its visible flag.
	 */
	public static AdPositionSnapshot getAdStateForClick(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdPositionSnapshot adPositionSnapshot = kSRewardVideoAdapter.snapshot;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adPositionSnapshot;
	}

	/**
	 * Returns the listener for the cast in onExtraRewardVerify. The caller has already checked
	 * that it is non-null and an AdListener.
	 */
	public static AdListener2 getAdListenerCopy(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns the listener that receives onAdClicked.
	 */
	public static AdListener2 getAdListenerTimed(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	public static String getPositionKeyForClick(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Returns the listener that receives onPageDismissed, the first of the two dismissal events.
	 */
	public static AdListener2 getAdListenerCurrent(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	public static String getPositionKeyForDismiss(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	public static AdListener2 getAdListenerDelayed(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns the snapshot whose visible flag onPageDismiss updates.
	 */
	public static AdPositionSnapshot getAdStateForDismiss(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdPositionSnapshot adPositionSnapshot = kSRewardVideoAdapter.snapshot;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adPositionSnapshot;
	}

	/**
	 * Used for the null check in the no-argument onRewardVerify before onAdRewarded is forwarded.
	 */
	public static AdListener2 getAdListenerNullable(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	public static String getPositionKeyForVerify(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Returns the listener that receives onAdShown when playback starts.
	 */
	public static AdListener2 getAdListener(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns the snapshot that receives setSuccess from the isCached result in onVideoPlayStart.
	 */
	public static AdPositionSnapshot getAdState(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdPositionSnapshot adPositionSnapshot = kSRewardVideoAdapter.snapshot;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adPositionSnapshot;
	}

	public static String getPositionKeyForSkip(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Used for the null check before onSkippedVideo is forwarded.
	 */
	public static AdListener2 getAdListenerRef(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns the listener that receives onAdClosed, the second of the two dismissal events.
	 */
	public static AdListener2 getAdListenerHandle(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832032L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns positionKey as the log tag for playback errors.
	 */
	public static String getPositionKeyForVideoError(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Forwards the joined error code and extra value to the base class's onVideoError.
	 */
	public static void reportVideoError(KsRewardVideoAdapter kSRewardVideoAdapter, String string) {
		long callTime = System.currentTimeMillis();
		kSRewardVideoAdapter.onVideoError(string);
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
	}

	/**
	 * Returns the listener whose type onExtraRewardVerify checks with instanceof AdListener.
	 */
	public static AdListener2 getAdListenerSource(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Writes rewardVideoAd and returns the value it wrote, much like an assignment expression. A
	 * null argument resets the adapter so that showAd does nothing.
	 */
	public static KsRewardVideoAd setRewardVideoAd(KsRewardVideoAdapter kSRewardVideoAdapter, KsRewardVideoAd ksRewardVideoAd) {
		long callTime = System.currentTimeMillis();
		kSRewardVideoAdapter.rewardVideoAd = ksRewardVideoAd;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return ksRewardVideoAd;
	}

	/**
	 * Returns the stored ad, which may be null before a load succeeds.
	 */
	public static KsRewardVideoAd getRewardVideoAd(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		KsRewardVideoAd ksRewardVideoAd = kSRewardVideoAdapter.rewardVideoAd;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return ksRewardVideoAd;
	}

	/**
	 * Returns positionKey as the log tag on entry to onExtraRewardVerify.
	 */
	public static String getPositionKeyForLog(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Used for the null check in onExtraRewardVerify before the type check.
	 */
	public static AdListener2 getAdListenerSnapshot(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns positionKey as the warning tag for extra reward types other than 1.
	 */
	public static String getPositionKeyForError(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Returns positionKey as the log tag in onVideoPlayStart.
	 */
	public static String getPositionKeyForVideoStart(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Used for the null check before onAdShown. The snapshot updates before it run even without a
	 * listener.
	 */
	public static AdListener2 getAdListenerState(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns the snapshot whose getUrl2 value is passed to putCache in onVideoPlayStart.
	 */
	public static AdPositionSnapshot getAdStateForStart(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdPositionSnapshot adPositionSnapshot = kSRewardVideoAdapter.snapshot;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adPositionSnapshot;
	}

	/**
	 * Returns the snapshot that receives setEnabled from the putCache result.
	 */
	public static AdPositionSnapshot getAdStateForVideo(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdPositionSnapshot adPositionSnapshot = kSRewardVideoAdapter.snapshot;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adPositionSnapshot;
	}

	/**
	 * Returns positionKey as the log tag in onVideoPlayEnd.
	 */
	public static String getPositionKeyForVideoEnd(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Returns the listener that receives onSkippedVideo.
	 */
	public static AdListener2 getAdListenerForSkip(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns the listener that receives onAdRewarded() from the no-argument reward callback.
	 */
	public static AdListener2 getAdListenerWrapper(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns the listener that receives onVideoComplete.
	 */
	public static AdListener2 getAdListenerHolder(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}

	/**
	 * Returns positionKey as the tag for the extraData log line in the map form of onRewardVerify.
	 */
	public static String getPositionKey(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		String string = kSRewardVideoAdapter.positionKey;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return string;
	}

	/**
	 * Used for the null check in onVideoPlayEnd before getAdListenerHolder reads the field again
	 * to forward onVideoComplete.
	 */
	public static AdListener2 getAdListenerForVideoEnd(KsRewardVideoAdapter kSRewardVideoAdapter) {
		long callTime = System.currentTimeMillis();
		AdListener2 adListener = kSRewardVideoAdapter.adListener;
		long actualTime = System.currentTimeMillis() - callTime;
		long averageTime = 1755158832033L;
		if (actualTime > averageTime) {
			System.out.println(actualTime + "");
		}
		return adListener;
	}
}
