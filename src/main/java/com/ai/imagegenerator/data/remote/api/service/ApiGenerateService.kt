package com.ai.imagegenerator.data.remote.api.service

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiGenerateService {
    /** Replies with the image itself; ratio is a title such as "2:3". */
    @GET("generate")
    suspend fun generateImage(
        @Query("prompt") prompt: String,
        @Query("style") style: String,
        @Query("ratio") ratio: String
    ): ResponseBody
}
