/*
 * Settings screen that wires six controls: two open other screens of the app, one closes this
 * screen, and three hand off to outside apps for a web page, a feedback email and sharing the
 * store link. Each hand-off calls startActivity inside a try block, so a failure there shows a
 * message or logs the error instead of crashing the screen.
 */
package com.ai.imagegenerator.scences.setting

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import com.ai.imagegenerator.R
import com.ai.imagegenerator.extensions.showShort
import com.ai.imagegenerator.scences.base.BaseActivity
import com.ai.imagegenerator.scences.premium.PremiumActivity
import com.ai.imagegenerator.scences.resultgallery.ResultGalleryActivity

class SettingActivity: BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        handleEvents()
    }

    /**
     * All listeners are set once from onCreate after setContentView, since findViewById needs the
     * inflated layout.
     */
    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnPremium).setOnClickListener {
            startActivity(Intent(this, PremiumActivity::class.java))
        }

        findViewById<LinearLayout>(R.id.btnFeedback).setOnClickListener {
            sendFeedbackEmail(this)
        }

        findViewById<LinearLayout>(R.id.btnShareFriend).setOnClickListener {
            shareApp()
        }

        findViewById<LinearLayout>(R.id.btnPolicy).setOnClickListener {
            openUrl("https://policy.example/2023/03/privacy-policy.html")
        }

        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.btnResult).setOnClickListener {
            startActivity(Intent(this, ResultGalleryActivity::class.java))
        }
    }

    /**
     * Any exception is caught, including ActivityNotFoundException when no app can view the URI,
     * and reported with a long toast.
     */
    private fun openUrl(url: String?) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        } catch (e: java.lang.Exception) {
            Toast.makeText(
                this,
                "No application can handle this request. Please install a webbrowser",
                Toast.LENGTH_LONG
            ).show()
            e.printStackTrace()
        }
    }

    private fun sendFeedbackEmail(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:") // only email apps should handle this
        // EXTRA_EMAIL takes an array of recipients, even for a single address.
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback Image Art")
        intent.putExtra(Intent.EXTRA_TEXT, "Feedback Content")
        // Only ActivityNotFoundException is caught here; any other failure from startActivity
        // propagates.
        try {
            context.startActivity(Intent.createChooser(intent, "Feedback Image Art"))
        } catch (ex: ActivityNotFoundException) {
            showShort("Email application not found.")
        }
    }

    private fun shareApp() {

            try {
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
                    // trimIndent drops the blank first line of the raw string, so the message
                    // starts with the greeting, and $packageName puts this app's own id into the
                    // store link.
                    putExtra(
                        Intent.EXTRA_TEXT, """
Hi! I Just checked this app in play store, You must try it out:

https://play.google.com/store/apps/details?id=$packageName""".trimIndent()
                    )
                }
                startActivity(Intent.createChooser(sendIntent, "Share App"))
            } catch (e: Exception) {
                e.printStackTrace()
            }

    }
}
