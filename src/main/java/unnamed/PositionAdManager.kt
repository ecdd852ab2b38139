/*
 * Keeps at most one ad controller per position string, with parallel maps keyed by that string for
 * whether it is loading, whether it is ready, its last ECPM, a one-shot ECPM callback and a state
 * listener. loadAd builds a banner controller when a container is given and an interstitial
 * otherwise. The preload listener it installs updates those maps on each state change, then
 * forwards the state to the listener registered for that position. showAd and showHighPriceAd
 * register a listener that turns states into LoadCallback calls, then show the controller. A
 * position should be loaded before it is shown; showing an absent one reports finished at once.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.ju.lang.ad.TorreRixAdSdk
import com.ju.lang.ad.constants.TorreRixAdState
import com.relax.game.business.ad.BusinessAdLoader
import com.relax.game.business.ad.BusinessHighAdLoader

/**
 * 广告位置管理类
 * 用于统一管理各个广告位置的加载、显示和状态
 */
object PositionAdManager {
    /**
     * Returns the object itself, so instance.x and PositionAdManager.x reach the same maps.
     */
    val instance: PositionAdManager get() = this

    private val TAG = never("")
    
    // 存储不同位置的广告加载器
    private var adLoaders: MutableMap<String, AdController2?> = mutableMapOf<String, AdController2?>()
    
    // 存储广告位置的加载状态，用于快速检查某个位置是否正在加载或已加载
    private var pendingFlags: MutableMap<String, Boolean?> = mutableMapOf<String, Boolean?>()
    /**
     * Only a true entry counts as ready; failure cases store false rather than removing the key.
     */
    private var readyFlags: MutableMap<String, Boolean?> = mutableMapOf<String, Boolean?>()
    /**
     * Holds the loaded price as an Int, 0 when the controller, ad data or price is missing; loadAd
     * replays it to callers of an already ready position.
     */
    private var ecpmValues: MutableMap<String, Int?> = mutableMapOf<String, Int?>()
    /**
     * One listener per position, and setAdListener replaces the previous one, so the latest show
     * call owns the listener that receives every preload state.
     */
    private var adListeners: MutableMap<String, UpdateListener2?> = mutableMapOf<String, UpdateListener2?>()


    /**
     * 释放所有位置的广告资源
     */
    fun destroyAll() {
        // Every stored non-null controller is destroyed before the maps are cleared.
        for (position in adLoaders.keys) {
            if (adLoaders.get(position) != null) {
                adLoaders.get(position)!!.destroy()
            }
        }
        adLoaders.clear()
        readyFlags.clear()
        adListeners.clear()
    }
    
    /**
     * 检查某个广告位置是否已经准备好
     * @param position 位置标识
     * @return true-已准备好，false-未准备好
     */
    fun isReady(position: String): Boolean {
        // The controller's own readiness is checked first; a missing or no longer ready controller
        // loses its entry and flag, so the next loadAd builds a new one.
        if (adLoaders.get(position) == null || !adLoaders.get(position)!!.isReady()) {
            readyFlags.remove(position)
            adLoaders.remove(position)
            return false
        }
        return readyFlags.containsKey(position) && readyFlags.get(position) == true
    }
    
    /**
     * 获取某个广告位置的加载器
     * @param position 位置标识
     * @return 广告加载器，如果不存在则返回null
     */
    fun getAdLoader(position: String): AdController2? {
        // Null for positions never loaded, or removed by release, destroyAll or a failed isReady
        // check.
        return adLoaders.get(position)
    }
    
