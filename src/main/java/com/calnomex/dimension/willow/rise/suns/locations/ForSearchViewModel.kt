/*
 * Backs a city search screen with two query pipelines and a top-cities request. autoCompleteCitys
 * and onSearchCity push non-blank queries into their own PublishSubject. loadCityCompleteCitys and
 * loadCitySearchCitys turn those subjects into debounced, de-duplicated repository lookups that
 * emit CitySuggestion lists. Because a PublishSubject does not replay, a caller must subscribe to
 * a load method before queries are pushed. requestTopCities delivers its result through
 * topCitiesLiveData, and onCleared disposes that subscription.
 */
package com.calnomex.dimension.willow.rise.suns.locations

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.aqi.RxExtensions
import app.config.LocateRepository
import app.config.WeatherApiRepository
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.model.CitySuggestion
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocationListParcelable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import events.IoScheduler
import events.ObservableTransformers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class ForSearchViewModel @Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository,
    val locateRepository: LocateRepository
) : AndroidViewModel(application) {

    private val _topCitiesLiveData = MutableLiveData<Resource<List<LocListBean>>>()
    val topCitiesLiveData: LiveData<Resource<List<LocListBean>>> = _topCitiesLiveData
    /**
     * Fed only by autoCompleteCitys; read only by loadCityCompleteCitys.
     */
    private val searchAutoSubject = PublishSubject.create<String>()
    private val searchSubject = PublishSubject.create<String>()
    /**
     * Holds only the requestTopCities subscriptions. Streams returned by the load methods are
     * disposed by whoever subscribes to them.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    internal fun loadCityCompleteCitys(): Observable<List<CitySuggestion>> {

        // Debounce waits for 400 ms without input. distinctUntilChanged then drops a repeat:
        // typing "par", then "pari", then deleting back to "par" within 400 ms passes "par" only
        // once. switchMap drops an in-flight lookup when a newer query arrives, so stale results
        // are not emitted.
        return searchAutoSubject.debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { input ->
                RxExtensions.composeWithDefault(IoScheduler, locateRepository.autoCompleteCities(input))
            }.map { result ->
                result.map { cityModel -> CitySuggestion(cityModel) }
            }.compose(ObservableTransformers.observableTransformer())
    }

    /**
     * Same pipeline as loadCityCompleteCitys, but fed by onSearchCity and backed by searchCities.
     */
    internal fun loadCitySearchCitys(): Observable<List<CitySuggestion>> {

        return searchSubject.debounce(400, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .switchMap { input ->
                RxExtensions.composeWithDefault(IoScheduler, locateRepository.searchCities(input))
            }.map { result ->
                result.map { cityModel ->
                    CitySuggestion(cityModel)
                }
            }.compose(ObservableTransformers.observableTransformer())
    }

    public override fun onCleared() {
        super.onCleared()
        // Disposes the top-cities subscriptions so a late result is not posted after the ViewModel
        // is gone.
        compositeDisposable.dispose()
    }

    internal fun requestTopCities() {
        val observable = RxExtensions.composeWithDefault(IoScheduler, apiRepository.fetchTopCities(50))
        // postValue is used because it can be called from any thread. Each call adds one more
        // subscription, and each result replaces the LiveData value.
        addDisposable(observable.compose(ObservableTransformers.observableTransformer()).subscribe { _topCitiesLiveData.postValue(it) })
    }

    // Blank queries are skipped; the untrimmed query is emitted.
    fun autoCompleteCitys(query: String?) {
        // trim with it <= ' ' strips spaces and control characters. A null, empty or
        // all-whitespace query emits nothing.
        query?.trim { it <= ' ' }?.takeIf {
            it != ""
        }?.also {
            searchAutoSubject.onNext(query)
        }
    }

    fun onSearchCity(query: String?) {
        // Follows the same filtering rule as autoCompleteCitys, but feeds searchSubject.
        query?.trim { it <= ' ' }?.takeIf {
            it != ""
        }?.also {
            searchSubject.onNext(query)
        }
    }

    internal fun addCity(cityModel: LocationListParcelable) {
        locateRepository.addLocation(cityModel)
    }

    internal fun switchPageCity(key: String) {
        SettingsManager.setPagerPosition(key)
    }

}
