/*
 * Loads one Baidu express feed ad through BaiduNativeManager, has the SDK render it, and adds the
 * rendered view to the container held by viewState when shown. loadAd registers a listener whose
 * success callback stores the first response in expressResponse, reports its price, attaches
 * interaction, dislike and close listeners, and only then calls render. The adListener receives
 * onAdLoaded from the render-success callback, not from the load callback. Failure paths go
 * through logError and then onLoadFailed, and the adClosed flag lets either close path fire
 * onAdClosed once. Call loadAd and wait for onAdLoaded before showAd or createAdObject, since both
 * read expressResponse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.List;

/**
 * Relies on fields and hooks it does not declare (appId, adListener, viewState, logError,
 * onLoadFailed, getErrorMessage, reportPrice, dispatchError), which it reaches through its
 * superclass.
 */
public class BaiduExpressAdLoader extends BiddingAdLoader {

    /**
     * 模板样式类型为41时，渲染宽度为屏幕宽度的3/4
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Created once in the constructor and reused by every loadAd call on this instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list, and then holds only the first response.
     * showAd, getAdObject and createAdObject all read it, so they see null if the load has not
     * finished or has failed.
     */
    private ExpressResponse expressResponse;

    /**
     * Shared by the dislike and close callbacks so that onAdClosed reaches the listener once. The
     * shown code only ever sets it to true, so after the first close it stays true for the life of
     * this loader.
     */
    private boolean adClosed = false;

