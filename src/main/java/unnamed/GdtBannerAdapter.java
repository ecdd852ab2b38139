/*
 * Wraps a UnifiedBannerView so it behaves like any other AdAdapterBase ad. onBidFinished builds
 * the view with an anonymous listener, sets its refresh interval and starts loading; the listener
 * forwards only the first receive and the first exposure to adListener and handles only one
 * failure. bannerView, the two counters and the failed flag are shared between the listener and
 * the adapter methods. showAd, notifyBidResult, onRequestLoad and destroy act on the view only
 * after onBidFinished has created it, and readExtraJson reads internal fields of that same view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 优量汇Banner广告适配器
 * <p>
 * 该适配器负责处理优量汇Banner广告的加载、展示、事件回调等逻辑
 * 主要功能包括：
 * 1. 创建和管理UnifiedBannerView广告视图
 * 2. 处理广告的加载和展示
 * 3. 监听广告生命周期事件
 * 4. 报告竞价结果
 */
public class GdtBannerAdapter extends AdAdapterBase {

    /**
     * 优量汇Banner广告视图
     */
    private UnifiedBannerView bannerView;
    
    /**
     * 广告接收计数器（线程安全）
     * 用于统计广告接收次数
     */
    private final AtomicInteger receiveCount = new AtomicInteger(0);
    
    /**
     * 广告曝光计数器（线程安全）
     * 用于统计广告曝光次数
     */
    private final AtomicInteger exposureCount = new AtomicInteger(0);
    
    /**
     * 广告加载失败标志
     * 用于标识广告加载失败是否已处理
     */
    private boolean failed;

    /**
     * 构造函数
     * 
     * @param context 上下文
     * @param adRequest 广告请求参数
     * @param config 广告位配置项
     * @param adListener 广告监听器
     * @param viewState 视图状态
     * @param adTag 广告标识
     */
    public GdtBannerAdapter(Context context, AdRequest adRequest, 
                           PositionConfigBean.PositionConfigItem config, 
                           AdListener2 adListener, ViewState viewState, String adTag) {
        // adTag, posId, bidToken, adListener, viewState and context are all held by the base class
        // and are read later by onBidFinished and the listener.
        super(context, adRequest, config, adListener, viewState, adTag);
    }

