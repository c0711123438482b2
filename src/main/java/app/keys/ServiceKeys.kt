package app.keys

/**
 * Service keys and ad unit ids received from remote config. Empty until it has been applied.
 */
object ServiceKeys {

    /** The AQI service token. */
    var aqiToken: String? = null
        private set

    var interstitialAdId: String = ""
    var nativeAdOneId: String = ""
    var nativeAdTwoId: String = ""

    /**
     * Surrounding spaces are trimmed. Null clears any earlier token.
     */
    fun updateAqiToken(token: String?) {
        aqiToken = token?.trim()
    }
}
