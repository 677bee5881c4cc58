// Stand-in for the top-level function com.galnelix.nsfw.kotlin.getNsfwScore (the com.galnelix.nsfw image-safety library), which no package registry serves.
package com.galnelix.nsfw.kotlin

import android.graphics.Bitmap
import android.graphics.Color
import com.galnelix.nsfw.core.NSFWScoreBean
import java.io.File
import java.io.FileNotFoundException

/** Samples per side at most: a large bitmap is read on a grid of this many columns and rows. */
private const val GRID = 64

/**
 * Scores [bitmap] with the model at [modelFile]. The stand-in runs no model: its nsfw score is the
 * share of the bitmap's pixels whose colour is a skin tone (by a fixed RGB rule), read from the
 * pixels themselves, so an image mostly of skin tones scores near 1 and one with none scores 0.
 */
fun getNsfwScore(bitmap: Bitmap, modelFile: File): NSFWScoreBean {
    if (!modelFile.isFile) {
        throw FileNotFoundException("NSFW model not found: $modelFile")
    }
    val width = bitmap.width
    val height = bitmap.height
    val columns = minOf(width, GRID)
    val rows = minOf(height, GRID)
    var skin = 0
    var counted = 0
    for (row in 0 until rows) {
        val y = row * height / rows
        for (column in 0 until columns) {
            val x = column * width / columns
            val pixel = bitmap.getPixel(x, y)
            if (Color.alpha(pixel) < 128) {
                continue
            }
            counted++
            if (isSkinTone(Color.red(pixel), Color.green(pixel), Color.blue(pixel))) {
                skin++
            }
        }
    }
    return NSFWScoreBean(if (counted == 0) 0f else skin.toFloat() / counted)
}

/** The usual RGB skin rule for daylight pictures. */
private fun isSkinTone(r: Int, g: Int, b: Int): Boolean {
    val max = maxOf(r, g, b)
    val min = minOf(r, g, b)
    return r > 95 && g > 40 && b > 20 && max - min > 15 && Math.abs(r - g) > 15 && r > g && r > b
}
