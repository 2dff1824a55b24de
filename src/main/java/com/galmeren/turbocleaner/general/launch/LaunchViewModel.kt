/*
 * Backs the launch screen as an interstitial-ad view model. On construction it starts a progress
 * ticker on the main thread and runs the post-back use case on the IO dispatcher. Both run in
 * viewModelScope, so they stop when the view model is cleared.
 */
package com.galmeren.turbocleaner.general.launch

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.AdmobInterstitialViewModel
import app.bluetooth.model.SharedPrefs
import usecase.PostBackUseCase
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LaunchViewModel(
    appContext: Context,
    adRequest: AdRequest,
    postBackUseCase: PostBackUseCase,
    sharPref: SharedPrefs,
) : AdmobInterstitialViewModel(appContext, adRequest, postBackUseCase, sharPref) {
    private val appContext: Context = appContext
    private val isReady = MutableLiveData(false)
    private val progress = MutableLiveData(0)
    override val adUnitId: String = "ca-app-pub-0000000000000000/0000000000"

    private fun startProgress() {
        viewModelScope.launch(Dispatchers.Main) {
                    // Counts 1 to 99 with 70 ms between steps, so progress reaches 100 about 99 ×
                    // 70 = 6930 ms after launch.
                    for (i in 1..99) {
                        progress.value = i
                        delay(70L)
                    }
                    progress.value = 100
                }
    }

    fun initPostBack(): Job {
        // Hands its own coroutine scope to the use case; the returned Job lets a caller wait for
        // or cancel the call.
        return viewModelScope.launch(Dispatchers.IO) {
            postBackUseCase.invoke(this)
        }
    }

    /**
     * Sits after the field declarations so progress is already set when the ticker is launched.
     */
    init {
        startProgress()
        initPostBack()
    }
}
