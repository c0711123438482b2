/*
 * Each subscription checks permission, picks an enabled provider, and makes one
 * LocationManagerCompat.getCurrentLocation request. Disposing the subscription cancels that
 * request through a shared CancellationSignal. The answer arrives on the main executor, where any
 * location is emitted before completion. A SecurityException from the request becomes an error.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.os.CancellationSignal
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits one current location from the platform LocationManager (network provider first, then
 * GPS), or completes without a value when no provider is on or there is no location permission.
 */
class ForAndroidLocateObservable(context: Context) : Observable<Location>() {

    /**
     * The application context keeps a subscription from holding an activity.
     */
    private val context: Context = context.applicationContext

    override fun subscribeActual(observer: Observer<in Location>) {
        val cancellation = CancellationSignal()
        // Disposal cancels the pending request; MainThreadDisposable runs onDispose on the main
        // thread.
        observer.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                cancellation.cancel()
            }
        })
        // Either fine or coarse permission is enough. With neither, the observer completes with no
        // value and no error.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            observer.onComplete()
            return
        }
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java)
        // Network wins when enabled. For example, with both on it picks network, and with only GPS
        // on it picks GPS.
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { manager?.isProviderEnabled(it) == true }
        if (manager == null || provider == null) {
            observer.onComplete()
            return
        }
        try {
            LocationManagerCompat.getCurrentLocation(
                manager, provider, cancellation, ContextCompat.getMainExecutor(context)
            ) { location ->
                if (cancellation.isCanceled) return@getCurrentLocation
                // A null answer, meaning no fix, completes without emitting.
                if (location != null) {
                    // Replaces the provider name of the returned location with this fixed tag.
                    location.provider = "ANDROID_SDK_LOCATION"
                    observer.onNext(location)
                }
                observer.onComplete()
            }
        } catch (e: SecurityException) {
            // Thrown when permission is lost between the check above and the request.
            observer.onError(e)
        }
    }
}
