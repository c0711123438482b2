package app.config

/**
 * Links of the consent panel. Placeholders like those of AppConstants.
 */
object AppLinks {
    const val TERMS_OF_USE_URL = "https://company.example/terms-of-use"
    /**
     * This is the drawer's value, so the consent panel and the drawer always show the same link.
     */
    const val PRIVACY_POLICY_URL = AppConstants.PRIVACY_POLICY_URL
}
