/*
 * Adapts the callback-based ProtectedSignalsManager to a suspend function. updateSignals converts
 * the request, hands the platform an OutcomeReceiver tied to a cancellable continuation, and
 * suspends until the receiver fires. An error passed to the receiver resumes the continuation with
 * an exception, so it surfaces as a throw.
 */
package signals

import android.adservices.signals.ProtectedSignalsManager
import android.adservices.signals.UpdateSignalsRequest
import android.annotation.SuppressLint
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresExtension
import androidx.annotation.RequiresPermission
import androidx.annotation.RestrictTo
import java.util.concurrent.Executor
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.privacysandbox.ads.adservices.common.ExperimentalFeatures

@ExperimentalFeatures.Ext12OptIn
@SuppressLint("NewApi", "ClassVerificationFailure")
@RestrictTo(RestrictTo.Scope.LIBRARY)
@RequiresExtension(extension = 1000000, version = 12)
internal open class SignalsManagerImpl(private val manager: ProtectedSignalsManager) : SignalsManager() {

    /**
     * The inline executor runs the callback on whatever thread the platform uses; resuming then
     * follows the coroutine's own dispatcher.
     */
    @DoNotInline
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_PROTECTED_SIGNALS")
    override suspend fun updateSignals(request: UpdateRequest) {
        // Suspends until the outcome receiver resumes the continuation; its result value is
        // discarded, so callers only observe completion.
        suspendCancellableCoroutine<Any> { continuation ->
            manager.updateSignals(request.toRequest(), Executor { it.run() }, continuation.asOutcomeReceiver())
        }
    }

    private fun UpdateRequest.toRequest(): UpdateSignalsRequest {
        // Only the URI is carried into the platform builder.
        return UpdateSignalsRequest.Builder(updateUri).build()
    }
}
