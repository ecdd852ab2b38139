package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.yao.guang.pack.view.INativeAdView;

/**
 * 广告效果展示层视图接口
 */
public interface NativeAdStyleView extends INativeAdView {

    <T extends ViewGroup> T getAdContainer();

    /**
     * {@link NativeAdStyleView}布局id
     *
     * @return 布局资源id
     */
    @LayoutRes
    int getLayoutId();

    View getRootView();

    void setDislikeVisible(boolean visible);

    @Deprecated
    void setCloseVisible(boolean visible);

    /**
     * 广告标题的View
     *
     * @return 可以返回null
     */
    TextView getTitleView();

    /**
     * 广告描述的View
     *
     * @return 可以返回null
     */
    TextView getDescView();

    /**
     * 广告来源（品牌名称）的View
     *
     * @return 可以返回null
     */
    TextView getAdvertiserView();

    /**
     * 控制广告banner容器的View
     *
     * @return ViewGroup
     */
    ViewGroup getBannerContainer();

    /**
     * 控制广告头像位置的组件，ImageView
     *
     * @return 可以返回null
     */
    ImageView getIconView();

    /**
     * 控制广告图片位置的组件，ImageView
     *
     * @return 可以返回null
     */
    ImageView getImageView();


    void setDownloadVisible(boolean visible);

    /**
     * 广告角标
     */
    ImageView getTagView();

    Context getContext();

    @NonNull
    View getContentView();

    /** Fills the style with the ad's material. */
    void setNativeDate(NativeAdData<?> data);
}
