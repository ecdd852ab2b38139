/*
 * Wraps one SDK express banner ad in a bidding flow. getBidPayload builds an ad slot sized to the
 * container and asks the SDK ad manager for a bidding token. onBidFinished builds the same kind of
 * slot, loads a banner, keeps only the first ad returned and renders it. Load errors and render
 * failures call reload, while render success, show, click and dislike results reach the shared
 * adListener. Two atomic counters make the load handler and the show handler act only on their
 * first pass. showAd does nothing until a load has stored an ad, and destroy clears that ad again;
 * the static helpers at the end let the anonymous callbacks read and write instance state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 穿山甲横幅广告实现类
 */
public class ExpressBannerAd extends CsjBiddingAd {


    /**
     * 穿山甲广告
     */
    private TTNativeExpressAd expressAd;

    /**
     * 广告交互监听
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * 预期广告高度
     */
    public int expectedHeight = 0;
    /**
     * 加载回调次数计数器
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);
    /**
     * 显示次数计数器
     */
    private final AtomicInteger showCounter = new AtomicInteger(0);


    /**
     * 构造函数
     */
    public ExpressBannerAd(Context context, AdRequest session, PositionConfigBean.PositionConfigItem itemConfig, AdListener3 adListener, ViewState adContainer, String cacheKey) {
        // Passes every argument unchanged to CsjBiddingAd, so the ad and the interaction listener
        // start null, both counters start at zero and expectedHeight starts at 0.
        super(context, session, itemConfig, adListener, adContainer, cacheKey);
    }


    /**
     * 构建广告槽位
     * @return 广告槽位
     */
    private AdSlot buildAdSlot6() {
        long start = System.currentTimeMillis();
        // Fallback width, kept when there is no container wrapper, the wrapper holds no view, or
        // the measured content width is not positive, as when getWidth still returns 0 before
        // layout.
        int widthDp = 320; // 默认宽度 320dp
        if (adContainer != null && adContainer.getContainer() != null) {
            ViewGroup container = adContainer.getContainer();
            // Content width in pixels is the full width minus the start and end padding; for
            // example, a 1080 px container with 32 px padding on each side gives 1016 px.
            int w = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (w > 0) {
                // The accepted express size is given in dp, so the pixel width is converted first,
                // and only a positive width replaces the 320 default.
                widthDp = DimensionUtil.pxToDp(w);
            }
        }

        // Asks for a single ad sized to the computed width and expectedHeight. expectedHeight is
        // public and stays 0 unless a caller sets it before a slot is built, and the image size is
        // fixed at 640 by 320.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, expectedHeight) // 使用可用宽度
                .setImageAcceptedSize(640, 320);

        // The bid markup is attached only when bidAdm is non-empty, so a slot built while bidAdm
        // is null or empty carries no bid.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        // The inherited hook runs after all the local settings and just before build, so it
        // receives the fully configured builder.
        applyBuilderParams(builder);
        AdSlot slot = builder.build();
        long end = System.currentTimeMillis();
        if (end - start > 1755158847819L) {
            System.out.println(end - start + "");
        }
        return slot;
    }

    /**
     * 获取竞价token
     *
     * @return 竞价token
     */
    @Override
    public String getBidPayload() {
        // Builds a new slot on every call, so the token reflects the container width at the time
        // of the request rather than at an earlier load.
        long start = System.currentTimeMillis();
        // The token comes straight from the SDK ad manager, with no local caching or checks, and
        // is returned as is.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), true, 1);
        long end = System.currentTimeMillis();
        if (end - start > 1755158847819L) {
            System.out.println(end - start + "");
        }
        return biddingToken;
    }

