/*
 * One entry of the styles endpoint; its name is sent as the style query when generating.
 */
package com.ai.imagegenerator.data.remote.api.service

import com.google.gson.annotations.SerializedName

data class StyleResponse(
    @SerializedName("url") val url: String,
    @SerializedName("name") val name: String,
    @SerializedName("vip") val vip: Boolean,
)
