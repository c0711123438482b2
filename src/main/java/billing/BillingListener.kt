package billing

/**
 * Answers of the billing repository, on the main thread.
 */
interface BillingListener {

    /** Formatted prices of the products, by product id. */
    fun onPricesLoaded(iapKeyPrices: Map<String, String>)

    /** A purchase the user has just completed (verified). */
    fun onPurchased(purchaseInfo: PurchaseHelper.PurchaseInfo)

    /** A purchase made earlier, found at start (verified). */
    fun onPurchaseRestored(purchaseInfo: PurchaseHelper.PurchaseInfo)
}
