/*
 * Lists the languages from Constants and marks the one saved in preferences. On a tap it stores
 * that language's code and name, reports RESULT_OK and closes.
 */
package com.ai.imagegenerator.scences.chooselanguage

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ai.imagegenerator.R
import com.ai.imagegenerator.scences.base.BaseActivity
import com.ai.imagegenerator.scences.chooselanguage.adapter.SelectLanguageAdapter
import com.ai.imagegenerator.utils.Constants

class ChooseLanguageActivity : BaseActivity(), SelectLanguageAdapter.OnItemLanguageListener {
    private lateinit var mSelectLanguageAdapter: SelectLanguageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_language)

        initData()
        handleEvents()
    }

    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        mSelectLanguageAdapter = SelectLanguageAdapter(Constants.languages, "en", this)
        // The saved code is assigned after construction, so it is what langCode holds when the
        // list first binds.
        mSelectLanguageAdapter.langCode = sharedPrefsImpl.langCode
        findViewById<RecyclerView>(R.id.rvLanguage).adapter = mSelectLanguageAdapter
    }

    override fun onItemLanguageClick(position: Int) {
        // The position indexes the same Constants.languages list the adapter was built with.
        val language = Constants.languages[position];
        mSelectLanguageAdapter.langCode = language.code
        sharedPrefsImpl.langCode = language.code
        sharedPrefsImpl.langName = language.name
        mSelectLanguageAdapter.notifyDataSetChanged()
        // The caller learns of a change only through RESULT_OK; the back button finishes without
        // setting a result.
        setResult(RESULT_OK)
        finish()
    }
}
