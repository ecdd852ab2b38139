/*
 * Callback interface that receives an ad eCPM value, which may be null.
 */
package unnamed

/**
 * 描述: 用于监听广告ecpm的回调
 */
interface AdEcpmListener {
    fun onAdEcpm(
        ecpm: Int?
    )
}
