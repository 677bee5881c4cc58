/*
 * Pairs a title string with an Int idImage; not Gson-annotated.
 */
package com.ai.imagegenerator.data.model

data class Ratio (
    val title: String,
    val idImage: Int)
