/*
 * Wraps GameNetSdk GET and POST requests so that each reply body is parsed by Gson into the
 * requested class and handed to a Kotlin callback. Both methods follow the same rule: a transport
 * failure, a non-2xx status or a JsonParseException each end in callback(null), so callers must
 * treat null as any kind of failure.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.relax.game.utils.net.GameNetSdk
import org.json.JSONObject

object JsonNetwork {
    fun <T> getJson(url: String, params: JSONObject, clazz: Class<T>, callback: (T?) -> Unit): Unit {
        GameNetSdk.Companion.get(url, params, object : GameNetSdk.Callback {
            override fun onFailure(response: GameNetSdk.Response) {
                callback(null)
            }

            override fun onResponse(response: GameNetSdk.Response) {
                // Only 2xx responses are parsed; anything else reports null
                if (response.code() in 200..299) {
                    // A fresh Gson instance is built per response, and a parse failure is turned
                    // into null.
                    callback(try { Gson().fromJson(response.body(), clazz) } catch (e: JsonParseException) { null })
                } else {
                    callback(null)
                }
            }
        })
    }

    /**
     * Mirrors getJson, but the request goes through GameNetSdk post.
     */
    fun <T> postJson(url: String, params: JSONObject, clazz: Class<T>, callback: (T?) -> Unit): Unit {
        GameNetSdk.Companion.post(url, params, object : GameNetSdk.Callback {
            override fun onFailure(response: GameNetSdk.Response) {
                callback(null)
            }

            override fun onResponse(response: GameNetSdk.Response) {
                // Only 2xx responses are parsed; anything else reports null
                if (response.code() in 200..299) {
                    callback(try { Gson().fromJson(response.body(), clazz) } catch (e: JsonParseException) { null })
                } else {
                    callback(null)
                }
            }
        })
    }
}
