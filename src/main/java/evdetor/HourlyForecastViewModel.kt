package evdetor

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import dagger.hilt.android.lifecycle.HiltViewModel
import helpers.disposeQuietly
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.config.WeatherApiRepository
import events.IoScheduler
import events.ObservableTransformers

/**
 * ViewModel for the hourly forecast.
 * Exposes [hourlyData] as LiveData and loads it via [loadHourly].
 */
@HiltViewModel
class HourlyForecastViewModel @Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {

    /**
     * Held privately and exposed as read-only LiveData so only this ViewModel posts results.
     */
    private val resultLiveData = MutableLiveData<Resource<List<HourListBean>>>()

    val hourlyData: LiveData<Resource<List<HourListBean>>> = resultLiveData

    private var subscription: Disposable? = null

    /**
     * Each call disposes the previous subscription before storing the new one, so only the
     * latest request can post a result; it is disposed in onCleared.
     */
    @SuppressLint("CheckResult")
    fun loadHourly(key: String, hours: Int) {
        subscription.disposeQuietly()
        subscription = apiRepository.fetchHourlyWithDefaults(key, hours).compose(IoScheduler.errorTransformer())
            .compose(ObservableTransformers.ioTransformer())
            .subscribe { this@HourlyForecastViewModel.postResult(it) }
    }

    private fun postResult(resource: Resource<List<HourListBean>>) {
        // postValue is used since the result may arrive off the main thread; several quick posts
        // can collapse into the last one.
        resultLiveData.postValue(resource)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops a pending request from posting after the ViewModel is gone.
        subscription.disposeQuietly()
    }
}
