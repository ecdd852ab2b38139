/*
 * Stand-in for the relax game SDK's network client (com.relax.game.utils.net.GameNetSdk), which cannot be had:
 * the calls the project makes, over OkHttp. Requests go to the URL the caller builds (its base-URL setting); each
 * answer is handed to the callback as it came: onResponse/onSuccess for any HTTP answer, onFailure/onError when
 * no answer came.
 */
package com.relax.game.utils.net

import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

class GameNetSdk private constructor() {

    class Builder {
        internal var logEnabled = false
        internal var needRetry = false
        internal var enabled = true

        fun enableLog(enable: Boolean) = apply { logEnabled = enable }

        fun logEnabled(enable: Boolean) = apply { logEnabled = enable }

        fun needRetry(retry: Boolean) = apply { needRetry = retry }

        fun enabled(enable: Boolean) = apply { enabled = enable }
    }

    /** An HTTP answer; code -1 and an empty body when none came. */
    class Response(private val code: Int, private val body: String) {
        fun code(): Int = code

        fun statusCode(): Int = code

        fun body(): String = body
    }

    interface Callback {
        fun onResponse(response: Response) {}

        fun onSuccess(response: Response) {}

        fun onFailure(response: Response) {}
    }

    interface RequestCallback {
        fun onResponse(response: Response) {}

        fun onSuccess(response: Response) {}

        fun onFailure(response: Response) {}

        fun onError(response: Response) {}
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
        private var builder = Builder()
        private var client = OkHttpClient()

        fun init(config: Builder) {
            builder = config
            client = OkHttpClient.Builder().retryOnConnectionFailure(config.needRetry).build()
        }

        fun isDebug(): Boolean = builder.logEnabled

        fun get(url: String, params: JSONObject, callback: Callback) = send({
            val httpUrl = url.toHttpUrl().newBuilder().apply {
                params.keys().forEach { key -> addQueryParameter(key, params.opt(key)?.toString()) }
            }.build()
            Request.Builder().url(httpUrl).get().build()
        }, callback::onResponse, callback::onSuccess, callback::onFailure)

        fun post(url: String, jsonBody: JSONObject, callback: Callback) =
            send({ postRequest(url, jsonBody) }, callback::onResponse, callback::onSuccess, callback::onFailure)

        fun post(url: String, jsonBody: JSONObject, callback: RequestCallback) =
            send({ postRequest(url, jsonBody) }, callback::onResponse, callback::onSuccess) {
                callback.onFailure(it)
                callback.onError(it)
            }

        fun postJson(url: String, jsonBody: JSONObject, callback: Callback) = post(url, jsonBody, callback)

        private fun postRequest(url: String, body: JSONObject): Request =
            Request.Builder().url(url).post(body.toString().toRequestBody(JSON)).build()

        /** A URL that is no HTTP URL gets no answer: the failure callback runs. */
        private fun send(
            request: () -> Request,
            onResponse: (Response) -> Unit,
            onSuccess: (Response) -> Unit,
            onFailure: (Response) -> Unit
        ) {
            val built = try {
                request()
            } catch (e: IllegalArgumentException) {
                onFailure(Response(-1, ""))
                return
            }
            client.newCall(built).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) = onFailure(Response(-1, ""))

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    val answer = response.use { Response(it.code, it.body?.string() ?: "") }
                    onResponse(answer)
                    onSuccess(answer)
                }
            })
        }
    }
}
