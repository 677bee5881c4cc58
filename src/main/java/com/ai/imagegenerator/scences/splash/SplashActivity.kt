/*
 * Loads the style list before anything else, then replaces itself with the main screen. The fetch
 * runs on IO. The result is assigned to Constants.styles on the main thread just before
 * MainActivity starts, so the main screen opens with the fetched list. On failure it shows an
 * error dialog whose button closes the splash, with no retry.
 */
package com.ai.imagegenerator.scences.splash

import android.content.Intent
import android.os.Bundle
import com.ai.imagegenerator.R
import com.ai.imagegenerator.data.remote.api.client.ApiDataClient
import com.ai.imagegenerator.scences.base.BaseActivity
import com.ai.imagegenerator.scences.main.MainActivity
import com.ai.imagegenerator.utils.Constants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        loadStyles()
    }

    /** The main screen needs Constants.styles, so it opens only once they are loaded. */
    private fun loadStyles() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val styles = ApiDataClient.instance.getStyles()
                withContext(Dispatchers.Main) {
                    // Assigned on Main, so the main thread sees the new list by the time
                    // MainActivity's onCreate reads it.
                    Constants.styles = styles
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                    finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                withContext(Dispatchers.Main) {
                    showDialogError(getString(R.string.txt_sorry), "Please check your connection and try again later.", "Close") {
                        finish()
                    }
                }
            }
        }
    }
}
