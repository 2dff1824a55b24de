/*
 * Runs a timed fake analysis while an interstitial ad loads, and reports completion through
 * finished, which changes from false to true once the counting coroutine ends.
 */
package com.galmeren.turbocleaner.general.analyze

import app.ads.AdmobInterstitialViewModel
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.bluetooth.model.SharedPrefs
import com.google.android.gms.ads.AdRequest
import usecase.PostBackUseCase

class AnalyzeViewModel(
    private val appContext: Context,
    adRequest: AdRequest,
    postBackUseCase: PostBackUseCase,
    sharPref: SharedPrefs
) : AdmobInterstitialViewModel(appContext, adRequest, postBackUseCase, sharPref) {

    override val adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"


    private val finishedState = MutableLiveData(false)
    val finished: LiveData<Boolean> get() = finishedState
    private val progress = MutableLiveData(0)

    init {
        startProgress()
        // Loaded while the analysis runs; AnalyzeActivity shows the ad as soon as it is loaded.
        loadInterstitialAd()
    }

    // Simulated analysis: steps progress from 1 to 100, then flags completion
    private fun startProgress() {
        viewModelScope.launch(Dispatchers.Default) {
            // 99 steps of 70 ms give about 6.9 seconds before completion is posted.
            val delayTime = 70
            for (i in 1..99) {
                // postValue, not setValue, because this loop runs off the main thread on
                // Dispatchers.Default.
                progress.postValue(i)
                delay(delayTime.toLong())
            }
            progress.postValue(100)
            // Posted after the last progress value; if the view model is cleared earlier,
            // viewModelScope cancels the loop and this never runs.
            finishedState.postValue(true)
        }
    }


}
