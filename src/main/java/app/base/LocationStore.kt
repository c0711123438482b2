package app.base

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable

/**
 * In-memory state shared by the view models, the notification and the widget updates: the saved
 * cities, the located and the selected location, and the weather of the selected location. Values
 * set off the main thread are posted to it.
 */
object LocationStore {

    private val cities = MutableLiveData<List<LocationListParcelable>>()
    private val located = MutableLiveData<LocListBean>()
    private val today = MutableLiveData<Resource<TodayParcelable>>()
    private val localToday = MutableLiveData<Resource<TodayParcelable>>()
    private val hourly = MutableLiveData<Resource<List<HourListBean>>>()
    private val daily = MutableLiveData<Resource<DayDetailBean>>()
    private val todayMap = MutableLiveData<Map<String, TodayParcelable>>()

    /**
     * Plain fields, not LiveData: changing them notifies no observer and bypasses publish.
     */
    private var selected: LocListBean? = null
    private var localName: String? = null
    private var locationKey: String? = null
    private var cityName: String? = null
    private var cityKey: String? = null
    private var cityLat: String? = null
    private var cityLon: String? = null

    /** The saved cities. */
    val savedCityListLive: LiveData<List<LocationListParcelable>> get() = cities
    /**
     * Aliases of cities: every name observes the same list.
     */
    val locationList: LiveData<List<LocationListParcelable>> get() = cities
    val addedLocationsData: LiveData<List<LocationListParcelable>> get() = cities

    /** The location of the device (the located city). */
    val currentLocation: LiveData<LocListBean> get() = located
    /**
     * Aliases of located; updateLocation and setCurrentLocation both publish to it.
     */
    val currentLocationData: LiveData<LocListBean> get() = located
    val locationLiveData: LiveData<LocListBean> get() = located

    /** Current conditions of the selected location. */
    val todayLiveData: LiveData<Resource<TodayParcelable>> get() = today
    /**
     * Aliases of today, which updateToday, setTodayResource and saveWeather all publish to.
     */
    val weatherData: LiveData<Resource<TodayParcelable>> get() = today
    val weatherResourceData: LiveData<Resource<TodayParcelable>> get() = today

    val hourlyLiveData: LiveData<Resource<List<HourListBean>>> get() = hourly
    val dailyLiveData: LiveData<Resource<DayDetailBean>> get() = daily

    /** Current conditions of every saved city by location key. */
    val todayMapData: LiveData<Map<String, TodayParcelable>> get() = todayMap

    /**
     * Every HomeViewModel re-reads the Citys table when it starts, and MainFragment rebuilds its
     * pages (whose search page starts one) on each publication: a list equal to the held one is
     * not published again.
     */
    fun saveAll(list: List<LocationListParcelable>) {
        // Equality is List.equals, so it relies on LocationListParcelable's equals.
        if (list != cities.value) publish(cities, list)
    }

    fun updateLocation(bean: LocListBean) = publish(located, bean)

    fun setCurrentLocation(bean: LocListBean) = publish(located, bean)

    fun selectLocation(bean: LocListBean) {
        selected = bean
    }

    fun getLocation(): LocListBean? = selected

    fun setLocation(bean: LocListBean?) {
        selected = bean
    }

    fun updateToday(resource: Resource<TodayParcelable>) = publish(today, resource)

    fun setTodayResource(resource: Resource<TodayParcelable>) = publish(today, resource)

    /**
     * The cast only retypes; a resource whose data is null is published as is, so today observers
     * can see null data.
     */
    @Suppress("UNCHECKED_CAST")
    fun saveWeather(resource: Resource<out TodayParcelable?>) =
        publish(today, resource as Resource<TodayParcelable>)

    /**
     * A value posted from another thread shows here only after the main thread has applied it.
     */
    fun getTodayResource(): Resource<TodayParcelable>? = today.value

    /** Current conditions of the located city. */
    fun updateLocalToday(resource: Resource<TodayParcelable>) = publish(localToday, resource)

    fun updateHourly(resource: Resource<List<HourListBean>>) = publish(hourly, resource)

    fun setHourlyResource(resource: Resource<List<HourListBean>>) = publish(hourly, resource)

    fun getHourlyResource(): Resource<List<HourListBean>>? = hourly.value

    fun updateDayDetail(resource: Resource<DayDetailBean>) = publish(daily, resource)

    fun setDailyResource(resource: Resource<DayDetailBean>) = publish(daily, resource)

    fun getDailyResource(): Resource<DayDetailBean>? = daily.value

    /**
     * Copied into a new HashMap, so later changes to the caller's map leave the published value
     * unchanged.
     */
    fun saveTodayMap(map: Map<String, TodayParcelable>) = publish(todayMap, HashMap(map))

    fun setLocalName(name: String?) {
        localName = name
    }

    fun setLocationKey(key: String?) {
        locationKey = key
    }

    fun setCityName(name: String?) {
        cityName = name
    }

    fun setCityKey(key: String?) {
        cityKey = key
    }

    fun setCityLat(lat: String?) {
        cityLat = lat
    }

    fun setCityLon(lon: String?) {
        cityLon = lon
    }

    private fun <T> publish(data: MutableLiveData<T>, value: T) {
        // Main thread sets at once; other threads post, and several posts before the main thread
        // runs deliver only the last.
        if (Looper.myLooper() == Looper.getMainLooper()) data.value = value else data.postValue(value)
    }
}
