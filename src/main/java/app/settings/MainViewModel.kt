/*
 * Backs the settings screen: each setter writes one SettingsManager value and, where that value
 * affects widgets, notifications or alarms, also makes the matching service call, while the
 * getters expose stored values or their LiveData. refreshCurrentLocation runs the Rx path: a
 * location fix from LocateRepository is saved for the map, resolved to a location bean through
 * WeatherApiRepository, then stored via selectLocation. Subscriptions collect in one
 * CompositeDisposable that onCleared disposes. Toggles read the current flag and pass its negation
 * to the matching setter, so their side effects match direct setter calls.
 */
package app.settings

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import events.ObservableTransformers
import app.aqi.RxExtensions
import app.base.LocationStore
import app.base.map
import app.config.LocateRepository
import app.config.WeatherApiRepository
import app.core.AnalysisUtils
import app.core.hasLocationPermission
import events.IoScheduler
import io.reactivex.rxjava3.core.ObservableSource
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.service.NotificationService
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.brief.BriefAlarmScheduler
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore

/**
 * Hilt supplies the Application and both repositories; the repositories are public vals, so
 * screens can reach them directly.
 */
@dagger.hilt.android.lifecycle.HiltViewModel
class MainViewModel @javax.inject.Inject constructor(
    application: Application,
    val weatherApiService: WeatherApiRepository,
    val locateRepository: LocateRepository
) : AndroidViewModel(application) {

    /**
     * Holds every subscription made by refreshCurrentLocation so that onCleared can dispose them
     * together.
     */
    private val disposables: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Each call starts another chain and adds it to disposables without disposing earlier ones; a
     * result is acted on only in doOnNext, which saves it through selectLocation.
     */
    fun refreshCurrentLocation(context: Context) {
        locateRepository.requestLocation(context)
            .flatMap { location ->
                fetchWeatherForLocation(location)
            }
            .compose(ObservableTransformers.observableTransformer())
            .let { RxExtensions.composeWithDefault(IoScheduler, it) }
            .doOnNext(::selectLocation)
            .subscribe()
            .let { addDisposable(it) }
    }

    /**
     * Called once per emitted fix inside flatMap; the coordinates are narrowed from Double to
     * Float both for storage and for the request.
     */
    private fun fetchWeatherForLocation(location: Location): ObservableSource<LocListBean> {
        // Saving the map coordinates is wrapped so that any failure here is only printed and the
        // geolocation request still goes out.
        try {
            PreferenceHelper.getInstance().putFloat("ForMapLatitude", location.getLatitude().toFloat(), false)
            PreferenceHelper.getInstance().putFloat("ForMapLongitude", location.getLongitude().toFloat(), false)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        // The third argument is left at its default value
        return weatherApiService.fetchGeoLocation(
            location.getLatitude().toFloat(),
            location.getLongitude().toFloat(),
            withoutPermission = !hasLocationPermission(getApplication())
        )
    }

    /**
     * Toggles pass the negation of the stored flag to their setter; for example, daily weather
     * stored as true makes this call setBriefServiceEnabled(false), which cancels the brief
     * schedule.
     */
    fun toggleBriefService() {
        setBriefServiceEnabled(!SettingsManager.isDailyWeatherOn())
    }

    fun toggleHourlyForecast() {
        setHourlyForecastEnabled(!SettingsManager.isBackgroundOn())
    }

    fun setHourlyForecastEnabled(enabled : Boolean)  {
        SettingsManager.setBackgroundOn(enabled)
    }

    /**
     * Returns the value just written so the caller can update its control without reading it back.
     */
    fun toggleAutoUpdate() : Boolean {
        val updated = !SettingsManager.isHideRefresh()
        setAutoUpdateEnabled(updated)
        return updated
    }

    /**
     * Cached data is pushed to widgets on every call, whether or not the flag changed.
     */
    fun setAutoUpdateEnabled(enabled : Boolean)  {
        SettingsManager.setHideRefresh(enabled)
        RemoteUpdateManager.pushCachedWidgetData(getApplication())
    }

    fun toggleNotificationBar() {
        setNotificationBarEnabled(!SettingsManager.isNotificationOn())
    }

    /**
     * Enabling logs OpenNotificationBar, starts NotificationService and schedules a remote update,
     * then returns early. Disabling logs CloseNotificationBar and stops the service, with nothing
     * scheduled or cancelled.
     */
    fun setNotificationBarEnabled(enabled : Boolean)  {
        SettingsManager.setNotificationOn(enabled)
        if (enabled) {
            AnalysisUtils.logEvent("OpenNotificationBar")
            NotificationService.start(getApplication())
            RemoteUpdateManager.scheduleRemoteUpdate()
            return
        }
        AnalysisUtils.logEvent("CloseNotificationBar")
        NotificationService.stopService(getApplication())
    }

    fun toggleDisplayMode() {
        setDayModeFlag(!getIsDayModeEnabled())
    }

    /**
     * Writes the selected key without scheduling a remote update; updateLocationKey writes the
     * same setting and also schedules one.
     */
    fun setLocationKeyRaw(key : String?)  {
        SettingsManager.setSelectedLocation(key)
    }

    fun setDefaultCity(city : String?) {
        SettingsManager.setPagerPosition(city)
    }

    fun setModeIndex(index : Int)  {
        SettingsManager.setVisibilityUnit(index)
    }

    fun setWidgetStyleIndex(index : Int)  {
        SettingsManager.setRadarTypeUnit(index)
    }

    /**
     * Writes and pushes widget data only on a change. For example, stored 1 with position 1 does
     * nothing, while stored 0 with position 1 saves 1 and pushes. setPrimaryIndex and
     * setLayoutIndex follow the same rule.
     */
    fun setSecondaryIndex(position : Int)  {
        val settingsManager: SettingsManager = SettingsManager
        if (settingsManager.getTimeFormat() != position) {
            settingsManager.setTimeFormat(position)
            RemoteUpdateManager.pushCachedWidgetData(getApplication())
        }
    }

    fun setPrimaryIndex(position : Int)  {
        val settingsManager: SettingsManager = SettingsManager
        if (settingsManager.getTempUnit() != position) {
            settingsManager.setTempUnit(position)
            RemoteUpdateManager.pushCachedWidgetData(getApplication())
        }
    }

    fun setRefreshInterval(index: Int) {
        SettingsManager.setPrecipFormat(index)
    }

    fun setUnitIndex(index : Int)  {
        SettingsManager.setPressureUnit(index)
    }

    fun setLayoutIndex(position : Int)  {
        val settingsManager: SettingsManager = SettingsManager
        if (settingsManager.getDateFormat() != position) {
            settingsManager.setDateFormat(position)
            RemoteUpdateManager.pushCachedWidgetData(getApplication())
        }
    }

    fun setWidthIndex(index : Int)  {
        SettingsManager.setWindUnit(index)
    }

    fun setBriefServiceEnabled(enabled : Boolean) {
        SettingsManager.setDailyWeatherOn(enabled)
        if (enabled) {
            BriefAlarmScheduler.resetSchedule(getApplication())
            RemoteUpdateManager.scheduleLocationPush()
        } else {
            BriefAlarmScheduler.cancelSchedule(getApplication())
        }
    }

    /**
     * Stores 1 for true and 0 for false. getIsDayModeEnabled and getHasLocationKeyLiveData treat
     * only 1 as on, so any other stored value reads as off.
     */
    fun setDayModeFlag(enabled : Boolean) {
        if (enabled) {
            SettingsManager.setDaItype(1)
        } else {
            SettingsManager.setDaItype(0)
        }
    }

    private fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        disposables.add(disposable)
    }

    /**
     * Disposing first stops any refreshCurrentLocation chain still running, so selectLocation is
     * not called after the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun stopLocationUpdates() {
        locateRepository.stopUpdates()
    }

    fun getIsBriefEnabled(): Boolean = SettingsManager.isDailyWeatherOn()

    fun getTemperatureUnitLiveData(): LiveData<Int?> = SettingsManager.getWindUnitLive()

    fun getSavedLocationsLiveData(): LiveData<List<LocationListParcelable>> {
        return LocationStore.locationList
    }

    fun getCurrentLocationLiveData(): LiveData<LocListBean> {
        return LocationStore.currentLocation
    }

    fun getLocationKeyLiveData(): LiveData<String?> = SettingsManager.getSelectedLocationLive()

    fun getIsDayModeEnabled(): Boolean = SettingsManager.getDaItype() == 1

    fun getPrimaryFlagLiveData(): LiveData<Boolean> = SettingsManager.getDailyWeatherLive() as LiveData<Boolean>

    fun getTemperatureUnit(): Int = SettingsManager.getWindUnit()

    fun getIsAlertEnabled(): Boolean = SettingsManager.isBackgroundOn()

    fun getIsLocationAutoEnabled(): Boolean = SettingsManager.isHideRefresh()

    fun getIsNotificationBarEnabled(): Boolean = SettingsManager.isNotificationOn()

    fun getIsDarkModeOn(): Boolean = PremiumStore.readRemoveAds()

    fun getIsAutoLight(): Boolean = PremiumStore.readVipFeature()

    fun getNightModeLiveData(): LiveData<Boolean> = PremiumStore.getVipFeatureState()

    fun getAutoLightLiveData(): LiveData<Boolean> = PremiumStore.getRemoveAdsState()

    fun getThemeLiveData(): LiveData<Int?> = SettingsManager.getVisibilityUnitLive()

    fun getThemeIndex(): Int = SettingsManager.getVisibilityUnit()

    fun getColorIndex(): Int = SettingsManager.getPressureUnit()

    fun getColorLiveData(): LiveData<Int?> = SettingsManager.getPressureUnitLive()

    fun getWidgetLiveData(): LiveData<Int?> = SettingsManager.getRadarTypeUnitLive()

    fun getWidgetStyleIndex(): Int = SettingsManager.getRadarTypeUnit()

    /**
     * Maps the stored display-mode integer with the same rule as getIsDayModeEnabled: 1 gives
     * true, and any other value gives false.
     */
    fun getHasLocationKeyLiveData(): LiveData<Boolean> =
        SettingsManager.getDaItypeLive()
    .map { it == 1 }

    fun getStyleIndex(): Int = SettingsManager.getTempUnit()

    fun getStyleLiveData(): LiveData<Int?> = SettingsManager.getTempUnitLive()

    fun getWidgetStyle(): Int = SettingsManager.getTimeFormat()

    fun getWidgetStyleLiveData(): LiveData<Int?> = SettingsManager.getTimeFormatLive()

    fun getSelectedIndex(): Int = SettingsManager.getDateFormat()

    fun getSelectedIndexLiveData(): LiveData<Int?> = SettingsManager.getDateFormatLive()

    fun getFirstLaunchLiveData(): LiveData<Boolean> = SettingsManager.getBackgroundLive() as LiveData<Boolean>

    fun getLocationEnabledLiveData(): LiveData<Boolean> = SettingsManager.getNotificationLive() as LiveData<Boolean>

    fun getCityCount(): Int = SettingsManager.getPrecipFormat()

    fun getIntLiveData(): LiveData<Int?> = SettingsManager.getPrecipFormatLive()

    fun getCurrentLocationKey(): String? = SettingsManager.getSelectedLocation()

    /**
     * Saves only the part of the key before the first "##" as the last local key, but hands the
     * whole bean, with its key unchanged, to LocationStore.
     */
    private fun selectLocation(weatherAPI: LocListBean ) {
        var validKey = weatherAPI.key
        // For example, key "abc##def" splits to ["abc", "def"] and "abc" is saved; a key without
        // "##" is saved as it is.
        if (weatherAPI.key.contains("##")) {
            validKey = weatherAPI.key.split("##").toTypedArray()[0]
        }
        SettingsManager.setLastLocal(validKey)
        LocationStore.updateLocation(weatherAPI)
    }

    fun updateLocationKey(key: String?) {
        SettingsManager.setSelectedLocation(key)
        RemoteUpdateManager.scheduleRemoteUpdate()
    }
}
