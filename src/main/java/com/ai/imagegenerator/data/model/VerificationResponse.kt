/*
 * Gson-mapped exp and token; absent keys leave zero or null.
 */
package com.ai.imagegenerator.data.model

import com.google.gson.annotations.SerializedName

data class VerificationResponse(
    @SerializedName("exp")
    val exp: Long,
    @SerializedName("token")
    val token: String,
)
