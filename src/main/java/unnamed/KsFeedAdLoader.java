/*
 * Requests one feed ad from KsAdSDK once bidding finishes, and later adds that ad's view to the
 * container. onBidFinished builds the scene and passes loadFeedAd to runIfReady. The SDK callback
 * then takes one of two paths. On success it stores the first ad, mutes it, saves a listener that
 * forwards click, show and dislike events to adListener, and reports onAdLoaded. On error or an
 * empty result it calls finishLoading and then loadFailed. showAd does nothing until a successful
 * load has stored feedAd and the interaction listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 快手信息流广告加载类，继承自BaseAdLoader，用于处理快手信息流广告的加载逻辑
 * 
 * 主要包含以下逻辑功能：
 * 1. 实现信息流广告的加载功能
 * 2. 管理广告的渲染和展示
 * 3. 处理各种广告事件（点击、展示、关闭等）
 * 
 * @see BaseAdLoader
 */
public class KsFeedAdLoader extends KsBiddingAdapter {

    // 快手信息流广告对象
    private KsFeedAd feedAd;
    
    // 快手广告交互监听器
    private KsFeedAd.AdInteractionListener adInteractionListener;

    /**
     * 构造函数
     * @param activity 上下文
     * @param adRequest 广告请求对象
     * @param itemConfig 广告位配置
     * @param callback 广告回调监听器
     * @param container 广告容器
     * @param tag 广告标识
     */
    public KsFeedAdLoader(Context activity, AdRequest adRequest, PositionConfigBean.PositionConfigItem itemConfig, AdListener2 callback, ViewState container, String tag) {
        super(activity, adRequest, itemConfig, callback, container, tag);
    }

    // 供匿名内部类访问字段和方法的静态辅助方法
    public static KsFeedAd.AdInteractionListener saveInteractionListener(KsFeedAdLoader loader, KsFeedAd.AdInteractionListener listener) {
        loader.adInteractionListener = listener;
        return listener;
    }

    public static String getAdTag(KsFeedAdLoader loader) {
        return loader.adTag;
    }