    /**
     * 加载横幅广告
     */
    @Override
    public void onBidFinished() {
        // Runs the actual load after bidding; the slot built here includes bidAdm whenever it is
        // non-empty at this moment.
        long start = System.currentTimeMillis();
        AdSlot slot = buildAdSlot6();
        // The inherited factory supplies the TTAdNative that receives the banner load request
        // below.
        TTAdNative adNative = createAdNative2();

        /**
         * 调用穿山甲的广告加载方法
         */
        adNative.loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {


            // Load failure: logs the code and message, reports them as one string through
            // notifyError, and then calls reload. The listener is therefore told of the error
            // before the next attempt starts.
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                Logger3.info(getErrorLogTag(ExpressBannerAd.this),
                        StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                notifyLoadError(ExpressBannerAd.this, code + StringDecoder.decode("") + message);
                reloadAdOnError(ExpressBannerAd.this);
                long end = System.currentTimeMillis();
                if (end - start > 1755158847819L) {
                    System.out.println(end - start + "");
                }
            }

            // Load success: checks the list, keeps only its first ad, wires up listeners and
            // starts rendering. The caller hears onAdLoaded only later, from onRenderSuccess.
            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                long start = System.currentTimeMillis();
                // A null or empty list ends the callback silently, with no error, no reload and no
                // onAdLoaded, so the caller gets no result at all for this load.
                if (adList == null || adList.size() == 0) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1755158847819L) {
                        System.out.println(end - start + "");
                    }
                    return;
                }

                // Counts only non-empty deliveries, because an empty list returns before this line
                // and so does not use up the single allowed pass.
                int count = getLoadCounter(ExpressBannerAd.this).incrementAndGet();
                Logger3.info(getLoadLogTag(ExpressBannerAd.this), StringDecoder.decode("") + count);

                // Only the pass that sees count 1 continues. A second delivery to the same
                // instance, e.g. count 2, returns here and keeps the first ad and its listeners.
                if (count > 1) {
                    // 已经触发过一次则不再执行
                    long end = System.currentTimeMillis();
                    if (end - start > 1755158847819L) {
                        System.out.println(end - start + "");
                    }
                    return;
                }

                // 保存广告对象
                setExpressAd(ExpressBannerAd.this, adList.get(0));
                // Passes the media extra info of the kept ad to the inherited setExtraInfo before
                // any rendering starts.
                setExtraInfo(getExpressAd(ExpressBannerAd.this).getMediaExtraInfo());
                // 设置轮播间隔时间
                if (AppContext.getConfig() != null && AppContext.getConfig().getSlideIntervalTime() > 0) {
                    int slideIntervalTime = AppContext.getConfig().getSlideIntervalTime();
                    Logger3.info(getSlideIntervalLogTag(ExpressBannerAd.this), StringDecoder.decode("") + slideIntervalTime);
                    if (slideIntervalTime > 0) {
                        // The config value is multiplied by 1000 before it reaches the ad, so 30
                        // becomes 30000.
                        getExpressAd(ExpressBannerAd.this).setSlideIntervalTime(slideIntervalTime * 1000);
                    }
                }

                // 设置下载监听
                getExpressAd(ExpressBannerAd.this).setDownloadListener(new AppDownloadListener(ExpressBannerAd.this));

