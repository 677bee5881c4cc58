/*
 * Gson-mapped enhance result holding face entries, two face counts, output image strings and a
 * session id, each nullable when absent.
 */
package com.ai.imagegenerator.data.model

import com.google.gson.annotations.SerializedName

data class EnhanceResponse(
    @SerializedName("faces") val faces: ArrayList<FaceApp>?,
    @SerializedName("num_face_models") val num_face_models: Int?,
    @SerializedName("num_total_faces") val num_total_faces: Int?,
    @SerializedName("output_images") val output_images: ArrayList<String>?,
    @SerializedName("session_id") val session_id: String?,
    )
