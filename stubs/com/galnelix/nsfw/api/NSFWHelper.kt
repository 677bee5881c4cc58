// Stand-in for com.galnelix.nsfw.api.NSFWHelper (the com.galnelix.nsfw image-safety library), which no package registry serves.
package com.galnelix.nsfw.api

import com.galnelix.nsfw.core.NSFWConfig
import java.io.FileNotFoundException

/**
 * The classifier set up from a config. The stand-in runs no model (the shipped nsfw.tflite is a
 * placeholder): init checks that the config's model opens, and fails when it does not.
 */
class NSFWHelper private constructor() {

    /** The stand-in holds nothing to release. */
    fun destroyFactory() {
    }

    companion object {
        fun init(config: NSFWConfig): NSFWHelper {
            val file = config.modelFile
            if (file != null) {
                if (!file.isFile) {
                    throw FileNotFoundException("NSFW model not found: $file")
                }
            } else {
                config.assetManager!!.open(NSFWConfig.MODEL_ASSET).close()
            }
            return NSFWHelper()
        }
    }
}
