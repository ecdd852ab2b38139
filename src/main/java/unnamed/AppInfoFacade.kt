/*
 * Exposes one entry object whose methods each forward to a single helper for device id storage,
 * notification state, process name, product info or device-info JSON. The no-argument JSON methods
 * take their context from SdkManager.getApplication(), so that application must be available
 * before they run.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

object AppInfoFacade {

    fun saveDeviceId(deviceId: String) {
        DeviceIdStore.save(deviceId)
    }

    fun isEnabled(context: Context): Boolean {
        return PrivacyStatus.isNotificationEnabled(context)
    }

    fun getAppId(context: Context): String {
        return PackageHelper.getProcessName(context)
    }

    /**
     * This only opens notification settings through PrivacyStatus, and nothing held in this object
     * is cleared.
     */
    fun resetState(context: Context) {
        PrivacyStatus.openNotificationSettings(context)
    }

    fun getProductInfo(context: Context, prdId: String): String {
        return ProductInfoProvider.getProductInfo(context, prdId)
    }

    fun getDefaultJson(context: Context): JSONObject {
        return SdkManager.buildDeviceInfo(context)
    }

    fun getExtraJson(): JSONObject {
        return ParamsBuilder.buildDeviceParams(SdkManager.getApplication())
    }

    fun getDefaultJson(): JSONObject {
        return getDefaultJson(SdkManager.getApplication())
    }
}
