/*
 * Requests, loads, shows and tracks a splash ad through the TTAdSdk, on top of the bidding flow of
 * CsjBiddingAd. getBidPayload builds an AdSlot with buildAdSlot11 and asks the SDK for a bidding
 * token. onBidFinished builds the slot again and starts loading. On render success the ad is
 * stored in splashAd, the listener hears onAdLoaded, and show, click and close callbacks are
 * attached; showAd only works after that step has filled splashAd. When useIcon is set, showAd
 * also binds a floating icon through ClickEyeHelper and the ClickEyeManager singleton. The static
 * helpers near the end let the anonymous callbacks read posId, listener and useIcon, or call
 * cleanup, reportError and setSplashAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * codeId, bidAdm, container, posId, listener and context are used here without being declared in
 * this class, so they are inherited from CsjBiddingAd.
 */
public class SplashAd2 extends CsjBiddingAd {

    /**
     * Null until onSplashRenderSuccess stores the rendered ad through setSplashAd. showAd,
     * getBidObject and buildExtraJson all read it, so before render success showAd does nothing
     * and getBidObject returns null.
     */
    private CSJSplashAd splashAd; // CSJ 的 Splash 广告

    /**
     * Read once from the position config in the constructor. It chooses the slot-building path,
     * decides whether showAd binds the floating icon, and controls the icon handling when the ad
     * closes.
     */
    private final boolean useIcon; // 是否使用图标

    /**
     * Assigned only in bindClickEye, to the ClickEyeManager singleton. It stays null when showAd
     * never bound an icon, and showClickEyeTip then skips its visibility log.
     */
    private ClickEyeManager clickEyeManager;// 闪屏悬浮图标管理类

    /**
     * Created in bindClickEye and registered on the ad as its click-eye listener. The field keeps
     * a reference to the helper for as long as this ad object lives.
     */
    private ClickEyeHelper clickEyeHelper;// 闪屏悬浮图标帮助类

    public SplashAd2(Context mContext, AdRequest adLoader,
                     PositionConfigBean.PositionConfigItem config,
                     AdListener2 listener,
                     ViewState container,
                     String posId) {
        // The parent receives the context, request, config, listener, container and posId before
        // useIcon is read.
        super(mContext, adLoader, config, listener, container, posId);
        // Copied from the config at construction time. Changing the config later does not affect
        // an instance that already exists.
        useIcon = config.isUseIcon();
    }

    // 构建开屏广告的 AdSlot
    private AdSlot buildAdSlot11() {
        // The slot is built in one of two ways. With useIcon, the default accepted size of
        // 1080x1920 is replaced by the container size once the container has been laid out. For
        // example, a 720x1280 container gives setImageAcceptedSize(720, 1280). A container
        // reporting width 0 gives the app screen size. A null container, or a container whose view
        // is null, keeps 1080x1920. Without useIcon the inherited buildAdSlot is used unchanged.
        long startBuild0 = System.currentTimeMillis();

        AdSlot adSlot;
        if (useIcon) {// 当悬浮按钮功能开启时，设置 ImageAcceptedSize
            // 构建基础 AdSlot.Builder
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);

            // 如果 container 提供容器宽高，则用容器尺寸，否则用屏幕尺寸
            if (container != null) {
                // getContainer() can return null. In that case neither override runs, and the
                // 1080x1920 set above remains.
                ViewGroup cv = container.getContainer();
                if (cv != null) {
                    int width = cv.getWidth();
                    int height = cv.getHeight();
                    // A view that has not been measured yet reports 0 for both width and height.
                    // Both values must be positive before the container size is used.
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        // Used when the container exists but has no size yet, so the slot still
                        // asks for a full-screen image.
                        builder.setImageAcceptedSize(
                                ScreenUtils.getAppScreenWidth(),
                                ScreenUtils.getAppScreenHeight());
                    }
                }
            }

            // 竞价时附加 bidAdm（仅在有值时）
            if (!TextUtils.isEmpty(bidAdm)) {
                // The bid is attached only when bidAdm is non-empty. This lets the same builder
                // serve both the token request and the load that follows the bid.
                builder.withBid(bidAdm);
            }

