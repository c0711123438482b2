/*
 * Runs as a background job that looks up the weather alert for one location and posts a
 * high-priority notification when the alert id differs from the last one shown. doWork calls
 * loadAlerts, which resolves a location key and zips the location lookup with the alert fetch. It
 * then blocks until that stream finishes, handing each pair to showAlertNotification. Exceptions
 * thrown along the way are swallowed, and the work reports success either way.
 */
package com.calnomex.dimension.willow.rise.suns.service

import android.content.Context
import android.location.Location

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import app.config.WeatherApiRepository

import app.core.AnalysisUtils
import app.core.hasLocationPermission

import app.settings.SettingsManager

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.locations.ForRxLocate
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.alerts.AlertBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean

import live.weather.vitality.local.channel.forecast.R

import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

@androidx.hilt.work.HiltWorker
class PeriodicTasksWork @dagger.assisted.AssistedInject constructor(
    @dagger.assisted.Assisted context: Context,
    @dagger.assisted.Assisted workerParams: WorkerParameters,
    private val repository: WeatherApiRepository
) : Worker(context, workerParams) {

    @androidx.annotation.NonNull
    override fun doWork(): Result {
        // Worker.doWork runs on a background thread, which is what lets loadAlerts block on Rx
        // streams here.
        try {
            loadAlerts()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
        return Result.success()
    }

    /**
     * Sends the coordinates as floats and sets withoutPermission when the app lacks location
     * permission.
     */
    private fun fetchWeatherFor(location: Location): ObservableSource<LocListBean> {
        return repository.fetchGeoLocation(
            location.latitude.toFloat(),
            location.longitude.toFloat(),
            withoutPermission = !hasLocationPermission(applicationContext)
        )
    }

    fun loadAlerts() {
        // Try to get location key from settings first
        var locationKey: String? = SettingsManager.getSelectedLocation()

        // If no location from settings, resolve it from the device location
        if (locationKey == null) {
            // Any failure while locating or looking up the key is caught and leaves locationKey
            // null for the next fallback. This includes the error blockingFirst throws on an empty
            // stream.
            try {
                val locationObservable = ForRxLocate.location(applicationContext)
                val key = locationObservable
                    .flatMap { loc ->
                        fetchWeatherFor(loc)
                    }
                    .blockingFirst()
                    .key
                // Keeps the part before the first "##", so "K1##2" becomes "K1". A key without the
                // marker is used whole.
                locationKey = if (key.contains("##")) key.split("##")[0] else key
            } catch (e: Exception) {
            }
        }

        // If still no location key, use last known location
        if (locationKey == null) {
            locationKey = SettingsManager.getLastLocal()
        }

        if (locationKey != null) {
            // A failed location lookup turns into an empty list, so the alert is still paired,
            // just with a null location.
            val locationObs = repository.fetchLocationByKey(locationKey)
                .map { listOf(it) }
                .onErrorReturnItem(emptyList<LocListBean>())

            val alertObs = repository.fetchAlerts(locationKey)
            // Resources without data are dropped, so only real alerts reach zip.
            val nnObservable = alertObs
                .filter { resource -> resource.data != null }
                .map { resource -> resource.data }

            // zip pairs the n-th location list with the n-th non-null alert, taking the first
            // location or null. blockingSubscribe holds the worker until the zipped stream ends.
            Observable.zip(locationObs, nnObservable) { t1: List<LocListBean>, t2: AlertBean -> AlertLocationPair(t2, t1.firstOrNull()) }
                .blockingSubscribe { showAlertNotification(it) }
        }
    }

    fun showAlertNotification(pair: AlertLocationPair?) {
        if (pair == null) return

        val alert = pair.alert
        val location = pair.location

        val app = App.instance
        // The last shown alert id persists across runs, and -1 means none has been shown yet.
        val lastId: Int = app.preferences.getInt(
            "shared_perference_last_alert_id",
            -1
        )
        // Posting only when the id changes keeps one alert from being re-notified on every run.
        if (lastId != alert.getAlertID()) {
            AnalysisUtils.logEvent("显示alert通知")
            app.preferences.edit()
                .putInt("shared_perference_last_alert_id", alert.getAlertID()).apply()

            val builder = NotificationCompat.Builder(applicationContext, ALARM_CHANNEL_ID)
            // 1 is NotificationCompat.VISIBILITY_PUBLIC, so the full alert shows on the lock
            // screen.
            builder.setVisibility(1)
            builder.setOnlyAlertOnce(true)
            builder.setDefaults(0)
            builder.setVisibility(1)
            builder.setBadgeIconType(1)
            builder.setAutoCancel(true)
            // Priority 2 is PRIORITY_MAX, which applies on versions without channels.
            builder.setTicker(alert.getDescriptionString())
                .setContentTitle(alert.getDescriptionString())
                .setPriority(2)
            builder.setSmallIcon(R.mipmap.ic_notification_alert)

            if (location != null) {
                // Content text appears only when the lookup returned a location, shown as name
                // followed by country.
                builder.setContentText(location.locationName + ", " + location.countryName)
            }

            // Tapping the notification opens MainActivity through a PendingIntent tagged with this
            // action string.
            builder.setContentIntent(MainActivity.createPendingIntent(
                applicationContext,
                "HANDLER_ACTION_ALARM_NOTIFY"
            ))

            // The alert channel is made before its first post (nothing else creates it).
            NotificationManagerCompat.from(applicationContext).createNotificationChannel(
                NotificationChannelCompat.Builder(ALARM_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH).setName("Weather alerts").build())
            // Uses the fixed ALARM_NOTIFICATION_ID, so a newer alert replaces the one shown
            // before.
            NotificationManagerCompat.from(applicationContext)
                .notify(null, ALARM_NOTIFICATION_ID, builder.build())
        }
    }

    /**
     * Carries one alert and its optional location from the zip to showAlertNotification.
     */
    class AlertLocationPair(alertModel: AlertBean, location: LocListBean?) {
        val alert: AlertBean = alertModel
        val location: LocListBean? = location
    }

    companion object {
        const val ALARM_CHANNEL_ID: String = "CHANNEL_ID_ALARM"
        const val ALARM_NOTIFICATION_ID: Int = 51
    }
}
