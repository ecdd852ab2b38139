/*
 * Callback contract for an ad's load, show, close and click.
 */
package unnamed

// 定义广告回调接口
interface AdCallback3 {
    fun onAdLoaded(adInfo: AdInfo3)
    fun onAdShow()
    fun onAdClose()
    fun onAdClick()
}
