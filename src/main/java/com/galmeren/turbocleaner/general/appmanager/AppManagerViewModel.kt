/*
 * Keeps the installed-apps list for an app manager screen, filling it from InstalledAppsLoader on
 * construction and on each loadAppList call, and exposes it read-only through getAppList.
 */
package com.galmeren.turbocleaner.general.appmanager

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apps.InstalledAppsLoader
import kotlinx.coroutines.launch
import app.bluetooth.model.SharedPrefs
import app.uninstall2.UninstallAppModel

/**
 * Silences the lint warning about holding a Context in a ViewModel field.
 */
@SuppressLint("StaticFieldLeak")
class AppManagerViewModel(
    private val context: Context, private val sharedPrefs: SharedPrefs
) : ViewModel() {

    private val appList = MutableLiveData<List<UninstallAppModel>>()

    init {
        // Loads at construction, and again on each loadAppList call. Observers get no value until
        // the first post.
        loadAppList()
    }

    fun loadAppList() {
        // Overlapping calls each post a result, so the last one posted is what observers keep.
        viewModelScope.launch {
            appList.postValue(InstalledAppsLoader.getInstalledApps(context))
        }
    }

    fun getAppList(): LiveData<List<UninstallAppModel>> = appList
}
