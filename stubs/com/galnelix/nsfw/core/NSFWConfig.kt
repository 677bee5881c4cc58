// Stand-in for com.galnelix.nsfw.core.NSFWConfig (the com.galnelix.nsfw image-safety library), which no package registry serves.
package com.galnelix.nsfw.core

import android.content.res.AssetManager
import java.io.File

/**
 * Where the model comes from: [modelFile] when given, else the asset [MODEL_ASSET] of
 * [assetManager].
 */
class NSFWConfig(
    val assetManager: AssetManager?,
    val modelFile: File? = null
) {
    companion object {
        const val MODEL_ASSET = "nsfw.tflite"
    }
}
