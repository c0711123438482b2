/*
 * Background worker that refreshes home-screen weather widgets. doWork reads widget ids and a
 * request type from its input and picks the location key configured for the first id. It then
 * loads data through the repository's cached path, resolves the device location and fetches over
 * the network, or does both. Both paths zip location, current conditions, the hourly (24) and
 * daily (10) requests into one WeatherDataSet, blocking until it is handed to the widget
 * providers. A process-wide map of fetch times decides when a stale check goes to the network.
 */
package com.calnomex.dimension.willow.rise.suns.service

import android.content.Context
import android.location.Location
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider10
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider11
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider12
import com.calnomex.dimension.willow.rise.suns.widget.ZYAppolloWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYCWeatherWidget21
import com.calnomex.dimension.willow.rise.suns.widget.ZYClockSenseWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYHourlyChartWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYNormalWeatherWidget42
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherDailyWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherTransparentDailyWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherWidget41
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherWidget42
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import executors.AppExecutors
import io.reactivex.rxjava3.core.Observable
import app.config.LocateRepository
import app.config.WeatherApiRepository
import app.aqi.RxExtensions
import events.IoScheduler
import app.settings.SettingsManager
import app.core.NetworkUtils
import app.core.hasLocationPermission
import java.util.HashMap

@HiltWorker
class WidgetUpdateWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val locationRepository: LocateRepository,
    private val weatherRepository: WeatherApiRepository
) : Worker(context, workerParams) {

    companion object {
        /**
         * Input-data keys for the widget id array and the request type; a missing id array fails
         * the work.
         */
        val KEY_WIDGET_ID = "w_id"
        val KEY_REQUEST_TYPE = "request_type"

        /**
         * Request types read by doWork: 0 refreshes from cache only, 1 resolves the location and
         * fetches over the network, 2 does both in that order, and 3 picks one by isCacheStale;
         * any other value does nothing.
         */
        val TYPE_CACHED = 0
        val TYPE_LOCATION = 1
        val TYPE_BOTH = 2
        val TYPE_STALE_CHECK = 3

        /**
         * 600000 ms; a key fetched 9 minutes ago is fresh and served from cache, while one fetched
         * 10 minutes ago counts as stale.
         */
        private const val CACHE_EXPIRY_MS = 10 * 60 * 1000 // 10분
        /**
         * Lives in the companion, so fetch times outlive a single worker and are shared by all
         * workers in the process; only refreshWeatherForKey writes it, keyed by the key it
         * fetched.
         */
        private val lastFetchTimes = HashMap<String, Long>()
    }

    private var widgetIds: IntArray? = null

    /**
     * doWork overwrites widgetIds from its input data, so a value set here before it runs is
     * replaced.
     */
    fun setWidgetIds(array: IntArray?) {
        widgetIds = array
    }

    fun getWidgetIds(): IntArray? {
        return widgetIds
    }

    override fun doWork(): Result {
        // The only failure result; every other outcome, including fetches that emit nothing,
        // reports success.
        val ids = inputData.getIntArray(KEY_WIDGET_ID) ?: return Result.failure()
        widgetIds = ids

        // The location setting of the first id serves all ids, so the array must be non-empty
        // because first() throws on an empty one; a null setting skips all work.
        val locationKey = SettingsManager.getWelcomeValue(ids.first())
        val requestType = inputData.getInt(KEY_REQUEST_TYPE, TYPE_CACHED)

        locationKey?.let { key ->
            when (requestType) {
                TYPE_CACHED -> refreshFromCache(key)
                TYPE_LOCATION -> handleLocationRequest(key)
                TYPE_BOTH -> {
                    refreshFromCache(key)
                    handleLocationRequest(key)
                }

                // A key never fetched by refreshWeatherForKey is not stale, so it is served from
                // cache.
                TYPE_STALE_CHECK -> {
                    if (isCacheStale(key)) handleLocationRequest(key) else refreshFromCache(key)
                }
            }
        }
        return Result.success()
    }

    /**
     * For "-1" the last resolved device-location key is used, and nothing happens if none is
     * stored yet; any other key must be non-null.
     */
    fun refreshFromCache(key: String?) {
        if (key == "-1") SettingsManager.getLastLocal()?.let { loadCachedWeather(it) }
        else loadCachedWeather(key!!)
    }

    /**
     * Turns "-1" into a concrete key via the device location and then fetches it; other keys are
     * fetched directly. Without network the "-1" case does nothing.
     */
    fun handleLocationRequest(key: String?) {
        // "-1" stands for the device's current location
        if (key == "-1") {
            if (NetworkUtils.isNetworkAvailable(applicationContext)) {
                // Location errors become an empty stream, so blockingSubscribe completes without
                // calling its lambda and no widgets change.
                locationRepository.requestLocation(applicationContext)
                    .onErrorResumeWith(Observable.empty<Location>())
                    .flatMap { location ->
                        try {
                            // The coordinates are saved for map use; a preference failure is
                            // printed and swallowed so the weather lookup still runs.
                            PreferenceHelper.getInstance().putFloat(
                                "ForMapLatitude",
                                location.latitude.toFloat(),
                                false
                            )
                            PreferenceHelper.getInstance().putFloat(
                                "ForMapLongitude",
                                location.longitude.toFloat(),
                                false
                            )
                        } catch (ignored: Throwable) {
                            ignored.printStackTrace()
                        }
                        // The flag tells the repository whether location permission is missing;
                        // lookup errors also end as an empty stream.
                        weatherRepository.fetchGeoLocation(
                            location.latitude.toFloat(),
                            location.longitude.toFloat(),
                            withoutPermission = !hasLocationPermission(applicationContext)
                        )?.onErrorResumeWith(Observable.empty())
                    }
                    .blockingSubscribe { locData ->
                        val lKey =
                            if (locData.key.contains("##")) locData.key.split("##")
                                .get(0) else locData.key
                        // A key such as "abc##1" is stored and fetched as "abc", while a key
                        // without "##" is used whole; storing it lets a later cache refresh for
                        // "-1" find it.
                        SettingsManager.setLastLocal(lKey)
                        refreshWeatherForKey(lKey)
                    }
            }
            return
        }
        refreshWeatherForKey(key)
    }

    /**
     * Same pipeline as refreshWeatherForKey, but with extra repository flags, no network or stop
     * check, and no fetch time recorded.
     */
    private fun loadCachedWeather(key: String) {
        val locObs = loadLocationByKey(key)
        val condObs = weatherRepository.fetchCurrentCondition(key, true, true, true)
            .filter(this::hasDataPresent).map(this::extractCurrentData)
        val hourObs = weatherRepository.fetchHourlyWithDefaults(key, 24, true)
            .filter(this::hasListData).map(this::extractListData)
        val dayObs = weatherRepository.fetchDailyForecast(key, 10, true, true, true)
            .filter(this::hasDataItem).map(this::extractDayDetail)

        // zip emits only when all four sources emit. If any yields nothing, for instance a
        // resource with null data removed by its filter, no data set is built and the widgets stay
        // unchanged. blockingSubscribe holds the worker thread until the pipeline ends.
        RxExtensions.composeWithDefault(IoScheduler, Observable.zip(locObs, condObs, hourObs, dayObs, this::createWeatherDataSet))
            .blockingSubscribe(this::applyWeatherData)
    }

    /**
     * Returns early when the key is null, the work was stopped or there is no network, leaving the
     * widgets as they are.
     */
    private fun refreshWeatherForKey(key: String?) {
        if (key == null || isStopped) return

        if (!NetworkUtils.isNetworkAvailable(applicationContext)) return

        val locObs = loadLocationByKey(key)
        val condObs = weatherRepository.fetchCurrentCondition(key, true)
            .filter(this::hasDataPresent).map(this::extractCurrentData)
        val hourObs = weatherRepository.fetchHourlyWithDefaults(key, 24, true)
            .filter(this::hasListData).map(this::extractListData)
        val dayObs = weatherRepository.fetchDailyForecast(key, 10, true)
            .filter(this::hasDataItem).map(this::extractDayDetail)

        // The fetch time is recorded only when a full data set is produced, and isCacheStale later
        // measures against it.
        RxExtensions.composeWithDefault(
            IoScheduler,
            Observable.zip(locObs, condObs, hourObs, dayObs, this::createWeatherDataSet)
                .doOnNext { recordFetchTime(key, it) }
        ).blockingSubscribe(this::applyWeatherData)
    }

    /**
     * Errors or a null key give an empty stream, which in turn makes the zip emit nothing.
     */
    private fun loadLocationByKey(key: String?): Observable<LocListBean> {
        return key?.let {
            weatherRepository.fetchLocationByKey(it)
                .onErrorResumeWith(Observable.empty<LocListBean>())!!
        } ?: Observable.empty()
    }

    fun isCacheStale(key: String): Boolean {
        val time = lastFetchTimes[key] ?: return false
        return (System.currentTimeMillis() - time) >= CACHE_EXPIRY_MS
    }

    private fun recordFetchTime(key: String?, data: WeatherDataSet?) {
        key?.let { lastFetchTimes[it] = System.currentTimeMillis() }
    }

    /**
     * The three predicates are identical; each drops resources whose data is null before the
     * matching cast.
     */
    private fun hasDataPresent(res: Resource<*>): Boolean = res.data != null

    private fun extractCurrentData(res: Resource<*>): TodayParcelable {
        return res.data as TodayParcelable
    }

    private fun hasListData(res: Resource<*>): Boolean = res.data != null

    private fun extractListData(res: Resource<*>): List<*> {
        return res.data as List<*>
    }

    private fun hasDataItem(res: Resource<*>): Boolean = res.data != null

    private fun extractDayDetail(res: Resource<*>): DayDetailBean {
        return res.data as DayDetailBean
    }

    private fun createWeatherDataSet(
        locationModel: LocListBean,
        conditionModel: TodayParcelable,
        hourlyModels: List<*>,
        dailyForecastModel: DayDetailBean
    ): WeatherDataSet {
        // filterIsInstance keeps only HourListBean items from the untyped list and puts them in a
        // new mutable list.
        return WeatherDataSet(conditionModel, hourlyModels.filterIsInstance<HourListBean>().toMutableList(), dailyForecastModel, locationModel)
    }

    /**
     * Skips rendering if the worker was stopped; otherwise hands the four parts to the widget
     * providers for each id.
     */
    private fun applyWeatherData(data: WeatherDataSet) {
        if (isStopped) return
        val context = applicationContext
        val cond = data.current!!
        val day = data.daily!!
        val loc = data.locationBean!!
        val hour = data.hourly!!
        // Rendering runs on the AppExecutors executor, so doWork can return before the widgets are
        // drawn; widgetIds is read when the task runs.
        AppExecutors.getInstance().execute {
            // Each id goes to all twelve provider calls; only the first three and the hourly chart
            // also get the hourly list, and the chart receives its own mutable copy.
            widgetIds?.forEach { id ->
                AppWidgetProvider10.updateWidgetIfPresent(context, cond, hour, day, loc, id)
                AppWidgetProvider11.updateSingleWidget(context, cond, hour, day, loc, id)
                AppWidgetProvider12.updateWidgetIfBound(context, cond, hour, day, loc, id)

                ZYCWeatherWidget21.renderWidgetById(context, cond, day, loc, id)
                ZYWeatherWidget41.updateWidgetById(context, cond, day, loc, id)
                ZYWeatherWidget42.updateMatchingWidget(context, cond, day, loc, id)
                ZYNormalWeatherWidget42.updateWidgetById(context, cond, day, loc, id)
                ZYWeatherDailyWidget.updateSingleWidget(context, cond, day, loc, id)
                ZYWeatherTransparentDailyWidget.updateSingleWidget(context, cond, day, loc, id)
                ZYClockSenseWidget.updateWidget(context, cond, day, loc, id)
                ZYAppolloWidget.updateWidgetById(context, cond, day, loc, id)
                ZYHourlyChartWidget.updateWidgetIfPresent(context, cond, hour.toMutableList(), day, loc, id)
            }
        }
    }
}
