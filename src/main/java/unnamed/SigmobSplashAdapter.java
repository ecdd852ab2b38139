/*
 * Wraps a Sigmob WindSplashAD in the bidding ad base class. Nothing is fetched until onBidFinished
 * runs. That method builds the SDK request, attaches a listener that turns SDK events into log
 * lines and calls on the shared adListener, and starts the load with or without a bid token. show
 * hands showIfReady to runShowTask, and destroy releases the SDK ad and clears the field, so later
 * show attempts take the no-ad path. The static accessors at the end let the anonymous listener
 * read the adapter's logTag and adListener, and each returns one of those two fields unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class SigmobSplashAdapter extends BaseBidAd {
    /**
     * Set only in onBidFinished and cleared in destroy; null means no load has been started or the
     * ad was released.
     */
    private WindSplashAD splashAd;

    /**
     * Only hands the arguments to BaseBidAd; no SDK object exists until onBidFinished runs.
     */
    public SigmobSplashAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfig, AdListener3 callback, ViewState adContainer, String tag) {
        super(context, adRequest, positionConfig, callback, adContainer, tag);
    }

    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        // positionId and getUserId from the base class name the placement and the user for this
        // request.
        WindSplashAdRequest adRequest = new WindSplashAdRequest(this.positionId, this.getUserId(), null);
        // Passing false leaves auto-hiding of the splash enabled.
        adRequest.setDisableAutoHideAd(false);
        // Converts the millisecond timeout to whole seconds by integer division: 3500 ms gives 3,
        // and anything below 1000 gives 0.
        adRequest.setFetchDelay((int) (AdController4.timeoutMillis / 1000));
        this.splashAd = new WindSplashAD(adRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
                long startTime = System.currentTimeMillis();
                String error = StringDecoder.encrypt("");
                if (windAdError != null) {
                    error = windAdError.getErrorCode() + StringDecoder.encrypt("") + windAdError.toString();
                }
                Logger3.info(SigmobSplashAdapter.getLoadFailTag(SigmobSplashAdapter.this), StringDecoder.encrypt("") + error);
                SigmobSplashAdapter.invokeLoadFailHandler(SigmobSplashAdapter.this);
                SigmobSplashAdapter.invokeLoadFailHandlerWithMessage(SigmobSplashAdapter.this, error);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158839210L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger3.info(SigmobSplashAdapter.getLoadSuccessTag(SigmobSplashAdapter.this), StringDecoder.encrypt(""));
                if (SigmobSplashAdapter.getLoadCheckListener(SigmobSplashAdapter.this) != null) {
                    SigmobSplashAdapter.getLoadListener(SigmobSplashAdapter.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158839210L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSplashAdShowError(WindAdError windAdError, String placementId) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158839210L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSplashAdClick(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger3.info(SigmobSplashAdapter.getClickTag(SigmobSplashAdapter.this), StringDecoder.encrypt(""));
                if (SigmobSplashAdapter.getClickCheckListener(SigmobSplashAdapter.this) != null) {
                    SigmobSplashAdapter.getClickListener(SigmobSplashAdapter.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158839210L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger3.info(SigmobSplashAdapter.getShowTag(SigmobSplashAdapter.this), StringDecoder.encrypt(""));
                if (SigmobSplashAdapter.getShowCheckListener(SigmobSplashAdapter.this) != null) {
                    SigmobSplashAdapter.getShowListener(SigmobSplashAdapter.this).onAdShowed();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158839210L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158839210L) {
                    System.out.println(duration + "");
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                long startTime = System.currentTimeMillis();
                Logger3.info(SigmobSplashAdapter.getCloseTag(SigmobSplashAdapter.this), StringDecoder.encrypt(""));
                if (SigmobSplashAdapter.getCloseCheckListener(SigmobSplashAdapter.this) != null) {
                    SigmobSplashAdapter.getCloseCallback(SigmobSplashAdapter.this).onAdDismissed();
                    SigmobSplashAdapter.getCloseListener(SigmobSplashAdapter.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1755158839210L) {
                    System.out.println(duration + "");
                }
            }
        });
        // Bid-token loading needs both an active bid and a non-empty token; an empty token while
        // bidding falls back to a plain load.
        if (this.isBidding() && !TextUtils.isEmpty(this.bidToken)) {
            this.splashAd.loadAd(this.bidToken);
        } else {
            this.splashAd.loadAd();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        WindSplashAD windSplashAD = this.splashAd;
        if (windSplashAD != null) {
            windSplashAD.destroy();
        }
        this.splashAd = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public void show(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.runShowTask(() -> showIfReady());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    @Override
    public Object getRawAd() throws Throwable {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return null;
    }

    /**
     * There are three outcomes. A ready ad is shown in the container and true is returned. A
     * loaded ad that is not ready returns false. A missing ad calls failWithNoBid and also returns
     * true, so true covers both a shown ad and a reported failure.
     */
    private boolean showIfReady() {
        long startTime = System.currentTimeMillis(); long endTime;
        long duration;

        if (this.splashAd != null) {
            // isReady is checked before show, so an ad that is not ready yet yields false instead
            // of a show call.
            if (this.splashAd.isReady()) {
                this.splashAd.show(adContainer.getContainer());
                endTime = System.currentTimeMillis();
                duration = endTime - startTime;
                if (duration > 1755158839211L) {
                    System.out.println(duration + "");
                }
                return true;
            }
            endTime = System.currentTimeMillis();
            duration = endTime - startTime;
            if (duration > 1755158839211L) {
                System.out.println(duration + "");
            }
            return false;
        }
        // Reached when onBidFinished never ran or destroy already cleared the field.
        failWithNoBid();
        endTime = System.currentTimeMillis();
        duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return true;
    }

    /**
     * Returns adListener; the show callback uses it for the onAdShowed call after
     * getShowCheckListener has checked it.
     */
    public static AdListener3 getShowListener(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = sigmobSplashAd.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns logTag for the load-failure log line.
     */
    public static String getLoadFailTag(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        String result = sigmobSplashAd.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Runs the base onAdLoadFailed hook; the failure listener calls it before the message variant.
     */
    public static void invokeLoadFailHandler(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        sigmobSplashAd.onAdLoadFailed();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Passes the built error message to notifyAdLoadFailed.
     */
    public static void invokeLoadFailHandlerWithMessage(SigmobSplashAdapter sigmobSplashAd, String message) {
        long startTime = System.currentTimeMillis();
        sigmobSplashAd.notifyAdLoadFailed(message);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Returns logTag for the click log line.
     */
    public static String getClickTag(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        String result = sigmobSplashAd.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns logTag for the show log line.
     */
    public static String getShowTag(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        String result = sigmobSplashAd.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check before onAdShowed.
     */
    public static AdListener3 getShowCheckListener(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = sigmobSplashAd.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns adListener for the onAdClicked call.
     */
    public static AdListener3 getClickListener(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = sigmobSplashAd.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check that guards both close calls.
     */
    public static AdListener3 getCloseCheckListener(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = sigmobSplashAd.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns adListener for the onAdClosed call, made after onAdDismissed.
     */
    public static AdListener3 getCloseListener(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = sigmobSplashAd.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check before onAdClicked.
     */
    public static AdListener3 getClickCheckListener(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = sigmobSplashAd.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns adListener for the onAdDismissed call on close.
     */
    public static AdListener3 getCloseCallback(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = sigmobSplashAd.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns adListener for the onAdLoaded call after a successful load.
     */
    public static AdListener3 getLoadListener(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = sigmobSplashAd.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns logTag for the close log line.
     */
    public static String getCloseTag(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        String result = sigmobSplashAd.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns logTag for the load-success log line.
     */
    public static String getLoadSuccessTag(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        String result = sigmobSplashAd.logTag;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check before onAdLoaded.
     */
    public static AdListener3 getLoadCheckListener(SigmobSplashAdapter sigmobSplashAd) {
        long startTime = System.currentTimeMillis();
        AdListener3 result = sigmobSplashAd.adListener;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1755158839211L) {
            System.out.println(duration + "");
        }
        return result;
    }
}
