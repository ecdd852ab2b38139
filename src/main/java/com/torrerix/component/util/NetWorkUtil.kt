package com.torrerix.component.util

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Makes the app's server interfaces (Retrofit with Gson) against the base URL set last. */
object NetWorkUtil {
    private var baseUrl = ""

    fun setBaseUrl(url: String) {
        baseUrl = url
    }

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    /** A [service] whose every call goes to the base URL set last at the time of the call. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(service: Class<T>): T =
        Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
            try {
                method.invoke(create(service), *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as T
}
