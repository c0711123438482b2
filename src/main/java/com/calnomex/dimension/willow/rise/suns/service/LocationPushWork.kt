/*
 * A WorkManager worker that runs only while the daily weather setting is on and a location key is
 * known. It waits for the first current conditions that carry data, together with that key's
 * location, and posts one notification with the location name, rounded temperature and
 * description. When the setting is off or no key is found, the work ends as a success with no
 * notification. An empty stream, a stop or any exception asks WorkManager to retry. The
 * notification always uses one id, so each post replaces the last one.
 */
package com.calnomex.dimension.willow.rise.suns.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.config.WeatherApiRepository
import app.core.AnalysisUtils
import app.core.Events
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.core.Observable
import live.weather.vitality.local.channel.forecast.R

/**
 * Hourly push of the current conditions (scheduled by RemoteUpdateManager.scheduleLocationPush
 * while the daily brief is on): loads the current conditions of the pager, selected or last
 * location and posts them as a notification that opens MainActivity with its push action.
 */
@HiltWorker
class LocationPushWork @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val repository: WeatherApiRepository,
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        if (!SettingsManager.isDailyWeatherOn()) {
            return Result.success()
        }
        // An empty or null pager position falls through to the selected location, and that to the
        // last local key, which is used as it is.
        val key = SettingsManager.getPagerPosition().takeIf { !it.isNullOrEmpty() }
            ?: SettingsManager.getSelectedLocation().takeIf { !it.isNullOrEmpty() }
            ?: SettingsManager.getLastLocal()
        if (key.isNullOrEmpty()) {
            return Result.success()
        }
        return try {
            // The filter drops resources without data, so unwrapTodayParcelable never casts null.
            val current = repository.fetchCurrentCondition(key)
                .filter { isDataPresent(it) }
                .map { unwrapTodayParcelable(it) }
            // zip pairs the first current conditions with the first location. blockingGet holds
            // the worker thread until that pair arrives, or returns null if a stream ends first.
            val pair = Observable.zip(current, repository.fetchLocationByKey(key)) { today, location ->
                Pair(today, location)
            }.firstElement().blockingGet()
            if (pair == null || isStopped) {
                Result.retry()
            } else {
                postNotification(applicationContext, pair.first, pair.second)
                Result.success()
            }
        } catch (e: Exception) {
            Result.retry()
        }
    }

    private fun postNotification(context: Context, today: TodayParcelable, location: LocListBean) {
        // Notification channels exist only from Android O; registering the same channel id again
        // on later runs does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // Unit setting 0 picks tempC and any other value picks tempF, so 21.6 °C shows as "22°"
        // after rounding.
        val temp = if (SettingsManager.getTempUnit() == 0) Math.round(today.tempC) else Math.round(today.tempF)
        val title = "${location.locationName} $temp°"
        val notification = NotificationCompat.Builder(context, PUSH_CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_notification_icon)
            .setContentTitle(title)
            .setTicker(title)
            .setContentText(today.weatherDesc)
            .setAutoCancel(true)
            .setContentIntent(MainActivity.createPendingIntent(context, MainActivity.ACTION_PUSH_NOTIFICATION))
            .build()
        // The fixed id replaces any earlier push instead of stacking a new one.
        NotificationManagerCompat.from(context).notify(PUSH_NOTIFICATION_ID, notification)
        AnalysisUtils.logEvent(Events.NotificationEvents.NOTIFICATION_PUSH_SHOW_TIMES)
    }

    companion object {
        const val PUSH_NOTIFICATION_ID = 52
        const val PUSH_CHANNEL_ID = "CHANNEL_ID_PUSH"
        const val PUSH_CHANNEL_NAME = "Weather push"

        @JvmStatic
        fun unwrapTodayParcelable(resource: Resource<*>): TodayParcelable = resource.data as TodayParcelable

        /** True once the resource carries data. */
        @JvmStatic
        fun isDataPresent(resource: Resource<*>): Boolean = resource.data != null

        @JvmStatic
        fun hasDataPresent(resource: Resource<*>): Boolean = resource.data != null
    }
}
