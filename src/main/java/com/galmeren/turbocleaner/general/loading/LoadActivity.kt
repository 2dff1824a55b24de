package com.galmeren.turbocleaner.general.loading

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.galmeren.turbocleaner.R
import com.galmeren.turbocleaner.general.launch.RocketLaunchActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LoadActivity :
    InjectedLoadActivity(R.layout.activity_loading) {

    private var timer: Job? = null

    private fun goNext() {
        if (timer != null) return
        timer = lifecycleScope.launch {
            delay(2000)
            startRocketLaunch()
        }
    }

    private fun startRocketLaunch() {
        startActivity(Intent(this, RocketLaunchActivity::class.java))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; only the first call starts the 2 s timer, cancelled only when
        // the activity is destroyed.
        goNext()
    }
}
