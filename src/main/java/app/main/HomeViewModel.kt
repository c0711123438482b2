/*
 * Backs the home screen by tying together the saved-location list, city search, pager position
 * settings and the remove-ads flag. On creation it fetches remote config and subscribes to the
 * repository's location list, passing each emitted list to LocationStore until onCleared disposes
 * the subscription. searchCity runs a geo search on the io transformer and, for a non-empty
 * nickname, stores the result as a new location with the given coordinates and makes it the pager
 * position. Most other members delegate to SettingsManager, PremiumStore or PreferenceHelper and
 * expose their LiveData. The selected SKU and remove-ads flag change only while callers observe
 * skuListData and availabilityObserver.
 */
package app.main

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base.LocationStore
import app.config.LocateRepository
import app.config.RemoteConfigLoader
import app.config.WeatherApiRepository
import app.core.AnalysisUtils
import app.core.hasLocationPermission
import events.ObservableTransformers
import app.aqi.RxExtensions
import events.IoScheduler
import app.settings.SettingsManager
import com.android.billingclient.api.SkuDetails
import com.calnomex.dimension.willow.rise.suns.model.locations.CountryBean
import com.calnomex.dimension.willow.rise.suns.model.locations.GeoPositionBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.util.PremiumStore
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    app: Application,
    firebaseRepository: RemoteConfigLoader,
    val locateRepository : LocateRepository,
    val apiRepository : WeatherApiRepository,
    val spUtils : PreferenceHelper
) : AndroidViewModel(app) {

    var selectedSku : SkuDetails? = null
    var pageIndex = MutableLiveData<Int>()
    /**
     * Written by setPageIndex and read through pageIndexState; it is a separate object from
     * pageIndex, which backs pageIndexLive.
     */
    private val pageIndexData : MutableLiveData<Int> = MutableLiveData<Int>()
    val pageIndexLive : LiveData<Int> = pageIndex

    private val searchingLiveData = MutableLiveData<Boolean>()
    private val disposables = CompositeDisposable()

    /**
     * Kept as a field so every read of skuListData returns this same Observer instance.
     */
    private val skuListObserver = Observer<List<SkuDetails>> { list -> selectSkuDetails(list) }
    val availabilityObserver = Observer<Boolean> { available -> setAnalyticsEnabled(available) }

    companion object {}

    init {
        firebaseRepository.fetchRemoteConfig()
        // Held in disposables so onCleared stops it; each list the repository emits is handed to
        // LocationStore.saveAll.
        disposables.add(
            RxExtensions.composeWithDefault(IoScheduler, locateRepository.locationSource.observeLocationList())
                .compose(ObservableTransformers.ioTransformer())
                .subscribe { saveCityList(it) }
        )
    }

    /**
     * The empty string only seeds one emission for flatMap to turn into the search; singleOrError
     * fails the stream unless exactly one result arrives, and because doOnError only observes,
     * errors still reach the subscriber.
     */
    fun searchCity(lat:String, lng:String,nickname:String): Observable<LocListBean> =
        Observable.just("")
            .flatMap { fetchLocation(lat, lng,nickname, it) }
            .compose(ObservableTransformers.ioTransformer())
            .singleOrError()
            .toObservable()
            .doOnNext { saveSelectedCity(nickname, lng,lat, it) }
            .doOnError(::ignoreError)

    /**
     * noLocationPermission is computed at call time, so it becomes true whenever the app currently
     * lacks location permission.
     */
    private fun fetchLocation(
        lat: String,
        lng: String,
        nickname: String,
        flag: String
    ): Observable<LocListBean> = apiRepository.fetchGeoSearchWithDefaults(lat,lng,nickname,noLocationPermission = !hasLocationPermission(getApplication()))

    private fun ignoreError(error: Throwable)  {

    }

    private fun saveSelectedCity(cityName: String, lng: String,lat:String, bean: LocListBean?) {
        if (cityName.isNotEmpty()) {
            AnalysisUtils.logEvent("MapAddcityOKHome")
            val parcelable = LocationListParcelable(bean!!)
            parcelable.localizedName = cityName
            val position = GeoPositionBean()
            position.longitude = lng.toDouble()
            position.latitude = lat.toDouble()
            val country = CountryBean()
            country.geoPosition = position
            parcelable.country = country
            locateRepository.addLocation(parcelable)
            SettingsManager.setPagerPosition(parcelable.key + "##" + parcelable.localizedName)
        }
    }

    /**
     * Leaves selectedSku null when no entry's sku equals BillingConfig.SKU_REMOVE_ADS, replacing
     * any earlier selection.
     */
    private fun selectSkuDetails(skuList: List<SkuDetails>) {
        selectedSku = skuList.firstOrNull { it.sku == BillingConfig.SKU_REMOVE_ADS }
    }

    private fun setAnalyticsEnabled(enabled: Boolean) {
        PremiumStore.setRemoveAds(enabled)
    }

    private fun saveCityList(cities: List<LocationListParcelable>) {
        LocationStore.saveAll(cities)
    }

    fun saveLocationKey(key:String?){
        SettingsManager.setPagerPosition(key)
    }

    fun setIndicatorEnabled(enabled: Boolean) {
        spUtils.putBoolean("PagerIndicator", enabled)
    }

    fun setPageIndex(index: Int) {
        pageIndexData.value = index
    }

    /**
     * A null parcelable or null key skips removal; any Throwable from the repository is printed
     * and swallowed.
     */
    internal fun deleteCitye(locationParcelable: LocationListParcelable?) {
        try {
            if (locationParcelable?.key != null) {
                locateRepository.removeLocation(locationParcelable)
            }
        }catch (ex: Throwable){
            ex.printStackTrace()
        }
    }

    /**
     * Reads only the current value, so it is null until SettingsManager's LiveData holds one.
     */
    val locationKey : String? get() {
        return SettingsManager.getSelectedLocationLive().value
    }

    val locationKeyLiveData : LiveData<String?> get() {
        return SettingsManager.getSelectedLocationLive()
    }

    fun startSearching(){
        searchingLiveData.value = true
    }

    val savedCityList : LiveData<List<LocationListParcelable>> get(){
        return LocationStore.savedCityListLive
    }

    val pageIndexState: LiveData<Int>
        get() {
            return pageIndexData
        }

    val locationNameLiveData : LiveData<String?>
        get() {
            return SettingsManager.getPagerPositionLive()
        }

    /**
     * True only when SettingsManager reports the exit dialog shown and PremiumStore's remove-ads
     * flag is false.
     */
    fun shouldShowLocationPrompt() : Boolean{
        return SettingsManager.isExitDialogShown() && !PremiumStore.readRemoveAds()
    }

    fun isPagerIndicatorEnabled() : Boolean{
        // Same "PagerIndicator" key that setIndicatorEnabled writes; returns true when it was
        // never set.
        return spUtils.getBoolean("PagerIndicator", true)
    }

    val skuListData : Observer<List<SkuDetails>>
        get() {
            return skuListObserver
        }

    /**
     * Each call stores the key and then schedules a remote update, even if the key is unchanged.
     */
    fun updateLocationKey(key:String?){
        SettingsManager.setSelectedLocation(key)
        RemoteUpdateManager.scheduleRemoteUpdate()
    }

    val networkStatusLiveData : LiveData<Boolean>
        get() {
            return PremiumStore.getRemoveAdsState()
        }

    fun isNetworkAvailable(): Boolean {
       return PremiumStore.readRemoveAds()
    }

    fun onActivityAttached(activity: Activity) {

    }

    /**
     * Disposing here stops the location-list subscription started in init.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }
}
