/*
 * Loads weather data for one location and publishes each result as LiveData for the screen to
 * observe. The load methods subscribe to repository Observables through
 * RxExtensions.composeWithDefault and the io transformer, post each Resource from a background
 * thread, and keep the subscription so onCleared can dispose it. The fetch methods return the raw
 * Observables and leave subscribing to the caller. A location must first be set through
 * locateCurrentLocation, savedLocation or getLocationByKey, which fill _location and timeZone;
 * loadAqiModel and fetchAqiForCurrent read that location and do nothing without it. The
 * locationKey property is compared with the selected location in SettingsManager to decide whether
 * results are also copied into LocationStore.
 */
package app.main

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import app.aqi.RxExtensions
import app.base.LocationStore
import app.base.map
import app.config.LocateRepository
import app.config.WeatherApiRepository
import app.core.AnalysisUtils
import app.core.NetworkUtils
import app.core.hasLocationPermission
import app.event.AppEvent
import events.EventBus
import events.IoScheduler
import events.ObservableTransformers
import app.settings.SettingsManager
import helpers.disposeQuietly
import com.calnomex.dimension.willow.rise.suns.model.AqiModel
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.WeatherApiService
import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.indices.IndicesBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.model.minute.MinutesData
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.util.concurrent.TimeUnit

