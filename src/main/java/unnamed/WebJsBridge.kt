/*
 * Exposes methods to web-page JavaScript through @JavascriptInterface, routing each call to the
 * host in HostHolder or to BitmapSaver. Host calls are skipped when HostHolder.host is null. Every
 * method except the image-saving one ignores its JSON argument.
 */
package unnamed

import android.webkit.JavascriptInterface
import android.widget.Toast
import com.torrerix.audit.TorreRixAuditSdk
import org.json.JSONObject

class WebJsBridge {
    /**
     * 获取头部参数（附带 apk 版本号）
     *
     * @param jsonObject
     * @return JSON 字符串
     */
    @JavascriptInterface
    fun getPheadString(jsonObject: JSONObject?): String {
        // Starts from AppInfoFacade's default JSON and adds the host's version name. When the host
        // or version name is null, put removes that key instead.
        val object1 = AppInfoFacade.getDefaultJson()
        object1.put(
            StringDecoder.encrypt(""),
            HostHolder.host?.versionName
        )

        return object1.toString()
    }

    /**
     * 反馈和其它
     *
     * @param jsonObject
     */
    @JavascriptInterface
    fun userFeedback(jsonObject: JSONObject) {
        HostHolder.host?.openSettings()
    }


    /**
     * 打开用户协议界面
     *
     * @param jsonObject
     */
    @JavascriptInterface
    fun openUserAgreement(jsonObject: JSONObject) {
        HostHolder.host?.login()
    }

    /**
     * 打开隐私政策页面
     *
     * @param jsonObject
     */
    @JavascriptInterface
    fun openPrivacyPage(jsonObject: JSONObject) {
        HostHolder.host?.exitApp()
    }

    /**
     * 退出登录
     *
     * @param jsonObject
     */
    @JavascriptInterface
    fun deactivatingAccount(jsonObject: JSONObject) {
        HostHolder.host?.logout()
    }

    /**
     * h5将图片保存到本地相册
     *
     * @param jsonObject base64 图片数据
     */
    @JavascriptInterface
    fun downloadImageInPhotoByBase64(jsonObject: JSONObject) {
        // When the storage permission check fails, nothing happens and no toast is shown.
        if (BitmapSaver.checkStoragePermission()) {
            val bitmap = BitmapSaver.decodeBase64Image(
                jsonObject.getString(
                    StringDecoder.encrypt("")
                )
            )
            // The toast text depends on whether saveBitmap succeeded, and the toast appears only
            // if there is a current activity.
            val activity = TorreRixAuditSdk.getInstance().currentActivity
            val msg = StringDecoder.encrypt(
                if (BitmapSaver.saveBitmap(
                        activity,
                        bitmap
                    )
                ) "" else ""
            )
            activity?.let {
                Toast.makeText(it, msg, Toast.LENGTH_LONG).show()
            }
        }
    }
}
