/*
 * Each property reads and writes its own key in one private preferences file, so a value set here
 * is seen by every later read, in this process or a new one.
 */
package com.ai.imagegenerator.data.source.local.sharepref

import android.content.Context
import android.content.SharedPreferences

/**
 * The user's choices that outlive the app: the prompt language and the selected style's index.
 */
class SharedPrefsImpl(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("image_ai_prefs", Context.MODE_PRIVATE)

    /**
     * Falls back to "en" when unset, which MainActivity takes as needing no translation.
     */
    var langCode: String
        get() = prefs.getString("lang_code", "en") ?: "en"
        set(value) = prefs.edit().putString("lang_code", value).apply()

    var langName: String
        get() = prefs.getString("lang_name", "English") ?: "English"
        set(value) = prefs.edit().putString("lang_name", value).apply()

    /**
     * Defaults to 0; it indexes Constants.styles, so it must stay below that list's size.
     */
    var indexStyleSelected: Int
        get() = prefs.getInt("index_style_selected", 0)
        set(value) = prefs.edit().putInt("index_style_selected", value).apply()
}