    /**
     * 为某个位置加载广告
     * @param position 位置标识
     * @param activity Activity上下文
     */
    fun loadAd(position: String, activity: Activity, viewGroup: ViewGroup?, adEcpmCallback: AdEcpmListener? = null) {
        // Stored before the early returns, so a caller arriving during a pending load still gets
        // the price when that load ends in case 1 or 2; a later callback for the same position
        // replaces an earlier one.
        if(adEcpmCallback != null) {
            ecpmCallbacks[position] = adEcpmCallback
        }
        if (isPending(position)) {
            //正在加载时，检查重复加载
            return
        }

        if (isReady(position)) {
            //已准备好时，直接回调已加载状态和ECPM
            if (adLoaders.get(position) != null && adLoaders.get(position)!!.getAdData() != null) {
                // Forces the stored ad data to AD_LOADED and replays it, so a listener registered
                // after the load finished still sees a loaded state.
                adLoaders.get(position)!!.getAdData()!!.state = TorreRixAdState.AD_LOADED
                val listener = adListeners.get(position!!)
                listener?.onUpdate(adLoaders.get(position)!!.getAdData()!!)
            }
            // The cached ECPM is handed to the waiting callback, which is then removed so it fires
            // only once.
            val ecpm = ecpmValues.get(position)
            val callback = ecpmCallbacks.get(position!!)
            callback?.onAdEcpm(ecpm)
            ecpmCallbacks.remove(position!!)
            return
        }

        // Stale readiness and ECPM are dropped before a new controller replaces the old map entry.
        readyFlags.remove(position)
        ecpmValues.remove(position)
        
        // 创建广告加载器
        val singleBannerAdLoader: AdController2 = if (viewGroup != null)
            // A non-null viewGroup gives a banner bound to that container; a null one gives an
            // interstitial built from the activity alone.
            TorreRixAdSdk.instanceLazy.configProvider.createBannerAd(activity, viewGroup)
        else
            TorreRixAdSdk.instanceLazy.configProvider.createInterstitialAd(activity)
        
        // 存储加载器
        adLoaders.put(position, singleBannerAdLoader)
        // Set before preloadAd, so a state delivered during that call can set it back to false
        // without being overwritten.
        pendingFlags.put(position, true)
        
        // 添加广告状态监听
        singleBannerAdLoader.preloadAd(position, object : UpdateListener2 {
            override fun onUpdate(info: AdInfo3) { // 广告状态更新
                // The state's ordinal is looked up in ecpmSwitchMap; ordinals with no mapped case
                // fall to else and are only logged and forwarded.
                when (AdStateOrdinalMap.ecpmSwitchMap[info.state.ordinal]) {
                    1 -> {
                        pendingFlags.put(position!!, false)

                        readyFlags.put(position!!, true)

                        // The price is read back from the controller, not from info, and missing
                        // values become 0.
                        val ecpm = getAdLoader(position)?.getAdData()?.price?.toInt() ?: 0
                        ecpmValues.put(position!!, ecpm)

                        val callback = ecpmCallbacks.get(position!!)
                        callback?.onAdEcpm(ecpm)
                        ecpmCallbacks.remove(position!!)
                    }

                    2 -> {
                        pendingFlags.put(position!!, false)

                        readyFlags.put(position!!, false)

                        val callback = ecpmCallbacks.get(position!!)
                        // Failure passes null, which lets the caller tell a failed load from a
                        // price of 0.
                        callback?.onAdEcpm(null)
                        ecpmCallbacks.remove(position!!)
                    }

                    // Clears readiness only; the pending flag and any waiting ECPM callback are
                    // left as they are.
                    3 ->
                        readyFlags.put(position!!, false)

                    // Ends the pending state without calling the ECPM callback, which stays stored
                    // for a later load.
                    4 -> {
                        pendingFlags.put(position!!, false)

                        readyFlags.put(position!!, false)
                    }

                    else -> {}
                }
                // Every state is logged as position:stateName and forwarded only after the maps
                // are updated, so the listener sees matching isPending and isReady results.
                AppLogger.info(never(""), position + ":" + info.state.name)

                val listener = adListeners.get(position!!)
                listener?.onUpdate(info)
            }

        })
    }
    
    /**
     * 检查某个位置的广告是否正在加载中
     * @param position 位置标识
     * @return true-正在加载，false-未加载
     */
    fun isPending(position: String): Boolean {
        // A missing key or a null or false value both mean not pending.
        return pendingFlags.containsKey(position) && pendingFlags.get(position) == true
    }
    
