/*
 * Wraps one high-accuracy current-location request to the Google Play services fused provider as
 * an RxJava Observable that emits at most one Location and then completes. On each subscription it
 * hands the observer a main-thread disposable, then checks location permission, then starts
 * getCurrentLocation with a new cancellation token. The completion listener tags and emits any
 * non-null result, completes the stream, and cancels the token. A failed lookup and an empty
 * lookup both end in onComplete alone, never in onError.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

class ForAndroidLocateFusedObservable(var context: Context) : Observable<Location>() {
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    /**
     * Holds the source of the latest request; each permitted subscription replaces it with the
     * source it creates.
     */
    private var cancellationTokenSource: CancellationTokenSource = CancellationTokenSource()
    private var isDisposed = false

    /**
     * Runs before any subscription, so the lazy fused client above is built from the application
     * context rather than whatever context was passed in.
     */
    init {
        this.context = context.applicationContext
    }

    override fun subscribeActual(observer: Observer<in Location>) {
        isDisposed = false
        observer?.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                this@ForAndroidLocateFusedObservable.isDisposed = true
            }
        })
        // The flag is reset for each subscription; a subscriber that disposes during onSubscribe
        // fails at once.
        if (isDisposed) {
            observer?.onError(Throwable("context null"))
            return
        }

        // Having neither fine nor coarse permission is not treated as an error: the stream
        // completes with no items.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            observer?.onComplete()
            return
        }
        // Fetch the current location
        val tokenSource = CancellationTokenSource()
        cancellationTokenSource = tokenSource
        fusedLocationClient.getCurrentLocation(
            Priority.PRIORITY_HIGH_ACCURACY,
            tokenSource.token
        ).addOnCompleteListener { task ->
            val locationResult = if (task.isSuccessful && task.result != null) {
                task.result
            } else {
                null
            }
            locationResult?.let {
                // The provider field is overwritten on the returned Location before emission,
                // which marks fixes that came through this path.
                it.provider = "ANDROID_SDK_LOCATION_NEW"
                observer?.onNext(it)
            }
            observer?.onComplete()
            // Cancel the token source after use
            tokenSource.cancel()
        }
    }
}
