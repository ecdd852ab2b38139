/*
 * Builds a JSON report of app, channel, device and ad SDK details, together with a timestamp and a
 * signature. buildSignedJson nests the map from buildParams under one key. It then joins the
 * product id, device id, timestamp and a stored secret into a sign string and stores only the
 * DigestUtils.digestText result of it. Keys and separators all come from StringCrypto.encrypt
 * calls. GameBusinessSdk.instance must be ready, with a context, before either public method is
 * called.
 */
package unnamed

import com.ju.lang.ad.TorreRixAdSdk
import com.relax.game.business.api.GameBusinessSdk
import com.relax.game.business.config.CommonConfig
import org.json.JSONObject

object SdkReportBuilder {
    
    /**
     * Read only by generateSign, where it is appended last, so it affects the digest without
     * appearing in the JSON.
     */
    private var signSecret: String = StringCrypto.encrypt("")
    
    /**
     * 构建数据并签名
     */
    fun buildSignedJson(): JSONObject {

        val root = JSONObject()
        
        //NestedParams
        val paramsKey = StringCrypto.encrypt("")
        val paramsMap = buildParams()
        // The map's entries become a nested object under one key rather than sitting at the root.
        root.put(paramsKey, JSONObject(paramsMap))
        
        //Timestamp
        val timestamp = System.currentTimeMillis()
        
        //生成签名
        val sign = generateSign(timestamp)
        
        // The same timestamp went into the sign string; reading the clock again here would make
        // the field disagree with the digest.
        root.put(StringCrypto.encrypt(""), timestamp.toString())
        // Only the digest is stored; the raw sign string, which holds the secret, is never put
        // into the output.
        root.put(StringCrypto.encrypt(""), DigestUtils.digestText(sign))
        
        return root
    }
    
    /**
     * 生成签名
     */
    private fun generateSign(timestamp: Long): String {
        // The order is prefix, product id, separator, device id, separator, timestamp, separator,
        // secret; changing any part or the order changes the digest.
        val buffer = StringBuilder()
        buffer.append(StringCrypto.encrypt(""))
        buffer.append(GameBusinessSdk.instance.getProductId())
        buffer.append(StringCrypto.encrypt(""))
        buffer.append(DeviceInfo2.getDeviceId(GameBusinessSdk.instance.getContext()))
        buffer.append(StringCrypto.encrypt(""))
        buffer.append(timestamp)
        buffer.append(StringCrypto.encrypt(""))
        buffer.append(signSecret)
        return buffer.toString()
    }
    
    /**
     * 构建业务参数
     */
    fun buildParams(): Map<String, Any> {
        // Keys come from separate StringCrypto.encrypt calls, so if two of them return equal
        // strings, the later put replaces the earlier value.
        val params = HashMap<String, Any>()
        val sdk = GameBusinessSdk.instance
        val config = CommonConfig
        val deviceInfo2 = DeviceIdProvider2
        
        params[StringCrypto.encrypt("")] = sdk.getProductName()
        params[StringCrypto.encrypt("")] = AppInfo.appCode
        params[StringCrypto.encrypt("")] = ""
        params[StringCrypto.encrypt("")] = sdk.getVersionName()
        params[StringCrypto.encrypt("")] = sdk.getVersionCode()
        params[StringCrypto.encrypt("")] = config.activityChannel
        params[StringCrypto.encrypt("")] = deviceInfo2.getChannel(sdk.getContext(), sdk.getDefaultChannel())
        params[StringCrypto.encrypt("")] = DeviceInfo2.getLanguage2()
        
        params[StringCrypto.encrypt("")] = DeviceInfo2.getScreenSize(sdk.getContext())
        params[StringCrypto.encrypt("")] = DeviceInfo2.getOsVersion()
        params[StringCrypto.encrypt("")] = DeviceInfo2.getModel()
        params[StringCrypto.encrypt("")] = ""
        params[StringCrypto.encrypt("")] = 0
        params[StringCrypto.encrypt("")] = StringCrypto.encrypt("")
        params[StringCrypto.encrypt("")] = deviceInfo2.getParityFlag(sdk.getContext())
        params[StringCrypto.encrypt("")] = deviceInfo2.getLastDigit(sdk.getContext())
        // The ad SDK version is read only after isInit reports true; otherwise 0 is reported.
        params[StringCrypto.encrypt("")] = if (TorreRixAdSdk.getInstance().isInit()) {
            TorreRixAdSdk.getInstance().sdkVersionCode
        } else {
            0
        }
        
        params[StringCrypto.encrypt("")] = config.sdkUserId
        params[StringCrypto.encrypt("")] = config.sdkUUID
        params[StringCrypto.encrypt("")] = DeviceInfo2.getBrand()
        params[StringCrypto.encrypt("")] = sdk.getProductId()
        params[StringCrypto.encrypt("")] = ""
        // A null ad config or a null cdid both fall back to an empty string.
        params[StringCrypto.encrypt("")] = TorreRixAdSdk.getInstance().getAdConfig()?.cdid ?: ""
        params[StringCrypto.encrypt("")] = ""
        
        // If one hash call throws, the entries already put stay in the map, the later ones are
        // skipped, and the map is still returned.
        try{
          params[StringCrypto.encrypt("")] = ShaUtils.hashContent(deviceInfo2.getDeviceInfo(sdk.getContext()))
          params[StringCrypto.encrypt("")] = ShaUtils.hashContent(deviceInfo2.getDeviceId(sdk.getContext()))
          params[StringCrypto.encrypt("")] = ShaUtils.hashContent(deviceInfo2.getAdId(sdk.getContext()))
        }catch (e:Exception){
           // The exception is only printed, so callers never learn that the hashed fields are
           // missing.
           e.printStackTrace()
        }
        return params
    }
}
