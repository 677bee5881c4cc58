/*
 * Retrofit call that uploads one image as a multipart part and returns the enhancer's reply, whose
 * output_images GenerateActivity downloads.
 */
package com.ai.imagegenerator.data.remote.api.service

import com.ai.imagegenerator.data.model.EnhanceResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiEnhancerService {
    @Multipart
    @POST("enhance")
    suspend fun enhanceImage(@Part file: MultipartBody.Part): EnhanceResponse
}
