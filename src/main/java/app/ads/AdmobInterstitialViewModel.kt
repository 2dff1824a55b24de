/*
 * Loads an AdMob interstitial and publishes it through adLiveData for an observing activity, or
 * marks the ad flow finished at once when ads are skipped. loadInterstitialAd starts the request,
 * and AdLoadCallback records the outcome in the flags and posts a loaded ad. onAdShown clears the
 * published value, and onAdDismissed sets isAdClosed.
 */
package app.ads

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.launch
import usecase.PostBackUseCase
import app.bluetooth.model.SharedPrefs

abstract class AdmobInterstitialViewModel(
    private val context: Context,
    private val adRequest: AdRequest,
    val postBackUseCase: PostBackUseCase,
    private val sharPref: SharedPrefs
) : ViewModel() {
    protected var isLoading = false
    private var isAdShown = false
    protected var isAdClosed = false
    protected var loadResult: Boolean? = false
    private val isAdsRemoved = sharPref.isAdsRemoved()
    abstract val adUnitId: String

    companion object {
        private const val TAG = "TAG_INTERSTITIAL_VM"
    }
    val _adLiveData = MutableLiveData<InterstitialAd?>()
    val adLiveData: LiveData<InterstitialAd?>
        get() = _adLiveData

    fun loadInterstitialAd() {
        // When ads are skipped, no request is made and the flags are set as if an ad had been
        // shown and closed, so adLiveData never receives an ad.
        if (!sharPref.shouldSkipAds()) {
            isLoading = true
            viewModelScope.launch {
                InterstitialAd.load(context, adUnitId, adRequest, AdLoadCallback())
            }
        } else {
            isAdShown = true
            isLoading = false
            isAdClosed = true
        }
    }

    fun onAdDismissed() {
        this.isAdClosed = true
    }

    fun onAdShown() {
        isAdShown = true
        // Clearing the value stops LiveData from handing the same ad again to an observer that
        // subscribes later, such as a recreated activity.
        _adLiveData.value = null
    }

    inner class AdLoadCallback : com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {

        override fun onAdLoaded(ad: InterstitialAd) {
            super.onAdLoaded(ad)
            Log.d(TAG, "Interstitial AD has been loaded successfully")
            isLoading = false
            loadResult = true
            _adLiveData.value = ad
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            super.onAdFailedToLoad(adError)
            Log.e(TAG, "Interstitial AD failed to load: ${adError.message}")
            isLoading = false
            // loadResult becomes true on failure too, so it marks that loading finished, not that
            // it succeeded.
            loadResult = true
            isAdClosed = true
        }
    }
}
