/*
 * Each weather fetcher builds two deferred streams for a location key and the current language.
 * One reads the WeatherDao, and the other calls WeatherApiService and writes the answer back
 * through the DAO. Both go to localThenRemote, which sets the order of emissions and the error
 * fallback. The AQI model bypasses the DAO: its last answer is kept as Gson JSON in
 * PreferenceHelper under a per-key name. Location lookups store their answer through saveLocation;
 * alerts, indices, minutes and top cities store nothing and turn a network error into ERROR
 * without data.
 */
package app.config

import app.core.AqiService
import app.core.WeatherDao
import app.keys.ServiceKeys
import com.calnomex.dimension.willow.rise.suns.model.AqiModel
import com.calnomex.dimension.willow.rise.suns.model.AqiResponse
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService
import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyTypeConverters
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.indices.IndicesBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.minute.MinutesData
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import io.reactivex.rxjava3.core.Observable
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Weather data for a location key. Each fetcher reads the database first and emits what it holds
 * as LOADING, then asks the network, stores the answer and emits it as SUCCESS. When the network
 * fails, the stored data (if any) comes back as ERROR with that data, so callers that only need
 * data keep working offline. forceRefresh skips the stored data; without network
 * (isUseNetwork/autoLoad false) only the stored data is read.
 */
