/*
 * Refreshes the home-screen weather widgets from a background worker. doWork reads an input flag
 * and asks RemoteUpdateManager whether to run, then picks a location key. The key comes from the
 * saved pager position or, failing that, from a GPS fix turned into a location key. For each key,
 * the location, current, hourly and daily streams are zipped into a WeatherDataSet, which is
 * posted to the widgets on the main thread. A companion map of request times, shared by all
 * instances, limits forced refreshes to one every ten minutes per key, and the `updated` flag
 * chooses success or retry.
 */
package com.calnomex.dimension.willow.rise.suns.service

import android.content.Context
import android.location.Location
import androidx.collection.ArrayMap
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.core.NetworkUtils
import app.core.hasLocationPermission
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.config.LocateRepository
import app.config.WeatherApiRepository
import app.aqi.RxExtensions
import events.IoScheduler
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

@HiltWorker
class RemoteUpdateWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val locationRepository: LocateRepository,
    private val weatherRepository: WeatherApiRepository,
) : Worker(context, workerParams) {

    /**
     * When true, the GPS path first shows the last saved key's data, and a saved pager key is
     * fetched with forceRefresh set.
     */
    private var useCachedData = true
    /**
     * Only the network block in fetchWeather sets this, so a run that posts only cached or forced
     * data still ends in retry.
     */
    private var updated = false
    private var ready = true

    override fun doWork(): Result {
        try {
            // The flag defaults to true when the input data lacks the key.
            useCachedData = inputData.getBoolean("getParcelableArg", true)
            if (RemoteUpdateManager.shouldRunUpdate(applicationContext)) {
                resolveSavedLocation()
            }
        } catch (e: Exception) {
            // Ignore
        } catch (memory: OutOfMemoryError) {
            System.gc()
        }
        // Exceptions and OutOfMemoryError are swallowed above, so any failure before a network
        // fetch completes reaches this check with updated false and returns retry.
        return if (updated) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    private fun resolveSavedLocation() {
        try {
            // The stored pager position is used directly as the location key, and a null or empty
            // value falls back to GPS.
            val key = SettingsManager.getPagerPosition()
            if (key.isNullOrEmpty()) {
                fetchLocationFromGps()
            } else {
                fetchWeather(key, useCachedData)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun fetchLocationFromGps() {
        try {
            if (useCachedData) {
                val cached = SettingsManager.getLastLocal()
                if (cached != null) {
                    fetchWeatherData(cached)
                }
            }
            SettingsManager.isDailyWeatherOn()
            // A fresh location is requested only when the daily weather setting is off and a
            // network is available.
            if (!SettingsManager.isDailyWeatherOn() && NetworkUtils.isNetworkAvailable(applicationContext)) {
                // Errors from the location request or the geo lookup are turned into empty
                // streams, so blockingSubscribe completes without an item instead of throwing.
                locationRepository.requestLocation(applicationContext)
                    .onErrorResumeWith(Observable.empty<Location>())
                    .flatMap { location ->
                        try {
                            // Both coordinates are narrowed to Float before being stored for the
                            // map.
                            PreferenceHelper.getInstance().putFloat("ForMapLatitude", location.latitude.toFloat(), false)
                            PreferenceHelper.getInstance().putFloat("ForMapLongitude", location.longitude.toFloat(), false)
                        } catch (t: Throwable) {
                            t.printStackTrace()
                        }
                        weatherRepository.fetchGeoLocation(
                            location.latitude.toFloat(),
                            location.longitude.toFloat(),
                            withoutPermission = !hasLocationPermission(applicationContext)
                        )?.onErrorResumeWith(Observable.empty<LocListBean>())
                    }
                    .blockingSubscribe { location ->
                        // Keys may carry a suffix after "##"; only the part before it is used
                        var key = location.key
                        if (key.contains("##")) {
                            key = key.split("##")[0]
                        }
                        // The stripped key is saved, so a later run with caching enabled can show
                        // it at once through getLastLocal.
                        SettingsManager.setLastLocal(key)
                        // Passing false skips the forced block, and the network block then runs
                        // without the ten-minute check.
                        fetchWeather(key, false)
                    }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    fun isRefreshDue(key: String): Boolean {
        // Locking on the class guards the companion map, which every worker instance shares.
        synchronized(RemoteUpdateWork::class.java) {
            // For example, a key last recorded 9 minutes ago gives false, and one recorded 10
            // minutes ago gives true.
            val lastRequest = lastRequestTimes[key]
            return lastRequest == null ||
                (System.currentTimeMillis() - lastRequest) >= TimeUnit.MINUTES.toMillis(10)
        }
    }

    /**
     * A null key yields an empty stream, and because zip then emits nothing, no data set is
     * posted.
     */
    fun locationSingle(locationKey: String?): Observable<LocListBean> =
        if (locationKey != null) {
            weatherRepository.fetchLocationByKey(locationKey).onErrorResumeWith(Observable.empty())
        } else {
            Observable.empty()
        }

    fun fetchWeatherData(locationKey: String) {
        // Each stream drops responses whose data is null, and zip pairs items by position, so one
        // empty stream means nothing is posted; this path never sets updated.
        val current = weatherRepository.fetchCurrentCondition(locationKey, isUseNetwork = true).filter { it.data != null }.map { it.data as TodayParcelable }
        val forecast = weatherRepository.fetchHourlyWithDefaults(locationKey, 24, autoLoad = true).filter { it.data != null }.map { it.data as List<HourListBean> }
        val dailyForecast = weatherRepository.fetchDailyForecast(locationKey, 10, autoLoad = true).filter { it.data != null }.map { it.data as DayDetailBean }

        RxExtensions.composeWithDefault(IoScheduler,
            Observable.zip(current, forecast, dailyForecast, locationSingle(locationKey)) { t1, t2, t3, t4 ->
                WeatherDataSet(t1, t2.toMutableList(), t3, t4)
            }
        ).blockingSubscribe { weatherDataSet ->
            postWeatherUpdate(weatherDataSet)
        }
    }

    fun postWeatherUpdate(dataSet: WeatherDataSet) {
        // A worker that has been stopped posts nothing.
        if (isStopped) {
            return
        }
        // The widget update runs on the main thread, and a null field makes its !! throw into the
        // catch below, so that update is dropped.
        io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect {
            try {
                RemoteUpdateManager.updateWidgets(
                    applicationContext,
                    dataSet.current!!,
                    dataSet.daily!!,
                    dataSet.hourly!!,
                    dataSet.locationBean!!
                )
            } catch (e: Exception) {
                // Ignore
            } catch (memory: OutOfMemoryError) {
                System.gc()
            }
        }
    }

    /**
     * With forceRefresh set, the forced fetch posts first, then the plain network fetch runs only
     * if isRefreshDue allows it. Without forceRefresh, only the network fetch runs, and no
     * throttle applies.
     */
    fun fetchWeather(key: String?, forceRefresh: Boolean) {
        if (key == null || isStopped) {
            return
        }

        if (forceRefresh) {
            RxExtensions.composeWithDefault(IoScheduler,
                Observable.zip(
                    locationSingle(key),
                    weatherRepository.fetchCurrentCondition(key, true, true, true).filter { it.data != null }.map { it.data as TodayParcelable },
                    weatherRepository.fetchHourlyWithDefaults(key, 24, true).filter { it.data != null }.map { it.data as List<HourListBean> },
                    weatherRepository.fetchDailyForecast(key, 10, true, true, true).filter { it.data != null }.map { it.data as DayDetailBean }
                ) { locationModel, conditionModel, hourlyModels, dailyForecastModel ->
                    WeatherDataSet(conditionModel, hourlyModels.toMutableList(), dailyForecastModel, locationModel)
                }
            ).blockingSubscribe { dataSet ->
                postWeatherUpdate(dataSet)
            }
        }

        // For example, a forced refresh five minutes after the last recorded request skips this
        // block, leaves updated false and ends in retry.
        if (NetworkUtils.isNetworkAvailable(applicationContext) && (!forceRefresh || isRefreshDue(key))) {
            RxExtensions.composeWithDefault(IoScheduler,
                Observable.zip(
                    locationSingle(key),
                    weatherRepository.fetchCurrentCondition(key, true).filter { it.data != null }.map { it.data as TodayParcelable },
                    weatherRepository.fetchHourlyWithDefaults(key, 24, true).filter { it.data != null }.map { it.data as List<HourListBean> },
                    weatherRepository.fetchDailyForecast(key, 10, true).filter { it.data != null }.map { it.data as DayDetailBean }
                ) { locationModel, conditionModel, hourlyModels, dailyForecastModel ->
                    WeatherDataSet(conditionModel, hourlyModels.toMutableList(), dailyForecastModel, locationModel)
                }.doOnNext {
                    // The time is recorded only after a full data set has been zipped, so a failed
                    // or partial fetch does not reset the ten-minute window.
                    lastRequestTimes[key] = System.currentTimeMillis()
                    updated = true
                }
            ).blockingSubscribe { dataSet ->
                postWeatherUpdate(dataSet)
            }
        }
    }

    companion object {

        /**
         * Maps each location key to the time in epoch milliseconds of its last successful network
         * fetch, kept for the life of the process.
         */
        private val lastRequestTimes = ArrayMap<String, Long>()

    }
}
