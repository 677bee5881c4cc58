/*
 * Gives every screen a preferences object created in onCreate and a full-screen error dialog whose
 * only exit is its button, which dismisses the dialog and then runs the caller's callback.
 */
package com.ai.imagegenerator.scences.base

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ai.imagegenerator.R
import com.ai.imagegenerator.data.source.local.sharepref.SharedPrefsImpl

open class BaseActivity : AppCompatActivity() {
    /**
     * Set in onCreate, so subclasses may only read it after calling super.onCreate.
     */
    lateinit var sharedPrefsImpl: SharedPrefsImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedPrefsImpl = SharedPrefsImpl(this)
    }

    fun showDialogError(title: String, content: String, textButton: String, onFinish: () -> Unit) {
        try {
            Dialog(this).apply {
                setContentView(R.layout.dialog_fail)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // With cancel disabled, back presses and outside taps leave it open, so onFinish
                // runs only through the button.
                setCancelable(false)
                findViewById<TextView>(R.id.btnOke).setOnClickListener {
                    dismiss()
                    onFinish()
                }
                findViewById<TextView>(R.id.btnOke).text = textButton
                findViewById<TextView>(R.id.txtTitle).text = title
                findViewById<TextView>(R.id.txtContent).text = content
            }.show()
        } catch (e: Exception) {
            // If building or showing the dialog throws, the trace is printed and onFinish is never
            // called.
            e.printStackTrace()
        }
    }
}
