/*
 * Checks an image before generation. The model file is copied from assets into internal storage if
 * it is absent, an NSFW helper is set up, and Glide decodes the image at the intent's path into a
 * bitmap. A score below 0.5 forwards the same path to GenerateActivity. A high score, a failed
 * helper setup or a failed load instead shows an error dialog whose button closes this screen. The
 * helper is released in onDestroy.
 */
package com.ai.imagegenerator.scences.checkimage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.ai.imagegenerator.R
import com.ai.imagegenerator.scences.base.BaseActivity
import com.ai.imagegenerator.scences.generate.GenerateActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.galnelix.nsfw.api.NSFWHelper
import com.galnelix.nsfw.core.NSFWConfig
import com.galnelix.nsfw.kotlin.getNsfwScore
import java.io.File
import java.io.FileOutputStream

class CheckNSImageActivity : BaseActivity() {
    private lateinit var storePath: File
    /**
     * True only after a helper was created; read when the bitmap arrives to choose between scoring
     * and the error dialog.
     */
    private var hasLib = false
    private var path: String = ""
    private var nsfwHelper: NSFWHelper? = null

    /**
     * Back presses do nothing, so the screen is left only by forwarding or through a dialog
     * button.
     */
    override fun onBackPressed() {

    }

    private fun copyAssetToFile(context: Context, assetFileName: String?): File {
        val file = File(context.filesDir, assetFileName)

        val inputStream = context.assets.open(assetFileName!!)
        val outputStream = FileOutputStream(file)
        val buffer = ByteArray(1024)
        var length: Int
        // Copies in 1024-byte chunks until read returns 0 or -1; an existing file with the same
        // name is overwritten.
        while (inputStream.read(buffer).also { length = it } > 0) {
            outputStream.write(buffer, 0, length)
        }
        inputStream.close()
        outputStream.close()

        return file
    }

    private fun initNsfwHelper() {
        // The stored model file is preferred; the asset-based setup is tried only when that file
        // is missing, and its failure clears hasLib and shows a toast instead of throwing.
        if (storePath.exists()) {
            nsfwHelper = NSFWHelper.init(
                NSFWConfig(
                    null,
                    storePath
                )
            )
            hasLib = true
        } else {
            try {
                nsfwHelper = NSFWHelper.init(
                    NSFWConfig(
                        assetManager = assets
                    )
                )
                hasLib = true
            } catch (e: Exception) {
                hasLib = false
                Toast.makeText(this, "未找到NSFW训练模型", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_nsimage)
        // A missing extra becomes the literal text "null" through toString.
        path = intent.getStringExtra("path").toString()
        storePath = File(filesDir, "nsfw.tflite")
        // Copying happens only when the file is absent; otherwise later launches reuse the stored
        // file.
        if (!storePath.exists()) {
            storePath = copyAssetToFile(this, "nsfw.tflite")
        }
        initNsfwHelper()
        Glide.with(this)
            .asBitmap() // 确保加载的是静态的Bitmap
            .load(path) // 传入图片的路径
            .diskCacheStrategy(DiskCacheStrategy.NONE) // 禁用磁盘缓存
            .skipMemoryCache(true) // 禁用内存缓存
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (hasLib) {
                        // Scoring reads the model straight from storePath rather than through
                        // nsfwHelper; for example, 0.3 forwards to generation, while 0.5 or above
                        // shows the sensitive-content dialog.
                        val score = getNsfwScore(resource, storePath)
                        Log.d("9999999999999", "score=${score.nsfw}")
                        if (score.nsfw < 0.5) {
                            val intent = Intent(this@CheckNSImageActivity, GenerateActivity::class.java).apply {
                                putExtra("path", path)
                            }
                            startActivity(intent)
                            // Finishing here keeps this check screen out of the back stack behind
                            // GenerateActivity.
                            finish()
                        } else {
                            showDialogError("Inappropriate sensitive content",  "Please try with healthier content and avoid using 18+ content.", "Close") {
                                finish()
                            }
                        }
                    } else {
                        showDialogError("Processing error",  "Please check your connection and try again later.", "Close") {
                            finish()
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }

                // A missing or undecodable image ends the check with the same error dialog.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    showDialogError("Processing error",  "Please check your connection and try again later.", "Close") {
                        finish()
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        nsfwHelper?.destroyFactory()
    }
}
