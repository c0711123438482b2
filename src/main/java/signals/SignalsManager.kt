/*
 * Declares the protected-signals update call and a factory returning SignalsManagerImpl over the
 * platform ProtectedSignalsManager. Below AdServices extension version 12 the factory returns
 * null, so callers must null-check it and hold the protected-signals permission before updating.
 */
package signals

import android.adservices.signals.ProtectedSignalsManager
import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RequiresPermission
import androidx.privacysandbox.ads.adservices.common.ExperimentalFeatures
import androidx.privacysandbox.ads.adservices.internal.AdServicesInfo

abstract class SignalsManager {

    @ExperimentalFeatures.Ext12OptIn
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_PROTECTED_SIGNALS")
    abstract suspend fun updateSignals(request: UpdateRequest)

    companion object Factory {
        const val TAG = "ProtectedSignalsManager"

        /**
         * Returns null when the available version is below 12.
         */
        @JvmStatic
        @ExperimentalFeatures.Ext12OptIn
        @SuppressLint("NewApi")
        fun create(context: Context): SignalsManager? {
            // This version check is what the NewApi suppression depends on to keep the platform
            // class off older devices.
            return if (AdServicesInfo.adServicesVersion() >= 12) {
                val mgr = ProtectedSignalsManager.get(context)
                SignalsManagerImpl(mgr)
            } else {
                null
            }
        }
    }
}
