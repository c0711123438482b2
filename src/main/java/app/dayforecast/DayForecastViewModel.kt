/*
 * Fetches daily forecasts for a location key through WeatherApiRepository and publishes each
 * Resource on forecastState for the fragment to observe. Both load methods keep their RxJava
 * Disposable in subscription, and onCleared disposes it when the ViewModel is dropped. Results go
 * out through postValue, so observers receive them on the main thread.
 */
package app.dayforecast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import helpers.disposeQuietly
import events.IoScheduler
import events.ObservableTransformers
import app.aqi.RxExtensions
import app.config.WeatherApiRepository

@HiltViewModel
class DayForecastViewModel @Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {
    private val _forecastState = MutableLiveData<Resource<DayDetailBean>>()
    val forecastState: LiveData<Resource<DayDetailBean>> = _forecastState

    /**
     * Holds the most recent request; each load call overwrites it.
     */
    var subscription: Disposable? = null

    private fun postForecast(value: Resource<DayDetailBean>) {
        _forecastState.postValue(value)
    }

    /**
     * The day count comes from the caller; the fragment passes 25 or 45.
     */
    fun loadForecast(key: String, days: Int) {
        MutableLiveData<Resource<DayDetailBean>>()

        // The request before (loadForecastByLocation's 10 days) is disposed, so its late answer
        // can't replace this longer forecast.
        subscription.disposeQuietly()
        subscription = RxExtensions.composeWithDefault(
            IoScheduler, apiRepository.fetchDailyForecast(
                key, days
            )
        )
            .compose(ObservableTransformers.ioTransformer<Resource<DayDetailBean>>())
            .subscribe { value: Resource<DayDetailBean> -> this.postForecast(value) }
    }

    override fun onCleared() {
        super.onCleared()
        subscription.disposeQuietly()
    }

    /**
     * Requests a fixed 10 days with all three extra repository options set to true, and stores the
     * new Disposable in subscription.
     */
    fun loadForecastByLocation(locationKey: String) {
        subscription = RxExtensions.composeWithDefault(
            IoScheduler, apiRepository.fetchDailyForecast(
                locationKey, 10, true, true, true
            )
        )
            .compose(ObservableTransformers.ioTransformer<Resource<DayDetailBean>>())
            .subscribe { result: Resource<DayDetailBean> ->
                this.postForecast(result)
            }
    }
}
