package com.torrerix.component.util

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
}