    /**
     * 处理竞价完成事件
     * 创建Banner广告视图并开始加载广告
     */
    @Override
    public void onBidFinished() {
        // 检查Activity是否存在，如果不存在则记录失败并返回
        if (getActivity() == null) {
            // Without an Activity the view cannot be built, so the load is failed at once and the
            // same logged message is stored through setBidToken.
            String error = StringCrypto.encrypt("");
            Logger3.info(adTag, error);
            onLoadFailed();
            setBidToken(error);
            // 如果配置允许，则显示Toast提示
            if (SdkManager.getConfig().isHasVideo()) {
                // The toast shows adType and the error text, and it is shown only when the SDK
                // config flag is set.
                Toast.makeText(context, StringCrypto.encrypt("") + adType + " " + error,
                        Toast.LENGTH_SHORT).show();
            }
            // Returning here leaves bannerView null, so later calls to showAd, notifyBidResult and
            // onRequestLoad do nothing.
            return;
        }

        // 创建banner广告监听器
        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            /**
             * 广告接收回调
             * 当广告成功加载时调用
             */
            @Override
            public void onADReceive() {
                // 接收计数递增
                int count = receiveCount.incrementAndGet();
                // The receive is logged with its count and price before the duplicate check, so
                // repeats are still logged.
                Logger3.info(adTag, StringCrypto.encrypt("") + count
                        + StringCrypto.encrypt("") + bannerView.getECPM() + StringCrypto.encrypt("") + bannerView.getECPMLevel());
                // 只处理第一次接收
                if (count > 1) {
                    // Only receive number 1 reaches handleBidPrice, setExtras and onAdLoaded; with
                    // a count of 2 or more the receive is only logged.
                    return;
                }
                // 处理竞价价格
                handleBidPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                // 设置广告的扩展数据
                setExtras(bannerView.getExtraInfo());
                // 如果有广告监听器，则调用其加载成功回调
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            /**
             * 广告曝光回调
             * 当广告展示给用户时调用
             */
            @Override
            public void onADExposure() {
                // 曝光计数递增
                int count = exposureCount.incrementAndGet();
                Logger3.info(adTag, StringCrypto.encrypt("") + count);
                // 如果曝光次数大于1，则忽略
                if (count > 1) {
                    // The same rule applies as for receive: exposure 1 is forwarded, and exposure
                    // 2 onward is dropped.
                    return;
                }
                // 如果有广告监听器，则调用其曝光回调
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            /**
             * 广告点击回调
             * 当用户点击广告时调用
             */
            @Override
            public void onADClicked() {
                // 记录日志
                Logger3.info(adTag, StringCrypto.encrypt(""));
                // 如果有广告监听器，则调用其点击回调
                if (adListener != null)
                    adListener.onAdClicked();
            }

            /**
             * 广告关闭回调
             * 当用户关闭广告时调用
             */
            @Override
            public void onADClosed() {
                // 记录日志
                Logger3.info(adTag, StringCrypto.encrypt(""));
                // 如果有广告监听器，则调用其关闭回调
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            /**
             * 无广告回调
             * 当广告加载失败时调用
             * 
             * @param adError 广告加载失败的错误信息
             */
            @Override
            public void onNoAD(AdError adError) {
                // 记录日志
                Logger3.info(adTag, StringCrypto.encrypt("") + adError.getErrorCode());
                // 失败只处理一次
                if (!failed) {
                    // The failed flag keeps a second onNoAD from reporting and failing the load
                    // again.
                    reportWithPlaceholders("", 0, 3);
                    onLoadFailed();
                    // The token is built from the error code, a separator string and then the
                    // error message.
                    setBidToken(adError.getErrorCode() + StringCrypto.encrypt("") + adError.getErrorMsg());
                    // The flag is set after the report, so it marks a failure that has already
                    // been handled.
                    failed = true;
                }
            }

            /**
             * 广告离开应用回调
             * 当广告引导用户离开应用时调用
             */
            @Override
            public void onADLeftApplication() {
            }
        };

        // An empty or null bidToken selects the three-argument constructor; otherwise the token
        // goes to the five-argument constructor.
        Activity activity = getActivity();
        // 创建banner广告视图
        if (TextUtils.isEmpty(bidToken)) {
            // 如果没有竞价token，使用普通方式创建
            bannerView = new UnifiedBannerView(activity, posId, listener);
        } else {
            // 如果有竞价token，使用带token的方式创建
            bannerView = new UnifiedBannerView(activity, posId, listener, null, bidToken);
        }
        
        // 设置广告刷新间隔
        if (SdkManager.getConfig() != null) {
            int refreshInterval = SdkManager.getConfig().getAutoRefresh();
            // The raw interval is logged before it is clamped.
            Logger3.info(adTag, StringCrypto.encrypt("") + refreshInterval);
            // Negative values are clamped to zero: an interval of -5 becomes 0, while 30 stays 30.
            bannerView.setRefresh(Math.max(refreshInterval, 0));
        } else {
            // Without a config, the refresh interval falls back to 0.
            bannerView.setRefresh(0);
        }
        // 加载广告
        bannerView.loadAD();
    }

    /**
     * 向SDK发送竞价失败通知
     */
    @Override
    public void notifyBidResult(String winToken, int loseReason) {
        // Before onBidFinished has created the view there is nothing to notify, so the call is
        // skipped.
        if (bannerView != null) {
            Logger3.debug(adTag, StringCrypto.encrypt("") + getBidInfo().getPrice()
                    + StringCrypto.encrypt("") + posId
                    + StringCrypto.encrypt("") + winToken
                    + StringCrypto.encrypt("") + loseReason);
            // loseReason and winToken are passed through unchanged from the caller.
            bannerView.sendLossNotification(loseReason, 1, winToken);
        }
    }

    /**
     * 销毁广告适配器
     * 释放广告视图资源
     */
    @Override
    public void destroy() {
        // Base cleanup runs first and then the view is destroyed. bannerView is not cleared, so a
        // repeated call, for example from the removal listener set in showAd, calls destroy on the
        // view again.
        super.destroy();
        Logger3.info(null, StringCrypto.encrypt(""));

        // 释放广告视图资源
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    /**
     * 判断广告是否支持竞价
     * 
     * @return true表示支持竞价
     */
    @Override
    public boolean isBiddable() {
        // This always returns true, so the adapter takes part in bidding and receives win and loss
        // notifications.
        return true;
    }

    /**
     * 将广告视图附加到容器中
     * 
     * @param activity 上下文Activity
     */
    @Override
    public void showAd(Activity activity) {
        // 如果广告视图和视图状态都存在，且视图未被添加到其他父容器中
        if (bannerView != null && viewState != null && viewState.getContainer() != null && bannerView.getParent() == null) {
            // 将广告视图添加到容器中
            viewState.getContainer().addView(bannerView);
            // 绑定容器与广告视图，并传入销毁回调
            ViewRemoveHelper.attachRemoveListener(viewState.getContainer(), bannerView, this::destroy);
        }
    }

    /**
     * 获取额外数据
     * 
     * @return 包含广告额外信息的JSON对象
     * @throws Throwable 可能的异常
     */
    @Override
    public Object getExtraData() throws Throwable {
        // This delegates to readExtraJson, so any reflection failure propagates to the caller as a
        // Throwable.
        return readExtraJson();
    }

    /**
     * 读取额外的JSON数据
     * 通过反射逐层读取广告视图内部的数据
     * 
     * @return 包含广告额外信息的JSON对象，获取失败时返回null
     * @throws Throwable 可能的异常
     */
    public JSONObject readExtraJson() throws Throwable {
        // 通过反射获取广告视图中的视图数组
        View[] views = (View[]) ReflectUtils.reflect(bannerView).field(StringCrypto.encrypt("")).get();
        // Each step of the chain returns null instead of throwing when a link is missing or empty.
        if (views == null || views.length == 0) return null;
        
        // 获取第一个视图
        View firstView = views[0];
        if (firstView == null) return null;
        
        // The method reads a field of the first child view, then a field of that object, then the
        // final JSONObject; all the field names come from StringCrypto.
        Object innerObject = ReflectUtils.reflect(firstView).field(StringCrypto.encrypt("")).get();
        if (innerObject == null) return null;
        
        Object nestedObject = ReflectUtils.reflect(innerObject).field(StringCrypto.encrypt("")).get();
        if (nestedObject == null) return null;
        
        // 最后一层字段是JSON数据
        return (JSONObject) ReflectUtils.reflect(nestedObject).field(StringCrypto.encrypt("")).get();
    }

    /**
     * 向SDK发送竞价胜出通知
     */
    @Override
    public void onRequestLoad() {
        if (bannerView != null) {
            // priceCents is sent as the winning price, and only when a view exists.
            bannerView.sendWinNotification(priceCents);
        }
    }
}
