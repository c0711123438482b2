package signals

import android.adservices.signals.ProtectedSignalsManager
import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RequiresPermission
import x3.q_2
import z3.a_2

abstract class SignalsManager {

    @q_2.c_2
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_PROTECTED_SIGNALS")
    abstract suspend fun updateSignals(request: UpdateRequest)

    companion object Factory {
        const val TAG = "ProtectedSignalsManager"

        /**
         * Returns null when the available version is below 12.
         */
        @JvmStatic
        @q_2.c_2
        @SuppressLint("NewApi")
        fun create(context: Context): SignalsManager? {
            // Only when the check reports 12 or higher is the platform manager fetched; otherwise
            // callers get null and must handle it.
            return if (a_2.a.a() >= 12) {
                val mgr = ProtectedSignalsManager.get(context)
                SignalsManagerImpl(mgr)
            } else {
                null
            }
        }
    }
}
