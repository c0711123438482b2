/*
 * Application entry point that, only in the process whose name matches the literal in
 * isMainProcess, initializes libraries, Firebase and remote config, then after short delays starts
 * notifications and background scheduling. It gives WorkManager the Hilt worker factory and offers
 * location-permission checks and a lazily created private preferences store. The companion's
 * instance and initialized fields are set only on that main-process path, so code in other
 * processes must not read instance. Memory callbacks pass through to Glide's caches, and a global
 * RxJava error handler is installed in every process.
 */
package com.calnomex.dimension.willow.rise.suns

import android.Manifest
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Process
import androidx.core.content.ContextCompat
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.config.RemoteConfigLoader
import app.core.AnalysisUtils
import app.settings.SettingsManager
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.calnomex.dimension.willow.rise.suns.service.NotificationService
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.brief.BriefAlarmScheduler
import com.calnomex.dimension.willow.rise.suns.util.PreferenceHelper
import com.calnomex.dimension.willow.rise.suns.util.Utils
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import rateus.LibraryInitializer
import helpers.DelayedTask

@HiltAndroidApp
class App : Hilt_App(), Configuration.Provider {

    @Inject
    lateinit var firebaseConfigRepository: RemoteConfigLoader

    companion object {
        var initialized: Boolean = false

        lateinit var instance: App
            private set
    }

    @Inject lateinit var workerFactory: HiltWorkerFactory


    /**
     * When the permission-dialog flag in PreferenceHelper is true, either a fine or a coarse
     * location grant counts; before that flag is set, only a fine location grant returns true.
     */
    fun hasLocationPermission(): Boolean {
        val manager = PreferenceHelper.getInstance().getBoolean("shared_preference_finish_permission_dialog", false)
        return if (manager) {
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun surtic() {

    }

    override val workManagerConfiguration: Configuration
        get() {
            val configuration = Configuration.Builder()
            configuration.setWorkerFactory(workerFactory)
            // WorkManager takes JobScheduler job IDs only from 1000 to 2000, so any other job the
            // app schedules directly must use IDs outside this range.
            configuration.setJobSchedulerJobIdRange(1_000, 2_000)
            return configuration.build()
        }

    /**
     * The preference file is opened on the first read of preferences, not during onCreate.
     */
    private val sharedPreferencesLazy: Lazy<SharedPreferences> = lazy { createPreferences(this) }

    private fun createPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences("SharedPreferencesUtilKey", MODE_PRIVATE)
    }

    val preferences: SharedPreferences
        get() = sharedPreferencesLazy.value

    override fun onCreate() {
        super.onCreate()

        // Everything in this block runs only when isMainProcess matches; in any other process
        // instance stays uninitialized and initialized stays false.
        if (isMainProcess()) {


            LibraryInitializer.initialize(this)
            instance = this

            Utils.setup(this)
            FirebaseApp.initializeApp(this)
            SettingsManager.applyLocaleDefaults()
            AnalysisUtils.initialize(this)

            firebaseConfigRepository.fetchRemoteConfig()

            // Notifications start about 3 seconds after launch and background scheduling about 5
            // seconds after, so both run after the remote config fetch has been requested.
            DelayedTask.post(::startNotifications, 3_000L)
            DelayedTask.post(::startBackgroundTasks, 5_000L)

            initialized = true
        }
        // Errors reported to the global handler are ignored.
        RxJavaPlugins.setErrorHandler { error ->
            error.suppressError()
        }

    }

    private fun Throwable.suppressError() {

    }

    override fun onLowMemory() {
        super.onLowMemory()
        try {
            Glide.get(this).clearMemory()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        try {
            // When the UI is hidden, the whole Glide memory cache is dropped before the
            // level-based trim; any exception from Glide is discarded.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                Glide.get(this).clearMemory()
            }
            Glide.get(this).trimMemory(level)
        } catch (e: Exception) {

        }
    }


    fun isAppInForeground() : Boolean {
        val activityManager = getSystemService(ACTIVITY_SERVICE) as? ActivityManager ?: return false
        val runningProcesses = activityManager.runningAppProcesses
        // Only the first process reported at foreground importance decides the result: true if its
        // name is this package, false otherwise, even when a later entry would match.
        if (runningProcesses != null && runningProcesses.size != 0) {
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return processInfo.processName == this.packageName
                }
            }
        }
        return false
    }

    private fun isMainProcess(): Boolean {
        val processes =
            (getSystemService(ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        val currentPid = Process.myPid()
        try {
            for (i in processes) {
                // A match needs both the current pid and this exact process name; a null process
                // list makes the loop throw, which is caught, printed and yields false.
                if (i.pid == currentPid && "live.weather.vitality.local.channel.forecast" == i.processName) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun startNotifications() {
        NotificationService.start(this)
    }

    fun hasRequestedLocation() : Boolean {
        // A failure while reading counts as already requested, which lets startBackgroundTasks
        // schedule the remote update.
        return try {
            this.preferences.getBoolean(
                "shared_perference_loc_permission", false
            )
        } catch (e: Exception) {
            return true
        }
    }

    fun setLocationPermissionRequested() {
        try {
            this.preferences.edit()
                .putBoolean("shared_perference_loc_permission", true).apply()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The remote update is scheduled only once location permission has been requested, periodic
     * tasks are always scheduled, and the brief alarm is reset only while the daily weather
     * setting is on.
     */
    private fun startBackgroundTasks() {
        if (hasRequestedLocation()) {
            RemoteUpdateManager.scheduleRemoteUpdate()
        }

        RemoteUpdateManager.schedulePeriodicTasks()

        if (SettingsManager.isDailyWeatherOn()) {
            BriefAlarmScheduler.resetSchedule(this)
        }
    }

}
