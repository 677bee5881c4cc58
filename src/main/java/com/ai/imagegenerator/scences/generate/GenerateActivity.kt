/*
 * Shows an image file passed by path and keeps copies of it in the app's private result folder.
 * Both buttons stream into saveToGallery, which names each copy by the current millisecond:
 * Download copies the local file, while the HD path uploads it, downloads the first url the
 * enhancer returns and saves that. File and network work runs on the IO dispatcher, and views are
 * touched only after switching back to Main. initData sets mPath and mDialog before handleEvents
 * attaches any listener, so every handler can rely on both.
 */
package com.ai.imagegenerator.scences.generate

import android.app.Dialog
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.ai.imagegenerator.R
import com.ai.imagegenerator.data.remote.api.client.ApiClientEnhancer
import com.ai.imagegenerator.extensions.gone
import com.ai.imagegenerator.extensions.showShort
import com.ai.imagegenerator.extensions.visible
import com.ai.imagegenerator.scences.ads.BaseAdsActivity
import com.ai.imagegenerator.scences.generate.adapter.SlideResultAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.InputStream

/**
 * Shows the generated image at "path". Download keeps it in the result gallery; Download HD, once
 * the ads sheet lets it through, sends it to the enhancer and keeps the enhanced image too.
 */
class GenerateActivity : BaseAdsActivity() {
    private var mPath = ""
    private lateinit var mDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate)
        initData()
        handleEvents()
    }

    private fun initData() {
        // toString() turns a missing extra into the text "null" rather than a null path, so later
        // File(mPath) calls still run and fail when the file is opened.
        mPath = intent.getStringExtra("path").toString()
        // Caching is off in memory and on disk, so reopening the same path shows the file's
        // current contents.
        Glide.with(this)
            .load(mPath)
            .placeholder(R.drawable.ic_loading_image)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(findViewById<ImageView>(R.id.imgResult))
        mDialog = Dialog(this)
        mDialog.setContentView(R.layout.dialog_loading)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Not cancelable, so the user cannot dismiss it while the enhance request runs; both the
        // success and the failure branch of closeRewardAds dismiss it.
        mDialog.setCancelable(false)
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.btnDownload).setOnClickListener {
            // This scope is not tied to the activity, so the copy goes on even if the screen
            // closes first.
            CoroutineScope(Dispatchers.IO).launch {
                File(mPath).inputStream().use { saveToGallery(it) }
                withContext(Dispatchers.Main) {
                    showShort(getString(R.string.txt_saved))
                }
            }
        }
        findViewById<TextView>(R.id.btnDownloadHD).setOnClickListener {
            showAdsPremiumDialog()
        }
    }

    /** Copies the image into filesDir/resultgallerys, the folder ResultGalleryActivity lists. */
    private fun saveToGallery(image: InputStream) {
        val directory = File(filesDir, "resultgallerys")
        // mkdirs does nothing when the folder already exists, so each save can call it.
        directory.mkdirs()
        // Millisecond names keep earlier saves apart; two saves in the same millisecond share a
        // name, and the second overwrites the first.
        File(directory, "${System.currentTimeMillis()}.jpg").outputStream().use { image.copyTo(it) }
    }

    /** Runs for a premium user at once, and for a free one after the rewarded ad. */
    override fun closeRewardAds() {
        mDialog.show()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val file = File(mPath)
                // The part is named "file" and typed image/jpeg whatever the file holds;
                // asRequestBody streams the file instead of loading it into memory.
                val part = MultipartBody.Part.createFormData(
                    "file", file.name, file.asRequestBody("image/jpeg".toMediaType())
                )
                val outputImages = ApiClientEnhancer.instance.enhanceImage(part).output_images
                // A null or empty list goes to the catch block, so the user sees the error dialog
                // rather than a failure on outputImages[0].
                if (outputImages.isNullOrEmpty()) throw IllegalStateException("No enhanced image")
                // Only the first url is downloaded and saved, though the pager below is given
                // every url the enhancer returned.
                val request = Request.Builder().url(outputImages[0]).build()
                // use closes the response once the body has been copied or an exception is thrown.
                OkHttpClient().newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code}")
                    // OkHttp gives a non-null body for responses returned by execute, which is why
                    // the !! holds here.
                    response.body!!.byteStream().use { saveToGallery(it) }
                }
                withContext(Dispatchers.Main) {
                    mDialog.dismiss()
                    // From here on the pager takes the single image's place for the rest of the
                    // screen's life.
                    findViewById<ImageView>(R.id.imgResult).gone()
                    findViewById<ViewPager2>(R.id.view).apply {
                        adapter = SlideResultAdapter(outputImages)
                        visible()
                    }
                    showShort(getString(R.string.txt_saved))
                }
            } catch (e: Exception) {
                // Any failure, from the upload to the file write, ends here with the dialog closed
                // and a generic connection message.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    mDialog.dismiss()
                    showDialogError(getString(R.string.txt_sorry), "Please check your connection and try again later.", "Close") {
                    }
                }
            }
        }
    }
}
