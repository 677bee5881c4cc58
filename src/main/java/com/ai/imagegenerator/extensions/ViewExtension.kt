/*
 * Extension helpers that set or test a view's visibility and show a short toast with the given
 * text from any Context.
 */
package com.ai.imagegenerator.extensions

import android.content.Context
import android.view.View
import android.widget.Toast

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Only VISIBLE returns true, so both INVISIBLE and GONE report false.
 */
fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

fun Context.showShort(title: String) {
    Toast.makeText(this, title, Toast.LENGTH_SHORT).show()
}
