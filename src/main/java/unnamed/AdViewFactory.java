package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 广告样式工厂接口
 */
public interface AdViewFactory {

    /**
     * 创建广告View
     *
     * @param adType       广告类型
     * @param context      上下文
     * @param parentView   父视图
     * @param mAdApterData 广告数据
     */
    NativeAdStyleView createView(int adType, Context context, ViewGroup parentView, NativeAdData<?> mAdApterData);

}
