package app.citymanager

import android.app.Application
import android.content.Context
import android.location.Location

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import app.base.LocationStore
import app.config.LocateRepository
import app.config.WeatherApiRepository
import events.EventBus
import events.IoScheduler
import events.ObservableTransformers
import app.event.AppEvent
import app.settings.SettingsManager
import app.core.NetworkUtils
import app.core.hasLocationPermission

import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * This ViewModel serves as the business logic layer for location-based weather data.
 * It manages city data, weather data retrieval, and location settings.
 *
 * 这个ViewModel是位置天气数据的业务逻辑层。
 * 它管理城市数据、天气数据检索和位置设置。
 *
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class ForHomeLocationViewModel @javax.inject.Inject constructor(
    application: Application,
    private val locateRepository: LocateRepository,
    private val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {

    /**
     * Holds the subscriptions created by this ViewModel
     * so they can be disposed when the ViewModel is cleared.
     *
     * 存储此ViewModel中创建的所有订阅，
     * 以便在ViewModel被清除时统一释放。
     *
     */
    private val disposables = CompositeDisposable()

    /**
     * A cache of city forecasts keyed by location key.
     * This map stores "today" weather data and is handed to
     * [LocationStore] once the last city has been loaded.
     *
     * 用于存储每个城市ID的“今天”天气数据的缓存。
     * 最后一个城市加载完成后，它会被交给LocationStore。
     *
     */
    val todayCache: MutableMap<String, TodayParcelable> = mutableMapOf()

    /**
     * Returns the list of added city locations value.
     * This is a convenience getter that reads the LiveData's current value.
     *
     * 返回已添加城市列表的值。
     * 这是一个便捷的getter，读取LiveData的当前值。
     *
     */
    val addedLocations: List<LocationListParcelable>?
        get() = getAddedLocationsLiveData().value

    /**
     * Returns a LiveData that emits the current device [LocListBean].
     *
     * 返回一个LiveData，它发出设备当前的位置LocListBean。
     *
     */
    fun getCurrentLocationLiveData(): LiveData<LocListBean> {
        return LocationStore.currentLocationData
    }

    /**
     * Returns the currently selected location key.
     * This is a convenience getter that reads the LiveData's current value.
     *
     * 返回当前选定的位置键。
     * 这是一个便捷的getter，读取LiveData的当前值。
     *
     */
    val locationKey: String?
        get() = locationKeyLiveData.value

    /**
     * Returns a LiveData holding the currently selected location key.
     * This is provided directly from the application settings.
     *
     * 返回一个LiveData，其中包含当前选定的位置键。
     * 这直接是从应用程序设置中提供的。
     *
     */
    val locationKeyLiveData: LiveData<String?>
        get() = SettingsManager.getSelectedLocationLive()

    /**
     * Returns a LiveData of a map containing cached today weather data for multiple cities.
     *
     * 返回一个LiveData，其中包含多个城市的今日天气缓存数据的映射。
     *
     */
    fun getWeatherTodayMapLiveData(): LiveData<Map<String, TodayParcelable>> {
        return LocationStore.todayMapData
    }

    /**
     * Returns a LiveData of a single weather [Resource].
     *
     * 返回一个LiveData，其中包含单个天气资源。
     *
     */
    fun getWeatherResourceLiveData(): LiveData<Resource<TodayParcelable>> {
        return LocationStore.weatherResourceData
    }

    /**
     * Returns a LiveData of a weather [Resource].
     *
     * 返回一个LiveData，其中包含天气资源。
     *
     */
    fun getWeatherLiveData(): LiveData<Resource<TodayParcelable>> {
        return LocationStore.weatherData
    }

    /**
     * Clears the ViewModel and disposes of all active RxJava streams.
     *
     * 清除ViewModel并释放所有活动的RxJava任务流。
     *
     */
    override fun onCleared() {
        super.onCleared()
        // Disposing the container also disposes every subscription added through addDisposable and
        // the load methods.
        disposables.dispose()
    }

    /**
     * Finds a city [LocListBean] by its unique key.
     *
     * 根据唯一键查找城市LocListBean。
     *
     */
    fun loadLocation(locationKey: String): Observable<LocListBean> {
        return locateRepository.findLocation(locationKey)
    }

    /**
     * Resolves the current device location (asking for a default location when
     * location permission is missing), stores it as the current location and
     * fetches its current conditions.
     *
     * 解析设备当前位置（没有定位权限时请求默认位置），
     * 将其保存为当前位置，并获取其当前天气状况。
     *
     */
    fun refreshCurrentLocation(context: Context) {
        try {
            // Order matters here: the device location is resolved first, then mapped to a location
            // entry, and only then selected. The catch only covers errors thrown while the chain
            // is assembled and subscribed.
            disposables.add(
                locateRepository.currentLocationSingle(context)
                    .flatMap { location -> fetchWeatherForLocation(location) }
                    .compose(ObservableTransformers.ioTransformer())
                    .compose(IoScheduler.errorTransformer())
                    .subscribe { locListBean -> selectLocation(locListBean) }
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the current list of cities with a new list.
     *
     * 用新列表替换当前的城市列表。
     *
     */
    fun updateCities(list: List<LocationListParcelable>?) {
        locateRepository.replaceLocations(list)
    }

    /**
     * Updates the currently selected location key in application settings.
     *
     * 更新应用程序设置中当前选定的位置键。
     *
     */
    fun updateLocationKey(locationKey: String?) {
        SettingsManager.setSelectedLocation(locationKey)
        // Pending remote work is cancelled whenever the selection changes, including when it is
        // set to null.
        RemoteUpdateManager.cancelAllWork(getApplication<Application>())
    }

    /**
     * Loads all added cities and requests their current weather conditions.
     * The request mode depends on whether a network connection is available.
     *
     * 加载所有已添加的城市并请求其当前的天气状况。
     * 请求方式取决于网络是否可用。
     *
     */
    fun loadCityList(context: Context) {
        try {
            disposables.add(
                locateRepository.locationSource.observeLocationList()
                    .compose(IoScheduler.errorTransformer())
                    .compose(ObservableTransformers.ioTransformer())
                    .subscribe { cities ->
                        val hasNetwork = NetworkUtils.isNetworkAvailable(context)

                        // The fourth argument is false when a network is available and true when
                        // it is not. Each result is sent to the matching store helper, which
                        // hands the map off.
                        cities.forEachIndexed { index, city ->
                            if (hasNetwork) {
                                // Each per-city subscription joins the same container, so all of
                                // them are disposed together in onCleared.
                                disposables.add(
                                    apiRepository.fetchCurrentCondition(city.key, true, true, false)
                                        .subscribe {
                                            storeCityWeatherOnline(city, index, cities, it)
                                        }
                                )
                            } else {
                                disposables.add(
                                    apiRepository.fetchCurrentCondition(city.key, true, true, true)
                                        .subscribe {
                                            storeCityWeather(city, index, cities, it)
                                        }
                                )
                            }
                        }
                    }
            )
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Saves a [Resource] of weather data to [LocationStore].
     *
     * 将天气数据资源保存到LocationStore。
     *
     */
    private fun saveWeatherResult(weatherRes: Resource<TodayParcelable>) {
        LocationStore.saveWeather(weatherRes)
    }

    /**
     * Adds a [LocationListParcelable] to the saved list.
     *
     * 将LocationListParcelable添加到保存列表中。
     *
     */
    fun addCity(cityModel: LocationListParcelable) {
        locateRepository.addLocation(cityModel)
    }

    /**
     * Adds a Disposable to the internal collection for management.
     *
     * 将Disposable添加到内部集合以进行管理。
     *
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    /**
     * Deletes a city from the list and, if it was selected, clears the selection.
     *
     * 从列表中删除一个城市，如果它被选定，则清除其选择状态。
     *
     */
    internal fun deleteCitye(deletedLocation: LocationListParcelable?) {
        if (deletedLocation == null) return
        // A city without a key is neither unselected nor removed.
        deletedLocation.key?.let {
            // The selection is cleared only when the deleted city is the selected one. In that
            // case all remote work is cancelled too.
            if (it == SettingsManager.getSelectedLocation()) {
                SettingsManager.setSelectedLocation(null)
                RemoteUpdateManager.cancelAllWork(getApplication<Application>())
            }
            locateRepository.removeLocation(deletedLocation)
        }
    }

    /**
     * Returns a LiveData of the list of added cities.
     *
     * 返回已添加城市列表的LiveData。
     *
     */
    fun getAddedLocationsLiveData(): LiveData<List<LocationListParcelable>> {
        return LocationStore.addedLocationsData
    }

    /**
     * A private helper to look up the location entry for a geographical location.
     *
     * 为地理位置查找位置条目的私有辅助方法。
     *
     */
    private fun fetchWeatherForLocation(location: Location): ObservableSource<LocListBean> {
        // Without location permission the lookup is asked for a default location. The coordinates
        // are still passed, narrowed from Double to Float.
        return apiRepository.fetchGeoLocation(
            location.latitude.toFloat(),
            location.longitude.toFloat(),
            withoutPermission = !hasLocationPermission(getApplication<Application>())
        )
    }

    /**
     * A private helper to select a new location and fetch its weather forecast.
     *
     * 选择新位置并获取其天气预报的私有辅助方法。
     *
     */
    private fun selectLocation(locListBean: LocListBean) {
        // The event is posted before the new key and current location are stored, so listeners
        // that read them right away may still see the old values.
        EventBus.post(AppEvent(AppEvent.CURRENT_LOCATION_UPDATED))
        SettingsManager.setLastLocal(locListBean.key)
        LocationStore.setCurrentLocation(locListBean)
        // The weather fetch happens after the location is stored. Its result goes to
        // LocationStore, not to todayCache.
        disposables.add(
            apiRepository
                .fetchCurrentCondition(locListBean.key, true, true, false)
                .subscribe { saveWeatherResult(it) }
        )
    }

    /**
     * Stores weather data for a city that was fetched from the network.
     * This method updates the internal cache and hands it to [LocationStore]
     * each time a city has been stored.
     *
     * 存储从网络中获取的城市天气数据。
     * 此方法更新内部缓存，并在每个城市存储后将其交给LocationStore。
     *
     */
    fun storeCityWeatherOnline(
        city: LocationListParcelable,
        index: Int,
        cities: List<LocationListParcelable>,
        resource: Resource<TodayParcelable>
    ) {
        // Entries without data are skipped, so the map can hold fewer cities than the list.
        // Responses can arrive in any order, so the map is handed off after each city that
        // delivers data, and the last handoff holds every city that has data.
        resource.data?.let { data ->
            (todayCache as MutableMap<String?, TodayParcelable>)[city.key] = data
            LocationStore.saveTodayMap(todayCache)
        }
    }

    private fun storeCityWeather(
        city: LocationListParcelable,
        index: Int,
        cities: List<LocationListParcelable>,
        resource: Resource<TodayParcelable>
    ) {
        // Same rule as the online path: no data means no entry, and each city with data hands
        // the map off.
        resource.data?.let { data ->
            (todayCache as MutableMap<String?, TodayParcelable>)[city.key] = data
            LocationStore.saveTodayMap(todayCache)
        }
    }
}
