package unnamed

import android.app.Activity
import android.view.ViewGroup

import org.json.JSONObject

/**
 * 广告工厂接口
 */
interface AdFactory {
    
    /**
     * 创建广告
     * @param adType 广告类型
     * @param activity Activity
     * @param container 广告容器
     * @param config 广告配置
     * @return 广告控制器
     */
    fun createAd(adType: Int, activity: Activity, container: ViewGroup, config: JSONObject?): AdController2?
    
    /**
     * 创建插屏广告
     * @param activity Activity
     * @return 广告控制器
     */
    fun createInterstitialAd(activity: Activity): AdController2
    
    /**
     * 创建Banner广告
     * @param activity Activity
     * @param container 广告容器
     * @return 广告控制器
     */
    fun createBannerAd(activity: Activity, container: ViewGroup?): AdController2
}
