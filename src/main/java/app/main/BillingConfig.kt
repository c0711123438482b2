package app.main

/**
 * Play Billing product ids the main screen's view model matches its product details against.
 */
object BillingConfig {
    /**
     * Must equal the in-app product id set up in the store, character for character.
     */
    const val SKU_REMOVE_ADS = "remove_ads"
}
