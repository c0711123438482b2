/*
 * Backs a city lookup screen with two query pipelines (autocomplete and search), a top-cities
 * list, and coordinate-based city location. Callers push raw text through autoCompleteCitys or
 * onSearchCity into PublishSubjects, and subscribe to the Observables from loadCityCompleteCitys
 * or loadCitySearchCitys to get debounced suggestion lists. Because the subjects do not replay, a
 * query sent before that subscription exists is lost. requestTopCities posts its result to
 * topCitiesLiveData and is the only subscription kept here and disposed in onCleared.
 * Subscriptions to the other returned Observables belong to the caller.
 */
package app.city

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.aqi.RxExtensions
import app.config.LocateRepository
import app.config.WeatherApiRepository
import app.core.AnalysisUtils
import app.core.hasLocationPermission
import events.IoScheduler
import events.ObservableTransformers
import app.settings.SettingsManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import com.calnomex.dimension.willow.rise.suns.model.CitySuggestion
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

@HiltViewModel
class CityViewModel @javax.inject.Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository,
    val locateRepository: LocateRepository
) : AndroidViewModel(application) {

    private val completeQuerySubject = PublishSubject.create<String>()
    private val searchQuerySubject = PublishSubject.create<String>()
    /**
     * This holds only the top-cities subscriptions, which are released in onCleared.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private val topCitiesData = MutableLiveData<Resource<List<LocListBean>>>()
    val topCitiesLiveData: LiveData<Resource<List<LocListBean>>> = topCitiesData

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }


    private fun toCitySuggestions(data: List<LocationListParcelable>): List<CitySuggestion> {
        return data.map { CitySuggestion(it) }
    }

    private fun toSearchCitySuggestions(data: List<LocationListParcelable>): List<CitySuggestion> {
        return data.map { CitySuggestion(it) }
    }

    private fun fetchCompleteCitys(name: String): ObservableSource<List<LocationListParcelable>> {
        return RxExtensions.composeWithDefault(IoScheduler,locateRepository.autoCompleteCities(name))
    }

    private fun fetchSearchCitys(name: String): ObservableSource<List<LocationListParcelable>> {
        return RxExtensions.composeWithDefault(IoScheduler,locateRepository.searchCities(name))
    }


    private fun fetchLocatedCity(
        lat: String,
        lng: String,
        name: String,
        comeFrom: String
    ): ObservableSource<LocListBean> {
        // Location permission is checked on each call, so the flag reflects the permission state
        // when the lookup is built.
        return apiRepository.fetchGeoSearchWithDefaults(
            lat, lng, name, noLocationPermission = !hasLocationPermission(getApplication())
        )
    }

    /**
     * Nothing is saved for an empty name. Otherwise the city goes to the repository and to the
     * settings city list as key##name, so key "123" with name "Home" becomes "123##Home".
     */
    private fun saveLocatedCity(name: String, data: LocListBean) {
        if (name.length > 0) {
            AnalysisUtils.logEvent("MapAddcityOKSearch")
            val parcelable = LocationListParcelable(data)
            parcelable.localizedName = name
            locateRepository.saveLocation(parcelable)
            SettingsManager.CityListStore.addCity("${parcelable.key}##${parcelable.localizedName}")
        }
    }

    private fun postTopCities(data: Resource<List<LocListBean>>) {
        topCitiesData.postValue(data)
    }

    internal fun loadCityCompleteCitys(): Observable<List<CitySuggestion>> {

        // With a 400 ms debounce, "Lon" followed by "Lond" within 400 ms yields only "Lond".
        // distinctUntilChanged then drops a repeat of the last query.
        val distinct = completeQuerySubject
            .debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
        // A new distinct query cancels the previous query's lookup, so only the latest results are
        // emitted.
        val switchMap = distinct.switchMap { query -> fetchCompleteCitys(query) }
        val mapitem = switchMap.map { data -> toCitySuggestions(data) }
        // Every call builds a new chain on the same subject, so two subscribers cause two lookups
        // per query.
        return mapitem.compose(ObservableTransformers.ioTransformer())
    }

    internal fun loadCitySearchCitys(): Observable<List<CitySuggestion>> {

        val distinct = searchQuerySubject
            .debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
        val switchMap = distinct.switchMap { query -> fetchSearchCitys(query) }
        val mapitem = switchMap.map { data -> toSearchCitySuggestions(data) }
        return mapitem.compose(ObservableTransformers.ioTransformer())
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * The trim removes every character up to the space, including control characters, and only to
     * test for blank input. The untrimmed text is forwarded, so "  " is dropped but " Paris" and
     * "Paris" reach the debounce as different queries.
     */
    fun autoCompleteCitys(query: String?) {
        val trimedQuery = query?.trim { it <= ' ' }
        if (query != null && trimedQuery != "") {
            completeQuerySubject.onNext(query)
        }
    }
    /**
     * The null and blank checks match autoCompleteCitys, but the query feeds the search pipeline
     * instead.
     */
    fun onSearchCity(query: String?) {
        val trimedQuery = query?.trim { it <= ' ' }
        if (query != null && trimedQuery != "") {
            searchQuerySubject.onNext(query)
        }
    }


    /**
     * Asks for 50 cities. postValue lets the result arrive off the main thread, and each call adds
     * one more subscription.
     */
    internal fun requestTopCities() {
        addDisposable(
            RxExtensions.composeWithDefault(IoScheduler,apiRepository.fetchTopCities(50))
                .compose(ObservableTransformers.ioTransformer())
                .subscribe { data ->
                    postTopCities(data)
                }
        )
    }

    /**
     * Nothing runs until subscribed. The empty string from just becomes comeFrom. singleOrError
     * makes the stream fail unless the geo search emits exactly one city. Only after that success
     * is the city saved under nickname, and errors still reach the subscriber.
     */
    fun locateCity(lat: String, lng: String, nickname: String): Observable<LocListBean> {
        return Observable.just("")
            .flatMap { query -> fetchLocatedCity(lat, lng, nickname, query) }
            .compose(ObservableTransformers.ioTransformer())
            .singleOrError()
            .toObservable()
            .doOnNext { data -> saveLocatedCity(nickname, data) }
            .doOnError { }
    }
}