@dagger.hilt.android.lifecycle.HiltViewModel
class WeatherViewModel @Inject constructor(
    application: Application,
    val weatherApiRepository: WeatherApiRepository,
    val locateRepository: LocateRepository,
) : AndroidViewModel(application) {

    /**
     * Holds the subscriptions started by the load methods. Once onCleared disposes it, RxJava
     * disposes anything added to it straight away.
     */
    private val compositeDisposable = CompositeDisposable()

    // Holds the alert or AQI model subscription; disposed when the view model is cleared
    private var requestDisposable: Disposable? = null

    /**
     * Written only with postValue, because results arrive off the main thread. They are exposed
     * read-only below.
     */
    private val _alert = MutableLiveData<Resource<AlertBean>>()
    private val _aqiDetail = MutableLiveData<Resource<AqiDetailBean>>()
    private val _indices = MutableLiveData<Resource<List<IndicesBean>>>()
    private val _location = MutableLiveData<LocListBean>()
    private val _today = MutableLiveData<Resource<TodayParcelable>>()
    private val _hourly = MutableLiveData<Resource<List<HourListBean>>>()
    private val _dayDetail = MutableLiveData<Resource<DayDetailBean>>()
    /**
     * Posted only as true in this class: when loadToday completes and when locating fails. Either
     * case tells the UI to stop waiting.
     */
    private var _loading = MutableLiveData<Boolean>()
    private var _aqiModel = MutableLiveData<Resource<AqiModel>>()

    /**
     * Not the same as the locationKey parameter of the load methods. Results are copied into
     * LocationStore only when this property equals SettingsManager.getSelectedLocation().
     */
    var locationKey: String? = null
    /**
     * Set to null in onCleared so the view model keeps no reference to the owner after it is
     * cleared.
     */
    var lifecycleComponent: LifecycleOwner? = null
    val alert: LiveData<Resource<AlertBean>> = _alert
    val aqiDetail: LiveData<Resource<AqiDetailBean>> = _aqiDetail
    val indices: LiveData<Resource<List<IndicesBean>>> = _indices
    val location: LiveData<LocListBean> = _location
    val today: LiveData<Resource<TodayParcelable>> = _today
    val hourly: LiveData<Resource<List<HourListBean>>> = _hourly
    val dayDetail: LiveData<Resource<DayDetailBean>> = _dayDetail
    val loading: LiveData<Boolean> = _loading

    /**
     * Public and mutable, but nothing in this class posts to them. The read-only aliases below
     * (flag for vipValid, label for adaid) expose the same instances.
     */
    var _index: MutableLiveData<Int> = MutableLiveData()
    var _dataCount: MutableLiveData<Int> = MutableLiveData()
    var vipValid: MutableLiveData<Boolean> = MutableLiveData()
    var _rate: MutableLiveData<Int> = MutableLiveData()
    var _enable: MutableLiveData<Boolean> = MutableLiveData()
    var adaid: MutableLiveData<String> = MutableLiveData()

    val index: LiveData<Int> = _index
    val dataCount: LiveData<Int> = _dataCount
    val flag: LiveData<Boolean> = vipValid
    val rate: LiveData<Int> = _rate
    val enabled: LiveData<Boolean> = _enable
    val label: LiveData<String> = adaid
    val aqiModel: LiveData<Resource<AqiModel>> = _aqiModel
    /**
     * Refreshed from every location emitted by getLocationByKey or locateCurrentLocation. The
     * setter is private, so only those paths change it.
     */
    var timeZone: TimeZoneBean? = null
        private set
    /**
     * Lazily maps dayDetail to its first daily forecast. It yields null when the resource has no
     * data or no forecast list.
     */
    private val dailyForecast by lazy {
        dayDetail.map { model ->
            model.data?.run {
                dailyForecasts?.first()
            }
        }
    }
    /**
     * Worked once each time dailyForecast emits, not as the clock moves. If the forecast arrives
     * at 12:00 for a 06:00 rise and an 18:00 set, this gives true and keeps it after 18:00 until
     * dayDetail posts again. A null forecast gives null. Both ends of the range count as up.
     */
    private val sunUp by lazy {
        dailyForecast.map { forecastItem ->
            forecastItem?.run {
                val now = System.currentTimeMillis()
                sun.epochRiseMillies <= now
                        && now <= sun.getEpochSetMillies()
            }
        }
    }
    private val _minutes = MutableLiveData<Resource<MinutesData>>()
    val minutes: LiveData<Resource<MinutesData>> = _minutes

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * Each call starts another subscription; earlier ones are not cancelled. Results go to
     * minutes.
     */
    fun loadMinutes(latLong: String) {
        compositeDisposable.add(
            RxExtensions.composeWithDefault(IoScheduler, weatherApiRepository.fetchMinutes(latLong))
                .compose(ObservableTransformers.ioTransformer())
                .subscribe {
                    _minutes.postValue(it)
                }
        )
    }

    /**
     * These getters pass through SettingsManager's LiveData so observers follow the setting
     * itself, not a snapshot. The generic cast is not checked at runtime.
     */
    fun getIntPreference(): LiveData<Int> {
        return SettingsManager.getDateFormatLive() as LiveData<Int>
    }
    fun getBooleanPreference(): LiveData<Boolean> {
        return SettingsManager.getBackgroundLive() as LiveData<Boolean>
    }
    /**
     * Returns the last value that has taken effect. postValue applies on the main thread later, so
     * a location posted moments ago may not be visible yet.
     */
    fun getCurrentLocation(): LocListBean? {
        return _location.value
    }
    fun getPrecipFormat(): LiveData<Int> {
        return SettingsManager.getPrecipFormatLive() as LiveData<Int>
    }
    fun getPressureUnit(): LiveData<Int> {
        return SettingsManager.getPressureUnitLive() as LiveData<Int>
    }
    fun getTempUnit(): LiveData<Int> {
        return SettingsManager.getTempUnitLive() as LiveData<Int>
    }
    fun getDisplayOption(): LiveData<Int> {
        return SettingsManager.getDaItypeLive() as LiveData<Int>
    }
    fun getIcon(): LiveData<Int> {
        return SettingsManager.getIconLive() as LiveData<Int>
    }
    fun getVisibilityUnit(): LiveData<Int> {
        return SettingsManager.getVisibilityUnitLive() as LiveData<Int>
    }
    fun getWindUnit(): LiveData<Int> {
        return SettingsManager.getWindUnitLive() as LiveData<Int>
    }
    @JvmName("dailyForecastLive")
    fun getDailyForecast(): LiveData<DailyForecastItemBean?> {
        return dailyForecast
    }
    @JvmName("sunUpLive")
    fun getSunUp(): LiveData<Boolean?> {
        return sunUp
    }
    fun getOnlineFlag(): LiveData<Boolean> {
        return PremiumStore.getVipFeatureState()
    }
    /**
     * Returns a new LiveData on each call. It stays empty when there is no current location or
     * when the cached resource carries no data.
     */
    @SuppressLint("CheckResult")
    fun fetchAqiForCurrent(): LiveData<AqiModel> {
        val response = MutableLiveData<AqiModel>()
        getCurrentLocation()?.let { location ->
            RxExtensions.composeWithDefault(IoScheduler, weatherApiRepository.loadCachedAqiModel(location.key))
                .compose(ObservableTransformers.ioTransformer())
                .subscribe {
                    it.data?.let { data -> response.postValue(data) }
                }
        }
        return response
    }
    /**
     * A null key gives an empty Observable, so nothing is posted. The timeZone and _location
     * updates run only as items are emitted to a subscriber.
     */
    fun getLocationByKey(locKey: String?): Observable<LocListBean> {
        if (locKey == null) return Observable.empty()
        return RxExtensions.composeWithDefault(IoScheduler, weatherApiRepository.fetchLocationByKey(locKey))
            .compose(ObservableTransformers.ioTransformer())
            .doOnNext { loc ->
                timeZone = loc.timeZone
                _location.postValue(loc)
            }
    }

    fun fetchToday(
        locationKey: String,
        forceRefresh: Boolean,
        isOnline: Boolean
    ): Observable<Resource<TodayParcelable>> {
        // If the first item takes longer than 6 seconds, timeout raises an error. That error, like
        // any other, is swapped for an empty completion, so subscribers see completion with no
        // value rather than onError.
        return weatherApiRepository
            .fetchCurrentCondition(locationKey, true, forceRefresh, isOnline)
            .timeout(6, TimeUnit.SECONDS)
            .onErrorResumeWith(Observable.empty())
    }
    fun fetchAqiDetail(
        locKey: String,
        forceRefresh: Boolean,
        isOnline: Boolean
    ): Observable<Resource<AqiDetailBean>> {
        return weatherApiRepository.fetchAqiDetail(locKey, forceRefresh, isOnline)
    }
    fun fetchDayDetail(
        locKey: String,
        forceRefresh: Boolean,
        isOnline: Boolean
    ): Observable<Resource<DayDetailBean>> {
        return weatherApiRepository.fetchDailyForecast(
            locKey, 10, true,
            forceRefresh, isOnline
        )
    }
    fun fetchHourly(
        locKey: String, forceRefresh: Boolean,
        isOnline: Boolean
    ): Observable<Resource<List<HourListBean>>> {
        return weatherApiRepository.fetchHourlyWithDefaults(locKey, 24, true, forceRefresh, isOnline)
    }
    fun fetchMinutes(latLong: String): Observable<Resource<MinutesData>> {
        return weatherApiRepository.fetchMinutes(latLong)
    }
    /**
     * The LOCATING event is posted at call time, before anyone subscribes. singleOrError needs
     * exactly one geolocated result: none or several becomes an error, which reaches doOnError.
     */
    fun locateCurrentLocation(context: Context): Observable<LocListBean> {
        EventBus.post(AppEvent(AppEvent.LOCATING))
        return locateRepository.requestLocation(context)
            .flatMap { location ->
                requestLocationWeather(location)
            }
            .compose(ObservableTransformers.ioTransformer())
            .singleOrError()
            .toObservable()
            .doOnNext { bean ->
                timeZone = bean.timeZone
                // Keys may carry a suffix after "##"; only the part before it is stored
                val key = bean.key.split("##").toTypedArray()[0]
                // A key without "##" is stored whole.
                SettingsManager.setLastLocal(key)
                _location.postValue(bean)
                LocationStore.updateLocation(bean)
                // The first located place becomes the selection only while no location is selected
                // yet.
                if (SettingsManager.getSelectedLocation() == null) {
                    LocationStore.selectLocation(bean)
                }
            }
            .doOnError {
                // With no network, LocFailedNoNet is logged in addition to the general LocFailed
                // event below.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    AnalysisUtils.logEvent("LocFailedNoNet")
                }
                _loading.postValue(true)
                AnalysisUtils.logEvent("LocFailed")
            }
    }
    /**
     * Stores the device coordinates as floats for the map before the geo lookup. If writing to
     * preferences fails, the error is printed and the lookup still runs. withoutPermission is true
     * when the app lacks location permission.
     */
    private fun requestLocationWeather(location: Location): ObservableSource<LocListBean> {
        try {
            PreferenceHelper.getInstance().putFloat(
                "ForMapLatitude",
                location.latitude.toFloat(), false
            )
            PreferenceHelper.getInstance().putFloat(
                "ForMapLongitude",
                location.longitude.toFloat(), false
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return weatherApiRepository.fetchGeoLocation(
            location.latitude.toFloat(),
            location.longitude.toFloat(),
            withoutPermission = !hasLocationPermission(getApplication<Application>())
        )
    }

    /**
     * Reloads the key stored by locateCurrentLocation. If no key was stored, the result is empty.
     */
    fun savedLocation(): Observable<LocListBean> {
        return getLocationByKey(SettingsManager.getLastLocal())
    }
     fun isPreferenceEnabled(): Boolean {
         return SettingsManager.isBackgroundOn()
     }

    /**
     * Together with fetchToday turning errors into completion, doOnComplete posts loading true
     * after success, failure or timeout alike. Each resource is posted to today, then may be
     * copied into LocationStore.
     */
    fun loadToday(locationKey: String, forceRefresh: Boolean, isOnline: Boolean) {
        compositeDisposable.add(
            RxExtensions.composeWithDefault(IoScheduler, 
                fetchToday(locationKey, forceRefresh, isOnline)
                    .compose(ObservableTransformers.ioTransformer())
            )
                .doOnComplete { _loading.postValue(true) }
                .subscribe { resource ->
                    _today.postValue(resource)
                    // Compares against the property this.locationKey. The parameter is checked
                    // only in the last-local test below.
                    if (SettingsManager.getSelectedLocation() == this.locationKey) {
                        LocationStore.updateToday(resource)
                    }
                    // Failures while updating the local-today copy are caught and printed, so they
                    // do not end the subscription.
                    try {
                        if (locationKey == SettingsManager.getLastLocal()) {
                            LocationStore.updateLocalToday(resource)
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
        )
    }

    /**
     * Posting here also drives dailyForecast and sunUp, which derive from dayDetail.
     */
    fun loadDayDetail(locationKey: String, forceRefresh: Boolean, isOnline: Boolean) {
        compositeDisposable.add(
            RxExtensions.composeWithDefault(IoScheduler, fetchDayDetail(locationKey, forceRefresh, isOnline))
                .compose(ObservableTransformers.ioTransformer())
                .subscribe { resource ->
                    _dayDetail.postValue(resource)
                    if (SettingsManager.getSelectedLocation() == this.locationKey) {
                        LocationStore.updateDayDetail(resource)
                    }
                }
        )
    }

    fun loadHourly(locationKey: String, forceRefresh: Boolean, isOnline: Boolean) {
        compositeDisposable.add(
            RxExtensions.composeWithDefault(IoScheduler, fetchHourly(locationKey, forceRefresh, isOnline))
                .compose(ObservableTransformers.ioTransformer())
                .subscribe { resource ->
                    _hourly.postValue(resource)
                    if (SettingsManager.getSelectedLocation() == this.locationKey) {
                        LocationStore.updateHourly(resource)
                    }
                }
        )
    }

    /**
     * Only posted to aqiDetail; unlike today, hourly and day detail, nothing is copied into
     * LocationStore.
     */
    fun loadAqiDetail(locationKey: String, forceRefresh: Boolean, isOnline: Boolean) {
        compositeDisposable.add(
            RxExtensions.composeWithDefault(IoScheduler, fetchAqiDetail(locationKey, forceRefresh, isOnline))
                .compose(ObservableTransformers.ioTransformer())
                .subscribe { resource ->
                    _aqiDetail.postValue(resource)
                }
        )
    }

    /**
     * Returns false and starts nothing when no current location is set. Otherwise it returns true
     * after subscribing.
     */
    @SuppressLint("CheckResult")
    fun loadAqiModel(forceRefresh: Boolean = true): Boolean {
        val location = getCurrentLocation()
        if (location != null) {
            // Disposes whatever requestDisposable holds before replacing it, which may be a
            // subscription started by loadAlert.
            requestDisposable.disposeQuietly()
            // The current location must have a geoPosition; if it is null, the !! operator throws.
            val request = weatherApiRepository.fetchAqiModel(
                location.key,
                location.geoPosition!!.latitude.toFloat(),
                location.geoPosition!!.longitude.toFloat(),
                forceRefresh
            )
            requestDisposable = RxExtensions.composeWithDefault(IoScheduler, request)
                .compose(ObservableTransformers.ioTransformer())
                .subscribe { resource ->
                    _aqiModel.postValue(resource)
                }
            return true
        }
        return false
    }

    /**
     * Stored in requestDisposable, so the next loadAqiModel or onCleared disposes it.
     */
    fun loadAlert(locationKey: String) {
        requestDisposable = RxExtensions.composeWithDefault(IoScheduler, weatherApiRepository.fetchAlerts(locationKey))
            .compose(ObservableTransformers.ioTransformer())
            .subscribe { resource ->
                _alert.postValue(resource)
            }
    }

    /**
     * Requests the one-day indices set through the WeatherApiService.INDICES_1DAY constant.
     */
    fun loadIndices(locationKey: String) {
        compositeDisposable.add(
            RxExtensions.composeWithDefault(IoScheduler, weatherApiRepository.fetchIndices(locationKey, WeatherApiService.INDICES_1DAY))
                .compose(ObservableTransformers.ioTransformer())
                .subscribe { resource ->
                    _indices.postValue(resource)
                }
        )
    }

    /**
     * Drops the lifecycle owner, then disposes the single request and every collected
     * subscription, so no further results are posted.
     */
    override fun onCleared() {
        super.onCleared()
        lifecycleComponent = null
        requestDisposable.disposeQuietly()
        compositeDisposable.dispose()
    }
}
