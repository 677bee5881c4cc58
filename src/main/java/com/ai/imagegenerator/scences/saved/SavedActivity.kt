/*
 * Shows one image from the file path passed in the "path" extra and lets the user share it.
 * initData stores mPath once in onCreate, before handleEvents sets the listeners, and the share
 * click later builds a content URI from that stored path.
 */
package com.ai.imagegenerator.scences.saved

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.ai.imagegenerator.R
import com.ai.imagegenerator.extensions.showShort
import com.ai.imagegenerator.scences.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.io.File

class SavedActivity: BaseActivity() {

    private var mPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved)
        initData()
        handleEvents()
    }

    private fun handleEvents(){
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.btnShare).setOnClickListener {
            // The authority is the package name plus ".provider", which must match a FileProvider
            // declared for the app, or getUriForFile throws.
            val imageURI = FileProvider.getUriForFile(
                applicationContext,
                applicationContext.applicationContext.packageName + ".provider",
                File(mPath)
            )
            if(imageURI != null){
                // ACTION_SEND with an image MIME type and the URI in EXTRA_STREAM offers the file
                // to any app in the chooser that accepts images.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "image/*"
                intent.putExtra(Intent.EXTRA_STREAM, imageURI)
                startActivity(Intent.createChooser(intent, "Share photos using"))
            }else{
                showShort("Sharing error")
            }

        }
    }

    private fun initData(){
        mPath = intent.getStringExtra("path").toString()
        // Both caches are skipped, so the image is read from the file each time rather than from
        // an earlier load of the same path.
        Glide.with(this)
                .load(mPath)
                .placeholder(R.drawable.ic_loading_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(findViewById<ImageView>(R.id.imgSaved))
    }
}
