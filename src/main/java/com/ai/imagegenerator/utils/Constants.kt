/*
 * Process-wide state shared by the screens: the premium flag, the prompt languages and the styles
 * loaded at startup. All of it lives only in memory, so styles is empty again in a new process
 * until the splash reloads it.
 */
package com.ai.imagegenerator.utils

import com.ai.imagegenerator.data.model.Language
import com.ai.imagegenerator.data.remote.api.service.StyleResponse

object Constants {
    @JvmField
    var isPremium = false

    fun getIsPremium(): Boolean = isPremium

    fun setIsPremium(premium: Boolean) {
        isPremium = premium
    }

    /** The prompt languages; "en" prompts go to the generator untranslated. */
    val languages = arrayOf(
        Language("en", "English"),
        Language("es", "Español"),
        Language("fr", "Français"),
        Language("de", "Deutsch"),
        Language("pt", "Português"),
        Language("it", "Italiano"),
        Language("vi", "Tiếng Việt"),
        Language("ru", "Русский"),
        Language("ja", "日本語"),
        Language("ko", "한국어"),
        Language("zh-CN", "中文"),
        Language("hi", "हिन्दी"),
    )

    /** The styles that the splash screen loads. */
    var styles = ArrayList<StyleResponse>()
}
