package com.calnomex.dimension.willow.rise.suns.service

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.config.WeatherApiRepository
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.main.ForBriefActivity
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Observable

/**
 * The daily brief through WorkManager: loads current conditions, 24 hours, 10 days and the
 * location for the pager, selected or last location key, and opens the brief with them. Does
 * nothing while the daily weather setting is off or no key is known.
 */
@HiltWorker
class DailyWeatherWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: WeatherApiRepository,
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Returns success when switched off, so WorkManager does not retry.
        if (!SettingsManager.isDailyWeatherOn()) {
            return Result.success()
        }
        // Tries the pager position first, then the selected location, then the last location. An
        // empty string falls through like null.
        val key = SettingsManager.getPagerPosition().takeIf { !it.isNullOrEmpty() }
            ?: SettingsManager.getSelectedLocation().takeIf { !it.isNullOrEmpty() }
            ?: SettingsManager.getLastLocal()
        // Returns success rather than retry when no key is set, so a missing key does not re-run
        // the work.
        if (key.isNullOrEmpty()) {
            return Result.success()
        }
        return try {
            // The filter drops emissions without data, and the !! after it relies on that.
            val current = repository.fetchCurrentCondition(key)
                .filter { isDailyReady(it) }
                .map { it.data!! }
            val hourly = repository.fetchHourlyWithDefaults(key, 24)
                .filter { hasDailyData(it) }
                .map { castDailyTwo(it) }
            val daily = repository.fetchDailyForecast(key, 10)
                .filter { hasDailyData(it) }
                .map { mapDailyResource(it) }
            // zip pairs the first passing item of each source. A source that emits only empty data
            // holds back the whole set.
            val dataSet = Observable.zip(current, hourly, daily, repository.fetchLocationByKey(key)) { t, h, d, l ->
                combineDailyInputs(t, h, d, l)
            }.firstElement().blockingGet()
            // A stopped worker retries instead of opening the brief.
            if (dataSet == null || isStopped) {
                Result.retry()
            } else {
                publishDailyDataSet(dataSet)
                Result.success()
            }
        } catch (e: Exception) {
            Result.retry()
        }
    }

    companion object {

        /** Hourly list out of a loaded resource. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun castDailyTwo(resource: Resource<*>): List<HourListBean> =
            (resource.data as List<HourListBean>?) ?: emptyList()

        /** Daily forecast out of a loaded resource. */
        @JvmStatic
        fun mapDailyResource(resource: Resource<*>): DayDetailBean = resource.data as DayDetailBean

        /** Current conditions are ready once the resource carries data. */
        @JvmStatic
        fun isDailyReady(resource: Resource<*>): Boolean = resource.data != null

        /** A list or forecast counts only with data that is not empty. */
        @JvmStatic
        fun hasDailyData(resource: Resource<*>): Boolean = when (val data = resource.data) {
            // Example: an empty hourly list, or a DayDetailBean with no daily forecasts, fails the
            // filter.
            null -> false
            is Collection<*> -> data.isNotEmpty()
            is DayDetailBean -> data.dailyForecasts.isNotEmpty()
            else -> true
        }

        /** Opens the brief with the loaded data. */
        @JvmStatic
        fun publishDailyDataSet(dataSet: WeatherDataSet) {
            // Starts the activity from the App context, not from the worker's own context.
            ForBriefActivity.start(App.instance, dataSet)
        }

        /**
         * Copies the hourly list, because WeatherDataSet takes a mutable list.
         */
        @JvmStatic
        fun combineDailyInputs(
            today: TodayParcelable,
            hourly: List<HourListBean>,
            daily: DayDetailBean,
            location: LocListBean
        ): WeatherDataSet = WeatherDataSet(today, hourly.toMutableList(), daily, location)
    }
}
