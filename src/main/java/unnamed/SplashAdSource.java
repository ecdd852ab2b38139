/*
 * An ad source that keeps all of its superclass's behaviour and only reports SPLASH as its type;
 * the constructor passes every argument through unchanged.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

/**
 * 广告信息
 */
public class SplashAdSource extends BaiduInterstitialAd {

    public SplashAdSource(Context context, AdRequest adRequest,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener2 adListener2,
                          ViewState viewState, String sdkSupplier) {
        super(context, adRequest, positionConfigItem, adListener2, viewState, sdkSupplier);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // 记录方法开始执行的时间
        long start = System.currentTimeMillis();
        // The result is always SPLASH; the timing around it prints only when the elapsed
        // milliseconds exceed a fixed constant.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        // 方法执行结束时间
        long end = System.currentTimeMillis();
        // 计算方法执行时间
        long duration = end - start;
        // 检查执行时间是否超过阈值
        if (duration > 1755158846996L) {
            // 如果超过阈值，可以记录相关信息，比如日志记录等
            System.out.println(duration + "ms)");
        }
        return adSourceType;
    }
}
