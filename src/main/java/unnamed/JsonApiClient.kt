/*
 * Sends JSON POST requests through the network SDK after adding shared app fields to the caller's
 * parameters, then parses a 2xx response body with Gson into the requested class. Every failure,
 * whether a non-2xx status, a transport error or an unparseable body, reaches the callback as
 * null.
 */
package unnamed

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject

/**
 * 通用网络请求工具，请求前自动附加公共参数。
 */
object JsonApiClient {

    /**
     * Writes the extra fields into the caller's own JSONObject, so reusing that object carries
     * them into the next request.
     */
    fun <T> postJson(url: String, params: JSONObject, clazz: Class<T>, callback: (T?) -> Unit) {
        params.put(StringCrypto.encrypt(""), UrlRouter.appId)
        params.put(StringCrypto.encrypt(""), UrlRouter.channel)
        GameNetSdk.post(url, params,
            object : GameNetSdk.Callback {
                override fun onResponse(response: GameNetSdk.Response) {
                    val code = response.statusCode()
                    if (code in 200..299) {
                        // Only JsonParseException is caught; any other error thrown while parsing
                        // is not turned into a null result.
                        val bean = try { Gson().fromJson(response.body(), clazz) } catch (e: JsonParseException) { null }
                        callback(bean)
                    } else callback(null)
                }

                override fun onFailure(response: GameNetSdk.Response) {
                    callback(null)
                }

            })

    }

    /**
     * Adds the user token on top of the app id and channel, and sends through the SDK's postJson
     * call rather than post.
     */
    fun <T> postJsonWithLog(url: String, params: JSONObject, clazz: Class<T>, callback: (T?) -> Unit) {
        params.put(StringCrypto.encrypt(""), UrlRouter.appId)
        params.put(StringCrypto.encrypt(""), UrlRouter.channel)
        params.put(StringCrypto.encrypt(""), UrlRouter.userToken)
        Log.e(StringCrypto.encrypt(""), StringCrypto.encrypt(""))
        GameNetSdk.postJson(url, params,
            object : GameNetSdk.Callback {
                override fun onResponse(response: GameNetSdk.Response) {
                    val code = response.statusCode()
                    if (code in 200..299) {
                        callback(try { Gson().fromJson(response.body(), clazz) } catch (e: JsonParseException) { null })
                    } else callback(null)
                }

                override fun onFailure(response: GameNetSdk.Response) {
                    callback(null)
                }

            })

    }
}
