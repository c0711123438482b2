/*
 * A JobScheduler job that, when the daily-weather setting is on, loads weather for one saved
 * location and opens ForBriefActivity. The job stays alive until that request ends. Each run,
 * whether the setting is on or off, schedules the same JOB_ID again 12 hours ahead, so the job
 * chains itself. scheduleJob sets the first run for 20:00 today or 08:00 tomorrow. runningParams
 * links onStartJob to finishJob, which calls jobFinished once the Rx chain ends or when no
 * location exists.
 */
package com.calnomex.dimension.willow.rise.suns.service.brief

import app.core.AnalysisUtils
import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.main.ForBriefActivity
import com.calnomex.dimension.willow.rise.suns.model.WeatherDataSet
import dagger.hilt.android.AndroidEntryPoint
import app.aqi.RxExtensions
import io.reactivex.rxjava3.core.Observable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.config.WeatherApiRepository
import events.IoScheduler
import events.ObservableTransformers
import app.settings.SettingsManager

/**
 * 高版本基于 JobService + Job
 */
@AndroidEntryPoint
@SuppressLint("SpecifyJobSchedulerIdRange")
class DailyWeatherJobService : Hilt_DailyWeatherJobService() {

    @Inject
    lateinit var repository: WeatherApiRepository

    /**
     * Parameters of the run that is still waiting for jobFinished; volatile because doFinally may
     * clear it on a different thread from onStartJob.
     */
    @Volatile
    private var runningParams: JobParameters? = null

    override fun onStartJob(jobParameters: JobParameters): Boolean {
        if (SettingsManager.isDailyWeatherOn()) {
            runningParams = jobParameters
            loadBriefData()
        } else {
            // The schedule is cancelled here, but the scheduleDefaultJob call below still queues
            // the next run.
            BriefAlarmScheduler.cancelSchedule(this)
        }
        //开启新的job
        scheduleDefaultJob(this)
        // True while the brief request is still running; finishJob calls jobFinished when it ends.
        return runningParams != null
    }

    /**
     * Returning false tells JobScheduler not to reschedule when the system stops the job early.
     */
    override fun onStopJob(jobParameters: JobParameters): Boolean {
        return false
    }

    /**
     * The Disposable returned by subscribe is not kept; doFinally bounds the request's lifetime
     * instead.
     */
    @SuppressLint("CheckResult")
    private fun loadBriefData() {
        AnalysisUtils.logEvent("RequestBriefData")
        AnalysisUtils.logEvent("HightVersionRequestData")
        var defaultLocal = SettingsManager.getPagerPosition()
                .takeIf { !it.isNullOrEmpty() }
                ?: SettingsManager.getSelectedLocation()

        defaultLocal = defaultLocal.takeIf { !it.isNullOrEmpty() } ?: SettingsManager.getLastLocal()

        // Without a location key the job is released at once, so onStartJob returns false.
        if (defaultLocal.isNullOrEmpty()) {
            finishJob()
            return
        }

        val locationObservable = repository.fetchLocationByKey(defaultLocal)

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

        val zipObservable = Observable.zip(
                currentObservable,
                hourlyObservable,
                forecastObservable,
                locationObservable
        ) { today, hourary, forecast, location ->
            WeatherDataSet(today, hourary.toMutableList(), forecast, location)
        }

        RxExtensions.composeWithDefault(IoScheduler, zipObservable)
                .compose(ObservableTransformers.ioTransformer())
                .doFinally { finishJob() }
                .subscribe { briefType ->
                    ForBriefActivity.start(App.instance, briefType)
                }
    }

    /**
     * Clearing the field before jobFinished makes a repeated call return early instead of
     * finishing the same parameters twice; false asks JobScheduler not to retry.
     */
    private fun finishJob() {
        val params = runningParams ?: return
        runningParams = null
        jobFinished(params, false)
    }

    companion object {

        /**
         * scheduleJob, scheduleDefaultJob and cancelJob share this one id, so each schedule
         * replaces the previous one and cancelJob removes it.
         */
        const val JOB_ID = 1101

        fun scheduleJob(context: Context) {
            try {
                val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
                val builder = JobInfo.Builder(JOB_ID, ComponentName(context, DailyWeatherJobService::class.java))
                builder.setMinimumLatency(computeDelay())
                // A persisted job survives a reboot, which JobScheduler allows only with the
                // RECEIVE_BOOT_COMPLETED permission.
                builder.setPersisted(true)
                jobScheduler.schedule(builder.build())
            } catch (e: Exception) {

            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }

        fun cancelJob(context: Context) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            jobScheduler.cancel(JOB_ID)
        }

        /**
         * Both branches start from 08:00 today minus now. Before 08:00 that gap is positive and 12
         * hours are added: at 06:30, 1.5h + 12h = 13.5h, which lands on 20:00. Otherwise the gap
         * is zero or negative and 24 hours are added: at 15:00, -7h + 24h = 17h, which lands on
         * 08:00 tomorrow.
         */
        private fun computeDelay(): Long {
            val mInstance = Calendar.getInstance()
            val now = Calendar.getInstance()
            mInstance.set(Calendar.HOUR_OF_DAY, 8)
            mInstance.set(Calendar.MINUTE, 0)
            mInstance.set(Calendar.SECOND, 0)
            var date: Long = 0
            var time: Long = 0
            if (now.get(Calendar.HOUR_OF_DAY) < 8) {
                time = mInstance.timeInMillis - now.timeInMillis
                date = time + TimeUnit.HOURS.toMillis(12)
            } else {
                time = mInstance.timeInMillis - now.timeInMillis
                date = time + TimeUnit.HOURS.toMillis(24)
            }
            return date
        }

        /**
         * Uses a fixed 12-hour latency from now and, unlike scheduleJob, lets exceptions reach the
         * caller.
         */
        fun scheduleDefaultJob(context: Context) {
            val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            val builder = JobInfo.Builder(JOB_ID, ComponentName(context, DailyWeatherJobService::class.java))
            builder.setMinimumLatency(BriefAlarmScheduler.HALF_DAY_MILLIS)
            builder.setPersisted(true)
            jobScheduler.schedule(builder.build())
        }
    }

}
