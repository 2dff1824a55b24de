/*
 * Keeps the state of a premium purchase screen: the chosen billing period, which starts at YEAR,
 * and the product details from the billing provider. A coroutine started in init connects to the
 * provider and then loads the details, and the screen reads both through read-only LiveData.
 */
package com.galmeren.turbocleaner.general.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.battery.BillingData
import app.battery.BillingPeriod
import app.battery.Resource
import app.billing.BillingProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PremiumViewModel(private val billingManager: BillingProvider) : ViewModel() {

    private val mode = MutableLiveData<BillingPeriod>()
    private val productDetails = MutableLiveData<Resource<List<BillingData>>>()

    init {
        // Product details are only loaded once the billing check succeeds
        viewModelScope.launch(Dispatchers.Main) {
            if (this@PremiumViewModel.queryPurchased()) {
                this@PremiumViewModel.loadProductDetails()
            }
        }
        mode.value = BillingPeriod.YEAR
    }

    private suspend fun loadProductDetails() {
        // Setting value must happen on the main thread, and the Dispatchers.Main coroutine in init
        // provides it.
        productDetails.value = billingManager.queryProductDetails().toResource()
    }

    private suspend fun queryPurchased(): Boolean {
        return billingManager.ensureConnected(viewModelScope)
    }

    fun getMode(): LiveData<BillingPeriod> {
        return mode
    }

    fun getProductDetails(): LiveData<Resource<List<BillingData>>> {
        return productDetails
    }

    fun setMode(mode: BillingPeriod) {
        // Equal values are skipped, so observers are not notified again for an unchanged period.
        if (this.mode.value != mode) {
            this.mode.value = mode
        }
    }
}
