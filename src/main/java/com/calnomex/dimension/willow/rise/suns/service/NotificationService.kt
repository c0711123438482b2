/*
 * Keeps an ongoing weather notification alive as a foreground service and rebuilds it whenever
 * today's, hourly, daily or location data, or a related setting, changes. In onCreate the service
 * publishes itself in the companion and attaches LiveData observers. Each observer stores its
 * piece of data and calls updateNotification, which waits until all four pieces are present,
 * throttles rebuilds for the same location, and reposts under NOTIFICATION_ID. onStartCommand
 * first shows a minimal placeholder, so the service is in the foreground before any data arrives.
 * Companion helpers start, stop and refresh the single running instance from elsewhere.
 */
package com.calnomex.dimension.willow.rise.suns.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper

import androidx.core.app.NotificationCompat

import app.base.LocationStore
import app.base.BaseNotificationProvider
import app.notification.NotificationProviderFactory
import app.settings.SettingsManager

import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean

import live.weather.vitality.local.channel.forecast.R

import androidx.core.app.NotificationManagerCompat

import dagger.hilt.android.AndroidEntryPoint

import androidx.core.content.ContextCompat

@AndroidEntryPoint
class NotificationService : Hilt_NotificationService() {

    /**
     * Written whenever the service enters or leaves the foreground, and reset on create, destroy
     * and stop.
     */
    private var isForeground = false
    private var cachedNotification: BaseNotificationProvider? = null
    private var cachedId: Int = -1
    /**
     * Together with lastLocationKey this drives the one-second throttle in updateNotification. The
     * starting values 0 and null mean the first build is never deferred.
     */
    private var lastUpdateTime: Long = 0
    private var lastLocationKey: String? = null
    /**
     * Posts to the main looper, the same thread the LiveData observers use, so a deferred rebuild
     * never runs at the same time as one triggered by an observer.
     */
    private val throttleHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending rebuild before another
     * is posted.
     */
    private val deferredUpdate = Runnable { updateNotification() }

    /**
     * Each of these four stays null until its observer first delivers, and updateNotification
     * builds nothing until all four are set.
     */
    private var todayData: TodayParcelable? = null
    private var hourList: List<HourListBean>? = null
    private var dayDetail: DayDetailBean? = null
    private var location: LocListBean? = null

    override fun surtic() {}

    override fun onCreate() {
        super.onCreate()
        // Publishes this instance so companion calls such as refreshNotification can reach it.
        // onDestroy clears it again.
        setService(this)
        registerUpdateReceiver()

        isForeground = false

        LocationStore.todayLiveData.observe(this) { data ->
            if (data == null) {
                stopSelfSafely()
            }
            data?.data?.let {
                todayData = it
                updateNotification()
            }
        }

        // Observe hourly data
        LocationStore.hourlyLiveData.observe(this) { data ->
            data?.data?.let {
                hourList = it
                updateNotification()
            }
        }

        // Observe day detail
        LocationStore.dailyLiveData.observe(this) { data ->
            data?.data?.let {
                dayDetail = it
                updateNotification()
            }
        }

        // Unlike the other observers, this one also stores a null location, which blocks further
        // builds until a location arrives.
        LocationStore.locationLiveData.observe(this, ::onLocationChanged)

        // Observe settings changes
        SettingsManager.getIconLive().observe(this) { unit ->
            updateNotification()
        }
        SettingsManager.getTempUnitLive().observe(this) { unit ->
            updateNotification()
        }

        // Turning the notification setting off makes later rebuilds return early at the
        // isNotificationOn check.
        SettingsManager.getNotificationLive().observe(this) { canNotification ->
            updateNotification()
        }
    }

