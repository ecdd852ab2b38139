// Stand-in for com.relax.game.utils.net.GameNetSdk (relax game network SDK, not served): a plain HTTP client
// over OkHttp. Requests go to the URL the caller gives; replies come back on OkHttp's thread.
package com.relax.game.utils.net

import android.util.Log
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

class GameNetSdk {

    interface Callback {
        fun onResponse(response: Response)
        fun onFailure(response: Response)
    }

    /** A finished request: HTTP status (-1 when no reply came) and the body text. */
    class Response(private val code: Int, private val body: String) {
        fun code(): Int = code
        fun statusCode(): Int = code
        fun body(): String = body
    }

    class Builder {
        internal var logEnabled = false
        internal var retry = true
        fun enableLog(enable: Boolean): Builder { logEnabled = enable; return this }
        fun needRetry(retry: Boolean): Builder { this.retry = retry; return this }
    }

    companion object {
        private var builder = Builder()
        private var client = OkHttpClient()

        @JvmStatic
        fun init(builder: Builder) {
            this.builder = builder
            client = OkHttpClient.Builder().retryOnConnectionFailure(builder.retry).build()
        }

        @JvmStatic
        fun isDebug(): Boolean = builder.logEnabled

        /** GET with the params as query parameters. */
        @JvmStatic
        fun get(url: String, params: JSONObject, callback: Callback) {
            val httpUrl = url.toHttpUrlOrNull()
            if (httpUrl == null) { callback.onFailure(Response(-1, "")); return }
            val b = httpUrl.newBuilder()
            params.keys().forEach { b.addQueryParameter(it, params.opt(it)?.toString()) }
            send(Request.Builder().url(b.build()).get().build(), callback)
        }

        /** POST with the params form-encoded. */
        @JvmStatic
        fun post(url: String, params: JSONObject, callback: Callback) {
            val form = FormBody.Builder()
            params.keys().forEach { form.add(it, params.opt(it)?.toString() ?: "") }
            request(url, callback) { it.post(form.build()) }
        }

        /** POST with the params as a JSON body. */
        @JvmStatic
        fun postJson(url: String, params: JSONObject, callback: Callback) {
            val body = params.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            request(url, callback) { it.post(body) }
        }

        private fun request(url: String, callback: Callback, method: (Request.Builder) -> Request.Builder) {
            val httpUrl = url.toHttpUrlOrNull()
            if (httpUrl == null) { callback.onFailure(Response(-1, "")); return }
            send(method(Request.Builder().url(httpUrl)).build(), callback)
        }

        private fun send(request: Request, callback: Callback) {
            if (builder.logEnabled) Log.d("GameNetSdk", "${request.method} ${request.url}")
            client.newCall(request).enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    callback.onFailure(Response(-1, e.message ?: ""))
                }

                override fun onResponse(call: Call, response: okhttp3.Response) {
                    val text = response.use { it.body?.string() ?: "" }
                    callback.onResponse(Response(response.code, text))
                }
            })
        }
    }
}
