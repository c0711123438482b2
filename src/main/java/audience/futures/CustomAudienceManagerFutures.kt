/*
 * Exposes the suspending custom audience join, leave and fetch-and-join calls as Guava
 * ListenableFutures for callers that cannot use coroutines. create builds the platform
 * CustomAudienceManager and wraps it in the one implementation, which launches each call in a new
 * coroutine on Dispatchers.Default and converts the resulting Deferred with asListenableFuture.
 */
package audience.futures

import android.content.Context
import androidx.annotation.RequiresPermission
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.customaudience.CustomAudienceManager
import androidx.privacysandbox.ads.adservices.customaudience.FetchAndJoinCustomAudienceRequest
import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest
import kotlinx.coroutines.guava.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class CustomAudienceManagerFutures {
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    abstract fun joinCustomAudienceAsync(request: JoinCustomAudienceRequest): ListenableFuture<Unit>

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    abstract fun leaveCustomAudienceAsync(request: LeaveCustomAudienceRequest): ListenableFuture<Unit>

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    abstract fun fetchAndJoinCustomAudienceAsync(request: FetchAndJoinCustomAudienceRequest): ListenableFuture<Unit>

    /**
     * create only passes a non-null manager; if this is built directly with null, each method's !!
     * throws inside async, so the returned future fails rather than the call itself.
     */
    class Api33Ext4JavaImpl(private val mManager: CustomAudienceManager?) :
        CustomAudienceManagerFutures() {
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun joinCustomAudienceAsync(request: JoinCustomAudienceRequest): ListenableFuture<Unit>  {
            // A fresh scope per call, tied to no lifecycle; the future completes with Unit when
            // the suspend call returns and carries its exception if it throws.
            return CoroutineScope(Dispatchers.Default).async {
                mManager!!.joinCustomAudience(request)
            }.asListenableFuture()
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun leaveCustomAudienceAsync(request: LeaveCustomAudienceRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async{
                mManager!!.leaveCustomAudience(request)
            }.asListenableFuture()
        }

        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun fetchAndJoinCustomAudienceAsync(request: FetchAndJoinCustomAudienceRequest): ListenableFuture<Unit> {
            return CoroutineScope(Dispatchers.Default).async {
                mManager!!.fetchAndJoinCustomAudience(request)
            }.asListenableFuture()
        }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): CustomAudienceManagerFutures? {
            // Returns null when the platform manager is unavailable, so callers must check before
            // use.
            val manager = CustomAudienceManager.create(context) ?: return null

            return Api33Ext4JavaImpl(manager)
        }
    }
}
