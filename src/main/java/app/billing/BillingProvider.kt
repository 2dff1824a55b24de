/*
 * Wraps the Play Billing client to sell the "month" and "year" subscriptions and to keep a
 * subscribed flag in SharedPrefs current. ensureConnected starts or reuses the single client
 * connection and suspends until the setup outcome arrives through a shared flow. A successful
 * setup also queries owned subscriptions, which overwrites the flag. queryProductDetails turns
 * store products into BillingData with a day count and a price label, and purchase launches the
 * store flow for one of them. Purchase results come back through the client listener, are
 * acknowledged, and then set the flag and call launchRocketActivity, so ensureConnected should
 * succeed before the other calls.
 */
package app.billing

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.battery.BillingData
import app.battery.Result
import app.bluetooth.model.ActivityLauncher
import app.bluetooth.model.SharedPrefs
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails
import com.galmeren.turbocleaner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.Period

class BillingProvider(
    private val appContext: Context,
    private val sharPref: SharedPrefs,
    private val intentManager: ActivityLauncher
) {
    /**
     * Every purchase result the client reports, including results from launchBillingFlow, is
     * routed to onPurchasesUpdated.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, list ->
            onPurchasesUpdated(billingResult, list)
        }

    /**
     * The client is built once per provider, so every query, connection attempt and purchase flow
     * here shares this one instance.
     */
    private val billingClient = BillingClient.newBuilder(appContext)
        .setListener(purchasesUpdatedListener)
        .enablePendingPurchases()
        .build()

    /**
     * A new listener is made for each connection attempt and answers only into the flow that its
     * ensureConnected call is waiting on.
     */
    inner class BillingConnectionListener(
        private val scope: CoroutineScope,
        private val flow: MutableSharedFlow<Boolean>
    ) : BillingClientStateListener {

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode ==
                BillingClient.BillingResponseCode.OK
            ) {
                Log.d(BILLING_TAG, "Billing client is connected")
                scope.launch { flow.emit(true) }
                // This query is asynchronous, so ensureConnected can return true before the
                // subscribed flag has been refreshed.
                queryActiveSubscriptions()
            } else {
                // A failed setup (e.g. BILLING_UNAVAILABLE without a Play Store) ends the wait.
                scope.launch { flow.emit(false) }
            }
        }

        override fun onBillingServiceDisconnected() {
            Log.e(BILLING_TAG, "Billing client is disconnected. Trying to restart...")
            // After a disconnect it waits 10 seconds and then calls ensureConnected again with the
            // original scope, which registers a new listener and flow.
            CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
                delay(10_000)
                ensureConnected(scope)
            }
        }
    }

    /**
     * Returns a success with one BillingData per product that has offer pricing, or a failure for
     * a non-OK code or an empty product list.
     */
    suspend fun queryProductDetails(): Result<List<BillingData>> {
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder().setProductId("month").setProductType("subs").build(),
                    QueryProductDetailsParams.Product.newBuilder().setProductId("year").setProductType("subs").build()
                )
            )
        val queryProductDetailsParams = params.build()

        val (billingResult, productDetailsList) = billingClient.queryProductDetails(queryProductDetailsParams)

        Log.d(BILLING_TAG, "ResponseCode: ${billingResult.responseCode}")
        Log.d(BILLING_TAG, "ProductDetails: $productDetailsList")

        return when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                if (!productDetailsList.isNullOrEmpty()) {
                    val billingData = mutableListOf<BillingData>()

                    productDetailsList.forEach { productDetails ->

                        try {
                            // Only the first offer's phases are read, for example a trial phase
                            // followed by the paid phase. A product without offers throws here and
                            // is left out, while the loop continues with the other products.
                            val pricingPhases = productDetails.subscriptionOfferDetails?.get(0)
                                ?.pricingPhases?.pricingPhaseList ?: throw Exception(
                                "Unable to resolve pricing details"
                            )

                            val billingPeriod = billingPeriodDays(pricingPhases)


                            val price = formatPrice(pricingPhases)

                            billingData.add(
                                BillingData(
                                    billingPeriod,
                                    price,
                                    productDetails
                                )
                            )

                        } catch (e: Exception) {
                            Result.ResultFailure(e)
                        }
                    }
                    Result.ResultSuccess(billingData)
                } else {
                    // An OK code with a null or empty product list is still treated as a failure.
                    Result.ResultFailure(Exception("Unknown response error"))
                }
            }

            else -> {
                Log.d(BILLING_TAG, billingResult.debugMessage)

                // Disconnected and unavailable service codes become the localized no-internet
                // message; any other code passes on the client's debug message.
                if (listOf(
                        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
                        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
                    ).contains(billingResult.responseCode)
                )
                    Result.ResultFailure(
                        Exception(
                            appContext.getString(
                                R.string.no_internet_connection
                            )
                        )
                    )
                else
                    Result.ResultFailure(Exception(billingResult.debugMessage))
            }
        }
    }

    /**
     * The price comes from the first phase: priceAmountMicros 4990000 gives 4.99, and with
     * currency "USD" the label is "USD 4.99". The number is formatted with the default locale, so
     * the decimal separator can differ by locale.
     */
    private fun formatPrice(pricingPhases: List<ProductDetails.PricingPhase>): String {
        val formattedPrice =
            pricingPhases.first().priceAmountMicros.toFloat() / 1_000_000

        val currency = pricingPhases.first().priceCurrencyCode

        return currency + " " + "%.2f".format(formattedPrice)
    }

    /**
     * With more than one phase, the first phase's ISO-8601 period gives the day count, so "P1W" is
     * 1 week, or 7 days. Only the weeks field counts, so "P3D" yields 0, and a single phase also
     * yields 0.
     */
    private fun billingPeriodDays(pricingPhases: List<ProductDetails.PricingPhase>): Int {
        Log.d(BILLING_TAG, "PhaseList Size: ${pricingPhases.size}")
        return if (pricingPhases.size > 1) {
            Period.parse(pricingPhases[0].billingPeriod).weeks * 7
        } else {
            0
        }
    }

    private fun queryActiveSubscriptions() {
        // Asks for currently owned subscriptions and hands the result to onSubscriptionsQueried.
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType("subs")
                .build()
        ) { billingResult, list ->
            onSubscriptionsQueried(billingResult, list)
        }
    }

    private fun onPurchasesUpdated(
        billingResult: BillingResult,
        list: MutableList<Purchase>?
    ) {
        // Non-OK results, such as a cancelled flow, and null or empty lists are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
            for (purchase in list) {
                handlePurchase(purchase)
            }
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending and already acknowledged purchases are skipped, so a repeated callback does not
        // acknowledge the same token twice.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged
        ) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                onAcknowledged(billingResult)
            }
        }
    }

    private fun onAcknowledged(billingResult: BillingResult) {
        // The flag is set and the activity is launched only after a successful acknowledgement; a
        // failure leaves the flag as it was.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            Log.d(BILLING_TAG, "Handle purchase: OK, User is subscribed now!")
            sharPref.setSubscribed(true)
            intentManager.launchRocketActivity()
        }
    }

    /**
     * Overwrites the flag from the whole owned list: true if any purchase is PURCHASED, and false
     * for an empty list or a list of only pending purchases. The result code is not checked.
     */
    private fun onSubscriptionsQueried(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        Log.d(BILLING_TAG, "User purchase list: $purchases")

        if (purchases.isNotEmpty()) {
            val hasActivePurchase = purchases.any {
                it.purchaseState == Purchase.PurchaseState.PURCHASED
            }
            sharPref.setSubscribed(hasActivePurchase)
            if (hasActivePurchase) {
                Log.d(BILLING_TAG, "User now is subscribed")
                return
            }
        } else {
            sharPref.setSubscribed(false)
        }
        Log.d(BILLING_TAG, "User is not subscribed now!")
    }

    /**
     * On success the store flow is launched at once, and the params result is returned so the
     * caller can report a failure. The purchase outcome arrives later through onPurchasesUpdated.
     */
    fun purchase(
        requireActivity: FragmentActivity,
        productDetails: ProductDetails
    ): Result<BillingFlowParams> {
        val productDetailsParamsList: Result<BillingFlowParams> = buildBillingFlowParams(productDetails)

        if (productDetailsParamsList is Result.ResultSuccess)
            launchBillingFlow(
                requireActivity,
                productDetailsParamsList.data
            )

        return productDetailsParamsList
    }

    private fun buildBillingFlowParams(productDetails: ProductDetails): Result<BillingFlowParams> {
        // Uses the first offer's token, the same offer whose phases priced the product in
        // queryProductDetails.
        val offerToken = productDetails.subscriptionOfferDetails?.get(0)?.offerToken
            ?: return Result.ResultFailure(
                Exception("Unable to resolve offer token")
            )

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build()
        )

        return Result.ResultSuccess(BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build())
    }

    private fun launchBillingFlow(
        requireActivity: FragmentActivity,
        productDetailsParams: BillingFlowParams
    ) {
        // The purchase outcome is delivered asynchronously to purchasesUpdatedListener, not
        // through this call.
        billingClient.launchBillingFlow(requireActivity, productDetailsParams)
    }

    // Connects the billing client if needed and suspends until it reports being ready (true) or
    // a failed setup (false).
    suspend fun ensureConnected(
        scope: CoroutineScope,
    ): Boolean {
        // replay keeps an answer emitted before first() subscribes, such as a setup result given
        // inside startConnection.
        val flow = MutableSharedFlow<Boolean>(replay = 1)

        // A new connection is started only when the client is not ready; the listener then answers
        // true or false.
        if (!billingClient.isReady)
            billingClient.startConnection(BillingConnectionListener(scope, flow))
        else {
            // If the client is already connected, the subscription flag is refreshed and true is
            // answered at once.
            queryActiveSubscriptions()
            scope.launch { flow.emit(true) }
        }

        // Suspends until the first answer arrives; thanks to replay, an answer emitted before this
        // subscribes is still received.
        return flow.first()
    }

    companion object {
        private const val BILLING_TAG = "BillingTag"
    }
}