    private fun onLocationChanged(p: LocListBean?) {
        location = p
        updateNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        setService(null)
        isForeground = false
        // Cancels any pending deferred rebuild so it cannot call startForeground after the service
        // is destroyed.
        throttleHandler.removeCallbacks(deferredUpdate)

        try {
            // Unregisters the screen receiver added in onCreate and clears the field, so the null
            // guard in registerUpdateReceiver would register a receiver again.
            update?.let {
                unregisterReceiver(it)
                update = null
            }
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // Without an intent below Android O there is nothing to do
        if (intent == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return flags
        }

        // Check if intent exists first, then check its action
        if (intent?.action != null && intent.action == ACTION_STOP_SERVICE) {
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }

        // Start the foreground notification
        startForegroundNotification()
        // START_STICKY asks the system to recreate the service after it is killed. The restart may
        // bring a null intent, which on O and later still reaches startForegroundNotification.
        return START_STICKY
    }

    fun stopSelfSafely() {
        try {
            isForeground = false
            // Passing true also removes the ongoing notification while leaving the foreground
            // state.
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The channel is created only when it is missing, so later starts reuse the existing
            // one.
            if (nm.getNotificationChannel(CHANNEL_ID) == null) {
                // Default importance, with lights, sound, vibration and badge turned off, and
                // fully visible on the lock screen.
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Weather",
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    enableLights(false)
                    lightColor = Color.GREEN
                    setShowBadge(false)
                    setSound(null, null)
                    vibrationPattern = null
                    enableVibration(false)
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    enableLights(false)
                }
                nm.createNotificationChannel(channel)
            }

            // Minimal initial notification
            try {
                val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                builder.setSmallIcon(R.mipmap.ic_notification_icon)
                builder.setContentTitle(
                    getText(R.string.app_name)
                )
                builder.setSound(null)
                builder.setVibrate(null)
                builder.setDefaults(0)
                // -2 is NotificationCompat.PRIORITY_MIN. It takes effect only before channels
                // exist; on O and later the channel's importance governs.
                builder.setPriority(-2)
                // Uses the same NOTIFICATION_ID as updateNotification, so the first full build
                // replaces this placeholder in place.
                startForeground(NOTIFICATION_ID, builder.build())
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
            // Set even if the try above failed, because exceptions there are swallowed.
            isForeground = true
        }
    }

    private var update: BroadcastReceiver? = null
    /**
     * The null check stops repeated calls from registering a second receiver.
     */
    fun registerUpdateReceiver() {
        if (update == null) {
            update = UpdateBoardcastReceiver()
            val filter = IntentFilter()
            filter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            registerReceiver(update, filter)
        }
    }

    fun updateNotification() {
        try {
            // With the setting off, nothing else in this method runs.
            if (!SettingsManager.isNotificationOn()) return

            // Each missing piece ends the call, and the next observer delivery tries again.
            val current = todayData ?: return
            val hourly = hourList ?: return
            val daily = dayDetail ?: return
            val loc = location ?: return

            // Defer repeated updates for the same location within one second
            val currentTime = System.currentTimeMillis()
            // The one-second throttle applies only when the location key is unchanged; a new
            // location always rebuilds at once, so a burst of observer callbacks for the same
            // place collapses to one build now and one deferred build with the latest data.
            if (currentTime - lastUpdateTime < 1000 && lastLocationKey == loc.key) {
                throttleHandler.removeCallbacks(deferredUpdate)
                // Example: the last build ran at 10 000 ms and this call comes at 10 400 ms, so
                // the rebuild is posted 600 ms later, one second after the last build. A further
                // call at 10 700 ms cancels it and reposts with 300 ms, so only one deferred run
                // is ever pending.
                throttleHandler.postDelayed(deferredUpdate, 1000 - (currentTime - lastUpdateTime))
                return
            }

            lastLocationKey = loc.key
            lastUpdateTime = System.currentTimeMillis()

            // Reuse the cached provider while its theme matches the last used one
            val builder = cachedNotification?.takeIf { it.themeId == cachedId }
                ?: NotificationProviderFactory.create(this, SettingsManager.getNotificationTheme(), CHANNEL_ID)
            // Records the theme read now, for the takeIf check on the next build.
            cachedId = SettingsManager.getNotificationTheme()
            val notification = builder.buildNotification(current, hourly, daily, loc)

            // Calling startForeground again with the same id replaces the visible notification and
            // keeps the service in the foreground.
            startForeground(NOTIFICATION_ID, notification)
            isForeground = true
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }
    }

    companion object {
        const val NOTIFICATION_ID = 19
        const val CHANNEL_ID = "WEATHER"
        const val PACKAGE_NAME = "com.calnomex.dimension.willow.rise.suns.service"
        const val ACTION_SWITCH_OPEN_NOTIFICATION = "$PACKAGE_NAME.ACTION_SWITCH_OPEN_NOTIFICATION"
        const val ACTION_SWITCH_CLOSE_NOTIFICATION = "$PACKAGE_NAME.ACTION_SWITCH_CLOSE_NOTIFICATION"
        const val ACTION_SHOW_NOTIFICATION = "$PACKAGE_NAME.ACTION_SHOW_NOTIFICATION"
        const val ACTION_SWITCH_THEME = "$PACKAGE_NAME.ACTION_SWITCH_THEME"

        private val ACTION_STOP_SERVICE = "stopNotificationService"

        val service get() = instance

        /**
         * Example: with app notifications allowed, a channel that does not exist yet falls back to
         * IMPORTANCE_DEFAULT and counts as enabled. A channel set to IMPORTANCE_NONE, or a null or
         * empty id, gives false. Below O only the app-wide switch is checked.
         */
        fun isChannelEnabled(context: Context, channelId: String?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val compat = NotificationManagerCompat.from(context)
                return compat.areNotificationsEnabled() && !channelId.isNullOrEmpty() && ((context.getSystemService(
                    Context.NOTIFICATION_SERVICE
                ) as NotificationManager).getNotificationChannel(
                    channelId
                )?.importance ?: NotificationManager.IMPORTANCE_DEFAULT) != NotificationManager.IMPORTANCE_NONE
            } else {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }
        }

        /**
         * Looks for an exact class-name match in the running-services list. An empty list gives
         * false.
         */
        fun isServiceRunning(context: Context, className: String): Boolean {
            val manager = context.getSystemService(
                Context.ACTIVITY_SERVICE
            ) as ActivityManager
            val runningServices =
                manager.getRunningServices(Int.MAX_VALUE)
            if (runningServices.size <= 0) {
                return false
            }
            return runningServices.firstOrNull { it.service.className == className } != null
        }

        fun setService(service: NotificationService?) {
            instance = service
        }

        fun sendAction(context: Context, action: String) {
            try {
                val serviceIntent = Intent(context, NotificationService::class.java)
                serviceIntent.action = action
                context.startService(serviceIntent)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }

        /**
         * Starts only when the notification setting is on. On O and later it also requires that no
         * instance is running; below O it always attempts a start.
         */
        fun start(context: Context) {
            val notificationOn: Boolean = SettingsManager.isNotificationOn()
            if (notificationOn && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isServiceRunning(
                    context,
                    NotificationService::class.java.name
                ))
            ) {
                // An app in the foreground may call plain startService, which avoids the
                // obligation to call startForeground.
                if (App.instance.isAppInForeground()) {
                    context.startService(Intent(context, NotificationService::class.java))
                    return
                }
                // In the background on O and later, a disabled channel ends the attempt here,
                // because a foreground-started service must show a notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isChannelEnabled(
                        context,
                        CHANNEL_ID
                    )
                ) {
                    return
                }
                try {
                    // A service started this way must call startForeground soon afterwards, and
                    // onStartCommand does so through startForegroundNotification.
                    ContextCompat.startForegroundService(
                        context,
                        Intent(context, NotificationService::class.java)
                    )
                } catch (e: Exception) {
                } catch (e: OutOfMemoryError) {
                    System.gc()
                }
            }
        }

        fun stopService(context: Context) {
            try {
                val serviceIntent = Intent(context, NotificationService::class.java)
                serviceIntent.action = ACTION_STOP_SERVICE
                // Stopping the service runs onDestroy, which clears the instance, the receiver and
                // any deferred rebuild.
                context.stopService(serviceIntent)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }

        fun sendSwitchOpen(context: Context) {
            sendAction(context, ACTION_SWITCH_OPEN_NOTIFICATION)
        }

        fun sendShowNotification(context: Context) {
            sendAction(context, ACTION_SHOW_NOTIFICATION)
        }

        fun refreshNotification(context: Context) {
            try {
                // Does nothing when no instance is registered. Otherwise the rebuild goes through
                // the same data checks and throttle as any other update.
                instance?.updateNotification()
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
                System.gc()
            }
        }

        /**
         * Holds the live service from onCreate to onDestroy. The service property exposes it
         * read-only.
         */
        private var instance: NotificationService? = null
    }

}