    public static AdListener getShowCallback(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener getLoadedCallback(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Ends the loading state before the failure is reported; the empty-result and error paths both
     * call this before loadFailed.
     */
    public static void handleEmptyResult(KsFeedAdLoader loader) {
        loader.finishLoading();
    }

    public static AdListener getAdCallbackForLoad(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static void reportFailure(KsFeedAdLoader loader, String message) {
        loader.loadFailed(message);
    }

    public static String getAdTagForError(KsFeedAdLoader loader) {
        return loader.adTag;
    }

    public static AdListener getCloseCallback(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static void handleLoadError(KsFeedAdLoader loader) {
        loader.finishLoading();
    }

    public static KsFeedAd getKsFeedAd(KsFeedAdLoader loader) {
        return loader.feedAd;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(KsFeedAdLoader loader) {
        return loader.adInteractionListener;
    }

    public static void reportEmptyFailure(KsFeedAdLoader loader, String message) {
        loader.loadFailed(message);
    }

    public static AdListener getClickCallback(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    /**
     * Returns the stored ad so a caller can chain on it; this is the only place feedAd is
     * assigned.
     */
    public static KsFeedAd setKsFeedAd(KsFeedAdLoader loader, KsFeedAd ad) {
        loader.feedAd = ad;
        return ad;
    }

    public static AdListener getAdCallback(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static String getAdTagForLoad(KsFeedAdLoader loader) {
        return loader.adTag;
    }

    public static String getAdTagForClick(KsFeedAdLoader loader) {
        return loader.adTag;
    }

    public static AdListener getAdCallbackForShow(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdListener getAdCallbackForClick(KsFeedAdLoader loader) {
        return loader.adListener;
    }

    public static String getAdTagForDislike(KsFeedAdLoader loader) {
        return loader.adTag;
    }

    @Override
    public void onBidFinished() {
        // 构建广告请求场景
        KsScene.Builder builder = buildScene();
        // 设置请求的广告数量为1
        builder.adNum(1);
        // 如果容器有效且宽度不为0，设置广告宽度
        if (container != null && container.getContainer() != null) {
            // A container that has not been laid out yet reports width 0. In that case the width
            // is left unset on the builder rather than requesting a zero-width ad.
            int width = container.getContainer().getWidth();
            if (width != 0) {
                builder.width(width);
            }
        }
        // 加载信息流广告
        runIfReady(() -> loadFeedAd(builder));
    }

    /**
     * Always true, so this loader is treated as one that takes part in bidding.
     */
    @Override
    public boolean isBiddable() {
        return true;
    }

    /**
     * 加载信息流广告的具体实现
     * @param builder 广告请求场景构建器
     */
    private void loadFeedAd(KsScene.Builder builder) {
        // 加载信息流配置广告
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            // The log line and the failure message both carry the numeric code and the SDK
            // message, so a failure can be traced to the SDK's error code.
            @Override
            public void onError(int code, String message) {
                // 记录加载错误信息
                Logger3.error(getAdTagForError(KsFeedAdLoader.this),
                        StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message);
                // 处理加载失败
                handleLoadError(KsFeedAdLoader.this);
                // 上报加载失败
                reportFailure(KsFeedAdLoader.this, code + StringDecoder.decode("") + message);
            }

            // The list may be null or hold null entries; only index 0 is used and any further ads
            // are ignored. Sound is disabled before the ad can be shown.
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                // 记录加载结果
                Logger3.error(getAdTagForLoad(KsFeedAdLoader.this), StringDecoder.decode(""));
                // 检查广告列表是否有效
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // 保存广告对象
                    setKsFeedAd(KsFeedAdLoader.this, list.get(0));
                    // 解析广告额外信息
                    parseExtras(KsFeedAdLoader.getKsFeedAd(KsFeedAdLoader.this).getMediaExtraInfo());
                    // 设置视频静音
                    KsFeedAdLoader.getKsFeedAd(KsFeedAdLoader.this).setVideoSoundEnable(false);
                    // 设置广告交互监听器
                    saveInteractionListener(KsFeedAdLoader.this, new KsFeedAd.AdInteractionListener() {
                        // Forwards the click to adListener only when one is registered; otherwise
                        // the click is only logged.
                        @Override
                        public void onAdClicked() {
                            // 记录广告点击
                            Logger3.info(getAdTagForClick(KsFeedAdLoader.this), StringDecoder.decode(""));
                            // 触发点击回调
                            if (getAdCallbackForClick(KsFeedAdLoader.this) != null) {
                                getAdCallback(KsFeedAdLoader.this).onAdClicked();
                            }
                        }

                        // Fires each time the SDK reports the ad as shown, forwarding onAdShow to
                        // adListener if present.
                        @Override
                        public void onAdShow() {
                            // 记录广告展示
                            Logger3.info(getAdTag(KsFeedAdLoader.this), StringDecoder.decode(""));
                            // 触发展示回调
                            if (getAdCallbackForShow(KsFeedAdLoader.this) != null) {
                                getShowCallback(KsFeedAdLoader.this).onAdShow();
                            }
                        }

                        // The dislike button is treated as closing the ad, so adListener receives
                        // onAdClosed rather than a separate dislike event.
                        @Override
                        public void onDislikeClicked() {
                            // 记录不喜欢按钮点击
                            Logger3.info(getAdTagForDislike(KsFeedAdLoader.this), StringDecoder.decode(""));
                            // 触发关闭回调
                            if (getClickCallback(KsFeedAdLoader.this) != null) {
                                getCloseCallback(KsFeedAdLoader.this).onAdClosed();
                            }
                        }

                        // Download tip dialog events are received but deliberately produce no
                        // callback.
                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }
                    });
                    // 设置广告交互监听器
                    getKsFeedAd(KsFeedAdLoader.this).setAdInteractionListener(getInteractionListener(KsFeedAdLoader.this));
                    // 触发加载成功回调
                    if (getAdCallbackForLoad(KsFeedAdLoader.this) != null) {
                        // onAdLoaded is sent only after the ad is stored and its listener
                        // attached, so a caller reacting to it can call showAd straight away.
                        getLoadedCallback(KsFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    // 处理广告列表为空的情况
                    handleEmptyResult(KsFeedAdLoader.this);
                    // 上报加载为空失败
                    reportEmptyFailure(KsFeedAdLoader.this, StringDecoder.decode(""));
                }
            }
        });
    }

    /**
     * Adding a view that already has a parent makes ViewGroup.addView throw IllegalStateException.
     * The getParent check therefore skips a feed view that is already attached, so repeated showAd
     * calls add it at most once. The listener is set again before adding the view.
     */
    @Override
    public void showAd(Activity activity) {
        // 检查广告和容器是否有效
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            // Local copy used only for the null checks; the view is added through this.container.
            ViewState container = this.container;
            if (container != null && container.getContainer() != null) {
                // 记录广告渲染
                Logger3.debug(adTag, StringDecoder.decode("") + lossPriceCents);
                // 设置广告交互监听器
                feedAd.setAdInteractionListener(adInteractionListener);
                // 添加广告视图到容器
                this.container.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }

    /**
     * Reads a field of the SDK's feed ad object by reflection, with the field name taken from
     * StringDecoder. The value is returned as AdInfo, and reflection errors propagate to the
     * caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // 获取广告信息
        AdInfo adInfo = ReflectUtils.reflect(feedAd).field(StringDecoder.decode("")).get();
        return adInfo;
    }
}