            // 将后端数据应用到 Builder
            applyBuilderParams(builder);

            // applyBuilderParams runs just before build, after the size and bid have been set on
            // the builder.
            adSlot = builder.build();
        } else {
            // 普通情况使用父类 buildAdSlot
            adSlot = buildAdSlot();
        }
        // The same pattern appears throughout the class: the elapsed time is printed only when it
        // exceeds the fixed threshold. The check never changes the returned value.
        long endCost0 = System.currentTimeMillis() - startBuild0;
        if (endCost0 > 1755158847832L){
            System.out.println(endCost0 + "");
        }
        return adSlot;

    }

    @Override
    public String getBidPayload() {
        long startGet1 = System.currentTimeMillis();
        // Each call builds a fresh slot. The container size at the moment of the call therefore
        // decides the size sent with the token request. The true and 3 arguments are passed
        // through to getBiddingToken as they stand.
        String bid1 = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot11(), true, 3);
        long endCost1 = System.currentTimeMillis() - startGet1;
        if (endCost1 > 1755158847832L){
            System.out.println(endCost1 + "");
        }
        return bid1;
    }

    @Override
    public void onBidFinished() {
        // 获取 AdSlot（包含竞价结果）
        long startGet2 = System.currentTimeMillis();
        // The slot is rebuilt after bidding. On the useIcon path it now carries bidAdm whenever
        // that is non-empty. loadSplashAd receives 5000 as its timeout argument, and the result
        // arrives later through the listener below.
        AdSlot adSlot = buildAdSlot11();
        // 加载开屏广告
        createAdNative2().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            // Loading alone does nothing besides timing itself. The ad is kept only when it
            // renders, so an ad that loads but fails to render never reaches splashAd.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // 广告加载成功
                long startLoad1 = System.currentTimeMillis();
                long endCost2 = System.currentTimeMillis() - startLoad1;
                if (endCost2 > 1755158847831L){
                    System.out.println(endCost2 + "");
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                // 广告加载失败
                long startLoad0 = System.currentTimeMillis();
                // cleanup runs before the failure is reported. The reported text joins the error
                // code, the encrypted string and the SDK message, in that order.
                callFinishCleanup(SplashAd2.this);
                reportLoadFail(SplashAd2.this, error.getCode() + StringCrypto.encrypt("") + error.getMsg());
                {
                    Logger3.info(getPosIdForLoadFail(SplashAd2.this), StringCrypto.encrypt(""));
                }
                long endCost3 = System.currentTimeMillis() - startLoad0;
                if (endCost3 > 1755158847831L){
                    System.out.println(endCost3 + "");
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                // 广告渲染失败
                long startRender0 = System.currentTimeMillis();
                // Render failure follows the same order as load failure: cleanup first, then
                // reportError with the code, the encrypted string and the message joined together.
                callOnRenderFailCleanup(SplashAd2.this);
                reportRenderFail(SplashAd2.this, csjAdError.getCode() + StringCrypto.encrypt("") + csjAdError.getMsg());
                {
                    Logger3.info(getPosIdForRenderFail(SplashAd2.this), StringCrypto.encrypt(""));
                }
                long endCost4 = System.currentTimeMillis() - startRender0;
                if (endCost4 > 1755158847831L){
                    System.out.println(endCost4 + "");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // 广告渲染成功
                long startRender1 = System.currentTimeMillis();
                {
                    Logger3.info(getPosIdForRenderSuccess(SplashAd2.this), StringCrypto.encrypt(""));
                }

                // The ad is stored before onAdLoaded fires. A listener that reacts by calling
                // showAd or getBidObject therefore already sees the rendered ad.
                setSplashAd(SplashAd2.this, ad);

                // The ad's media extra info is handed to the parent through setExtraInfo.
                setExtraInfo(ad.getMediaExtraInfo());

                // The two helpers return the same listener field, so the null check guards the
                // call that follows.
                if (getListenerOnLoadedCheck(SplashAd2.this) != null) {
                    getListenerOnLoaded(SplashAd2.this).onAdLoaded();
                }

                // 设置下载监听
                if (ad.getInteractionType() == 4) {
                    // A download listener is attached only when the interaction type equals 4. Ads
                    // of any other type get none.
                    ad.setDownloadListener(new AppDownloadListener(SplashAd2.this));
                }

                // 设置广告展示监听
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        long startShow = System.currentTimeMillis();
                        // The show is logged with posId before the listener's onAdShowed runs.
                        Logger3.info(getPosIdForShow(SplashAd2.this), StringCrypto.encrypt(""));

                        // As with the load callback, the check helper and the call helper read the
                        // same listener field.
                        if (getListenerOnShowCheck(SplashAd2.this) != null) {
                            getListenerOnShow(SplashAd2.this).onAdShowed();
                        }
                        long endCostShow = System.currentTimeMillis() - startShow;
                        if (endCostShow > 1755158847831L){
                            System.out.println(endCostShow + "");
                        }
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        // A click is logged with posId, then forwarded as onAdClicked when a
                        // listener is set.
                        long startClick = System.currentTimeMillis();
                        {
                            // 广告点击
                            Logger3.info(getPosIdForClick(SplashAd2.this), StringCrypto.encrypt(""));
                        }

                        if (getListenerOnClickCheck(SplashAd2.this) != null) {
                            getListenerOnClick(SplashAd2.this).onAdClicked();
                        }

                        long endCostClick = System.currentTimeMillis() - startClick;
                        if (endCostClick > 1755158847831L){
                            System.out.println(endCostClick + "");
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                        long startClose = System.currentTimeMillis();

                        // The close is logged with closeType appended, and showClickEyeTip then
                        // records the icon state. The listener calls depend on the type. For 1 and
                        // 3, onAdClosed is called. For 2 or 4, onAdFinished is called and then
                        // onAdClosed. For any other value, onAdClosed is called without a log
                        // line.
                        Logger3.info(getPosIdForCloseCode(SplashAd2.this), StringCrypto.encrypt("") + closeType);

                        // 记录悬浮按钮状态
                        showClickEyeTip();

                        // 按关闭类型分别回调
                        if (closeType == 1){
                            // The closeType 1 branch logs with its own posId helper before
                            // notifying the listener.
                            Logger3.info(getPosIdForCloseOne(SplashAd2.this), StringCrypto.encrypt(""));
                            if (getListenerOnCloseOneCheck(SplashAd2.this) != null) {
                                getListenerOnCloseOne(SplashAd2.this).onAdClosed();
                            }
                        } else if (closeType == 2 || closeType == 4) {

                            Logger3.info(getPosIdForCloseOther(SplashAd2.this), StringCrypto.encrypt(""));
                            // The check uses getListenerOnCloseElse, while the calls use
                            // getListenerOnCloseZero and getListenerOnClose. All three return the
                            // same listener field, so one check covers both calls. onAdFinished
                            // always comes before onAdClosed.
                            if (getListenerOnCloseElse(SplashAd2.this) != null) {
                                getListenerOnCloseZero(SplashAd2.this).onAdFinished();
                                getListenerOnClose(SplashAd2.this).onAdClosed();
                            }

                        } else if (closeType == 3) {
                            // closeType 3 is logged separately but notifies the listener in the
                            // same way as closeType 1.
                            Logger3.info(getPosIdForCloseThird(SplashAd2.this), StringCrypto.encrypt(""));
                            if (getListenerOnCloseThirdCheck(SplashAd2.this) != null) {
                                getListenerOnCloseThird(SplashAd2.this).onAdClosed();
                            }
                        } else {
                            // 兜底 onClose 事件
                            if (getListenerOnCloseFallbackCheck(SplashAd2.this) != null) {
                                // Catches any closeType outside 1 to 4, so the listener still
                                // hears onAdClosed.
                                getListenerOnCloseFallback(SplashAd2.this).onAdClosed();
                            }
                        }

                        // 设置悬浮按钮隐藏
                        boolean visible = ClickEyeManager.getInstance().isShowing();
                        // hide() is called only when useIcon is true and isShowing() returned
                        // false. A visible icon is left in place.
                        if (isUseIcon(SplashAd2.this) && !visible){
                            ClickEyeManager.getInstance().hide();
                        }

                        long finalCostClose = System.currentTimeMillis() - startClose;
                        if (finalCostClose > 1755158847831L){
                            System.out.println(finalCostClose + "");
                        }
                    }
                });

                long finalCostRender = System.currentTimeMillis() - startRender1;
                // Covers only the work done inside the render-success callback, including
                // attaching the listeners.
                if (finalCostRender > 1755158847831L){
                    System.out.println(finalCostRender + "");
                }
            }
        }, 5000);

        // Measures only the synchronous part of this method, which is building the slot and
        // starting the load. Each callback times itself separately when it runs.
        long finalCost = System.currentTimeMillis() - startGet2;
        if (finalCost > 1755158847832L){
            System.out.println(finalCost + "");
        }
    }


    @Override
    public Object getBidObject() {
        long startGet2 = System.currentTimeMillis();
        // Returns the rendered ad, or null if render success has not happened yet.
        CSJSplashAd ad = splashAd;
        long finalCost2 = System.currentTimeMillis() - startGet2;
        if (finalCost2 > 1755158847833L){
            System.out.println(finalCost2 + "");
        }
        return ad;
    }


    @Override
    public void showAd(Activity activity) {
        long startGet1 = System.currentTimeMillis();
        // All three conditions must hold: a rendered ad, a container holder and a non-null
        // container view. If any is missing, nothing is shown and no callback fires.
        if (splashAd != null && container != null && container.getContainer() != null) {

            // The SDK puts its splash view into the container. getSplashView() is read afterwards
            // so that bindClickEye receives the view that is now displayed.
            splashAd.showSplashView(container.getContainer());
            // The activity is used only on the useIcon path, where it supplies the window for the
            // floating icon.
            if (useIcon) {
                {
                    Logger3.warn(posId, StringCrypto.encrypt(""));
                }
                bindClickEye(activity, splashAd, splashAd.getSplashView());
            } else {
                Logger3.info(posId, StringCrypto.encrypt(""));
            }
        }
        long finalCost3 = System.currentTimeMillis() - startGet1;
        if (finalCost3 > 1755158847833L){
            System.out.println(finalCost3 + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startGet2 = System.currentTimeMillis();
        // Always SPLASH, whatever the state of the ad.
        AdSourceType splash1 = AdSourceType.SPLASH;
        long finalCost4 = System.currentTimeMillis() - startGet2;
        if (finalCost4 > 1755158847833L){
            System.out.println(finalCost4 + "");
        }
        return splash1;
    }

    @Override
    public Object getExtraData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Delegates to buildExtraJson. Any throwable from it passes straight to the caller.
        JSONObject jsonObject = buildExtraJson();
        long finalCost5 = System.currentTimeMillis() - startTime;
        if (finalCost5 > 1755158847833L){
            System.out.println(finalCost5 + "");
        }
        return jsonObject;
    }

    public JSONObject buildExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Passes the current splashAd, which is still null until render success has stored it.
        JSONObject extFromApi = parseJsonResult(splashAd);

        long finalCost6 = System.currentTimeMillis() - startTime;
        if (finalCost6 > 1755158847833L){
            System.out.println(finalCost6 + "");
        }
        return extFromApi;
    }

    private void bindClickEye(Activity activity, final CSJSplashAd ad, View splashView) {
        long bindClickEye2Start = System.currentTimeMillis();
        // Binding needs both the ad and its splash view. The helper's own icon flag comes from
        // container.getSelected(), not from the useIcon field, so it decides independently whether
        // registerClickEye goes ahead.
        if (ad != null && splashView != null) {
            // 通过 ad 对象设置 ClickEye 回调事件
            clickEyeHelper = new ClickEyeHelper(
                    activity,
                    ad, container.getContainer(), splashView, container.getSelected());
            // From this point the SDK reports click-eye events to the helper, starting with
            // onSplashClickEyeReadyToShow.
            ad.setSplashClickEyeListener(clickEyeHelper);
            // 绑定广告
            clickEyeManager = ClickEyeManager.getInstance();
            // The manager is bound to the ad, its splash view and the activity's decor view, so
            // the icon can be placed over the whole window.
            clickEyeManager.bindView(ad, splashView, activity.getWindow().getDecorView());
            long bindClickEye2End = System.currentTimeMillis() - bindClickEye2Start;
            if (bindClickEye2End > 1755158847833L){
                System.out.println(bindClickEye2End + "");
            }
        } else {
            // 没有广告对象和广告视图
            long bindClickEye2End = System.currentTimeMillis() - bindClickEye2Start;
            if (bindClickEye2End > 1755158847833L){
                System.out.println(bindClickEye2End + "");
            }
        }

    }

    // region 辅助类

    public static class ClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {

        /**
         * Shared by every helper instance and used as the tag for all of its debug logs.
         */
        private static final String logTag = StringCrypto.encrypt("");;

        /**
         * A soft reference, so the helper does not keep the Activity strongly reachable. Both
         * registerClickEye and finishActivity check get() for null before using it.
         */
        private SoftReference<Activity> activityRef;

        private CSJSplashAd splashAd;

        private ViewGroup container;

        private View view;

        /**
         * Overwritten by the constructor argument. When it is false, registerClickEye returns
         * without registering a callback.
         */
        private boolean needsClickEye = false; // 是否需要悬浮按钮

        public ClickEyeHelper(Activity activity, CSJSplashAd ad, ViewGroup container, View view, boolean useIcon) {
            // Stores what registerClickEye and the callbacks need later: the activity, ad,
            // container, splash view and icon flag.
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = ad;
            this.container = container;
            this.view = view;
            this.needsClickEye = useIcon;
        }

        public static ViewGroup getContainer(ClickEyeHelper clickEyeHelper) {
            long start = System.currentTimeMillis();
            // A static accessor, so the anonymous ClickEyeCallback can reach the container of the
            // enclosing helper.
            ViewGroup group = clickEyeHelper.container;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158847832L){
                System.out.println(elapsed + "");
            }
            return group;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long start = System.currentTimeMillis();
            Logger3.debug(logTag, StringCrypto.encrypt(""));
            // The manager is marked ready before registration. The flag is set even when
            // registerClickEye returns early because of its guards.
            ClickEyeManager.getInstance().setReady(true);
            registerClickEye(ad);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158847832L){
                System.out.println(elapsed + "");
            }
        }


        @Override
        public void onSplashClickEyeClick() {
            long start = System.currentTimeMillis();
            // A click on the floating icon is only logged. No listener is notified.
            Logger3.debug(logTag, StringCrypto.encrypt(""));

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158847832L){
                System.out.println(elapsed + "");
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long start = System.currentTimeMillis();
            Logger3.debug(logTag, StringCrypto.encrypt(""));
            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            clickEyeManager.isShowing();
            // hide() runs regardless of the visibility state, so the manager's icon is removed
            // whenever the SDK reports the click-eye as closed.
            clickEyeManager.hide();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158847832L){
                System.out.println(elapsed + "");
            }
        }

        /**
         * Checks the stored splashAd rather than the ad parameter. The parameter is used only
         * later, inside onClickEyeShow.
         */
        private void registerClickEye(final CSJSplashAd ad) {
            long start = System.currentTimeMillis();

            // 没有广告对象
            if (this.activityRef.get() == null || this.splashAd == null || this.container == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847832L){
                    System.out.println(elapsed + "");
                }
                return;
            }

            // Registration also stops when the flag taken from container.getSelected() was false,
            // even though the manager was already marked ready.
            if (needsClickEye == false){
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847832L){
                    System.out.println(elapsed + "");
                }
                return;
            }

            // Registers the stored splash view and container. When the manager calls
            // onClickEyeShow, the SDK's own click-eye view is shown in the container first, and
            // only then is the manager's icon hidden, so the two are not visible together.
            // onClickEyeFail ignores its code and only times itself.
            ClickEyeManager.getInstance().
                    registerCallback(view, container, new ClickEyeManager.ClickEyeCallback() {
                        @Override
                        public void onClickEyeShow() {
                            long startCallback1 = System.currentTimeMillis();
                            // 显示 CSJ 的悬浮按钮
                            ad.showSplashClickEyeView(ClickEyeHelper.getContainer(ClickEyeHelper.this));
                            // 隐藏自己的悬浮按钮
                            ClickEyeManager.getInstance().hide();

                            long endCallback1 = System.currentTimeMillis() - startCallback1;
                            if (endCallback1 > 1755158847832L){
                                System.out.println(endCallback1 + "");
                            }
                        }

                        @Override
                        public void onClickEyeFail(int code) {
                            long startCallback0 = System.currentTimeMillis();

                            long endCallback0 = System.currentTimeMillis() - startCallback0;
                            if (endCallback0 > 1755158847832L){
                                System.out.println(endCallback0 + "");
                            }
                        }
                    });


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158847832L){
                System.out.println(elapsed + "");
            }
        }


        private void finishActivity() {
            long start = System.currentTimeMillis();
            // 获取软引用中的实例
            if(null == activityRef.get()){
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1755158847832L){
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Finishes the activity held by the soft reference.
            activityRef.get().finish();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1755158847832L){
                System.out.println(elapsed + "");
            }
        }
    }


    // region 回调监听辅助函数

    public static String getPosIdForCloseOther(SplashAd2 splashAd2) {
        // Each getPosIdFor* helper returns posId and nothing else. The different names only
        // separate the call sites in the callbacks.
        long close = System.currentTimeMillis();
        if (System.currentTimeMillis() - close > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close + "");
        }
        return splashAd2.posId;
    }

    public static AdListener2 getListenerOnClose(SplashAd2 splashAd2) {
        long close00 = System.currentTimeMillis();
        // Every getListener* helper, whether or not it ends in Check, returns the same listener
        // field. A check followed by a call therefore reads one value twice.
        AdListener2 runUI293 = splashAd2.listener;
        if (System.currentTimeMillis() - close00 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close00 + "");
        }
        return runUI293;
    }

    public static String getPosIdForCloseThird(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1755158847833L){
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
        return splashAd2.posId;
    }

    public static boolean isUseIcon(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        // Lets the close callback read the private useIcon flag when it decides whether to hide
        // the icon.
        boolean useIcon = splashAd2.useIcon;
        if (System.currentTimeMillis() - startTime > 1755158847833L){
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
        return useIcon;
    }

    public static void reportRenderFail(SplashAd2 splashAd2, String string) {
        long startTime = System.currentTimeMillis();
        // Render failure and load failure both end in the same reportError call. Only the helper
        // names differ.
        splashAd2.reportError(string);
        if (System.currentTimeMillis() - startTime > 1755158847833L){
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
    }

    public static AdListener2 getListenerOnCloseThirdCheck(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 runUI4 = splashAd2.listener;
        if (System.currentTimeMillis() - startTime > 1755158847833L){
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
        return runUI4;
    }

    public static String getPosIdForRenderFail(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1755158847833L){
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
        return splashAd2.posId;
    }

    public static AdListener2 getListenerOnCloseThird(SplashAd2 splashAd2) {
        long close096 = System.currentTimeMillis();
        AdListener2 runUI8 = splashAd2.listener;
        if (System.currentTimeMillis() - close096 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close096 + "");
        }
        return runUI8;
    }

    public static AdListener2 getListenerOnShow(SplashAd2 splashAd2) {
        long close11 = System.currentTimeMillis();
        AdListener2 runUI0 = splashAd2.listener;
        if (System.currentTimeMillis() - close11 > 1755158847833L) {
            System.out.println(System.currentTimeMillis() - close11 + "");
        }
        return runUI0;
    }

    public static AdListener2 getListenerOnCloseFallback(SplashAd2 splashAd2) {
        long close07 = System.currentTimeMillis();
        AdListener2 runUI12 = splashAd2.listener;
        if (System.currentTimeMillis() - close07 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close07 + "");
        }
        return runUI12;
    }

    public static String getPosIdForClick(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1755158847833L){
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
        return splashAd2.posId;
    }

    public static AdListener2 getListenerOnClickCheck(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        AdListener2 runUI05 = splashAd2.listener;
        if (System.currentTimeMillis() - startTime > 1755158847833L){
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
        return runUI05;
    }

    public static void reportLoadFail(SplashAd2 splashAd2, String string) {
        long onSplashLoadFail = System.currentTimeMillis();
        // Passes the already joined code-and-message text to the parent's reportError unchanged.
        splashAd2.reportError(string);
        if (System.currentTimeMillis() - onSplashLoadFail > 1755158847833L){
            System.out.println(System.currentTimeMillis() - onSplashLoadFail + "");
        }
    }

    public static AdListener2 getListenerOnLoaded(SplashAd2 splashAd2) {
        long load = System.currentTimeMillis();
        AdListener2 runUI6 = splashAd2.listener;
        if (System.currentTimeMillis() - load > 1755158847833L) {
            System.out.println(System.currentTimeMillis() - load + "");
        }
        return runUI6;
    }

    public static String getPosIdForRenderSuccess(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1755158847833L){
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
        return splashAd2.posId;
    }

    public static void callOnRenderFailCleanup(SplashAd2 splashAd2) {
        long onSplashRenderFail = System.currentTimeMillis();
        // Both cleanup helpers call the parent's cleanup. They run before the error is reported.
        splashAd2.cleanup();
        if (System.currentTimeMillis() - onSplashRenderFail > 1755158847833L){
            System.out.println(System.currentTimeMillis() - onSplashRenderFail + "");
        }
    }

    public static String getPosIdForShow(SplashAd2 splashAd2) {
        long onSplashRenderSuccess = System.currentTimeMillis();
        if (System.currentTimeMillis() - onSplashRenderSuccess > 1755158847833L){
            System.out.println(System.currentTimeMillis() - onSplashRenderSuccess + "");
        }
        return splashAd2.posId;
    }

    public static String getPosIdForCloseCode(SplashAd2 splashAd2) {
        long show = System.currentTimeMillis();
        if (System.currentTimeMillis() - show > 1755158847833L){
            System.out.println(System.currentTimeMillis() - show + "");
        }
        return splashAd2.posId;
    }

    public static AdListener2 getListenerOnShowCheck(SplashAd2 splashAd2) {
        long show = System.currentTimeMillis();
        AdListener2 runUI10 = splashAd2.listener;
        if (System.currentTimeMillis() - show > 1755158847833L) {
            System.out.println(System.currentTimeMillis() - show + "");
        }
        return runUI10;
    }

    public static void callFinishCleanup(SplashAd2 splashAd2) {
        long onSplashLoadFail = System.currentTimeMillis();
        // Called first in onSplashLoadFail, so cleanup happens before the failure is reported.
        splashAd2.cleanup();
        if (System.currentTimeMillis() - onSplashLoadFail > 1755158847833L) {
            System.out.println(System.currentTimeMillis() - onSplashLoadFail + "");
        }
    }

    public static AdListener2 getListenerOnCloseFallbackCheck(SplashAd2 splashAd2) {
        long close06 = System.currentTimeMillis();
        AdListener2 runUI15 = splashAd2.listener;
        if (System.currentTimeMillis() - close06 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close06 + "");
        }
        return runUI15;
    }

    public static CSJSplashAd setSplashAd(SplashAd2 splashAd2, CSJSplashAd csjSplashAd) {
        long renderSuccess0 = System.currentTimeMillis();
        // The only place splashAd is assigned. The ad is returned as well, though the caller
        // ignores the returned value.
        splashAd2.splashAd = csjSplashAd;
        if (System.currentTimeMillis() - renderSuccess0 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - renderSuccess0 + "");
        }
        return csjSplashAd;
    }

    public static String getPosIdForCloseOne(SplashAd2 splashAd2) {
        long close04 = System.currentTimeMillis();
        if (System.currentTimeMillis() - close04 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close04 + "");
        }
        return splashAd2.posId;
    }

    public static AdListener2 getListenerOnCloseOne(SplashAd2 splashAd2) {
        long close043 = System.currentTimeMillis();
        AdListener2 runUI11 = splashAd2.listener;
        if (System.currentTimeMillis() - close043 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close043 + "");
        }
        return runUI11;
    }

    public static AdListener2 getListenerOnClick(SplashAd2 splashAd2) {

        long click1 = System.currentTimeMillis();
        AdListener2 runUI7 = splashAd2.listener;
        if (System.currentTimeMillis() - click1 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - click1 + "");
        }
        return runUI7;
    }

    public static AdListener2 getListenerOnCloseOneCheck(SplashAd2 splashAd2) {
        long close03 = System.currentTimeMillis();
        AdListener2 runUI5 = splashAd2.listener;
        if (System.currentTimeMillis() - close03 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close03 + "");
        }
        return runUI5;
    }

    public static AdListener2 getListenerOnCloseZero(SplashAd2 splashAd2) {
        long close0 = System.currentTimeMillis();
        AdListener2 listener = splashAd2.listener;
        if (System.currentTimeMillis() - close0 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close0 + "");
        }
        return listener;
    }

    public static void callShowClickEyeTip(SplashAd2 splashAd2) {
        long onSplashAdClose = System.currentTimeMillis();
        // Static entry point to the private showClickEyeTip. It does the same work as the direct
        // call made from the close callback.
        splashAd2.showClickEyeTip();
        if (System.currentTimeMillis() - onSplashAdClose > 1755158847833L){
            System.out.println(System.currentTimeMillis() - onSplashAdClose + "");
        }
    }

    public static AdListener2 getListenerOnCloseElse(SplashAd2 splashAd2) {
        long close01 = System.currentTimeMillis();
        AdListener2 runUI = splashAd2.listener;
        if (System.currentTimeMillis() - close01 > 1755158847833L){
            System.out.println(System.currentTimeMillis() - close01 + "");
        }
        return runUI;
    }

    private void showClickEyeTip() {

        long startTime = System.currentTimeMillis();
        // There are three cases. With useIcon and a bound manager, the icon visibility is logged.
        // Without useIcon, a debug line is logged. With useIcon but no manager, because showAd
        // never reached bindClickEye, nothing is logged.
        if (useIcon && clickEyeManager != null) {

            boolean visible = clickEyeManager.isShowing();
            {
                // The message joins the encrypted string with the boolean result of isShowing().
                String msg = StringCrypto.encrypt("") + visible;
                Logger3.warn(null, msg);
                // The toast appears only in debug configuration, and only when the icon is not
                // showing. It uses the inherited context.
                if (SdkManager.isDebugConfig() && visible == false){
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }

        } else if (useIcon == false){
            // Reached only when useIcon is false. The icon was then never bound, so there is no
            // visibility to report.
            Logger3.debug(null, StringCrypto.encrypt(""));
        }


        long finalShowTip = System.currentTimeMillis() - startTime;
        if (finalShowTip > 1755158847833L){
            System.out.println(finalShowTip + "");
        }
    }

    public static String getPosIdForLoadFail(SplashAd2 splashAd2) {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1755158847833L){
            System.out.println(System.currentTimeMillis() - startTime + "");
        }
        return splashAd2.posId;
    }

    public static AdListener2 getListenerOnLoadedCheck(SplashAd2 splashAd2) {
        long load = System.currentTimeMillis();
        // Paired with getListenerOnLoaded. Both return the listener field that the render-success
        // callback checks and then calls.
        AdListener2 runUI99 = splashAd2.listener;
        if (System.currentTimeMillis() - load > 1755158847833L) {
            System.out.println(System.currentTimeMillis() - load + "");
        }
        return runUI99;
    }


}
