/*
 * Takes a prompt, a style and a ratio and turns them into a generated image saved as
 * filesDir/generate.jpg, which CheckNSImageActivity then receives by path. Non-English prompts
 * pass through translatePrompt first, whose listener hands the translated text to generateImage,
 * so both routes share one loading dialog and one error dialog. The style choice lives in
 * preferences and in the style adapter, and the two launchers re-read preferences when their
 * screens return RESULT_OK. The ratio choice lives only in its adapter. Constants.styles must
 * already be filled, since the adapter and generateImage index into it.
 */
package com.ai.imagegenerator.scences.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.ai.imagegenerator.R
import com.ai.imagegenerator.data.model.Ratio
import com.ai.imagegenerator.data.remote.api.client.ApiGenerateClient
import com.ai.imagegenerator.data.remote.api.client.TranslateAPI
import com.ai.imagegenerator.extensions.showShort
import com.ai.imagegenerator.scences.base.BaseActivity
import com.ai.imagegenerator.scences.checkimage.CheckNSImageActivity
import com.ai.imagegenerator.scences.chooselanguage.ChooseLanguageActivity
import com.ai.imagegenerator.scences.liststyle.ListStyleActivity
import com.ai.imagegenerator.scences.main.adapter.RatioAdapter
import com.ai.imagegenerator.scences.main.adapter.StyleAdapter
import com.ai.imagegenerator.scences.premium.PremiumActivity
import com.ai.imagegenerator.scences.setting.SettingActivity
import com.ai.imagegenerator.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class MainActivity : BaseActivity(), StyleAdapter.OnItemStyleListener, RatioAdapter.OnItemRatioListener {
    private lateinit var mStyleAdapter: StyleAdapter
    private lateinit var mRatioAdapter: RatioAdapter
    private lateinit var mDialog: Dialog

    /**
     * The chosen entry's title is sent as the ratio query; entry 0 is selected whenever the screen
     * is created.
     */
    private val ratios = arrayOf(
        Ratio("1:1", R.drawable.ratio_1_1),
        Ratio("2:3", R.drawable.ratio_2_3),
        Ratio("3:2", R.drawable.ratio_3_2),
    )

    // ListStyleActivity stores the chosen index itself, so RESULT_OK only asks for a re-read.
    private val listStyleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Reading the stored index keeps the adapter in step with preferences, and scrolling
            // brings the chosen item into view in rvStyle.
            mStyleAdapter.indexSelected = sharedPrefsImpl.indexStyleSelected
            mStyleAdapter.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rvStyle).scrollToPosition(mStyleAdapter.indexSelected)
        }
    }

    private val languageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Only the name needs refreshing, because the code is read from preferences again at
            // each Generate tap.
            findViewById<TextView>(R.id.txtLanguage).text = sharedPrefsImpl.langName
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initData()
        handleEvents()
    }

    private fun initData() {
        // The stored index is used as is, so it must fall within Constants.styles, which the
        // splash screen fills before opening this screen.
        mStyleAdapter = StyleAdapter(Constants.styles, sharedPrefsImpl.indexStyleSelected, this)
        findViewById<RecyclerView>(R.id.rvStyle).adapter = mStyleAdapter
        // Starts at 0 each time, since the ratio is never persisted.
        mRatioAdapter = RatioAdapter(ratios, 0, this)
        findViewById<RecyclerView>(R.id.rvRatio).adapter = mRatioAdapter
        findViewById<TextView>(R.id.txtLanguage).text = sharedPrefsImpl.langName
        mDialog = Dialog(this)
        mDialog.setContentView(R.layout.dialog_loading)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // One dialog serves both translation and generation; each path that shows it also
        // dismisses it.
        mDialog.setCancelable(false)
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.imgUser).setOnClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
        }
        findViewById<ImageView>(R.id.btnClear).setOnClickListener {
            findViewById<EditText>(R.id.edtContent).setText("")
        }
        findViewById<TextView>(R.id.btnSeeAll).setOnClickListener {
            listStyleLauncher.launch(Intent(this, ListStyleActivity::class.java))
        }
        findViewById<LinearLayout>(R.id.btnLanguage).setOnClickListener {
            languageLauncher.launch(Intent(this, ChooseLanguageActivity::class.java))
        }
        findViewById<TextView>(R.id.btnGenerate).setOnClickListener {
            // Trimmed, so a prompt of only spaces counts as empty and nothing is sent.
            val prompt = findViewById<EditText>(R.id.edtContent).text.toString().trim()
            if (prompt.isEmpty()) {
                showShort(getString(R.string.txt_type_a_prompt))
            } else if (sharedPrefsImpl.langCode == "en") {
                // Only the exact stored code "en" takes this direct route; any other code is
                // translated first.
                generateImage(prompt)
            } else {
                translatePrompt(prompt)
            }
        }
    }

    /** The generator reads English only; a failed translation shows the error dialog. */
    private fun translatePrompt(prompt: String) {
        val translateAPI = TranslateAPI()
        translateAPI.setOnTranslationCompleteListener(object : TranslateAPI.OnTranslationCompleteListener {
            override fun onStartTranslation() {
                mDialog.show()
            }

            override fun onCompleted(text: String) {
                // An empty translation counts as a failure rather than generating from an empty
                // prompt.
                if (text.isEmpty()) {
                    mDialog.dismiss()
                    showGenerateError()
                } else {
                    // The dialog from onStartTranslation stays up; generateImage shows it again,
                    // which has no further effect, and dismisses it at the end.
                    generateImage(text)
                }
            }

            // Called on the main thread, instead of onCompleted.
            override fun onError(e: Exception) {
                e.printStackTrace()
                mDialog.dismiss()
                showGenerateError()
            }
        })
        translateAPI.execute(prompt, sharedPrefsImpl.langCode, "en")
    }

    private fun generateImage(prompt: String) {
        mDialog.show()
        // Style and ratio are read on the main thread before the coroutine starts, so taps made
        // afterwards do not change a request already sent.
        val style = Constants.styles[mStyleAdapter.indexSelected].name
        val ratio = ratios[mRatioAdapter.indexSelected].title
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val body = ApiGenerateClient.instance.generateImage(prompt, style, ratio)
                // Each generation overwrites the same file, so only the latest result is kept
                // under this name.
                val file = File(filesDir, "generate.jpg")
                // Both streams, the response body included, are closed by use even when the copy
                // throws.
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                withContext(Dispatchers.Main) {
                    mDialog.dismiss()
                    // this@MainActivity is needed because a plain this inside this block is the
                    // CoroutineScope.
                    val intent = Intent(this@MainActivity, CheckNSImageActivity::class.java)
                    intent.putExtra("path", file.absolutePath)
                    startActivity(intent)
                }
            } catch (e: Exception) {
                // Network, HTTP and file errors all reach this one catch and show the same error
                // dialog.
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    mDialog.dismiss()
                    showGenerateError()
                }
            }
        }
    }

    private fun showGenerateError() {
        showDialogError(getString(R.string.txt_sorry), getString(R.string.txt_content_sorry), "Close") {
        }
    }

    override fun onItemStyleClick(position: Int) {
        // Stored first so preferences and the adapter hold the same index.
        sharedPrefsImpl.indexStyleSelected = position
        mStyleAdapter.indexSelected = position
        // notifyDataSetChanged rebinds every row, so both the previous and the new item are
        // redrawn.
        mStyleAdapter.notifyDataSetChanged()
    }

    override fun onPremiumClick() {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

    override fun onItemRatioClick(position: Int) {
        // Kept only in the adapter, so the choice is lost when the activity is recreated.
        mRatioAdapter.indexSelected = position
        mRatioAdapter.notifyDataSetChanged()
    }
}
