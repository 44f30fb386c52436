/*
 * Builds one OkHttp client with 15-second connect and 30-second read and write timeouts, then
 * hands it to RxHttp together with the response converter and an on-disk response cache.
 */
package com.zennerio.core.http

import android.app.Application
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.ResponseConverter
import rxhttp.RxHttpPlugins

/**
 * Sets up RxHttp's OkHttp client and its response cache; requests go to ApiUrlConstants.BASE_URL.
 */
object RxHttpManager {

    fun init(context: Application) {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
        // The cache is a "RxHttpCache" folder inside cacheDir, so the system may clear it when
        // storage runs low.
        RxHttpPlugins.init(client)
            .setConverter(ResponseConverter)
            .setCache(File(context.cacheDir, "RxHttpCache"))
    }
}
