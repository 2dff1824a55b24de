/*
 * Runs an animated optimization pass for one scan category and reports it through LiveData, while
 * an interstitial ad loads through the inherited ad logic. start() records the mode and battery
 * actions, builds the list of item labels, requests the ad, then launches one of two progress
 * coroutines on the main dispatcher. Each coroutine walks steps 0 to 100 and publishes each step
 * to progressLiveData. At evenly spaced steps it removes the head of optData, so the list drains
 * as progress grows. At the end it records the category's result in BoostState through runMode and
 * sets finishedLiveData to true.
 */
package com.galmeren.turbocleaner.general.optimization.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ads.AdmobInterstitialViewModel
import app.battery.AppModel
import app.battery.BatteryAction
import app.battery.ScanCategory
import app.battery.SelectionState
import app.bluetooth.model.BluetoothController
import app.bluetooth.model.SharedPrefs
import app.boost.BoostState
import app.boost.CpuInfo
import app.cleaner.SystemHelper
import app.power.PowerModeStore
import app.receivers.BatteryLevelReceiver
import com.galmeren.turbocleaner.R
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import usecase.PostBackUseCase

@SuppressLint("StaticFieldLeak")
class OptimizationViewModel(
    private val appContext: Context,
    adRequest: AdRequest,
    postBackUseCase: PostBackUseCase,
    sharPref: SharedPrefs,
) : AdmobInterstitialViewModel(appContext, adRequest, postBackUseCase, sharPref) {

    /**
     * Set once by start() and read by the progress coroutines, runMode, optimizeByMode and
     * adUnitId.
     */
    private lateinit var optMode: ScanCategory
    private val finishedState = MutableLiveData<Boolean>(false)
    val finishedLiveData: LiveData<Boolean>
        get() = finishedState

    private lateinit var actions: List<BatteryAction>
    /**
     * Receives the same optData list object after each removal, not a copy.
     */
    val optDataLiveData = MutableLiveData<List<AppModel>>()
    val progressLiveData = MutableLiveData<Int>(0)
    /**
     * Only ever set to true, by the WIFI battery action; nothing here sets it back.
     */
    val wifiLiveData = MutableLiveData<Boolean>(false)
    lateinit var optData: MutableList<AppModel>
    /**
     * Must be assigned from outside before the Bluetooth battery action runs; an unassigned value
     * throws there, and the catch in optimizeBattery absorbs it.
     */
    lateinit var bluetoothController: BluetoothController
    val pausedLiveData = MutableLiveData<Boolean>(true)

    /**
     * Maps the mode to a list of labels: the boost_actions string array for RAM, the label strings
     * of the chosen actions for BATTERY, and the source paths of installed apps for JUNK. CPU
     * returns CpuInfo items directly, so only the other three modes pass through the seven-item
     * cap in buildItems.
     */
    private fun buildOptData(mode: ScanCategory): MutableList<AppModel> {
        val data: List<String> = when (mode) {
            ScanCategory.RAM -> {
                appContext.resources.getStringArray(
                    R.array.boost_actions
                ).toList()
            }
            ScanCategory.BATTERY -> {
                if (actions.isNotEmpty()) {
                    Log.d("TEG", this.toString())
                    mutableListOf<String>().apply {
                        addAll(actions.map {
                            appContext.resources.getString(it.labelRes)
                        })
                    }
                } else emptyList()
            }
            ScanCategory.JUNK -> {
                val deviceApps = appContext.packageManager.getInstalledApplications(0)
                // At most the first 17 installed applications.
                deviceApps.take(17).map { it.sourceDir }.toList()
            }
            ScanCategory.CPU -> {
                return CpuInfo.getCpuItems(appContext).toMutableList()
            }
        }
        return buildItems(data, null)
    }

    /**
     * Wraps each name in an AppModel, pairing icons by index when they are given, so icons must be
     * at least as long as names. subList(0, 7) throws when there are fewer than seven items, and
     * the catch then returns the whole list; for example, 17 JUNK paths give 7 items, while 4
     * paths give 4.
     */
    private fun buildItems(names: List<String>, icons: List<Drawable>?): MutableList<AppModel> {
        val items = mutableListOf<AppModel>()
        if (icons == null) {
            names.forEach {
                items.add(AppModel(it, null))
            }
        } else {
            for (i in names.indices) {
                items.add(AppModel(names[i], icons[i]))
            }
        }
        return try {
            items.subList(0, 7)
        } catch (e: Exception) {
            items
        }
    }


    /**
     * Each action is tried on its own, so one that throws is printed and the remaining actions
     * still run.
     */
    private fun optimizeBattery(){
        viewModelScope.launch {
            if (actions.isNotEmpty()) {
                actions.forEach {
                    try {
                        when (it) {
                            BatteryAction.Bluetooth -> SystemHelper.turnOffBluetooth(bluetoothController)
                            BatteryAction.WIFI -> wifiLiveData.value = true
                            BatteryAction.BackgroundProcess -> PowerModeStore.markBackgroundProcess()
                            BatteryAction.NetworkOverload -> PowerModeStore.markNetworkOverloaded()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Called once, after the last progress step, to record the finished category in BoostState.
     */
    private fun runMode(mode: ScanCategory) {
        when (mode) {
            ScanCategory.RAM -> BoostState.onRamOptimized()
            ScanCategory.BATTERY -> {
                BoostState.setBatteryMode("EXTRA")
                BoostState.onBatteryOptimized()
                // Battery mode also reschedules the battery level receiver after the state change.
                BatteryLevelReceiver.companion.getOrCreate().reschedule()
            }
            ScanCategory.JUNK -> BoostState.onJunkCleaned()
            ScanCategory.CPU -> BoostState.onCpuCooled()
        }
    }

    /**
     * Battery variant: a fixed 70 ms per step, the battery actions fired at step 30, and the pause
     * wait after every step.
     */
    private fun startBatteryProgress() {
        viewModelScope.launch(Dispatchers.Main) {
            val map = HashMap<Int, SelectionState>()
            for (i in 0..100) {
                map[i] = SelectionState()
            }
            // Spreads item removals evenly over the 0..100 steps. With 7 items, stepsPerItem is 14,
            // so steps 14, 28, …, 98 each remove the first item and the list is empty by the end.
            val stepsPerItem = 100 / if (optData.size > 0) optData.size else 1
            var removalStep = stepsPerItem
            optData.forEach { _ ->
                val state = map[removalStep]
                if (state != null) state.isSelected = true
                removalStep += stepsPerItem
            }
            val list = map.values.toList()
            // The index, not the map key, drives progressLiveData, so the bar runs from 0 to 100
            // across the 101 entries.
            list.forEachIndexed { index, selectionState ->
                progressLiveData.value = index
                if (selectionState.isSelected) {
                    optData.removeAt(0)
                    optDataLiveData.value = optData
                }
                delay(70)
                // By step 30, the first 31 steps have spent at least 31 × 70 = 2170 ms in delays
                // before the actions run.
                if (index == 30) optimizeByMode()
                // pausedLiveData starts as true, so each step waits here in 1 s polls until
                // something sets it to false or null.
                while (pausedLiveData.value == true) {
                    delay(1000)
                }
            }
            // Runs only after all 101 steps, so finishedLiveData turns true only after runMode has
            // updated BoostState.
            runMode(optMode)
            finishedState.value = true
        }

    }

    private fun optimizeByMode(){
        when (optMode) {
            ScanCategory.BATTERY -> optimizeBattery()
            else -> {}
        }
    }

    /**
     * General variant for RAM, JUNK and CPU: there is no pause wait, but step timing follows the
     * inherited ad loading flags.
     */
    private fun startProgress() {
        viewModelScope.launch(Dispatchers.Main) {
            optimizeByMode()
            val map = HashMap<Int, SelectionState>()
            for (i in 0..100) {
                map[i] = SelectionState()
            }
            // Uses the same spacing as the battery variant; for example, 3 CPU items give 33, so
            // removals happen at steps 33, 66 and 99. An empty list gives 100, and the forEach
            // below never runs.
            val stepsPerItem = 100 / if (optData.size > 0) optData.size else 1
            var removalStep = stepsPerItem
            optData.forEach { _ ->
                val state = map[removalStep]
                if (state != null) state.isSelected = true
                removalStep += stepsPerItem
            }
            var stepDelay: Long = 70
            val list = map.values.toList()
            list.forEachIndexed { index, selectionState ->
                progressLiveData.value = index
                if (selectionState.isSelected) {
                    optData.removeAt(0)
                    optDataLiveData.value = optData
                }
                delay(stepDelay)
                // If the ad is still loading at step 39, the remaining steps slow to 1 s each,
                // stretching the animation while it loads.
                if (index == 39) {
                    if (isLoading) stepDelay = 1000
                }
                // Checked on every step, so once loadResult is true the delay returns to 70 ms,
                // even after the slowdown.
                if (loadResult == true){
                    stepDelay = 70
                }
            }
            // wait until the ad is no longer loading and has been closed
            while (isLoading || !isAdClosed) {
                delay(100)
            }
            runMode(optMode)
            finishedState.value = true
        }

    }

    /**
     * Entry point for the screen; the first call fixes the mode and actions for the life of this
     * view model.
     */
    fun start(optimizationMode: ScanCategory, optActions: List<BatteryAction>) {
        // A recreated screen keeps this view model, whose run is already under way.
        if (::optData.isInitialized) return
        optMode = optimizationMode
        // actions must be set before buildOptData, because the BATTERY branch reads it.
        actions = optActions
        optData = buildOptData(optimizationMode)
        // Requested before the progress starts, so the step-39 check in startProgress can see
        // whether loading is still under way.
        loadInterstitialAd()
        if (optimizationMode == ScanCategory.BATTERY) {
            startBatteryProgress()
        } else {
            startProgress()
        }
    }

    /**
     * Chooses one ad unit string for each mode.
     */
    override val adUnitId: String get() {
        // optMode is only set in start(), so reading this earlier throws
        // UninitializedPropertyAccessException.
        return when (optMode) {
            ScanCategory.RAM -> {
                "YOUR_RAM_AD_UNIT_ID"
            }
            ScanCategory.BATTERY -> {
                "YOUR_BATTERY_AD_UNIT_ID"
            }
            ScanCategory.JUNK -> {
                "YOUR_JUNK_AD_UNIT_ID"
            }
            ScanCategory.CPU -> {
                "YOUR_CPU_AD_UNIT_ID"
            }
        }
    }
}
