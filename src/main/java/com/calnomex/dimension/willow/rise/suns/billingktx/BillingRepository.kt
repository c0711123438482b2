/*
 * init connects to the client. Once setup succeeds, loadProducts fills productDetails and reports
 * prices, and loadPurchases sends owned purchases through handle as restored. onPurchasesUpdated
 * sends new purchases through the same handle as purchased. handle alone decides what is reported
 * and acknowledged. Results that arrive while no listener is set are dropped, not kept.
 */
package com.calnomex.dimension.willow.rise.suns.billingktx

import android.app.Activity
import android.util.Log
import billing.BillingListener
import billing.PurchaseHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/**
 * One-time products through Google Play Billing. At start it loads the products' prices and the
 * user's earlier purchases; [launchBillingFlow] buys one. A purchase reaches the listener only when
 * it is PURCHASED and its signature checks against the licence key; it is then acknowledged.
 * Without a store to bind to nothing is reported, so the app stays unpaid.
 */
class BillingRepository(
    activity: Activity,
    private val skus: List<String>,
    private val base64Key: String,
    private val enableLogging: Boolean
) : PurchasesUpdatedListener {

    private var listener: BillingListener? = null
    /**
     * Filled only by a successful product query. launchBillingFlow can buy only products stored
     * here.
     */
    private val productDetails = HashMap<String, ProductDetails>()

    /**
     * Built on the application context, so the client does not hold the activity. Pending one-time
     * purchases are allowed, and handle skips them until their state is PURCHASED.
     */
    private val client: BillingClient = BillingClient.newBuilder(activity.applicationContext)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * Must stay below the client declaration, because connect uses client and properties
     * initialize in order.
     */
    init {
        connect()
    }

    fun setBillingListener(listener: BillingListener) {
        this.listener = listener
    }

    /** Starts the purchase of [sku]; nothing happens while its product is not loaded. */
    fun launchBillingFlow(activity: Activity, sku: String) {
        val details = productDetails[sku]
        // Both conditions fail before setup finishes, and also when the product query failed or
        // did not return this product.
        if (details == null || !client.isReady) {
            log("product $sku not loaded")
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())
            )
            .build()
        client.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        // Cancelled or failed purchases, and a null list, end here with only a log line.
        if (result.responseCode != BillingClient.BillingResponseCode.OK || purchases == null) {
            log("purchase not completed: ${result.responseCode}")
            return
        }
        purchases.forEach { handle(it) { info -> listener?.onPurchased(info) } }
    }

    private fun connect() {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                // Both queries run only after a successful setup. Nothing here reconnects after a
                // failure or disconnect.
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    loadProducts()
                    loadPurchases()
                } else {
                    log("billing setup failed: ${result.responseCode}")
                }
            }

            override fun onBillingServiceDisconnected() {
                log("billing service disconnected")
            }
        })
    }

    private fun loadProducts() {
        // With no skus there are no prices or product details, every launch returns early, and
        // handle reports nothing.
        if (skus.isEmpty()) return
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(skus.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            })
            .build()
        client.queryProductDetailsAsync(params) { result, list ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryProductDetailsAsync
            val prices = HashMap<String, String>()
            list.forEach { details ->
                productDetails[details.productId] = details
                // A product without one-time offer details is still stored, so it can be bought,
                // but it is left out of the price map.
                details.oneTimePurchaseOfferDetails?.let { prices[details.productId] = it.formattedPrice }
            }
            // The map can be empty, for example when no product has offer details.
            listener?.onPricesLoaded(prices)
        }
    }

    private fun loadPurchases() {
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        client.queryPurchasesAsync(params) { result, purchases ->
            if (result.responseCode != BillingClient.BillingResponseCode.OK) return@queryPurchasesAsync
            // The same checks as for new purchases apply, but each report goes to
            // onPurchaseRestored.
            purchases.forEach { handle(it) { info -> listener?.onPurchaseRestored(info) } }
        }
    }

    /** Reports a completed, verified purchase (once per product) and acknowledges it. */
    private fun handle(purchase: Purchase, report: (PurchaseHelper.PurchaseInfo) -> Unit) {
        // Pending or unspecified purchases are neither acknowledged nor reported.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        if (!PurchaseHelper.verifyPurchase(base64Key, purchase.originalJson, purchase.signature)) {
            log("purchase signature does not verify")
            return
        }
        // Only unacknowledged purchases are sent. The result is logged, and reporting below does
        // not wait for it.
        if (!purchase.isAcknowledged) {
            client.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { log("acknowledged: ${it.responseCode}") }
        }
        // Reports one PurchaseInfo per product that is also in skus, all sharing the order id,
        // token and time. For example, products [a, x] with skus [a, b] give one report, for a.
        purchase.products.filter { it in skus }.forEach {
            report(PurchaseHelper.PurchaseInfo(it, purchase.orderId, purchase.purchaseToken, purchase.purchaseTime))
        }
    }

    private fun log(message: String) {
        // With logging off, nothing is written.
        if (enableLogging) Log.d("BillingRepository", message)
    }
}
