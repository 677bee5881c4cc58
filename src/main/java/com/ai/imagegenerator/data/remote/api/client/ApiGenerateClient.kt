/*
 * Caches a Retrofit ApiGenerateService built on the first read of instance. It uses lenient Gson
 * and takes its base URL from the imagegenerator.server property, or else a fixed host.
 */
package com.ai.imagegenerator.data.remote.api.client

import com.ai.imagegenerator.data.remote.api.service.ApiGenerateService
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiGenerateClient {
    companion object {
        private var cachedService: ApiGenerateService? = null

        val instance: ApiGenerateService
            get() {
                if (cachedService == null) {
                    // Each timeout is 120 seconds, double the other two clients. OkHttp fails the
                    // call if connecting, or any gap between reads or writes, exceeds that.
                    val client = OkHttpClient.Builder()
                        .connectTimeout(120, java.util.concurrent.TimeUnit.SECONDS)
                        .readTimeout(120, java.util.concurrent.TimeUnit.SECONDS)
                        .writeTimeout(120, java.util.concurrent.TimeUnit.SECONDS)
                        .build()
                    val gson = GsonBuilder().setLenient().create()
                    // Retrofit rejects a base URL whose path lacks a trailing slash, so a property
                    // override must end in one.
                    cachedService = Retrofit.Builder()
                        .baseUrl(System.getProperty("imagegenerator.server", "https://image-generation.perchance.org/"))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiGenerateService::class.java)
                }
                return cachedService!!
            }
    }
}