    /**
     * baiduAdId is passed to the superclass unchanged; the native manager is then built from the
     * appId that the superclass holds.
     */
    public BaiduExpressAdLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState viewState, String baiduAdId) {
        super(context, request, item, listener, viewState, baiduAdId);
        // The app id given here is replaced in loadAd by setAppSid with the id from SdkManager's
        // config, so the config value is the one in force when a request is sent.
        nativeManager = new BaiduNativeManager(context, appId);
    }

    @Override
    public Object getAdObject() {
        long start = System.currentTimeMillis();
        ExpressResponse response = expressResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return response;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // The request parameters come from the superclass builder; this class adds nothing to
        // them.
        RequestParameters parameters = buildRequestParameters().build();
        // Runs on every load, so a change to the SdkManager config app id is picked up by the next
        // request.
        nativeManager.setAppSid(SdkManager.getConfig().getAppId());
        nativeManager.loadExpressAd(
            parameters, new BaiduNativeManager.ExpressAdListener() {
                @Override
                public void onNativeFail(int code, String message, ExpressResponse response) {
                    long start = System.currentTimeMillis();
                    // The reason string is the numeric code, a separator and the SDK message. It
                    // is logged and then passed to logError through reportNativeFail.
                    String reason = code + StringDecoder.decode("") + message;
                    Logger3.error(getNativeFailTag(BaiduExpressAdLoader.this), StringDecoder.decode("") + reason);
                    reportNativeFail(
                        BaiduExpressAdLoader.this, reason);
                    // Ends this load attempt as failed; expressResponse is left as it was.
                    handleNativeFail(BaiduExpressAdLoader.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158847000L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onNativeLoad(List<ExpressResponse> responses) {
                    long start = System.currentTimeMillis();
                    Logger3.info(getNativeLoadTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                    // A null list and an empty list both take the empty-load path below, just like
                    // a failed request.
                    if (responses != null && responses.size() != 0) {
                        // Any extra responses in the list are dropped; a list of three keeps only
                        // element 0.
                        setExpressResponse(BaiduExpressAdLoader.this, responses.get(0));
                        // The price is reported as soon as the ad is loaded, before rendering,
                        // using the response's PECPM value and its ECPM level.
                        reportPrice(getExpressResponse(BaiduExpressAdLoader.this).getPECPM(), getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                        // Each getExpressResponse call re-reads the field, so all the listeners
                        // below attach to the response stored on the line above.
                        getExpressResponse(BaiduExpressAdLoader.this).setInteractionListener(
                            new ExpressResponse.ExpressInteractionListener() {
                                @Override
                                public void onAdExposed() {
                                    long start = System.currentTimeMillis();
                                    Logger3.error(getAdExposedTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                                    // The check helper and the call helper both read adListener,
                                    // so the null check guards the same object that receives
                                    // onAdExposed.
                                    if (getExposureCheckListener(BaiduExpressAdLoader.this) != null) {
                                        getExposureListener(BaiduExpressAdLoader.this).onAdExposed();
                                    }
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1755158846999L) {
                                        System.out.println(elapsed + "");
                                    }
                                }

                                @Override
                                public void onAdClick() {
                                    long start = System.currentTimeMillis();
                                    Logger3.error(getAdClickTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                                    if (getClickCheckListener(BaiduExpressAdLoader.this) != null) {
                                        getClickListener(BaiduExpressAdLoader.this).onAdClicked();
                                    }
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1755158846999L) {
                                        System.out.println(elapsed + "");
                                    }
                                }

                                @Override
                                public void onAdRenderFail(View view, String message, int code) {
                                    long start = System.currentTimeMillis();
                                    String reason = code + StringDecoder.decode("") + message;
                                    Logger3.error(getAdRenderFailTag(BaiduExpressAdLoader.this), StringDecoder.decode("") + reason);
                                    reportRenderFail(
                                        BaiduExpressAdLoader.this, reason);
                                    // A render failure is treated as a load failure, so the caller
                                    // never receives onAdLoaded for this response.
                                    handleRenderFail(BaiduExpressAdLoader.this);
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1755158846999L) {
                                        System.out.println(elapsed + "");
                                    }
                                }

                                @Override
                                public void onAdRenderSuccess(View view, float width, float height) {
                                    long start = System.currentTimeMillis();
                                    Logger3.error(getAdRenderSuccessTag(BaiduExpressAdLoader.this), StringDecoder.decode("") + width + StringDecoder.decode("") + height);
                                    // This is the only place onAdLoaded is sent, so "loaded" here
                                    // means fetched and rendered.
                                    if (getRenderSuccessListener(BaiduExpressAdLoader.this) != null) {
                                        getLoadedListener(BaiduExpressAdLoader.this).onAdLoaded();
                                    }
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1755158846999L) {
                                        System.out.println(elapsed + "");
                                    }
                                }

                                @Override
                                public void onAdUnionClick() {
                                    long start = System.currentTimeMillis();
                                    Logger3.error(getAdUnionClickTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1755158846999L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            }
                        );
                        // The dislike listener logs the window show and close events; only a
                        // chosen dislike item closes the ad.
                        getExpressResponse(BaiduExpressAdLoader.this).setAdDislikeListener(
                            new ExpressResponse.ExpressDislikeListener() {
                                @Override
                                public void onDislikeWindowShow() {
                                    long start = System.currentTimeMillis();
                                    Logger3.info(getDislikeWindowShowTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1755158846999L) {
                                        System.out.println(elapsed + "");
                                    }
                                }

                                @Override
                                public void onDislikeWindowClose() {
                                    long start = System.currentTimeMillis();
                                    Logger3.info(getDislikeWindowCloseTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1755158846999L) {
                                        System.out.println(elapsed + "");
                                    }
                                }

                                @Override
                                public void onDislikeItemClick(String reason) {
                                    long start = System.currentTimeMillis();
                                    Logger3.info(getDislikeItemClickTag(BaiduExpressAdLoader.this), StringDecoder.decode("") + reason);
                                    if (getDislikeListener(BaiduExpressAdLoader.this) != null && !isAdClosed(BaiduExpressAdLoader.this)) {
                                        getCloseListener(BaiduExpressAdLoader.this).onAdClosed();
                                        // Set after notifying, so a later onAdClose for the same
                                        // ad finds the flag true and sends nothing.
                                        setAdClosed(BaiduExpressAdLoader.this, true);
                                    }
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1755158846999L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            }
                        );
                        getExpressResponse(BaiduExpressAdLoader.this).setAdCloseListener(
                            new ExpressResponse.ExpressCloseListener() {
                                @Override
                                public void onAdClose(ExpressResponse response) {
                                    long start = System.currentTimeMillis();
                                    Logger3.info(getAdCloseTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                                    if (getCloseCheckListener(BaiduExpressAdLoader.this) != null && !isAdClosed(BaiduExpressAdLoader.this)) {
                                        getCloseCallbackListener(BaiduExpressAdLoader.this).onAdClosed();
                                        setAdClosed(BaiduExpressAdLoader.this, true);
                                    }
                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1755158847000L) {
                                        System.out.println(elapsed + "");
                                    }
                                }
                            }
                        );
                        // Starts SDK rendering. Its outcome arrives on onAdRenderSuccess or
                        // onAdRenderFail registered above.
                        getExpressResponse(BaiduExpressAdLoader.this).render();
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1755158847000L) {
                            System.out.println(elapsed + "");
                        }
                        // The return keeps the success path out of the empty-load handling below.
                        return;
                    }
                    // Reached only when the list is null or empty; expressResponse keeps any value
                    // from an earlier load.
                    reportEmptyLoad(
                        BaiduExpressAdLoader.this, StringDecoder.decode(""));
                    handleEmptyLoad(BaiduExpressAdLoader.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158847000L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoDownloadSuccess() {
                    long start = System.currentTimeMillis();
                    Logger3.info(getVideoDownloadSuccessTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158847000L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoDownloadFailed() {
                    long start = System.currentTimeMillis();
                    Logger3.info(getVideoDownloadFailedTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158847000L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onNoAd(int code, String message, ExpressResponse response) {
                    long start = System.currentTimeMillis();
                    String reason = code + StringDecoder.decode("") + message;
                    Logger3.error(getNoAdTag(BaiduExpressAdLoader.this), StringDecoder.decode("") + reason);
                    reportNoAd(
                        BaiduExpressAdLoader.this, reason);
                    handleNoAd(BaiduExpressAdLoader.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158847000L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onLpClosed() {
                    long start = System.currentTimeMillis();
                    Logger3.info(getLpClosedTag(BaiduExpressAdLoader.this), StringDecoder.decode(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1755158847000L) {
                        System.out.println(elapsed + "");
                    }
                }
            }
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return supported;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Covers both a load that never stored a response and a stored response that the SDK no
        // longer reports as available.
        if (expressResponse == null || !expressResponse.isAdAvailable()) {
            dispatchError(-100, StringDecoder.decode(""));
        } else {
            View expressAdView = expressResponse.getExpressAdView();
            // The container and the SDK view are both needed before addView; a missing one gets
            // the same -100 error as a missing ad.
            if (viewState.getContainer() == null || expressAdView == null) {
                dispatchError(-100, StringDecoder.decode(""));
            } else {
                ViewGroup.LayoutParams layoutParams = null;
                // Style type 41 gets a fixed width of three quarters of the screen. Multiplying
                // before dividing keeps integer precision: a 1082 px screen gives 1082*3/4 = 811,
                // while dividing first would give 810. Every other style fills the parent width;
                // the height always wraps the content.
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    layoutParams = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Binds the activity before the view is added, so the ad's interactions have the
                // activity they were shown in.
                expressResponse.bindInteractionActivity(activity);
                // Each successful call adds the view again; this method removes nothing from the
                // container first.
                viewState.getContainer().addView(expressAdView, layoutParams);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * 通过反射读取广告对象的内部字段
     */
    @Override
    public Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads a field of the stored response by reflection, with the field name taken from
        // StringDecoder. Any reflection failure, such as a null response or a missing field,
        // reaches the caller through the declared throws Throwable.
        Object adObject = ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return adObject;
    }

    /**
     * Each helper whose name ends in Tag returns loader.getErrorMessage(). The callbacks use that
     * value as the log tag.
     */
    public static String getNativeFailTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static String getAdExposedTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    /**
     * Each AdListener2 getter in this class returns the same adListener field. The names only mark
     * which callback uses them, so every check-then-call pair tests and calls one object.
     */
    public static AdListener2 getLoadedListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Each report helper forwards its message to logError unchanged.
     */
    public static void reportNativeFail(BaiduExpressAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.logError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getExposureListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getCloseCallbackListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getDislikeWindowCloseTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static AdListener2 getDislikeListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getNoAdTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static AdListener2 getClickCheckListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getClickListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getNativeLoadTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static String getDislikeWindowShowTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static AdListener2 getCloseCheckListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static void reportRenderFail(BaiduExpressAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.logError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each handle helper calls onLoadFailed with nothing else, so render failure, no ad, native
     * failure and an empty load all end the same way.
     */
    public static void handleRenderFail(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads the flag that setAdClosed writes; the dislike and close callbacks use both.
     */
    public static boolean isAdClosed(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        boolean closed = loader.adClosed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return closed;
    }

    public static void handleNoAd(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getLpClosedTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static String getVideoDownloadFailedTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static void handleNativeFail(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportNoAd(BaiduExpressAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.logError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getAdClickTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    /**
     * The callbacks read expressResponse through this helper, so each call returns whatever the
     * field holds at that moment.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        ExpressResponse response = loader.expressResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return response;
    }

    /**
     * Returns the value it stored, so an assignment and a use can share one expression.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAdLoader loader, ExpressResponse response) {
        long start = System.currentTimeMillis();
        loader.expressResponse = response;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return response;
    }

    public static void handleEmptyLoad(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getAdRenderSuccessTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    /**
     * Writes the flag and returns the written value. The shown callbacks only pass true.
     */
    public static boolean setAdClosed(BaiduExpressAdLoader loader, boolean closed) {
        long start = System.currentTimeMillis();
        loader.adClosed = closed;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return closed;
    }

    public static AdListener2 getCloseListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getVideoDownloadSuccessTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static String getAdCloseTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static String getAdUnionClickTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static String getAdRenderFailTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    public static String getDislikeItemClickTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String errorMessage = loader.getErrorMessage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return errorMessage;
    }

    /**
     * Receives the decoded message from the empty-load path and passes it to logError.
     */
    public static void reportEmptyLoad(BaiduExpressAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.logError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The render-success callback checks this value before sending onAdLoaded through
     * getLoadedListener, which reads the same field.
     */
    public static AdListener2 getRenderSuccessListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Pairs with getExposureListener in onAdExposed. Both return adListener, so a null listener
     * skips the exposure notice.
     */
    public static AdListener2 getExposureCheckListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1755158847001L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }
}
