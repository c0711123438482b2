/*
 * Builds one shared Retrofit service with Gson and RxJava 3 adapters. getLocation turns each JSON
 * reply's lat and lon into an android Location tagged "IP_LOCATION".
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.location.Location
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

// Resolves an approximate location from the device's public IP address
object ForRxIPLocateNewObservable {
    /**
     * Built when the object is first used; the base URL is read once from the
     * "iplocate.api.base.url" system property, with a fallback, and "json" is resolved against it.
     */
    private val SERVCIE : IpApiService = Retrofit.Builder().addCallAdapterFactory(
        RxJava3CallAdapterFactory.create()
    ).addConverterFactory(GsonConverterFactory.create())
        .client(OkHttpClient()).baseUrl(System.getProperty("iplocate.api.base.url", "http://ip-api.com/")).build().create(
            IpApiService::class.java)

    fun getLocation(): Observable<Location> {
        // Each subscription sends a new request; only latitude and longitude are copied into the
        // Location.
        return SERVCIE.requestLocation().map { bean ->
            val loc = Location("IP_LOCATION")
            loc.latitude = bean.lat
            loc.longitude = bean.lon
            loc
        }
    }


    interface IpApiService {
        @GET("json")
        fun requestLocation(): Observable<LocationBean>
    }

    data class LocationBean(val lat: Double, val lon: Double)

}
