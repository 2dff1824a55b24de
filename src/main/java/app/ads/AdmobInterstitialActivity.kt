package app.ads

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

abstract class AdmobInterstitialActivity(contentLayoutId: Int) : BaseActivity(contentLayoutId) {
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    abstract val viewModel: AdmobInterstitialViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeAd()
    }

    // A loaded ad is shown as soon as the view model publishes it. onAdShown clears the value
    // again, and the null that follows is skipped.
    protected open fun observeAd() {
        viewModel.adLiveData.observe(this) { ad ->
            if (ad != null) showInterstitial(ad)
        }
    }

    protected fun showInterstitial(ad: InterstitialAd) {
        Log.d("TAG_ADS", "showInterstitial() has been invoked.")
        ad.show(this)
        // The callback is attached after show() is called, and it replaces any callback set on
        // this ad before.
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {

            override fun onAdShowedFullScreenContent() {
                Log.d("TAG_ADS", "Interstitial AD Showed...")
                // This also clears the ad published by the view model.
                viewModel.onAdShown()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d("TAG_ADS", "Interstitial AD Failed to show. Error: ${adError.message}")
                // ERROR_CODE_APP_NOT_FOREGROUND is retried through showInterstitial once the activity
                // is resumed. Any other failure is handled as a dismissal, so the view model marks
                // the ad closed.
                if (adError.code == ERROR_CODE_APP_NOT_FOREGROUND) {
                    // Try again once the activity is resumed
                    lifecycleScope.launchWhenResumed { showInterstitial(ad) }
                } else {
                    viewModel.onAdDismissed()
                }
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d("TAG_ADS", "Interstitial AD Dismissed...")
                viewModel.onAdDismissed()
            }

        }
    }
}
