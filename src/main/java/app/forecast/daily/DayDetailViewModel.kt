/*
 * Loads a day's detail and its hourly forecast for one location key and exposes each as read-only
 * LiveData of Resource. loadForecast starts both requests one after the other without waiting,
 * each wrapped by RxExtensions.composeWithDefault with IoScheduler and then the ioTransformer.
 * Each result is delivered with postValue, which can be called from a background thread. Observers
 * get the two streams separately, in whatever order the responses arrive.
 */
package app.forecast.daily

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.aqi.RxExtensions
import app.config.WeatherApiRepository
import events.IoScheduler
import events.ObservableTransformers
import helpers.disposeQuietly
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * 日详情 ViewModel。
 *
 * - 通过 `WeatherApiRepository` 拉取日预报与逐小时预报；
 * - 私有 `MutableLiveData` 暴露只读 `LiveData`；
 * - `onCleared` 时释放当前订阅。
 */
@HiltViewModel
class DayDetailViewModel @Inject constructor(
    application: Application,
    val apiRepository: WeatherApiRepository
) : AndroidViewModel(application) {

    /**
     * Written only by the daily request; the public property exposes it read-only.
     */
    private val _dayDetailLiveData = MutableLiveData<Resource<DayDetailBean>>()
    val dayDetailLiveData: LiveData<Resource<DayDetailBean>> = _dayDetailLiveData

    /**
     * Written only by the hourly request.
     */
    private val _hourListLiveData = MutableLiveData<Resource<List<HourListBean>>>()
    val hourListLiveData: LiveData<Resource<List<HourListBean>>> = _hourListLiveData

    /**
     * This property is public and mutable; loadForecast overwrites it on each call, and onCleared
     * disposes whatever it holds at that time.
     */
    var subscription: Disposable? = null

    /** 按 `key` 拉取 `days` 对应的日预报与 `hours` 对应的逐小时预报；`subscription` 最终持有后一个订阅。 */
    fun loadForecast(key: String, days: Int, hours: Int) {
        subscription = RxExtensions.composeWithDefault(
            IoScheduler,
            apiRepository.fetchDailyForecast(key, days)
        )
            .compose(ObservableTransformers.ioTransformer())
            .subscribe { resource -> _dayDetailLiveData.postValue(resource) }

        subscription = RxExtensions.composeWithDefault(
            IoScheduler,
            apiRepository.fetchHourlyWithDefaults(key, hours)
        )
            .compose(ObservableTransformers.ioTransformer())
            .subscribe { resource -> _hourListLiveData.postValue(resource) }
    }

    override fun onCleared() {
        super.onCleared()
        subscription.disposeQuietly()
    }
}