                // 构建广告交互监听，将事件回调给调用方
                setInteractionListener(ExpressBannerAd.this, new TTNativeExpressAd.ExpressAdInteractionListener() {

                    /**
                     * 广告点击回调
                     * @param view 视图
                     * @param type 类型
                     */
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Click path: forwards the click only when adListener is set, then logs it
                        // whether or not a listener exists.
                        long start = System.currentTimeMillis();
                        // Both the null check and the call go through helpers that return the same
                        // adListener field.
                        if (getClickListener(ExpressBannerAd.this) != null) {
                            getClickListenerCallback(ExpressBannerAd.this).onAdClicked();
                        }
                        Logger3.info(getClickLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        long end = System.currentTimeMillis();
                        if (end - start > 1755158847818L) {
                            System.out.println(end - start + "");
                        }
                    }

                    /**
                     * 广告显示回调
                     * @param view 视图
                     * @param type 类型
                     */
                    @Override
                    public void onAdShow(View view, int type) {
                        // Show path guarded by showCounter, which is separate from the load
                        // counter so that the two are not mixed up.
                        long start = System.currentTimeMillis();
                        // incrementAndGet gives every show a distinct count, even when shows
                        // arrive on different threads.
                        int count = getShowCounter(ExpressBannerAd.this).incrementAndGet();
                        Logger3.info(getShowCountLogTag(ExpressBannerAd.this), StringDecoder.decode("") + count);

                        // Only the first show clears the pending flags and notifies the caller;
                        // any later show, e.g. count 2, is logged and then returns here.
                        if (count > 1) {
                            // 已经触发过一次则不再执行
                            long end = System.currentTimeMillis();
                            if (end - start > 1755158847818L) {
                                System.out.println(end - start + "");
                            }
                            return;
                        }
                        // 重置刷新等待标记
                        setReloadPending(ExpressBannerAd.this, false);
                        // 重置渲染等待标记
                        setRenderPending(ExpressBannerAd.this, false);

                        // The show callback runs after both pending flags are cleared, so a
                        // listener reacting to onAdShow already sees them as false.
                        if (getShowListener(ExpressBannerAd.this) != null) {
                            getShowListenerCallback(ExpressBannerAd.this).onAdShow();
                        }
                        Logger3.info(getShowLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        long end = System.currentTimeMillis();
                        if (end - start > 1755158847818L) {
                            System.out.println(end - start + "");
                        }
                    }

                    /**
                     * 广告渲染失败回调
                     *
                     * @param view view
                     * @param msg  错误信息
                     * @param code 错误码
                     */
                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        // A render failure only starts a fresh load through reload and logs an
                        // error; it never notifies the listener of an error.
                        long start = System.currentTimeMillis();

                        // 渲染失败时重新加载广告
                        reloadAd(ExpressBannerAd.this);

                        Logger3.error(getRenderFailLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        long end = System.currentTimeMillis();
                        if (end - start > 1755158847818L) {
                            System.out.println(end - start + "");
                        }
                    }

                    /**
                     * 广告渲染成功回调
                     *
                     * @param view   view
                     * @param width  宽
                     * @param height 高
                     */
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Render success, not the arrival of data, is what the caller receives as
                        // onAdLoaded, so an ad that was fetched but fails to render never reports
                        // as loaded.
                        long start = System.currentTimeMillis();
                        // 回调通知客户端调用方 广告加载完成
                        if (getLoadedListenerOrNull(ExpressBannerAd.this) != null) {
                            getAdListener(ExpressBannerAd.this).onAdLoaded();
                        }
                        Logger3.info(getLoadSuccessLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                        long end = System.currentTimeMillis();
                        if (end - start > 1755158847818L) {
                            System.out.println(end - start + "");
                        }
                    }
                });

                // The listener is attached before render so that this render's success or failure
                // reaches it. It is also kept in the field so that showAd can attach it again.
                getExpressAd(ExpressBannerAd.this).setExpressInteractionListener(getInteractionListener(ExpressBannerAd.this));
                // 调用广告渲染 属于穿山甲广告SDK内容
                getExpressAd(ExpressBannerAd.this).render();
                long end = System.currentTimeMillis();
                if (end - start > 1755158847819L) {
                    System.out.println(end - start + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1755158847819L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The superclass cleanup runs first, and only then is the SDK ad destroyed and cleared.
        super.destroy();
        Logger3.info(logTag, StringDecoder.decode(""));
        //释放 ExpressAdView 资源
        if (expressAd != null) {
            expressAd.destroy();
            // With the field cleared, a later showAd returns at its first check and onSelected
            // skips the view removal, so neither touches a destroyed ad.
            expressAd = null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1755158847819L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 在容器中展示广告
     *
     * @param activity 当前activity
     */
    @Override
    public void showAd(Activity activity) {
        // Attaches the stored ad view to the container at most once per view, setting listeners
        // only when the view will actually be added.
        long start = System.currentTimeMillis();

        // Returns when nothing is loaded or the ad view already has a parent. Android's addView
        // throws IllegalStateException for a child that already has a parent, so a repeated call
        // does nothing instead.
        if (expressAd == null || expressAd.getExpressAdView().getParent() != null) {
            long end = System.currentTimeMillis();
            if (end - start > 1755158847819L) {
                System.out.println(end - start + "");
            }
            return;
        }

        // Without a container there is nowhere to add the view, so the method returns before any
        // listener or dislike callback is set.
        if (adContainer == null || adContainer.getContainer() == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1755158847819L) {
                System.out.println(end - start + "");
            }
            return;
        }
        //监听设置
        expressAd.setDownloadListener(new AppDownloadListener(this));

        // 设置广告交互监听
        expressAd.setExpressInteractionListener(interactionListener);

        // 设置不喜欢按钮点击回调
        expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            // Dislike choice: removes the ad view from its parent and then reports onAdClosed. The
            // view is removed even when no listener is set, and enforce is not read.
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                long start = System.currentTimeMillis();
                Logger3.info(getDislikeSelectLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                // The ad is read again here because destroy may have cleared it after the dialog
                // was shown.
                if (getExpressAd(ExpressBannerAd.this) != null) {
                    // 从父视图移除
                    MarqueeController.removeFromParent(getExpressAd(ExpressBannerAd.this).getExpressAdView());
                }

                if (getClosedListenerOrNull(ExpressBannerAd.this) != null) {
                    getClosedListener(ExpressBannerAd.this).onAdClosed();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1755158847819L) {
                    System.out.println(end - start + "");
                }
            }

            // Cancelling the dislike dialog only logs, so the ad stays in its container.
            @Override
            public void onCancel() {
                long start = System.currentTimeMillis();
                Logger3.info(getDislikeCancelLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                long end = System.currentTimeMillis();
                if (end - start > 1755158847819L) {
                    System.out.println(end - start + "");
                }
            }

            // Showing the dislike dialog only logs and changes no state.
            @Override
            public void onShow() {
                long start = System.currentTimeMillis();
                Logger3.info(getDislikeShowLogTag(ExpressBannerAd.this), StringDecoder.decode(""));
                long end = System.currentTimeMillis();
                if (end - start > 1755158847819L) {
                    System.out.println(end - start + "");
                }
            }
        });

        // 将穿山甲广告视图对象添加到指定的容器中
        adContainer.getContainer().addView(expressAd.getExpressAdView());
        long end = System.currentTimeMillis();
        if (end - start > 1755158847819L) {
            System.out.println(end - start + "");
        }
    }

    @Override
    public Object toJson() throws Throwable {
        // Returns the same object as buildJsonObject, typed as Object, and lets any Throwable from
        // parsing propagate.
        long start = System.currentTimeMillis();
        JSONObject object = buildJsonObject();
        long end = System.currentTimeMillis();
        if (end - start > 1755158847819L) {
            System.out.println(end - start + "");
        }
        return object;
    }

    /**
     * 根据当前广告构建 JSON 数据
     *
     * @return 广告的 JSON 数据
     * @throws Throwable 解析失败时抛出
     */
    public JSONObject buildJsonObject() throws Throwable {
        long start = System.currentTimeMillis();
        // Parsing is handed to the inherited parseJsonResult with the current ad, which is null
        // before a successful load or after destroy.
        JSONObject object = parseJsonResult(expressAd);
        long end = System.currentTimeMillis();
        if (end - start > 1755158847819L) {
            System.out.println(end - start + "");
        }
        return object;
    }

    /**
     * Static setter the load callback uses to store the kept ad; it returns the same ad it was
     * given.
     */
    public static TTNativeExpressAd setExpressAd(ExpressBannerAd expressBannerAd, TTNativeExpressAd expressAd) {
        long start = System.currentTimeMillis();
        expressBannerAd.expressAd = expressAd;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return expressAd;
    }

    /**
     * Returns logTag. Every ...LogTag helper in this class reads this same field, so each callback
     * logs under one tag.
     */
    public static String getDislikeCancelLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Same logTag read, used for the log line after a first show is reported.
     */
    public static String getShowLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Same logTag read, used when logging the configured slide interval.
     */
    public static String getSlideIntervalLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Same logTag read, used when logging each show count, repeated shows included.
     */
    public static String getShowCountLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Same logTag read, used after each click is handled.
     */
    public static String getClickLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Calls the inherited reload on the load-error path; it has the same effect as reloadAd.
     */
    public static void reloadAdOnError(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        expressBannerAd.reload();
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
    }

    /**
     * Hands the combined code and message string to the inherited notifyError.
     */
    public static void notifyLoadError(ExpressBannerAd expressBannerAd, String message) {
        long start = System.currentTimeMillis();
        expressBannerAd.notifyError(message);
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
    }

    /**
     * Returns adListener for the check before onAdClosed. Each AdListener3 helper here returns
     * this same field, so a check and its call read the same field.
     */
    public static AdListener3 getClosedListenerOrNull(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AdListener3 adListener1 = expressBannerAd.adListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return adListener1;
    }

    /**
     * Same logTag read, used when logging each load count.
     */
    public static String getLoadLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Returns the counter object itself, not its value, so incrementAndGet in the callback updates
     * this instance's state.
     */
    public static AtomicInteger getLoadCounter(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AtomicInteger loadCounter1 = expressBannerAd.loadCounter;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return loadCounter1;
    }

    /**
     * Stores the interaction listener so that showAd can attach it again, and returns the listener
     * it was given.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(ExpressBannerAd expressBannerAd, TTNativeExpressAd.ExpressAdInteractionListener expressAdInteractionListener) {
        long start = System.currentTimeMillis();
        expressBannerAd.interactionListener = expressAdInteractionListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return expressAdInteractionListener;
    }

    /**
     * Same adListener read, used to deliver onAdClosed after a dislike choice.
     */
    public static AdListener3 getClosedListener(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AdListener3 adListener1 = expressBannerAd.adListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return adListener1;
    }

    /**
     * Same logTag read, used after a render succeeds.
     */
    public static String getLoadSuccessLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Same logTag read, used when logging a load error code and message.
     */
    public static String getErrorLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Same adListener read, used to deliver onAdLoaded after a render succeeds.
     */
    public static AdListener3 getAdListener(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AdListener3 adListener1 = expressBannerAd.adListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return adListener1;
    }

    /**
     * Same adListener read, used as the null check before onAdLoaded.
     */
    public static AdListener3 getLoadedListenerOrNull(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AdListener3 adListener1 = expressBannerAd.adListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return adListener1;
    }

    /**
     * Same adListener read, used to deliver onAdClicked.
     */
    public static AdListener3 getClickListenerCallback(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AdListener3 adListener1 = expressBannerAd.adListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return adListener1;
    }

    /**
     * Same logTag read, passed to the error log on a render failure.
     */
    public static String getRenderFailLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Writes the inherited reloadPending flag and returns the value written; the first show sets
     * it to false.
     */
    public static boolean setReloadPending(ExpressBannerAd expressBannerAd, boolean value) {
        long start = System.currentTimeMillis();
        expressBannerAd.reloadPending = value;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return value;
    }

    /**
     * Same adListener read, used as the null check before onAdShow.
     */
    public static AdListener3 getShowListener(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AdListener3 adListener1 = expressBannerAd.adListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return adListener1;
    }

    /**
     * Same adListener read, used to deliver onAdShow.
     */
    public static AdListener3 getShowListenerCallback(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AdListener3 adListener1 = expressBannerAd.adListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return adListener1;
    }

    /**
     * Writes the inherited renderPending flag and returns the value written; the first show sets
     * it to false.
     */
    public static boolean setRenderPending(ExpressBannerAd expressBannerAd, boolean value) {
        long start = System.currentTimeMillis();
        expressBannerAd.renderPending = value;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return value;
    }

    /**
     * Same adListener read, used as the null check before a click is forwarded.
     */
    public static AdListener3 getClickListener(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AdListener3 adListener1 = expressBannerAd.adListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return adListener1;
    }

    /**
     * Returns the show counter object, so the callback's increment changes the instance's count.
     */
    public static AtomicInteger getShowCounter(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        AtomicInteger showCounter1 = expressBannerAd.showCounter;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return showCounter1;
    }

    /**
     * Same logTag read, used when a dislike option is selected.
     */
    public static String getDislikeSelectLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Reads the current ad, which is null before the first successful load and after destroy.
     */
    public static TTNativeExpressAd getExpressAd(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        TTNativeExpressAd expressAd1 = expressBannerAd.expressAd;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return expressAd1;
    }

    /**
     * Same logTag read, used when the dislike dialog is shown.
     */
    public static String getDislikeShowLogTag(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        String logTag1 = expressBannerAd.logTag;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return logTag1;
    }

    /**
     * Calls the inherited reload on the render-failure path, the same call that reloadAdOnError
     * makes on load errors.
     */
    public static void reloadAd(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        expressBannerAd.reload();
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
    }

    /**
     * Returns the stored interaction listener, which stays null until the load callback sets it.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(ExpressBannerAd expressBannerAd) {
        long start = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener interactionListener1 = expressBannerAd.interactionListener;
        long end = System.currentTimeMillis();
        if(end - start > 1755158847819L){
            System.out.println(end - start + "");
        }
        return interactionListener1;
    }

}
