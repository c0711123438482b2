/*
 * On the show-briefing action, the service loads weather for one saved location and opens
 * ForBriefActivity with it; on the cancel action it just stops. If the brief setting is off, the
 * show action calls BriefAlarmScheduler.cancelSchedule instead, which sends the cancel action back
 * to this service. Loading merges four repository streams into one WeatherDataSet, and the
 * subscription is kept so onDestroy can dispose it.
 */
package com.calnomex.dimension.willow.rise.suns.service.brief

import app.core.AnalysisUtils
import android.content.Context
import android.content.Intent
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.main.ForBriefActivity
import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet
import dagger.hilt.android.AndroidEntryPoint
import app.aqi.RxExtensions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.config.WeatherApiRepository
import events.IoScheduler
import events.ObservableTransformers
import app.settings.SettingsManager
import helpers.disposeQuietly

/**
 * 基于 AlarmManager + Service
 */
@AndroidEntryPoint
class DailyBriefWeatherService : Hilt_DailyBriefWeatherService() {

    @Inject
    lateinit var repository: WeatherApiRepository

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable.disposeQuietly()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Holds the subscription from the most recent loadBriefData call.
     */
    private var disposable: Disposable? = null

    private fun handleIntent(intent: Intent?) {
        // A null intent and any unknown action are ignored.
        intent ?: return
        when (intent.action) {
            ACTION_SHOW_BRIEFING -> {
                if (BriefAlarmScheduler.isBriefEnabled(this)) {
                    loadBriefData()
                } else {
                    AnalysisUtils.logEvent("BriefAndLock")
                    // cancelSchedule starts this service again with ACTION_CANCEL_SCHEDULE, so the
                    // stop happens on that next command.
                    BriefAlarmScheduler.cancelSchedule(this)
                }
            }

            ACTION_CANCEL_SCHEDULE -> stopService()
        }
    }

    override fun surtic() {

    }

    private fun loadBriefData() {

        AnalysisUtils.logEvent("RequestBriefData")
        AnalysisUtils.logEvent("LowVersionRequestData")

        // Picks the location key by fallback: the pager position first, else the selected
        // location, else the last local. An empty pager value and a null selection both fall
        // through to getLastLocal.
        var defaultLocal = SettingsManager.getPagerPosition()
            .takeIf { !it.isNullOrEmpty() }
            ?: SettingsManager.getSelectedLocation()

        defaultLocal = defaultLocal.takeIf { !it.isNullOrEmpty() } ?: SettingsManager.getLastLocal()

        // With no key at all, nothing is requested or shown.
        if (defaultLocal.isNullOrEmpty()) {
            return
        }

        val locationObservable = repository.fetchLocationByKey(defaultLocal)

        // Responses without data are dropped and the rest are unwrapped; the daily and hourly
        // streams below do the same.
        val currentObservable = repository
            .fetchCurrentCondition(defaultLocal, isUseNetwork = true)
            .filter { it.data != null }
            .map { it.data!! }

        val forecastObservable = repository
            .fetchDailyForecast(
                defaultLocal,
                10,
                true
            )
            .filter { it.data != null }
            .map { it.data!! }

        val hourlyObservable = repository
            .fetchHourlyWithDefaults(
                defaultLocal,
                24,
                true
            )
            .filter { it.data != null }
            .map { it.data!! }

        // zip pairs the n-th item of each stream, so a WeatherDataSet is built only once all four
        // have emitted. If any stream completes empty, for example because its data was null, zip
        // emits nothing and no brief opens.
        val zipObservable = Observable.zip(
            currentObservable,
            hourlyObservable,
            forecastObservable,
            locationObservable
        ) { today, hourary, forecast, location ->
            WeatherDataSet(today, hourary.toMutableList(), forecast, location)
        }

        val subscribe = RxExtensions.composeWithDefault(IoScheduler, zipObservable)
            .compose(ObservableTransformers.ioTransformer())
            .subscribe { briefType ->
                ForBriefActivity.start(App.instance, briefType)
                // The service stops only after the activity has been started with the combined
                // result.
                stopService()
            }

        disposable = subscribe

    }

    /**
     * A failure in stopSelf is printed and does not propagate.
     */
    private fun stopService() {
        try {
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val ACTION_PREFIX = "com.calnomex.dimension.willow.rise.suns.service.brief.DailyBriefWeatherService."
        const val ACTION_SHOW_BRIEFING = "${ACTION_PREFIX}ACTION_SHOW_BRIEFING"
        const val ACTION_CANCEL_SCHEDULE = "${ACTION_PREFIX}ACTION_CANCEL_SCHEDULE"

        /**
         * Starts this service with the given action. Any Exception, such as the
         * IllegalStateException Android throws for a start from the background, is dropped, and an
         * OutOfMemoryError only requests a GC.
         */
        fun startBriefService(context: Context, action: String) {
            try {
                val intent = Intent(context, DailyBriefWeatherService::class.java)
                intent.action = action
                context.startService(intent)
            } catch (e: Exception) {

            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }
    }
}
