/*
 * Singleton wrapper that sets up Firebase and logs analytics events. initialize must run first,
 * because logEvent reaches the lateinit firebaseAnalytics. Errors in either step are printed and
 * swallowed.
 */
package app.core

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalysisUtils {
    fun initialize (context: Context) {
        try {
            FirebaseApp.initializeApp(context);
            firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        } catch (err: Throwable) {
            err.printStackTrace();
        }

    }

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Logs an event under [tag]; when [key] is given, [value] is attached under that key.
     *
     */
    fun logEvent(tag: String, key: String? = null, value: Any? = null) {
        try {
            val bundle = Bundle()
            if(key != null)
                // The value is stored as its toString() text. A null value is put as a null string
                // under the key.
                bundle.putString("$key", value?.toString());
            firebaseAnalytics.logEvent(tag, bundle)
        } catch (err: Exception) {
            err.printStackTrace();
        }
    }

}
