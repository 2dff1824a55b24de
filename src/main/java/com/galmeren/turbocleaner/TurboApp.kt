/*
 * Sets up the whole process once at startup: crash reporting, vector drawables, a static handle to
 * itself, app config, the ads SDK, a billing connection, two notification channels, and finally
 * the scheduled background work. The order in onCreate matters: sInstance is assigned before any
 * later step, so getInstance works from there on. The workScheduler and billingProvider fields are
 * only read by initBilling and startServices, which run after the ads and config steps. The ad
 * readiness flag is written later, asynchronously, from the ads SDK callback rather than during
 * onCreate itself.
 */
package com.galmeren.turbocleaner

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import app.billing.BillingProvider
import app.bluetooth.model.SharedPrefs
import app.bluetooth.model.WorkScheduler
import app.config.AppConfig
import app.di.TurboAppBase
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TurboApp : TurboAppBase() {
    lateinit var workScheduler: WorkScheduler
    lateinit var billingProvider: BillingProvider

    override fun onCreate() {
        super.onCreate()

        initCrashlytics()

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Until this line runs, getInstance throws UninitializedPropertyAccessException, because
        // sInstance is a lateinit that has not been set yet.
        sInstance = this
        AppConfig.configure {}
        initAds()
        // billingProvider and workScheduler are lateinit and must be assigned before onCreate
        // reaches here, or access throws.
        initBilling()
        // Both channels share the same name, description and high importance. The first is created
        // silent, and the second keeps the default sound.
        createNotificationChannel("Default channel ID-6", false)
        createNotificationChannel("NOTIFICATION_CHANNEL_ID", true)
        startServices()
    }

    private fun initCrashlytics() {
        FirebaseCrashlytics.getInstance().setCustomKey("flavor_name", "")
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /**
     * Below API 26 (Android O) this does nothing, because notification channels only exist from
     * that level on.
     */
    private fun createNotificationChannel(channelId: String, isSound: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            // Passing a null sound and null attributes turns the channel's sound off.
            if (!isSound) channel.setSound(null, null)

            val notificationManager = getSystemService(
                NOTIFICATION_SERVICE
            ) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun initAds() {
        // The lambda runs once the SDK has finished initializing. It writes the flag to true once
        // for each adapter that reports READY, and never writes false.
        MobileAds.initialize(this) { initializationStatus ->
            initializationStatus.adapterStatusMap.forEach { (adapter, status) ->
                Log.d("TAG_ADS_INIT", "Status $adapter: ${status.initializationState.name}")
                if (status.initializationState == AdapterStatus.State.READY) {

                    SharedPrefs(this).putBoolean("AD_READY_CALLBACK", true)
                }
            }
        }
        // This runs right after initialize is called, without waiting for the callback above.
        configureTestDevices()
    }

    private fun initBilling() {
        // Inside launch, this is the coroutine's own scope, not the Application, so
        // ensureConnected receives a scope running on the main thread that no lifecycle cancels.
        CoroutineScope(Dispatchers.Main).launch {
            billingProvider.ensureConnected(this)
        }
    }

    private fun configureTestDevices() {
        val testDeviceIds = listOf(
            "371FFF756091520EB926EBDDD56E5032",
            "019D05E142EE35E5F40D3FC8BD141E66",
            "5188E909D11F286600F828001D470209",
            "966A7C7C2D6C85DF4B2B256A9018BAC9",
            "8D9747200B2D9B43C137ADC06EC8EC0B",
            "284DD1A6B659EB92079D0A73077B15A1",
            "F8C7E797DE5F9D0469BC0C4DA4E62DF7",
            "72A7B0DE63B2E7504CE0F0AD95E0AF63"
        )

        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()

        MobileAds.setRequestConfiguration(configuration)
        // Builds an AdRequest only to log whether this device matches one of the IDs configured
        // above.
        Log.d("DEV_TAG_ADD", "is test device: ${AdRequest.Builder().build().isTestDevice(this)}")
    }

    private fun startServices() {
        workScheduler.scheduleRestartService()
        workScheduler.scheduleNotifications()
    }

    companion object TurboAppCompanion {
        private lateinit var sInstance: TurboApp

        /**
         * Returns the instance assigned in onCreate.
         */
        fun getInstance(): TurboApp = sInstance
    }
}