    /**
     * 释放某个位置的广告资源
     * @param position 位置标识
     */
    fun release(position: String) {
        // Destroys the controller, then drops its entry, ready flag and listener.
        if (adLoaders.get(position) != null) {
            adLoaders.get(position)!!.destroy()
        }
        adLoaders.remove(position)
        readyFlags.remove(position)
        adListeners.remove(position)
    }
    
    /**
     * 设置广告监听器
     * @param position 位置标识
     * @param listener 监听器
     */
    fun setAdListener(position: String, listener: UpdateListener2) {
        // Overwrites any listener already set for this position.
        adListeners.put(position, listener)
    }
    
    /**
     * 移除广告监听器
     * @param position 位置标识
     */
    fun removeAdListener(position: String) {
        adListeners.remove(position)
    }

    // 存储各个ECPM回调
    private val ecpmCallbacks: MutableMap<String, AdEcpmListener?> = mutableMapOf<String, AdEcpmListener?>()

    /**
     * 展示某个位置已加载的广告，获得价格后继续加载高价广告
     */
    fun showHighPriceAd(
        activity: Activity,
        adContainer: ViewGroup,
        highPriceAdContainer: ViewGroup,
        position: String,
        callback: BusinessAdLoader.LoadCallback
    ) {
        val adController = getAdLoader(position)
        // The container is set on the controller's params before show is called.
        adController?.getParams()?.container = adContainer
        // Registered before show, so states raised by show reach this listener.
        setAdListener(position, object : UpdateListener2 {
            override fun onUpdate(info: AdInfo3) {
                // Cases 1, 3 and 6 report finished, 4, 5 and 7 ask for a reload, and case 2
                // reports the price and starts BusinessHighAdLoader.
                when (AdStateOrdinalMap.highPriceSwitchMap[info.state.ordinal]) {
                    1 -> {
                        callback.onAdFinished()
                        return
                    }
                    2 -> {
                        callback.onPrice(info.price?.toInt())
                        // Gets the raw info.price, while onPrice above receives it converted to
                        // Int.
                        BusinessHighAdLoader.loadHighPrice(
                            activity,
                            position,
                            highPriceAdContainer,
                            info.price,
                            callback
                        )
                        return
                    }
                    3 -> {
                        callback.onAdFinished()
                        return
                    }
                    4 -> {
                        callback.reload()
                        return
                    }
                    5 -> {
                        callback.reload()
                        return
                    }
                    6 -> {
                        callback.onAdFinished()
                        return
                    }
                    7 -> {
                        callback.reload()
                        return
                    }
                    else -> {}
                }
                return
            }
        })
        adController?.show(activity)
        // With no controller, show is skipped and finished is reported at once, so the caller does
        // not wait.
        if (adController == null) callback.onAdFinished()
    }

    /**
     * 展示某个位置已加载的广告
     */
    fun showAd(
        activity: Activity,
        adContainer: ViewGroup,
        position: String,
        callback: BusinessAdLoader.LoadCallback
    ) {
        val adController = getAdLoader(position)
        adController?.getParams()?.container = adContainer
        setAdListener(position, object : UpdateListener2 {
            override fun onUpdate(info: AdInfo3) {
                // Same case handling as showHighPriceAd, except that case 2 only reports the
                // price.
                when (AdStateOrdinalMap.loadSwitchMap[info.state.ordinal]) {
                    1 -> {
                        callback.onAdFinished()
                        return
                    }
                    2 -> {
                        callback.onPrice(info.price?.toInt())
                        return
                    }
                    3 -> {
                        callback.onAdFinished()
                        return
                    }
                    4 -> {
                        callback.reload()
                        return
                    }
                    5 -> {
                        callback.reload()
                        return
                    }
                    6 -> {
                        callback.onAdFinished()
                        return
                    }
                    7 -> {
                        callback.reload()
                        return
                    }
                    else -> {}
                }
                return
            }
        })
        adController?.show(activity)
        if (adController == null) callback.onAdFinished()
    }
}
