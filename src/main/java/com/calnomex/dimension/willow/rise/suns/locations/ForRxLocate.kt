/*
 * Builds RxJava streams that yield a device Location by trying several sources in turn. Each
 * source wrapper logs an analytics event on error and then completes empty instead of failing.
 * This lets `location` chain them with switchIfEmpty: first the fused last-known fix, then the
 * newer fused request, then the platform locator. Only the first fix is kept, and its provider is
 * logged. The two IP-based sources are exposed separately and are not part of that chain.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import app.core.AnalysisUtils
import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

object ForRxLocate {

    fun location(context: Context) :Observable<Location>{

        // Without either location permission, emit a placeholder location
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // The `return` inside the if-expression exits the function directly with this one-item
            // stream.
            return Observable.just(Location("null"))
        } else sdkLastLocation(context)
            .switchIfEmpty(sdkLocationNew(context))
            .switchIfEmpty(sdkLocation(context))
            .take(1)
            .doOnNext { location: Location ->
                AnalysisUtils.logEvent("LocSuccess");
                AnalysisUtils.logEvent("LocAbout", "LocType", location.provider);
            }


    }

    fun sdkLastLocation (context: Context): Observable<Location> {
        // observeOn moves downstream delivery to the io scheduler. `sdkLocation` has no such step,
        // so its items arrive on whatever thread its source uses.
        return ForFusedLastObservable(context)
            .observeOn(Schedulers.io())
            .doOnError { AnalysisUtils.logEvent("LocFaileSdk") }
            .onErrorResumeWith(Observable.empty())
    }


    fun sdkLocation(context: Context) :Observable<Location>{
        return ForAndroidLocateObservable(context)
            .doOnError { AnalysisUtils.logEvent("LocFaileSdk") }
            .onErrorResumeWith(Observable.empty())
    }


    fun sdkLocationNew(context: Context): Observable<Location> {
        return ForAndroidLocateFusedObservable(context)
            .observeOn(Schedulers.io())
            .doOnError { AnalysisUtils.logEvent("LocFaileSdk") }
            .onErrorResumeWith(Observable.empty())
    }


    fun ipLocation(service: WeatherApiService): Observable<Location> {
        // Its failures go under a separate event name, so logs can tell IP failures apart from
        // device-locator failures.
        return ForIPLocateObservable(service)
            .doOnError { AnalysisUtils.logEvent("LocFaileIp") }
            .onErrorResumeWith(Observable.empty())

    }

    fun newIpLocation(): Observable<Location> {
        return ForRxIPLocateNewObservable.getLocation()
            .doOnError { AnalysisUtils.logEvent("LocFaileNewIp") }
            .onErrorResumeWith(Observable.empty())
    }

}
