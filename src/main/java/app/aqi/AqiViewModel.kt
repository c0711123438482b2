/*
 * Exposes air-quality forecast and detail data to observers as LiveData holding Resource values.
 * Each load method gets an observable from WeatherApiRepository, wraps it with
 * RxExtensions.composeWithDefault on IoScheduler, applies ObservableTransformers.ioTransformer,
 * and subscribes a handler that writes into the matching MutableLiveData. Forecast results are cut
 * down to their inner list and re-wrapped as success, while detail results are stored unchanged.
 */
package app.aqi

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config.WeatherApiRepository
import events.IoScheduler
import events.ObservableTransformers
import helpers.disposeQuietly
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiDetailBean
import com.calnomex.dimension.willow.rise.suns.model.aqi.AqiForecastBean
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

@HiltViewModel
class AqiViewModel @Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {

    private var disposable: Disposable? = null
    private val mutableForecast = MutableLiveData<@JvmSuppressWildcards Resource<List<AqiDetailBean.DataBean>>>()
    private val mutableDetail = MutableLiveData<@JvmSuppressWildcards Resource<AqiDetailBean>>()


    /**
     * Read-only views of the mutable holders, so observers can read values but not set them.
     */
    val forecast: LiveData<Resource<List<AqiDetailBean.DataBean>>> = mutableForecast

    val detail: LiveData<Resource<AqiDetailBean>> = mutableDetail

    @SuppressLint("CheckResult")
    fun loadForecast(key: String, forecastDays: Int) {
        disposable.disposeQuietly()
        // forecastDays is passed straight through, while the two boolean flags are always true and
        // false here.
        val observable = apiRepository.fetchAqiForecast(key, forecastDays, true, false)
        // composeWithDefault wraps the raw observable first, and ioTransformer is then applied to
        // that result.
        RxExtensions.composeWithDefault(IoScheduler, observable)
            .compose(ObservableTransformers.ioTransformer())
            .subscribe { resource -> applyForecastResult(resource) }
    }

    private fun applyForecastResult(resource: Resource<AqiForecastBean>) {
        // Nothing is emitted while the response or its list is null.
        val forecastData: List<AqiDetailBean.DataBean> = resource.data?.data ?: return
        // Any status on the incoming resource is dropped and replaced with success, e.g. a
        // response whose data holds three entries emits success with those three entries.
        mutableForecast.setValue(Resource.success<List<AqiDetailBean.DataBean>>(forecastData))
    }

    @SuppressLint("CheckResult")
    fun loadDetail(locationKey: String, forceRefresh: Boolean, detail: Boolean) {
        disposable.disposeQuietly()
        val observable = apiRepository.fetchAqiDetail(locationKey, true, true)
        RxExtensions.composeWithDefault(IoScheduler, observable)
            .compose(ObservableTransformers.ioTransformer())
            .subscribe { resource -> applyDetailResult(resource) }
    }

    private fun applyDetailResult(resource: Resource<AqiDetailBean>) {
        // The whole resource is stored, so whatever status it carries reaches observers of detail.
        mutableDetail.setValue(resource)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.disposeQuietly()
    }
}
