/*
 * One Gson-mapped face entry: nullable box integers, face_id and png string list.
 */
package com.ai.imagegenerator.data.model

import com.google.gson.annotations.SerializedName

data class FaceApp(
    @SerializedName("box") val box: ArrayList<Int>?,
    @SerializedName("face_id") val face_id: Int?,
    @SerializedName("png") val png: ArrayList<String>?,
)
