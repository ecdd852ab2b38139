/*
 * Adapts the ad SDK's native express ad to the AdAdapterBase flow: onBidFinished builds a
 * listener, sizes the ad to the container and requests one ad, and the SDK callbacks store the
 * returned view, report its price and extras, mark the loader loaded and relay exposure, click and
 * close to the AdListener2. The bidding hooks then use that stored view: notifyBidResult sends a
 * loss notification, onRequestLoad sends a win notification, and getBidJson and getExtraData build
 * JSON from it. showAd renders the view into a centered wrapper inside the container and destroys
 * the view once that wrapper is removed. The static helpers let the anonymous listener read and
 * write inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends AdAdapterBase {

    /**
     * Null until onADLoaded stores the first returned view; notifyBidResult, onRequestLoad, showAd
     * and destroyAdView do nothing while it is null.
     */
    private NativeExpressADView adView;

    /**
     * Only hands everything to AdAdapterBase; no SDK request is made until onBidFinished runs.
     */
    public NativeAdLoader(
            Context context,
            AdRequest adRequest,
            PositionConfigBean.PositionConfigItem positionItem,
            AdListener2 adListener,
            ViewState container,
            String posId) {
        super(context, adRequest, positionItem, adListener, container, posId);
    }

    /**
     * Each static helper reads or writes exactly one piece of the loader's state (logTag,
     * adListener, loaded, adView or the bid token) and returns it; the listener in onBidFinished
     * calls them with NativeAdLoader.this.
     */
    public static String getLogTagOnLeftApplication(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String asset = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return asset;
    }

    /**
     * Returns the value it was given, not a previous state.
     */
    public static boolean markLoaded(NativeAdLoader loader, boolean value) {
        long startTime = System.currentTimeMillis();
        loader.loaded = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return value;
    }

    /**
     * The peek and get variants read the same adListener field; callbacks use peek for the null
     * check and get for the call, so both must keep returning the same object.
     */
    public static AdListener2 peekAdListenerOnLoaded(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adlistener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return adlistener;
    }

    public static AdListener2 getAdListenerOnLoaded(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adlistener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return adlistener;
    }

    /**
     * Reached when the SDK reports a load with a null or empty list, which takes the same
     * onLoadFailed path as loadAdOnNoAd.
     */
    public static void loadAdOnEmptyList(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

    }

    public static String getLogTagOnExposure(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String asset = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return asset;
    }

    public static AdListener2 peekAdListenerOnExposure(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adlistener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return adlistener;
    }

    /**
     * Assigns the view and returns it, so everything later read through adViewOf sees this
     * instance.
     */
    public static NativeExpressADView storeAdView(NativeAdLoader loader, NativeExpressADView view) {
        long startTime = System.currentTimeMillis();
        loader.adView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return view;
    }

    public static NativeExpressADView adViewOf(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        NativeExpressADView adview = loader.adView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return adview;
    }

    public static AdListener2 getAdListenerOnExposure(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adlistener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return adlistener;
    }

    public static String getLogTagOnLoaded(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String asset = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return asset;
    }

    public static AdListener2 peekAdListenerOnClick(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adlistener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return adlistener;
    }

    public static String getLogTagOnClick(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String asset = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return asset;
    }

    public static String getLogTagOnRenderFail(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String asset = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return asset;
    }

    public static String getLogTagOnNoAd(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String asset = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return asset;
    }

    public static AdListener2 getAdListenerOnClose(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adlistener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return adlistener;
    }

    public static String getLogTagOnRenderSuccess(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String asset = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return asset;
    }

    public static AdListener2 getAdListenerOnClick(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adlistener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return adlistener;
    }

    /**
     * Stores the SDK error description as the bid token; called from onNoAD after onLoadFailed.
     */
    public static void setBidTokenOnNoAd(NativeAdLoader loader, String value) {
        long startTime = System.currentTimeMillis();
        loader.setBidToken(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

    }

    public static AdListener2 peekAdListenerOnClose(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adlistener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return adlistener;
    }

    public static String getLogTagOnClose(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String asset = loader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return asset;
    }

    public static void loadAdOnNoAd(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

    }

    /**
     * Runs from the remove listener that showAd attaches to the wrapper, so the view is released
     * once the wrapper leaves its parent.
     */
    private void destroyAdView() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

    }

    /**
     * Builds the bid JSON from the current ad view; before onADLoaded stores one, the value passed
     * to parseJsonResponse is null.
     */
    public JSONObject getBidJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject parsejsonresponse = parseJsonResponse(adView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return parsejsonresponse;
    }

    /**
     * Returns true whether or not an ad has been loaded.
     */
    @Override
    public boolean isBiddable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return true;
    }

    /**
     * With a loaded view, logs platform, posId, id and price, then passes the price and id to the
     * view's sendLossNotification with a fixed second argument of 1; with no view it does nothing
     * at all, not even logging.
     */
    @Override
    public void notifyBidResult(String id, int bidPriceCents) {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            Logger3.debug(
                    logTag,
                    StringCrypto.encrypt("")
                            + getPlatform()
                            + StringCrypto.encrypt("")
                            + posId
                            + StringCrypto.encrypt("")
                            + id
                            + StringCrypto.encrypt("")
                            + bidPriceCents);
            adView.sendLossNotification(bidPriceCents, 1, id);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

    }

    /**
     * Starts the actual SDK load: the listener built here receives every SDK callback, and the
     * size, context and requestId chosen below decide which NativeExpressAD constructor is used.
     */
    @Override
    public void onBidFinished() {
        long startTime = System.currentTimeMillis();
        NativeExpressAD.NativeExpressADListener mAdListener =
                new NativeExpressAD.NativeExpressADListener() {
                    // Load failure: logs, reports, runs onLoadFailed and then stores the error
                    // code and message as the bid token, so that text is not yet stored while
                    // onLoadFailed runs.
                    @Override
                    public void onNoAD(AdError adError) {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(
                                NativeAdLoader.getLogTagOnNoAd(NativeAdLoader.this),
                                StringCrypto.encrypt(""));
                        reportWithPlaceholders("", 0, 3);
                        NativeAdLoader.loadAdOnNoAd(NativeAdLoader.this);
                        NativeAdLoader.setBidTokenOnNoAd(
                                NativeAdLoader.this,
                                adError.getErrorCode()
                                        + StringCrypto.encrypt("")
                                        + adError.getErrorMsg());
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836658L) System.out.println(elapsed + "");

                    }

                    @Override
                    public void onADLoaded(List<NativeExpressADView> list) {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(
                                NativeAdLoader.getLogTagOnLoaded(NativeAdLoader.this),
                                StringCrypto.encrypt(""));
                        if (list == null || list.isEmpty()) {
                            NativeAdLoader.loadAdOnEmptyList(NativeAdLoader.this);
                        } else {
                            // The view has to be stored before the next lines, because
                            // getBoundData and getExtraInfo are read back through adViewOf.
                            NativeAdLoader.storeAdView(NativeAdLoader.this, list.get(0));
                            AdData adData = NativeAdLoader.adViewOf(NativeAdLoader.this).getBoundData();
                            // Without bound data no price reaches handleBidPrice, but extras are
                            // still set and the load still counts as successful.
                            if (adData != null) {
                                handleBidPrice(adData.getECPM(), adData.getECPMLevel());
                            }
                            setExtras(NativeAdLoader.adViewOf(NativeAdLoader.this).getExtraInfo());
                            // Marked loaded before the listener is told, so onAdLoaded already
                            // sees loaded as true.
                            NativeAdLoader.markLoaded(NativeAdLoader.this, true);
                            if (NativeAdLoader.peekAdListenerOnLoaded(NativeAdLoader.this) != null) {
                                NativeAdLoader.getAdListenerOnLoaded(NativeAdLoader.this).onAdLoaded();
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836658L) System.out.println(elapsed + "");

                    }

                    @Override
                    public void onRenderSuccess(NativeExpressADView ad) {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(
                                NativeAdLoader.getLogTagOnRenderSuccess(NativeAdLoader.this),
                                StringCrypto.encrypt(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836658L) System.out.println(elapsed + "");

                    }

                    @Override
                    public void onRenderFail(NativeExpressADView ad) {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(
                                NativeAdLoader.getLogTagOnRenderFail(NativeAdLoader.this),
                                StringCrypto.encrypt(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836658L) System.out.println(elapsed + "");

                    }

                    @Override
                    public void onADExposure(NativeExpressADView ad) {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(
                                NativeAdLoader.getLogTagOnExposure(NativeAdLoader.this),
                                StringCrypto.encrypt(""));
                        if (NativeAdLoader.peekAdListenerOnExposure(NativeAdLoader.this)
                                != null) {
                            NativeAdLoader.getAdListenerOnExposure(NativeAdLoader.this)
                                    .onAdShowed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836658L) System.out.println(elapsed + "");

                    }

                    @Override
                    public void onADClicked(NativeExpressADView ad) {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(
                                NativeAdLoader.getLogTagOnClick(NativeAdLoader.this),
                                StringCrypto.encrypt(""));
                        if (NativeAdLoader.peekAdListenerOnClick(NativeAdLoader.this)
                                != null) {
                            NativeAdLoader.getAdListenerOnClick(NativeAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836658L) System.out.println(elapsed + "");

                    }

                    @Override
                    public void onADClosed(NativeExpressADView ad) {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(
                                NativeAdLoader.getLogTagOnClose(NativeAdLoader.this),
                                StringCrypto.encrypt(""));
                        if (NativeAdLoader.peekAdListenerOnClose(NativeAdLoader.this)
                                != null) {
                            NativeAdLoader.getAdListenerOnClose(NativeAdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836658L) System.out.println(elapsed + "");

                    }

                    @Override
                    public void onADLeftApplication(NativeExpressADView ad) {
                        long startTime = System.currentTimeMillis();
                        Logger3.info(
                                NativeAdLoader.getLogTagOnLeftApplication(NativeAdLoader.this),
                                StringCrypto.encrypt(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1755158836658L) System.out.println(elapsed + "");

                    }
                };

        ContextWrapper activity = getActivity();
        // The SDK gets the activity from getActivity when there is one, otherwise the plain
        // context.
        Context adContext = activity != null ? activity : context;
        // Width in dp defaults to 320 and is replaced by the container's inner width when that is
        // positive. For example, 1080 px minus 40 px padding on each side is 1000 px, which at
        // density 2.5 gives 400 dp. A container that has not been laid out yet has width 0 and
        // keeps the default.
        int adWidth = 320;
        if (container != null && container.getContainer() != null) {
            ViewGroup vp = container.getContainer();
            int ww = vp.getWidth() - vp.getPaddingLeft() - vp.getPaddingRight();
            if (ww > 0) adWidth = SizeUtils.px2dp(ww);
        }

        NativeExpressAD nativeExpressAD;
        // TextUtils.isEmpty is true for both null and "", so either one selects the constructor
        // without a requestId.
        if (TextUtils.isEmpty(requestId)) {
            nativeExpressAD =
                    new NativeExpressAD(
                            adContext, new ADSize(adWidth, -2), posId, mAdListener);
        } else {
            nativeExpressAD =
                    new NativeExpressAD(
                            adContext,
                            new ADSize(adWidth, -2),
                            posId,
                            mAdListener,
                            requestId);
        }
        // Video ads are set to autoplay muted; the autoplay policy value 0 is passed as is.
        nativeExpressAD.setVideoOption(
                new VideoOption.Builder()
                        .setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true)
                        .build());
        // Requests a single ad; the outcome arrives on the SDK callbacks above, not as a return
        // value.
        nativeExpressAD.loadAD(1);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

    }

    /**
     * The extra data is the same JSON as getBidJson, so it carries the same dependency on adView
     * having been stored.
     */
    @Override
    public Object getExtraData() throws Throwable {

        long startTime = System.currentTimeMillis();
        JSONObject ret = getBidJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

        return ret;
    }

    /**
     * When a view is loaded, sends it a win notification with the inherited lossPriceCents; before
     * a load nothing is sent.
     */
    @Override
    public void onRequestLoad() {
        long startTime = System.currentTimeMillis();
        if (adView != null) {
            adView.sendWinNotification(lossPriceCents);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

    }

    /**
     * Does anything only once per view: a null view, one that already has a parent, or a missing
     * container or container view leaves everything unchanged, so repeated calls after the first
     * do not add the view again.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adView != null && adView.getParent() == null && container != null) {
            // This still reads the field container; from the declaration below onward, container
            // names the new wrapper FrameLayout instead.
            ViewGroup vp = container.getContainer();
            if (vp != null) {
                // render is called before the view is attached; the layout that follows does not
                // depend on its result.
                adView.render();
                FrameLayout.LayoutParams lp2 =
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The wrapper spans the container's width with wrap-content height and is
                // centered; the ad view is centered inside it at its own size.
                FrameLayout container = new FrameLayout(activity);
                lp2.gravity = Gravity.CENTER;
                vp.addView(container, lp2);
                FrameLayout.LayoutParams lp3 =
                        new FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp3.gravity = Gravity.CENTER;
                container.addView(adView, lp3);
                // Tying destroyAdView to removal of the wrapper means whoever clears the container
                // also releases the ad view.
                ViewRemoveHelper.attachRemoveListener(container, adView, () -> destroyAdView());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1755158836659L) System.out.println(elapsed + "");

    }
}
