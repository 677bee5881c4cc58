/*
 * Shows the style list from Constants.styles with the stored selection highlighted. Tapping an
 * allowed style saves its index through sharedPrefsImpl, returns RESULT_OK and closes; tapping a
 * locked VIP style opens PremiumActivity and leaves this screen open. initData runs after
 * setContentView because it looks up rvStyle in that layout.
 */
package com.ai.imagegenerator.scences.liststyle

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ai.imagegenerator.R
import com.ai.imagegenerator.scences.base.BaseActivity
import com.ai.imagegenerator.scences.liststyle.adapter.ListStyleAdapter
import com.ai.imagegenerator.scences.main.adapter.StyleAdapter
import com.ai.imagegenerator.scences.premium.PremiumActivity
import com.ai.imagegenerator.utils.Constants

class ListStyleActivity : BaseActivity(), StyleAdapter.OnItemStyleListener {

    private lateinit var mStyleAdapter: ListStyleAdapter
    private fun handleEvents() {
        findViewById<ImageView>(R.id.btnBack).setOnClickListener { finish() }
    }

    private fun initData() {
        // The 0 passed here is replaced on the next line by the stored index.
        mStyleAdapter = ListStyleAdapter(Constants.styles, 0, this)
        mStyleAdapter.indexSelected = sharedPrefsImpl.indexStyleSelected
        findViewById<RecyclerView>(R.id.rvStyle).adapter = mStyleAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_style)
        initData()
        handleEvents()
    }

    override fun onItemStyleClick(position: Int) {
        sharedPrefsImpl.indexStyleSelected = position
        mStyleAdapter.apply {
            indexSelected = position
            notifyDataSetChanged()
        }
        // The result carries no Intent data; the caller reads the new index from preferences.
        setResult(RESULT_OK)
        finish()
    }

    override fun onPremiumClick() {
        startActivity(Intent(this, PremiumActivity::class.java))
    }

}
