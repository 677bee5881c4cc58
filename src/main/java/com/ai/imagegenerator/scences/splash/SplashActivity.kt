package com.ai.imagegenerator.scences.splash

import android.os.Bundle
import com.ai.imagegenerator.R
import com.ai.imagegenerator.scences.base.BaseActivity

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
    }
}
