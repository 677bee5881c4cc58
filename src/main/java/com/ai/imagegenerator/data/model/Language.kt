/*
 * Pairs a language code, such as "en", with the name shown for it.
 */
package com.ai.imagegenerator.data.model

data class Language(val code: String, val name: String)
