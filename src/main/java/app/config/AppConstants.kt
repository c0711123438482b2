package app.config

/**
 * Contact and policy addresses shown in the drawer. The first commit has no values for them; these
 * are placeholders to be replaced by the owner's addresses.
 */
object AppConstants {
    const val FEEDBACK_EMAIL = "feedback@company.example"
    /**
     * AppLinks.PRIVACY_POLICY_URL reuses this value, so changing it here changes both.
     */
    const val PRIVACY_POLICY_URL = "https://company.example/privacy-policy"
}
