package com.calnomex.dimension.willow.rise.suns.locations

import android.location.Location
import app.config.WeatherApiRepository
import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * Emits the position of the city the weather API finds for the device's IP address, or an error
 * when the device has no public IPv4 address (behind NAT it holds only a private one, which
 * locates nothing) or the lookup fails.
 */
class ForIPLocateObservable(private val service: WeatherApiService) : Observable<Location>() {

    override fun subscribeActual(observer: Observer<in Location>) {
        val address = ipAddress()
        if (address == null) {
            observer.onSubscribe(io.reactivex.rxjava3.disposables.Disposable.empty())
            observer.onError(IllegalStateException("no public IP address"))
            return
        }
        service.requestIpAddress(address, WeatherApiRepository.language(), false)
            .map { city ->
                val location = Location("IP_LOCATION")
                city.geoPosition?.let {
                    location.latitude = it.latitude
                    location.longitude = it.longitude
                }
                location
            }
            .subscribe(observer)
    }

    private fun ipAddress(): String? = try {
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull {
                it is Inet4Address && !it.isSiteLocalAddress && !it.isLinkLocalAddress &&
                    // 100.64.0.0/10, the carriers' shared NAT space, is private too
                    !(it.address[0].toInt() == 100 && it.address[1].toInt() and 0xC0 == 0x40)
            }
            ?.hostAddress
    } catch (e: Exception) {
        null
    }
}