class WeatherApiRepository @Inject constructor(
    private val apiService: WeatherApiService,
    private val aqiService: AqiService,
    private val weatherDao: WeatherDao
) {

    /**
     * The key, language and details flag are passed to the DAO query and also stamped onto the
     * fetched bean, so a later read with the same arguments finds the stored row.
     */
    fun fetchCurrentCondition(
        locationKey: String,
        details: Boolean = true,
        forceRefresh: Boolean = false,
        isUseNetwork: Boolean = true
    ): Observable<Resource<TodayParcelable>> {
        // The language is read once per call, so the query, the request and the stored row all use
        // the same code.
        val lang = language()
        // defer delays the DAO query until subscription; localThenRemote may subscribe to local
        // twice (for LOADING and in its fallback), and each subscription runs a fresh query.
        val local = Observable.defer { weatherDao.observeToday(locationKey, lang, details) }
        val remote = Observable.defer {
            // The API answers with a list and pickFirstTodayParcelable takes its first item, so an
            // empty list throws NoSuchElementException, which localThenRemote turns into ERROR
            // with the stored condition or with null.
            apiService.requestCurrentCondition(locationKey, lang, details)
        }.map { pickFirstTodayParcelable(it) }
            .doOnNext {
                // Stamping key, language and details before upsertToday makes the stored row match
                // the arguments observeToday is called with.
                it.locationKey = locationKey
                it.language = lang
                it.isDetails = details
                weatherDao.upsertToday(it)
            }
        return localThenRemote(local, remote, forceRefresh, isUseNetwork)
    }

    fun fetchDailyForecast(
        locationKey: String,
        days: Int,
        details: Boolean = true,
        forceRefresh: Boolean = false,
        autoLoad: Boolean = true
    ): Observable<Resource<DayDetailBean>> {
        val lang = language()
        // Stored forecasts are trimmed on read as well, since a row stored earlier may still begin
        // with days that have passed.
        val local = Observable.defer { weatherDao.observeDailyForecast(locationKey, details, days, lang) }
            .map { trimOldDailyForecasts(it); it }
        val remote = Observable.defer {
            apiService.requestDailyForecast(days, locationKey, lang, details, true)
        }.doOnNext {
            it.locationKey = locationKey
            it.language = lang
            it.isDetails = details
            // num records the day count of this request, the same value observeDailyForecast is
            // called with.
            it.num = days
            weatherDao.upsertDayDetail(it)
            // Trimming runs after upsertDayDetail on the same bean, so past days are dropped from
            // what is emitted; the read path trims them again.
            trimOldDailyForecasts(it)
        }
        return localThenRemote(local, remote, forceRefresh, autoLoad)
    }

    fun fetchHourlyWithDefaults(
        locationKey: String,
        hours: Int,
        details: Boolean = true,
        forceRefresh: Boolean = false,
        autoLoad: Boolean = true
    ): Observable<Resource<List<HourListBean>>> {
        val lang = language()
        val local = Observable.defer { weatherDao.observeHourly(locationKey, hours, lang, details) }
        val remote = Observable.defer {
            apiService.requestHourlyForecast(hours, locationKey, lang, details, true)
        }.map<List<HourListBean>> { list ->
            list.forEachIndexed { index, hour ->
                hour.locationKey = locationKey
                hour.language = lang
                hour.isDetail = details
                hour.groupNum = hours
                // hourlyPosition saves each hour's index in the API list (the third hour gets 2)
                // and groupNum the requested count, so stored hours carry their request size and
                // their order in the answer.
                hour.hourlyPosition = index
            }
            // The whole list is upserted at once after every item is stamped, and the same list is
            // then emitted.
            weatherDao.upsertHourly(list)
            list
        }
        return localThenRemote(local, remote, forceRefresh, autoLoad)
    }

    fun fetchAqiDetail(
        locationKey: String,
        forceRefresh: Boolean = false,
        isUseNetwork: Boolean = true
    ): Observable<Resource<AqiDetailBean>> {
        val lang = language()
        val local = Observable.defer { weatherDao.observeAqiCurrent(locationKey, lang) }
        val remote = Observable.defer {
            apiService.requestAqiForecastsCurrentConditions(locationKey, true, lang)
        }.doOnNext {
            it.locationKey = locationKey
            it.language = lang
            // The current AQI is stored with insertAqiCurrent, not an upsert like the other
            // fetchers.
            weatherDao.insertAqiCurrent(it)
        }
        return localThenRemote(local, remote, forceRefresh, isUseNetwork)
    }

    fun fetchAqiForecast(
        locationKey: String,
        hours: Int,
        pollutants: Boolean = true,
        forceRefresh: Boolean = false
    ): Observable<Resource<AqiForecastBean>> {
        val lang = language()
        val local = Observable.defer { weatherDao.observeAqiForecast(locationKey, lang) }
        val remote = Observable.defer {
            apiService.requestAqiForecastsHourly(hours, locationKey, pollutants, lang)
        }.doOnNext {
            it.locationKey = locationKey
            it.language = lang
            weatherDao.upsertAqiForecast(it)
        }
        // There is no network switch here: useNetwork is passed as true, so only forceRefresh
        // changes the flow.
        return localThenRemote(local, remote, forceRefresh, true)
    }

    /**
     * The AQI model of the AQI service for a position; the last answer per location key is kept in
     * the preferences for [loadCachedAqiModel].
     */
    fun fetchAqiModel(
        locationKey: String,
        lat: Float,
        lng: Float,
        forceRefresh: Boolean = false
    ): Observable<Resource<AqiModel>> {
        // The AQI service is asked by coordinates; locationKey only names the preference entry the
        // answer is saved under.
        val remote = Observable.defer {
            aqiService.fetchAqi(lat, lng, ServiceKeys.aqiToken ?: "")
        }.map { aqiResponseToResource(it) }
            .doOnNext { resource ->
                resource.data?.let {
                    // Only a Resource that carries data is saved; for a non-ok status
                    // aqiResponseToResource gives ERROR with null data and the previously stored
                    // model stays.
                    PreferenceHelper.getInstance()
                        .putString(AQI_MODEL_KEY + locationKey, DailyTypeConverters.gson.toJson(it))
                }
            }
        // loadCachedAqiModel emits ERROR without data when nothing is stored; the filter drops it,
        // so cached is either one stored model or empty.
        val cached = loadCachedAqiModel(locationKey).filter { it.data != null }
        // With forceRefresh the stored model is not emitted first, but it still backs a failed
        // request: ERROR with the stored model, or ERROR with null when none is stored.
        return if (forceRefresh) {
            remote.onErrorResumeNext { e: Throwable ->
                cached.map { Resource.error(e.message, it.data) }
                    .defaultIfEmpty(Resource.error(e.message, null))
            }
        } else {
            // Otherwise the stored model, if any, comes first as LOADING, then the network answer;
            // cached is built on fromCallable, so the preference read runs again inside the
            // fallback.
            cached.map { Resource.loading(it.data) }.concatWith(remote.onErrorResumeNext { e: Throwable ->
                cached.map { Resource.error(e.message, it.data) }
                    .defaultIfEmpty(Resource.error(e.message, null))
            })
        }
    }

    /** The last AQI model stored for the location key (SUCCESS), or ERROR without data. */
    fun loadCachedAqiModel(locationKey: String): Observable<Resource<AqiModel>> =
        Observable.fromCallable {
            // Entries are written by fetchAqiModel under AQI_MODEL_KEY followed by the location
            // key.
            val json = PreferenceHelper.getInstance().getString(AQI_MODEL_KEY + locationKey, null)
            val model = json?.let { DailyTypeConverters.gson.fromJson(it, AqiModel::class.java) }
            // A missing entry yields one ERROR item instead of an empty stream.
            if (model != null) Resource.success(model) else Resource.error("no cached aqi", null)
        }

    /** The first alert of the location (SUCCESS with null data when there is none). */
    fun fetchAlerts(locationKey: String): Observable<Resource<AlertBean>> =
        Observable.defer { apiService.requestAlert(locationKey, language(), true) }
            .map { firstAlertResource(it) }
            .onErrorReturn { Resource.error(it.message, null) }

    /** The daily indices of the location for [days] (WeatherApiService.INDICES_1DAY, ...). */
    fun fetchIndices(locationKey: String, days: String): Observable<Resource<List<IndicesBean>>> =
        Observable.defer { apiService.requestIndicesByGroup(days, locationKey, language(), true) }
            .map { Resource.success(it) }
            .onErrorReturn { Resource.error(it.message, null) }

    /** Minute-by-minute precipitation for "lat,lng". */
    fun fetchMinutes(latLong: String): Observable<Resource<MinutesData>> =
        Observable.defer { apiService.requestMinutes(latLong, language(), true) }
            .map { Resource.success(it) }
            .onErrorReturn { Resource.error(it.message, null) }

    /** The stored location of the key, else the network's (which is then stored). */
    fun fetchLocationByKey(locationKey: String): Observable<LocListBean> {
        val lang = language()
        // switchIfEmpty calls the network only when the DAO stream completes without an item; a
        // stored row is returned as it is, however old.
        return Observable.defer { weatherDao.observeLocListByKey(locationKey, lang) }
            .switchIfEmpty(Observable.defer {
                apiService.requestLocationByLocationKey(locationKey, lang, true)
            }.doOnNext { saveLocation(it, lang) })
    }

    /**
     * The city at a position (stored). Without the location permission the top-level city of the
     * area is asked for.
     */
    fun fetchGeoLocation(
        lat: Float,
        lng: Float,
        withoutPermission: Boolean = false
    ): Observable<LocListBean> {
        val lang = language()
        return Observable.defer {
            // The position is sent as "lat,lng" built from Float's text form, e.g. 1.5f and 2.25f
            // give "1.5,2.25"; withoutPermission is passed as the last request argument.
            apiService.requestGeoPositionSearch("$lat,$lng", lang, true, withoutPermission)
        }.doOnNext { saveLocation(it, lang) }
    }

    /**
     * The city at a position given as text, shown under the name the user picked when there is
     * one.
     */
    fun fetchGeoSearchWithDefaults(
        lat: String,
        lng: String,
        name: String?,
        noLocationPermission: Boolean = false
    ): Observable<LocListBean> {
        val lang = language()
        return Observable.defer {
            apiService.requestGeoPositionSearch("$lat,$lng", lang, true, noLocationPermission)
        }.doOnNext {
            // A null or empty name keeps the API's localizedName; a given one replaces it before
            // saving, so the stored row carries that name too.
            if (!name.isNullOrEmpty()) it.localizedName = name
            saveLocation(it, lang)
        }
    }

    /** The top cities of a group (50, 100 or 150); a network error comes back as ERROR. */
    fun fetchTopCities(group: Int): Observable<Resource<List<LocListBean>>> {
        val lang = language()
        // Every city is stamped with the language but not stored; a failed request becomes an
        // ERROR item rather than an error signal.
        return Observable.defer { apiService.requestTopCityList(group, lang, true) }
            .doOnNext { list -> list.forEach { it.language = lang } }
            .map { Resource.success(it) }
            .onErrorReturn { Resource.error(it.message, null) }
    }

    private fun saveLocation(location: LocListBean, lang: String) {
        // The language is stamped before insertLocations so stored rows carry the code they were
        // fetched in, the code observeLocListByKey is queried with.
        location.language = lang
        weatherDao.insertLocations(location)
    }

    /**
     * The shared shape of the fetchers: stored data (LOADING) then network data (SUCCESS); on a
     * network error the stored data as ERROR.
     */
    private fun <T : Any> localThenRemote(
        local: Observable<T>,
        remote: Observable<T>,
        forceRefresh: Boolean,
        useNetwork: Boolean
    ): Observable<Resource<T>> {
        // Built per error so its message goes into every ERROR: stored data becomes ERROR with
        // that data, and an empty or failing DAO read becomes ERROR with null, so the stream ends
        // with an item instead of an error.
        val fallback = { e: Throwable ->
            local.map { Resource.error(e.message, it) }
                .onErrorReturn { Resource.error(e.message, null) }
                .defaultIfEmpty(Resource.error(e.message, null))
        }
        // Without network, stored data is emitted as SUCCESS rather than LOADING since nothing
        // newer follows; no stored data gives a single ERROR.
        if (!useNetwork) {
            return local.map { Resource.success(it) }
                .defaultIfEmpty(Resource.error("no stored data", null))
        }
        // A failed request never reaches the subscriber as an error, because fallback replaces it.
        val network = remote.map { Resource.success(it) }
            .onErrorResumeNext { e: Throwable -> fallback(e) }
        // forceRefresh skips the LOADING emission, but fallback still reads local when the request
        // fails.
        if (forceRefresh) return network
        // A failing DAO read is dropped here so the request still runs; concatWith subscribes to
        // network only after local completes.
        return local.map { Resource.loading(it) }
            .onErrorResumeNext { _: Throwable -> Observable.empty() }
            .concatWith(network)
    }

    companion object {
        private const val AQI_MODEL_KEY = "aqi_model_"

        /** The weather API's language code for the default locale, e.g. "en-us". */
        @JvmStatic
        fun language(): String {
            // For example, the locale en_US gives "en-us"; a locale without a country, such as one
            // with language "fr" only, gives "fr", returned without lowercasing.
            val locale = Locale.getDefault()
            return if (locale.country.isNullOrEmpty()) locale.language
            else (locale.language + "-" + locale.country).lowercase(Locale.US)
        }

        /**
         * The wrappers below pass their argument unchanged into Resource.loading or
         * Resource.success; for instance newAqiForecastModel gives LOADING.
         */
        @JvmStatic
        fun toTodayLoading(today: TodayParcelable): Resource<TodayParcelable> = Resource.loading(today)

        @JvmStatic
        fun toTodaySuccess(today: TodayParcelable): Resource<TodayParcelable> = Resource.success(today)

        @JvmStatic
        fun toTodayParcelableSuccess(today: TodayParcelable): Resource<TodayParcelable> =
            Resource.success(today)

        /** The first current condition of the answer; an empty answer throws. */
        @JvmStatic
        fun pickFirstTodayParcelable(list: List<TodayParcelable>): TodayParcelable = list.first()

        /**
         * Unlike pickFirstTodayParcelable, an empty list gives SUCCESS with null data instead of
         * throwing.
         */
        @JvmStatic
        fun selectFirstTodayParcelable(list: List<TodayParcelable>): Resource<TodayParcelable> =
            Resource.success(list.firstOrNull())

        @JvmStatic
        fun loadingDayDetail(bean: DayDetailBean): Resource<DayDetailBean> = Resource.loading(bean)

        @JvmStatic
        fun successDayDetail(bean: DayDetailBean): Resource<DayDetailBean> = Resource.success(bean)

        @JvmStatic
        fun successDayModel(bean: DayDetailBean): Resource<DayDetailBean> = Resource.success(bean)

        @JvmStatic
        fun <T> newListLoading(list: List<T>): Resource<List<T>> = Resource.loading(list)

        @JvmStatic
        fun <T> newListSuccess(list: List<T>): Resource<List<T>> = Resource.success(list)

        @JvmStatic
        fun <T> newListModelSuccess(list: List<T>): Resource<List<T>> = Resource.success(list)

        @JvmStatic
        fun <T> listToSuccessResource(list: List<T>): Resource<List<T>> = Resource.success(list)

        @JvmStatic
        fun newAqiDetailLoading(bean: AqiDetailBean): Resource<AqiDetailBean> = Resource.loading(bean)

        @JvmStatic
        fun newAqiDetailSuccess(bean: AqiDetailBean): Resource<AqiDetailBean> = Resource.success(bean)

        @JvmStatic
        fun aqiDetailSuccessModel(bean: AqiDetailBean): Resource<AqiDetailBean> = Resource.success(bean)

        @JvmStatic
        fun newAqiForecastModel(bean: AqiForecastBean): Resource<AqiForecastBean> = Resource.loading(bean)

        @JvmStatic
        fun newAqiForecastSuccess(bean: AqiForecastBean): Resource<AqiForecastBean> = Resource.success(bean)

        @JvmStatic
        fun successAqiForecastItem(bean: AqiForecastBean): Resource<AqiForecastBean> = Resource.success(bean)

        /** SUCCESS with the model for an "ok" answer, else ERROR with the answer's status. */
        @JvmStatic
        fun aqiResponseToResource(response: AqiResponse): Resource<AqiModel> =
            if (response.isSuccess()) Resource.success(response.data)
            else Resource.error(response.status, null)

        /** The first alert (null data when there is none). */
        @JvmStatic
        fun firstAlertResource(list: List<AlertBean>): Resource<AlertBean> =
            Resource.success(list.firstOrNull())

        /** Drops the days before the city's today (in the zone offset its date carries) from the bean's forecast list. */
        @JvmStatic
        fun trimOldDailyForecasts(bean: DayDetailBean) {
            // An explicit iterator is used so a day can be removed during the walk through
            // iterator.remove().
            val iterator = bean.dailyForecasts.iterator()
            while (iterator.hasNext()) {
                val day = iterator.next()
                // The zone comes from the offset at the end of the date's time part: for the time
                // part "07:00:00+08:00", drop(8) leaves "+08:00", giving GMT+08:00. An offset
                // TimeZone cannot parse yields GMT, and a null date uses the device zone.
                val zone = day.date?.let { TimeZone.getTimeZone("GMT" + it.substringAfter('T').drop(8)) } ?: TimeZone.getDefault()
                // today is the start of the current day in that zone, in epoch milliseconds.
                val today = Calendar.getInstance(zone).apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                // epochDate is in seconds and is scaled to milliseconds before comparing. A day
                // with epochDate 0 or less is kept, and the size check is read again after each
                // removal, so a non-empty list never becomes empty even when every day has passed.
                if (day.epochDate > 0 && day.epochDate * 1000L < today && bean.dailyForecasts.size > 1) {
                    iterator.remove()
                }
            }
        }
    }
}
