package app.config

import android.content.Context
import android.location.Location
import app.core.WeatherDao
import com.calnomex.dimension.willow.rise.suns.locations.ForRxLocate
import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.util.DataDb
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The device location, the user's saved cities (the Citys table, read through [locationSource])
 * and the city search. Writes to the saved cities run one after another, in the order made.
 */
class LocateRepository @Inject constructor(
    private val apiService: WeatherApiService,
    val locationSource: WeatherDao,
    private val db: DataDb
) {

    /**
     * A PublishSubject does not replay, so stopUpdates ends only the requests already subscribed.
     * A request started afterwards runs until its own end.
     */
    private val stop = PublishSubject.create<Unit>()

    /**
     * One location of the device (a placeholder without permission), else of the IP lookups
     * (ip-api.com, then the weather API's); ends at [stopUpdates].
     */
    fun requestLocation(context: Context): Observable<Location> =
        ForRxLocate.location(context)
            .switchIfEmpty(ForRxLocate.newIpLocation())
            .switchIfEmpty(ForRxLocate.ipLocation(apiService))
            .takeUntil(stop)

    /** The first location of the device (see [requestLocation]). */
    fun currentLocationSingle(context: Context): Observable<Location> =
        requestLocation(context).take(1)

    /** Ends the location requests still running. */
    fun stopUpdates() {
        // With no request running, this emission goes nowhere and has no effect.
        stop.onNext(Unit)
    }

    /** The location of the key: stored, else from the network (then stored). */
    fun findLocation(locationKey: String): Observable<LocListBean> {
        // The language is read once, so the stored lookup, the request and the row saved all use
        // the same code.
        val lang = WeatherApiRepository.language()
        // The network is asked only when the stored query completes without a value. An error from
        // the stored query is passed on and does not fall through to the network.
        return Observable.defer { locationSource.observeLocListByKey(locationKey, lang) }
            .switchIfEmpty(Observable.defer {
                apiService.requestLocationByLocationKey(locationKey, lang, true)
            }.doOnNext {
                it.language = lang
                // The row is stored under the request's language, so a later lookup by this key
                // and language finds it.
                locationSource.insertLocations(it)
            })
    }

    /** Adds (or replaces, by key) a saved city. */
    fun addLocation(city: LocationListParcelable) = write {
        locationSource.upsertLocation(city)
    }

    /** Saves a city the user picked (added, or replaced by key). */
    fun saveLocation(city: LocationListParcelable) = addLocation(city)

    /** Removes the saved city with the key of [city]. */
    fun removeLocation(city: LocationListParcelable) = write {
        // The read, the delete and the rewrite run in one transaction, so a failure leaves the
        // stored list as it was.
        db.runInTransaction {
            // The other cities keep their order. If no saved city has this key, the same list is
            // written back.
            val rest = locationSource.queryAllCities().blockingFirst().filter { it.key != city.key }
            locationSource.deleteAllCities()
            locationSource.upsertLocationList(rest)
        }
    }

    /** Replaces the saved cities by [list] (in its order); null clears them. */
    fun replaceLocations(list: List<LocationListParcelable>?) = write {
        // The delete and the insert share one transaction, so a failed insert does not leave the
        // list empty.
        db.runInTransaction {
            locationSource.deleteAllCities()
            if (list != null) locationSource.upsertLocationList(list)
        }
    }

    /** Cities whose name matches the query. */
    fun searchCities(query: String): Observable<List<LocationListParcelable>> =
        Observable.defer {
            apiService.requestSearchByKey(query, WeatherApiRepository.language(), true)
        }.map { list -> list.map { LocationListParcelable(it) } }

    /** Cities whose name starts with the typed text. */
    fun autoCompleteCities(text: String): Observable<List<LocationListParcelable>> =
        Observable.defer {
            apiService.requestAutocompleteCitys(text, WeatherApiRepository.language())
        }

    /**
     * Every write goes to the single scheduler's one thread, so writes run in the order they are
     * made. A failure is only printed, and the caller gets no result.
     */
    private fun write(action: () -> Unit) {
        Completable.fromAction(action)
            .subscribeOn(Schedulers.single())
            .subscribe({}, { it.printStackTrace() })
    }
}
