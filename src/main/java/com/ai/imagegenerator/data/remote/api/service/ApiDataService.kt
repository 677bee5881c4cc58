/*
 * Retrofit call that fetches the style list the splash screen stores in Constants.styles.
 */
package com.ai.imagegenerator.data.remote.api.service

import retrofit2.http.GET

interface ApiDataService {
    @GET("styles")
    suspend fun getStyles(): ArrayList<StyleResponse>
}
