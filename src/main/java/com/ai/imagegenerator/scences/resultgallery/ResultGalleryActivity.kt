/*
 * Lists the jpg and mp4 files in the app's private resultgallerys folder and lets the user delete
 * one or open it in SavedActivity. onCreate calls initData, which builds the adapter and loading
 * dialog and then starts a background scan, and then handleEvents wires the back and edit buttons.
 * The scan fills the shared path list that the adapter shows, and the delete and open callbacks
 * look up rows by index in that same list. The loading dialog is shown before each background job
 * starts.
 */
package com.ai.imagegenerator.scences.resultgallery

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ai.imagegenerator.R
import com.ai.imagegenerator.extensions.gone
import com.ai.imagegenerator.extensions.visible
import com.ai.imagegenerator.scences.base.BaseActivity
import com.ai.imagegenerator.scences.resultgallery.adapter.ResultGalleryAdapter
import com.ai.imagegenerator.scences.saved.SavedActivity

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResultGalleryActivity : BaseActivity() , ResultGalleryAdapter.OnItemResultListener {
    lateinit var mDialog: Dialog
    /**
     * Absolute file paths, handed to the adapter in initData; each row's position is an index into
     * this list.
     */
    lateinit var mGallerys: ArrayList<String>
    lateinit var mResultGalleryAdapter: ResultGalleryAdapter
    private fun getImageFiles() {
        mDialog.show()
        // File work runs on the IO dispatcher, and every view or dialog change switches back to
        // Main, because views may only be touched on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val directory = File(filesDir, "resultgallerys")
            if (directory.exists() && directory.isDirectory) {
                val files = directory.listFiles()
                if (files != null) {
                    // Gathered here, and added to the adapter's list on the main thread.
                    val found = ArrayList<String>()
                    files.forEach { file ->
                        if (file.isFile) {
                            val fileExtension = file.extension
                            val validExtensions = arrayOf("jpg", "mp4")
                            // The match is exact and case-sensitive, so files such as a.JPG or
                            // b.png are skipped.
                            if (validExtensions.contains(fileExtension)) {
                                found.add(file.absolutePath)

                            }
                        }
                    }
                    withContext(Dispatchers.Main)
                    {
                        mGallerys.addAll(found)
                        mResultGalleryAdapter.notifyDataSetChanged()
                    }
                }
            } else {
                withContext(Dispatchers.Main)
                {
                    findViewById<LinearLayout>(R.id.layoutEmpty).visible()
                    findViewById<RecyclerView>(R.id.rvGallery).gone()
                    mDialog.dismiss()
                }
                // No gallery folder: the empty state is already shown
                return@launch
            }
            // This is also reached when listFiles returns null, which leaves the list empty; with
            // zero matching files the size is 0, so the empty layout shows and the grid is hidden.
            withContext(Dispatchers.Main)
            {
                if (mGallerys.size == 0) {
                    findViewById<LinearLayout>(R.id.layoutEmpty).visible()
                    findViewById<RecyclerView>(R.id.rvGallery).gone()
                }
                mDialog.dismiss()
            }
        }
    }
    private fun handleEvents(){
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.btnEdit).setOnClickListener {
            // Flipping the flag and then notifying rebinds every row in the new mode, and the
            // button label switches between done and edit to match.
            mResultGalleryAdapter.isEdit = !mResultGalleryAdapter.isEdit
            if(mResultGalleryAdapter.isEdit){
                findViewById<TextView>(R.id.btnEdit).setText(getString(R.string.txt_done))
            }else{
                findViewById<TextView>(R.id.btnEdit).setText(getString(R.string.txt_edit))
            }
            mResultGalleryAdapter.notifyDataSetChanged()
        }
    }
    private fun initData(){
        mGallerys = ArrayList()
        mResultGalleryAdapter = ResultGalleryAdapter(this , mGallerys , false , this)
        findViewById<RecyclerView>(R.id.rvGallery).adapter = mResultGalleryAdapter
        mDialog  = Dialog(this)
        mDialog.setContentView(R.layout.dialog_loading)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.setCancelable(false)
        // This is called last, after the dialog and adapter exist, because the scan shows the
        // dialog and fills the adapter's list.
        getImageFiles()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_result_gallery)
        // initData must run before handleEvents, because the edit listener reads the adapter.
        initData()
        handleEvents()

    }

    override fun onDeleteClick(position: Int) {
        // Ignores a stale position; for example, position 3 is dropped when only 3 paths remain.
        if(position < mGallerys.size) {
            mDialog.show()
            CoroutineScope(Dispatchers.IO).launch {
                // The path is looked up by index on the IO thread and the file is removed from
                // disk before switching to Main.
                val deleteImage = mGallerys[position]
                File(deleteImage).delete()
                withContext(Dispatchers.Main, OnImageDeleted(this@ResultGalleryActivity, position))
            }
        }
    }

    override fun onItemImageClick(position: Int) {
        // Same bounds check as delete; the chosen path is passed to SavedActivity under the "path"
        // extra key.
        if(position<mGallerys.size) {
            val path = mGallerys[position]
            val intent = Intent(this, SavedActivity::class.java)
            intent.putExtra("path", path)
            startActivity(intent)
        }
    }
}
