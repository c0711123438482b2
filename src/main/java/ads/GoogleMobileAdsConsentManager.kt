package ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers the user's ad consent through the User Messaging Platform: it refreshes the consent
 * information, shows the consent form when one is required, and answers whether ads may be
 * requested. One instance per process.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {

    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** True when the privacy options entry must be offered to the user. */
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Updates the consent information and shows the consent form if it is required;
     * [onConsentGatheringCompleteListener] gets the error of either step, or null.
     */
    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: (FormError?) -> Unit) {
        // Nothing is set on the builder, so the update is requested with the default parameters.
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Runs only after the update succeeded; the listener fires once here, with the
                // form's error or null.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringCompleteListener(formError)
                }
            },
            { requestConsentError -> onConsentGatheringCompleteListener(requestConsentError) }
        )
    }

    companion object {
        /**
         * Volatile with the second null check under the lock makes concurrent first calls share
         * one instance.
         */
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null

        @JvmStatic
        fun getInstance(context: Context): GoogleMobileAdsConsentManager =
            instance ?: synchronized(this) {
                // Built from the application context, so this process-wide instance never keeps
                // the passed activity alive.
                instance ?: GoogleMobileAdsConsentManager(context.applicationContext).also { instance = it }
            }
    }
}
