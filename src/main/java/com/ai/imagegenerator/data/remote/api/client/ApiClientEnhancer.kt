/*
 * Lazily builds and caches a Retrofit ApiEnhancerService behind the instance getter. The first
 * read assembles an OkHttp client with 60-second timeouts and a lenient Gson converter, and later
 * reads reuse the stored service.
 */
package com.ai.imagegenerator.data.remote.api.client

import com.ai.imagegenerator.data.remote.api.service.ApiEnhancerService
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientEnhancer {
    companion object {
        private var cachedService: ApiEnhancerService? = null

        val instance: ApiEnhancerService
            get() {
                if (cachedService == null) {
                    val client = OkHttpClient.Builder()
                        .connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                        .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                        .writeTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
                        .build()

                    // Lenient parsing accepts loosely formed JSON, such as unquoted names, instead
                    // of failing the call.
                    val gson = GsonBuilder().setLenient().create()

                    cachedService = Retrofit.Builder()
                        .baseUrl(System.getProperty("imagegenerator.server", "https://be-prod-1.snapedit.app/"))
                        .client(client)
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .build()
                        .create(ApiEnhancerService::class.java)
                }
                // Non-null here because the branch above fills the field and nothing clears it.
                return cachedService!!
            }
    }
}
