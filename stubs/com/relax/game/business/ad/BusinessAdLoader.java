// Stand-in for com.relax.game.business.ad.BusinessAdLoader (relax game business SDK, not served). No ad network
// can be reached here, so every ad it is asked for is a plain ad: it loads at once and, when shown, calls the
// caller's listener as an ad that loaded, showed, gave its reward and closed would (each listener form the
// project uses hears its own names). Banner ads load into the container and stay.
package com.relax.game.business.ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.relax.game.business.data.BusinessAdData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BusinessAdLoader {

    /** Price (ecpm) of a plain ad. */
    public static final int PLAIN_AD_ECPM = 0;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Callback of an ad shown in a container when a higher-priced ad may follow. */
    public interface LoadCallback {
        void onAdFinished();

        void onPrice(Integer price);

        void reload();
    }

    /** Listener of a shown ad; the project overrides the names it uses. */
    public interface AdListener {
        default void onAdLoaded(Integer ecpm) {}

        default void onAdLoaded(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {}

        default void onAdPrice(Integer ecpm) {}

        default void onEcpmReceived(Integer ecpm) {}

        default void onAdReady() {}

        default void onAdShow(Integer ecpm) {}

        default void onAdClick(Integer ecpm) {}

        default void onAdReward() {}

        default void onRewardArrived(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {}

        default void onAdEarnedReward(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {}

        default void onVideoComplete(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {}

        default void onAdComplete() {}

        default void onAdCompleted() {}

        default void onAdComplete(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {}

        default void onAdResult(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {}

        default void onAdClose() {}

        default void onAdClosed() {}

        default void onAdClose(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {}

        default void onAdClosed(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {}

        default void onAdFinish() {}

        default void onAdFinish(Integer ecpm, Boolean sameResource, Integer adType, String adPlatform) {}

        default void onAdFailed() {}

        default void onAdFail() {}

        default void onAdLoadFail() {}

        /** The ad failed, as the project's own ad player reports it: heard under the first failure name implemented. */
        default void onFail() {
            callFirstImplemented(this, FAIL_NAMES, new Class<?>[0]);
        }

        /** The ad showed, as the project's own ad player reports it: heard under the first show name implemented. */
        default void onShow(Integer ecpm) {
            callFirstImplemented(this, SHOW_NAMES, new Class<?>[]{Integer.class}, ecpm);
        }

        /** The ad was watched, as the project's own ad player reports it: heard under the first reward name implemented. */
        default void onReward(Integer ecpm, Boolean sameResource, Integer adType) {
            if (!callFirstImplemented(this, REWARD_NAMES, FOUR, ecpm, sameResource, adType, null)) {
                callFirstImplemented(this, REWARD_NAMES_NO_ARGS, new Class<?>[0]);
            }
        }
    }

    private static final String[] SHOW_NAMES = {"onAdShow", "onAdLoaded", "onAdPrice", "onEcpmReceived", "onAdClick"};
    private static final String[] REWARD_NAMES = {"onAdClose", "onAdClosed", "onAdComplete", "onVideoComplete",
            "onRewardArrived", "onAdResult", "onAdEarnedReward", "onAdFinish"};
    private static final String[] REWARD_NAMES_NO_ARGS = {"onAdReward", "onAdFinish", "onAdComplete", "onAdCompleted",
            "onAdClose", "onAdClosed"};
    private static final String[] FAIL_NAMES = {"onAdFail", "onAdFailed", "onAdLoadFail"};
    private static final Class<?>[] FOUR = {Integer.class, Boolean.class, Integer.class, String.class};

    /** Calls the first of [names] that the listener's own class implements; false when it implements none. */
    private static boolean callFirstImplemented(Object listener, String[] names, Class<?>[] types, Object... args) {
        for (String name : names) {
            Method method;
            try {
                method = listener.getClass().getMethod(name, types);
            } catch (NoSuchMethodException e) {
                continue;
            }
            if (method.getDeclaringClass().isInterface()) continue;
            try {
                method.setAccessible(true);
                method.invoke(listener, args);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        return false;
    }

    public interface AdCallback extends AdListener {
    }

    public interface RewardAdListener extends AdListener {
    }

    public interface DefaultBusinessAdListener extends AdListener {
    }

    /** Loads and shows the ad, reporting to the listener on the main thread. */
    public static void showAd(Activity activity, BusinessAdData adData, AdListener listener) {
        MAIN.post(() -> deliver(activity, adData, listener));
    }

    /** Loads and shows the ad of the position, as a rewarded video. */
    public static void showAd(Activity activity, String position, AdListener listener) {
        showAd(activity, new BusinessAdData(1, position, 0), listener);
    }

    public static void show(Activity activity, BusinessAdData adData, AdListener listener) {
        showAd(activity, adData, listener);
    }

    /** Plays the chosen bidding ad and reports the result. */
    public static void playJlPublicAdForResult(Activity activity, BusinessAdData adData, AdListener listener) {
        showAd(activity, adData, listener);
    }

    /** Loads a banner ad for the position into the container: the plain ad, a grey banner-sized shape, stays there. */
    public static void getAndShowBannerAd(Activity activity, ViewGroup container, String position) {
        MAIN.post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) return;
            View banner = new View(activity);
            banner.setBackgroundColor(Color.LTGRAY);
            container.removeAllViews();
            container.addView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.round(50 * activity.getResources().getDisplayMetrics().density)));
        });
    }

    private static void deliver(Activity activity, BusinessAdData adData, AdListener l) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            l.onFail();
            return;
        }
        Integer ecpm = PLAIN_AD_ECPM;
        Boolean same = Boolean.FALSE;
        Integer type = adData != null ? adData.getAdType() : null;
        String platform = "";
        l.onAdLoaded(ecpm);
        l.onAdLoaded(ecpm, same, type, platform);
        l.onAdPrice(ecpm);
        l.onEcpmReceived(ecpm);
        l.onAdReady();
        l.onAdShow(ecpm);
        l.onAdReward();
        l.onRewardArrived(ecpm, same, type, platform);
        l.onAdEarnedReward(ecpm, same, type, platform);
        l.onVideoComplete(ecpm, same, type, platform);
        l.onAdComplete();
        l.onAdCompleted();
        l.onAdComplete(ecpm, same, type, platform);
        l.onAdResult(ecpm, same, type, platform);
        l.onAdClose();
        l.onAdClosed();
        l.onAdClose(ecpm, same, type, platform);
        l.onAdClosed(ecpm, same, type, platform);
        l.onAdFinish();
        l.onAdFinish(ecpm, same, type, platform);
    }
}
