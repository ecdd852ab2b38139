/*
 * Builds a JSON map of device-state indicators and posts it to an indicator-collection endpoint.
 * Most indicators are compared with the last value saved in the "SceneAdExt_SP" preference store
 * and are sent only when changed or when forceReport is set, so routine calls upload just the
 * differences. The stored value is updated as soon as a key is added, before the request is sent.
 * The target host depends on SdkConfig3.networkType, and the URL is signed before the request is
 * built and sent.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.android.volley.Response
import com.blankj.utilcode.util.NetworkUtils
import org.json.JSONObject

/**
 * 扩展指标上报工具类
 */
class ExtIndicatorReporter(context: Context) : BaseRequest3(context) {
    @JvmField
    val context2: Context = context

    fun reportIndicator(forceReport: Boolean, rotRdid: String?, is00000Report: Boolean, appCommCollection: Boolean?, is11023Report: Boolean, is11024Report: Boolean, successListener: Response.Listener<JSONObject>?, errorListener: Response.ErrorListener?) {
        val params = JSONObject()
        val sp = PrefStore(context2, "SceneAdExt_SP")
        try {
            // Keys 00000, 11023 and 11024 are driven by caller flags rather than by comparison
            // with a stored value.
            if(is00000Report){
                params.put("00000","1")
            }
            val lastRdid = sp.getString("ext_shumeng_json")
            // Example: stored "a" and rotRdid "b" without force skips this branch but hits the
            // next one, sending "b". Stored "a" and rotRdid "a" sends nothing.
            if (!TextUtils.isEmpty(rotRdid) && (forceReport || TextUtils.isEmpty(lastRdid))) {
                params.put("11001", rotRdid)
                sp.putString("ext_shumeng_json", rotRdid)
            } else if (lastRdid != rotRdid) {
                params.put("11001", rotRdid)
                sp.putString("ext_shumeng_json", rotRdid)
            }

            // A null appCommCollection leaves 11002 out of the map entirely.
            if (appCommCollection != null) {
                params.put("11002", if (appCommCollection) "1" else "0")
            }

            val isRoot = DeviceStateChecker.isRoot()
            val lastIsRoot = sp.getBoolean("ext_is_root")
            // Example: isRoot true and stored false adds "11003"="1" and stores true, so the next
            // unforced call with root still true omits 11003.
            if (forceReport || lastIsRoot != isRoot) {
                params.put("11003", if (isRoot) "1" else "0")
                sp.putBoolean("ext_is_root", isRoot)
            }
            val isAccessibilityEnabled = DeviceStateChecker.isAccessibilityEnabled(context2)
            val lastIsAccessibilityEnabled = sp.getBoolean("ext_is_accessibility_enabled")
            if (forceReport || lastIsAccessibilityEnabled != isAccessibilityEnabled) {
                params.put("11004", if (isAccessibilityEnabled) "1" else "0")
                sp.putBoolean("ext_is_accessibility_enabled", isAccessibilityEnabled)
            }
            val isUsbDebugEnabled = DeviceStateChecker.isUsbDebugEnabled(context2)
            val lastIsUsbDebugEnabled = sp.getBoolean("ext_is_usb_debug_setting")
            if (forceReport || lastIsUsbDebugEnabled != isUsbDebugEnabled) {
                params.put("11005", if (isUsbDebugEnabled) "1" else "0")
                sp.putBoolean("ext_is_usb_debug_setting", isUsbDebugEnabled)
            }
            val isSimCardReady = DeviceStateChecker.isSimCardReady()
            val lastIsSimCardReady = sp.getBoolean("ext_is_sim_card_ready")
            if (forceReport || lastIsSimCardReady != isSimCardReady) {
                params.put("11006", if (isSimCardReady) "1" else "0")
                sp.putBoolean("ext_is_sim_card_ready", isSimCardReady)
            }
            val isXPosedExist = DeviceStateChecker.isXposedExist()
            val lastIsXPosedExist = sp.getBoolean("ext_is_xposed_exist")
            if (forceReport || lastIsXPosedExist != isXPosedExist) {
                params.put("11007", if (isXPosedExist) "1" else "0")
                sp.putBoolean("ext_is_xposed_exist", isXPosedExist)
            }

            val isWifiConnected = NetworkUtils.isWifiConnected()
            val isLastWifiConnected = sp.getBoolean("ext_is_wifi")
            if(forceReport || isLastWifiConnected != isWifiConnected){
                params.put("11008",if(isWifiConnected) "1" else "0")
                sp.putBoolean("ext_is_wifi", isWifiConnected)
            }

            val isVpnConnected = DeviceStateChecker.isVpnConnected(context2)
            val isLastVpnConnected = sp.getBoolean("ext_is_vpn_connected")
            if(forceReport || isLastVpnConnected != isVpnConnected){
                params.put("11020",if(isVpnConnected) "1" else "0")
                sp.putBoolean("ext_is_vpn_connected", isVpnConnected)
            }

            if(is11023Report){
                params.put("11023","1")
            }

            // The proxy state is read and sent on a forced report even when is11024Report is
            // false.
            if(forceReport || is11024Report){
                params.put("11024",if(DeviceStateChecker.isProxyEnabled(context2)) "1" else "0")
            }

            // The operator name is not cached, so it is sent only on forced reports.
            if(forceReport) {
                params.put("11010", NetworkUtils.getNetworkOperatorName())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Logger3.info("ext", "接口传参：$params")
        val gm = ServiceLocator.get(SdkConfig3::class.java)
        // networkType 0 selects the test host. Any other value, or no registered SdkConfig3,
        // selects the production host.
        val url = if (gm != null){
            if (gm.networkType == 0){
                "http://commerce-test.example/"
            }else {
                "https://indicator-server.example/"
            }
        } else {
            "https://indicator-server.example/"
        }
        val sign = ParamsBuilder.buildSign(url,
            "publish_indicator_collect_service",
            "/api/indicator/collect/uploadIndicator")

        // Method code 1 matches Volley's POST constant, and the params map is sent as the JSON
        // body.
        JsonRequestBuilder.newBuilder(SdkManager.getApplication()).url(sign)
            .json(params)
            .onSuccess(successListener)
            .onError(errorListener)
            .method(1).build().send()
    }

    /**
     * Returns null because reportIndicator builds its full signed URL itself.
     */
    override fun getBaseUrl(): String? {
        return null
    }
}
