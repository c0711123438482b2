/*
 * Wraps a single fused-provider last-location request as an Observable. The observer gets its
 * disposable first. If neither fine nor coarse location permission is granted, it completes at
 * once; otherwise one completion listener may emit the location and then completes. A failed task
 * or a null result completes without a value, while an exception thrown while starting the request
 * becomes onError.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices
import io.reactivex.rxjava3.android.MainThreadDisposable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * Emits the fused provider's last known location, or completes without a value when there is none
 * or no location permission.
 */
class ForFusedLastObservable(context: Context) : Observable<Location>() {

    private val context: Context = context.applicationContext

    override fun subscribeActual(observer: Observer<in Location>) {
        // Captured by the completion listener; once disposed, a late task result reaches the
        // observer not at all, not even as onComplete.
        var disposed = false
        observer.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                disposed = true
            }
        })
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            observer.onComplete()
            return
        }
        try {
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnCompleteListener { task ->
                    if (disposed) return@addOnCompleteListener
                    val location = if (task.isSuccessful) task.result else null
                    if (location != null) {
                        // Every emitted location carries this provider name in place of the fused
                        // provider's own.
                        location.provider = "ANDROID_SDK_LAST_LOCATION"
                        observer.onNext(location)
                    }
                    observer.onComplete()
                }
        } catch (e: Exception) {
            observer.onError(e)
        }
    }
}
