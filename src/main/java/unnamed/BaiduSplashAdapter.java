/*
 * Loads and shows a Baidu splash ad as one source inside the bidding loader it extends. loadAd
 * builds request parameters sized to the screen, creates a SplashAd, stores it in splashAd and
 * starts loading. The SplashAd's SplashInteractionListener relays SDK events to the inherited
 * adListener. showAd later renders the ad into the ad container, and destroy releases it. When
 * caching succeeds, the ad's price and ECPM level are reported before onAdLoaded is forwarded;
 * when loading fails, the reason is logged and loadNextAd is called. The static one-line helpers
 * read the adapter's fields or call its methods on behalf of the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class BaiduSplashAdapter extends BiddingAdLoader {
    /**
     * Null until loadAd runs, then holds the SDK ad that showAd, destroy, getAdObject,
     * createAdObject and the listener callbacks (through splashAdOf) all work on; each loadAd call
     * replaces it with a new instance.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument to BiddingAdLoader unchanged; positionId is later handed to the SDK as
     * the placement id when loadAd builds the SplashAd.
     */
    public BaiduSplashAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, ViewState viewState, String positionId) {
        super(context, adRequest, positionConfigItem, adListener2, viewState, positionId);
    }

    /**
     * Hands an SDK failure message to the adapter's inherited logError; onAdFailed calls it after
     * logging the reason itself and before calling loadNextAd.
     */
    public static void callOnLoadFailed(BaiduSplashAdapter baiduSplashAdapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashAdapter.logError(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the adapter's inherited adListener for the null check in onAdSkip; the call itself
     * goes through listenerOnSkip, so the field is read twice per event.
     */
    public static AdListener2 listenerToCheckOnSkip(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns adListener for the actual onAdClosed call in onAdDismissed, after
     * listenerToCheckOnDismissed has found it non-null.
     */
    public static AdListener2 listenerOnDismissed(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns adListener for the null check in onAdCacheSuccess, which decides whether onAdLoaded
     * is forwarded at all.
     */
    public static AdListener2 listenerToCheckOnCacheSuccess(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns adListener for the null check in onAdDismissed; a null listener means the dismissal
     * is only logged.
     */
    public static AdListener2 listenerToCheckOnDismissed(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns adListener for the onAdLoaded call in onAdCacheSuccess, made only after the price
     * has already been reported.
     */
    public static AdListener2 listenerOnCacheSuccess(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns splashAd to the listener; onAdCacheSuccess calls it twice, once for the price and
     * once for the ECPM level, so it relies on loadAd having stored the instance first.
     */
    public static SplashAd splashAdOf(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd = baiduSplashAdapter.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return splashAd;
    }

    /**
     * Returns the inherited logTag used when logging a dismissal.
     */
    public static String logTagOnDismissed(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduSplashAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Returns the inherited logTag used when logging that the ad is presented.
     */
    public static String logTagOnPresent(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduSplashAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Returns the inherited logTag used when logging a click.
     */
    public static String logTagOnClick(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduSplashAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Returns adListener for the null check in onAdClick.
     */
    public static AdListener2 listenerToCheckOnClick(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns adListener for the onAdClicked call in onAdClick.
     */
    public static AdListener2 listenerOnClick(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns the inherited logTag used for the error line written in onAdFailed.
     */
    public static String logTagOnFailed(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduSplashAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Returns the inherited logTag used when logging a cache success.
     */
    public static String logTagOnCacheSuccess(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduSplashAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Returns the inherited logTag used when logging an exposure, which is the only thing
     * onAdExposed does.
     */
    public static String logTagOnExposed(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduSplashAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Returns adListener for the onAdShowed call in onAdPresent.
     */
    public static AdListener2 listenerOnPresent(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns the inherited logTag used when onLpClosed logs.
     */
    public static String logTagOnLpClosed(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduSplashAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Returns adListener for the onSkippedVideo call in onAdSkip.
     */
    public static AdListener2 listenerOnSkip(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns adListener for the null check in onAdPresent.
     */
    public static AdListener2 listenerToCheckOnPresent(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduSplashAdapter.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adListener2;
    }

    /**
     * Returns the inherited logTag used when logging a skip.
     */
    public static String logTagOnSkip(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = baiduSplashAdapter.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return logTag;
    }

    /**
     * Calls the inherited loadNextAd; onAdFailed uses it so that every failed load, once logged,
     * is followed by loadNextAd.
     */
    public static void callLoadNextAd(BaiduSplashAdapter baiduSplashAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashAdapter.loadNextAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the SplashAd instance itself, which is null before loadAd; createAdObject returns an
     * inner object instead.
     */
    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd = this.splashAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return splashAd;
    }

    /**
     * Runs the superclass teardown first and then destroys the SDK ad; the null check lets destroy
     * run safely on an adapter whose loadAd was never called.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Builds the request, creates the SDK ad with its event listener, stores it and starts
     * loading; results arrive later through the listener callbacks rather than as a return value.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from the inherited buildRequestParameters, sets height and width from the current
        // Configuration in dp (screenHeightDp and screenWidthDp, not pixels), then adds three
        // extra key and value pairs whose strings come from StringCipher.encrypt.
        RequestParameters.Builder addExtra = buildRequestParameters().setHeight(this.context.getResources().getConfiguration().screenHeightDp).setWidth(this.context.getResources().getConfiguration().screenWidthDp).addExtra(StringCipher.encrypt(""), StringCipher.encrypt("")).addExtra(StringCipher.encrypt(""), StringCipher.encrypt("")).addExtra(StringCipher.encrypt(""), StringCipher.encrypt(""));
        // The application context, not this.context, is given to the SDK, so the SplashAd does not
        // hold on to a caller context that may be an Activity.
        SplashAd splashAd = new SplashAd(this.context.getApplicationContext(), this.positionId, addExtra.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger3.info(BaiduSplashAdapter.logTagOnCacheSuccess(BaiduSplashAdapter.this), StringCipher.encrypt(""));
                BaiduSplashAdapter baiduSplashAdapter = BaiduSplashAdapter.this;
                // The price comes from the SDK's getPECPM and the level from getECPMLevel, both
                // read from the stored splashAd.
                baiduSplashAdapter.reportPrice(BaiduSplashAdapter.splashAdOf(baiduSplashAdapter).getPECPM(), BaiduSplashAdapter.splashAdOf(BaiduSplashAdapter.this).getECPMLevel());
                // With no listener attached, the price is still reported, but no loaded event is
                // forwarded.
                if (BaiduSplashAdapter.listenerToCheckOnCacheSuccess(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.listenerOnCacheSuccess(BaiduSplashAdapter.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger3.info(BaiduSplashAdapter.logTagOnClick(BaiduSplashAdapter.this), StringCipher.encrypt(""));
                if (BaiduSplashAdapter.listenerToCheckOnClick(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.listenerOnClick(BaiduSplashAdapter.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdDismissed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger3.info(BaiduSplashAdapter.logTagOnDismissed(BaiduSplashAdapter.this), StringCipher.encrypt(""));
                if (BaiduSplashAdapter.listenerToCheckOnDismissed(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.listenerOnDismissed(BaiduSplashAdapter.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdExposed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger3.info(BaiduSplashAdapter.logTagOnExposed(BaiduSplashAdapter.this), StringCipher.encrypt(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger3.error(BaiduSplashAdapter.logTagOnFailed(BaiduSplashAdapter.this), StringCipher.encrypt("") + reason);
                BaiduSplashAdapter.callOnLoadFailed(BaiduSplashAdapter.this, reason);
                BaiduSplashAdapter.callLoadNextAd(BaiduSplashAdapter.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdPresent() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger3.info(BaiduSplashAdapter.logTagOnPresent(BaiduSplashAdapter.this), StringCipher.encrypt(""));
                if (BaiduSplashAdapter.listenerToCheckOnPresent(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.listenerOnPresent(BaiduSplashAdapter.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger3.info(BaiduSplashAdapter.logTagOnSkip(BaiduSplashAdapter.this), StringCipher.encrypt(""));
                if (BaiduSplashAdapter.listenerToCheckOnSkip(BaiduSplashAdapter.this) != null) {
                    BaiduSplashAdapter.listenerOnSkip(BaiduSplashAdapter.this).onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger3.info(BaiduSplashAdapter.logTagOnLpClosed(BaiduSplashAdapter.this), StringCipher.encrypt(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis2;
                if (elapsed > 1755158846990L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        // The field is assigned before load is called because onAdCacheSuccess reads the ad back
        // through splashAdOf, which would find null if the field were set afterwards.
        this.splashAd = splashAd;
        // The app id from SdkManager's config is set as the SDK app sid before loading starts.
        splashAd.setAppSid(SdkManager.getConfig().getAppId());
        this.splashAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delegates to the superclass unchanged, so this adapter's bidding support is whatever
     * BiddingAdLoader decides.
     */
    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean supportsBidding = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return supportsBidding;
    }

    /**
     * Assumes loadAd has already run, because splashAd is used without a null check once the
     * container test passes.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no container view, the same message is both logged and passed to onShowFailed, and
        // the method returns without touching splashAd.
        if (getAdContainer().getContainer() == null) {
            String encrypt = StringCipher.encrypt("");
            Logger3.error(this.logTag, encrypt);
            onShowFailed(encrypt);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1755158846990L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // The SDK renders the splash into the container view obtained from getAdContainer.
        this.splashAd.show(getAdContainer().getContainer());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always reports AdSourceType.SPLASH, whatever the request or config.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return adSourceType;
    }

    // Reads the SDK's inner ad object through two reflective field lookups.
    @Override
    public Object createAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of splashAd and then a field of that result; if a named field is missing,
        // or splashAd is still null, the resulting exception escapes through the throws Throwable
        // clause.
        Object obj = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringCipher.encrypt("")).get()).field(StringCipher.encrypt("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1755158846990L) {
            System.out.println(elapsed + "");
        }
        return obj;
    }
}
