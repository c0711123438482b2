/*
 * Schedules WorkManager jobs that fetch remote weather data and redraw the home-screen widgets,
 * and pushes cached or freshly fetched data straight into every widget provider.
 * scheduleRemoteUpdate is the main entry point. It drops calls that come too soon, can refresh
 * widgets from the cached resources in LocationStore, or else enqueues one-time and 30-minute
 * periodic RemoteUpdateWork and then calls enqueueWidgetUpdate for each group of widget ids that
 * share a key from SettingsManager.getWelcomeValue. Widget job names are a base name with that key
 * appended, so with REPLACE each key keeps one pending one-time job and one periodic job.
 * cacheAndUpdateWidgets writes new results to LocationStore before rendering, so later cached
 * refreshes read them.
 */
package com.calnomex.dimension.willow.rise.suns.service

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.base.LocationStore
import app.config.AppWidgetUtils
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.App
import com.calnomex.dimension.willow.rise.suns.model.Resource
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider10
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider11
import com.calnomex.dimension.willow.rise.suns.widget.AppWidgetProvider12
import com.calnomex.dimension.willow.rise.suns.widget.ZYAppolloWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYCWeatherWidget21
import com.calnomex.dimension.willow.rise.suns.widget.ZYClockSenseWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYHourlyChartWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYNormalWeatherWidget42
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherDailyWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherTransparentDailyWidget
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherWidget41
import com.calnomex.dimension.willow.rise.suns.widget.ZYWeatherWidget42
import java.util.concurrent.TimeUnit

object RemoteUpdateManager {
    /**
     * Backoff start for the periodic jobs. The one-time jobs use 12 times this, 120000 ms (two
     * minutes), before the first retry, and the delay then grows under the exponential policy.
     */
    const val backoffBaseMillis = 10000L
    private const val periodicUpdateTag = "WORK_TAG_PRIODIC_UPDATE"
    private const val widgetPeriodicUpdateTag = "WORK_TAG_WIDGET_PRIODIC_UPDATE"
    private const val locationPushTag = "WORK_TAG_LOCATION_PUSH"
    private const val periodicTaskTag = "WORK_TAG_PERDIC_TAST"
    /**
     * updateUniqueName is used as a whole name. widgetUpdateUniqueName and
     * widgetPeriodicUniqueName are only prefixes, with a widget key appended to form a separate
     * unique name per key.
     */
    private const val updateUniqueName = "WORK_UNIQUE_UPDATE_NAME"
    private const val widgetUpdateUniqueName = "WORK_UNIQUE_WIDGET_UPDATE_NAME"
    private const val periodicCheckUniqueName = "WORK_UNIQUE_PERIODIC_CHECK_TAST"
    private const val periodicTaskUniqueName = "WORK_UNIQUE_PERIODIC_PERDIC_TAST"
    private const val widgetPeriodicUniqueName = "WORK_UNIQUE_WIDGET_PERIODIC_UPDATE_TAST"
    private const val locationPushUniqueName = "WORK_UNIQUE_PERIODIC_LOCATION_PUSH"
    private const val briefUniqueName = "WORK_UNIQUE_PERIODIC_BRIEF"
    /**
     * Wall-clock millis of the last scheduleRemoteUpdate call that got past its checks. It is held
     * only in memory and starts at 0, so the first call after process start is never throttled and
     * never takes the cached path.
     */
    private var lastUpdateTime = 0L

    /**
     * The getter builds a new list on each access. Every class listed here is turned into a
     * ComponentName of this app when widget ids are looked up, and the order sets iteration order
     * only.
     */
    val widgetProviders: List<Class<*>>
        get() = listOf(
            AppWidgetProvider10::class.java,
            AppWidgetProvider11::class.java,
            AppWidgetProvider12::class.java,
            ZYCWeatherWidget21::class.java,
            ZYWeatherWidget41::class.java,
            ZYWeatherWidget42::class.java,
            ZYWeatherTransparentDailyWidget::class.java,
            ZYNormalWeatherWidget42::class.java,
            ZYWeatherDailyWidget::class.java,
            ZYClockSenseWidget::class.java,
            ZYAppolloWidget::class.java,
            ZYHourlyChartWidget::class.java
        )

    /**
     * Ids whose key is null are skipped, so they get no per-key work from callers of this map.
     * Example: ids 5 and 9 mapped to "a" and id 7 to "b" give {"a": [5, 9], "b": [7]}. Being a
     * HashMap, the order of keys is unspecified.
     */
    fun getWidgetIdsByKey(context: Context): Map<String, List<Int>> {
        val groupedWidgets = HashMap<String, MutableList<Int>>()
        for (provider in widgetProviders) {
            val manager = AppWidgetManager.getInstance(context)
            val component = ComponentName(context, provider)
            val widgetIds = manager.getAppWidgetIds(component)
            for (widgetId in widgetIds) {
                val widgetKey = SettingsManager.getWelcomeValue(widgetId)
                if (widgetKey != null) {
                    groupedWidgets.getOrPut(widgetKey) { mutableListOf() }.add(widgetId)
                }
            }
        }
        return groupedWidgets
    }

    // Cancels the periodic widget work for the key once no widget uses that key anymore.
    fun cancelStaleWidgetWork(uniqueWorkKey: String) {
        // break leaves only the inner loop, so the flag is checked after each provider to return
        // early. The work is cancelled only when no widget of any provider still maps to the key.
        var hasWidgetInstance = false
        for (provider in widgetProviders) {
            val app = App.instance
            for (widgetId in AppWidgetManager.getInstance(app).getAppWidgetIds(ComponentName(app, provider))) {
                if (uniqueWorkKey == SettingsManager.getWelcomeValue(widgetId)) {
                    hasWidgetInstance = true
                    break
                }
            }
            if (hasWidgetInstance) {
                return
            }
        }
        // This literal prefix must stay equal to widgetPeriodicUniqueName, because
        // enqueueWidgetUpdate builds the periodic name from that constant plus the same key. Only
        // the periodic job is cancelled here; any one-time job for the key is left alone.
        WorkManager.getInstance(App.instance).cancelUniqueWork("WORK_UNIQUE_WIDGET_PERIODIC_UPDATE_TAST$uniqueWorkKey")
    }

    fun getBackoffBaseMillis(): Long {
        return backoffBaseMillis
    }

    fun getLocationPushTag(): String {
        return locationPushTag
    }

    fun getPeriodicTaskTag(): String {
        return periodicTaskTag
    }

    fun getPeriodicUpdateTag(): String {
        return periodicUpdateTag
    }

    fun getWidgetPeriodicUpdateTag(): String {
        return widgetPeriodicUpdateTag
    }

    fun getBriefUniqueName(): String {
        return briefUniqueName
    }

    fun getPeriodicCheckUniqueName(): String {
        return periodicCheckUniqueName
    }

    fun getLocationPushUniqueName(): String {
        return locationPushUniqueName
    }

    fun getPeriodicTaskUniqueName(): String {
        return periodicTaskUniqueName
    }

    fun getUpdateUniqueName(): String {
        return updateUniqueName
    }

    fun getWidgetPeriodicUniqueName(): String {
        return widgetPeriodicUniqueName
    }

    fun getWidgetUpdateUniqueName(): String {
        return widgetUpdateUniqueName
    }

    /**
     * Returns true when the provider has at least one placed widget, as reported by
     * AppWidgetUtils.
     */
    fun hasWidgetInstances(context: Context, provider: Class<*>): Boolean {
        return AppWidgetUtils.getWidgetIds(context, provider, AppWidgetManager.getInstance(context)).isNotEmpty()
    }

    fun hasAnyWidgets(context: Context): Boolean {
        for (provider in widgetProviders) {
            if (hasWidgetInstances(context, provider)) {
                return true
            }
        }
        return false
    }

    /**
     * Widgets are rendered at once only when all four cached pieces are non-null. TYPE_CACHED work
     * is still enqueued for every keyed group even when something is missing.
     */
    fun pushCachedWidgetData(context: Context) {
        val location = LocationStore.getLocation()
        val todayParcelable = LocationStore.getTodayResource()?.data
        val dayDetailBean = LocationStore.getDailyResource()?.data
        val hourList = LocationStore.getHourlyResource()?.data
        if (todayParcelable != null && dayDetailBean != null && location != null && hourList != null) {
            updateWidgets(context, todayParcelable, dayDetailBean, hourList, location)
        }
        for ((key, value) in getWidgetIdsByKey(App.instance)) {
            enqueueWidgetUpdate(WidgetUpdateWork.TYPE_CACHED, value.toIntArray(), key)
        }
    }

    fun cancelAllWork(context: Context) {
        WorkManager.getInstance(context).cancelAllWork()
    }

    /**
     * Remote updates matter only when the notification is on or at least one widget is placed.
     * Otherwise scheduleRemoteUpdate enqueues nothing after its cached-path check.
     */
    fun shouldRunUpdate(context: Context): Boolean {
        return SettingsManager.isNotificationOn() || hasAnyWidgets(context)
    }

    fun scheduleRemoteUpdate(shouldRequestLocationModel: Boolean = true, shouldUseCachedDataIfNeeded: Boolean = false) {
        // Any call within one second of the last accepted call is dropped, including the cached
        // path. Example: lastUpdateTime 10000 and now 10800 gives 800 <= 1000, so it returns.
        if (System.currentTimeMillis() - lastUpdateTime <= 1_000L) {
            return
        }
        // A recent update lets the widgets be refreshed from the cached data.
        if (shouldUseCachedDataIfNeeded && shouldRequestLocationModel && System.currentTimeMillis() - lastUpdateTime <= TimeUnit.MINUTES.toMillis(30L)) {
            // This path leaves lastUpdateTime unchanged and skips the shouldRunUpdate check.
            // Example: the last accepted call was 20 minutes ago with both flags true, so cached
            // data is pushed; at 31 minutes a full update runs instead.
            pushCachedWidgetData(App.instance)
            return
        }
        val app = App.instance
        if (!shouldRunUpdate(app)) {
            return
        }
        // The timestamp is set before enqueueing, so it also starts the next one-second throttle
        // and the 30-minute cache window even if the enqueue fails.
        lastUpdateTime = System.currentTimeMillis()
        // A pending one-time update is replaced by this request, so rapid calls collapse into the
        // newest input. getParcelableArg passes shouldRequestLocationModel on to RemoteUpdateWork.
        WorkManager.getInstance(app).cancelUniqueWork(updateUniqueName)
        val data = Data.Builder().putBoolean("getParcelableArg", shouldRequestLocationModel).build()
        WorkManager.getInstance(app).enqueueUniqueWork(
            updateUniqueName,
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(RemoteUpdateWork::class.java)
                .setInputData(data)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 12 * backoffBaseMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
                .setInitialDelay(0L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .build()
        ).result
        // This try covers only the periodic and widget scheduling. A failure in the one-time
        // enqueue above is not caught here and reaches the caller.
        try {
            val data2 = Data.Builder()
                .putBoolean("getParcelableArg", false)
                .putBoolean("periodic", true)
                .build()
            // Runs every 1800000 ms (30 minutes) with a 300000 ms (5 minute) flex window, only
            // while connected. It is marked periodic and never requests the location model.
            // REPLACE restarts its period on every accepted call.
            WorkManager.getInstance(app).enqueueUniquePeriodicWork(
                periodicTaskUniqueName,
                ExistingPeriodicWorkPolicy.REPLACE,
                PeriodicWorkRequest.Builder(RemoteUpdateWork::class.java, 1800000L, java.util.concurrent.TimeUnit.MILLISECONDS, 300000L, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffBaseMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .setInputData(data2)
                    .addTag(periodicUpdateTag)
                    .build()
            )
            // If the caller allowed cached data but the 30-minute window had passed, no widget
            // jobs are queued here. Otherwise each key group gets TYPE_BOTH when the location
            // model is requested and TYPE_LOCATION when it is not.
            if (!shouldUseCachedDataIfNeeded) {
                for ((key, value) in getWidgetIdsByKey(app)) {
                    enqueueWidgetUpdate(
                        if (shouldRequestLocationModel) WidgetUpdateWork.TYPE_BOTH else WidgetUpdateWork.TYPE_LOCATION,
                        value.toIntArray(), key
                    )
                }
            }
        } catch (_: Exception) {
        } catch (_: OutOfMemoryError) {
            // Exceptions are swallowed without logging. On OutOfMemoryError only a garbage
            // collection is requested, and any widget groups not yet reached are skipped.
            System.gc()
        }
    }

    /**
     * A widget with no key falls back to the global update, with cached data allowed. A keyed
     * widget gets only its own per-key job.
     */
    fun updateWidget(requestType: Int, appWidgetId: Int) {
        val key = SettingsManager.getWelcomeValue(appWidgetId)
        if (key == null) {
            scheduleRemoteUpdate(true, true)
        } else {
            enqueueWidgetUpdate(requestType, intArrayOf(appWidgetId), key)
        }
    }

    fun enqueueWidgetUpdate(
        requestType: Int,
        appWidgetIds: IntArray,
        uniqueWorkKey: String? = null
    ) {
        // With no key passed, the first id's key is used. An empty array makes first() throw, the
        // outer catch swallows it, and nothing is enqueued. A null key is appended to job names as
        // the text "null".
        var key = uniqueWorkKey
        try {
            if (key == null) {
                key = SettingsManager.getWelcomeValue(appWidgetIds.first())
            }
            val app = App.instance
            // This literal matches widgetUpdateUniqueName, so this cancels the same job that the
            // REPLACE below would replace.
            WorkManager.getInstance(app).cancelUniqueWork("WORK_UNIQUE_WIDGET_UPDATE_NAME$key")
            val work = OneTimeWorkRequest.Builder(WidgetUpdateWork::class.java)
                .setInputData(
                    Data.Builder()
                        .putIntArray(WidgetUpdateWork.KEY_WIDGET_ID, appWidgetIds)
                        .putInt(WidgetUpdateWork.KEY_REQUEST_TYPE, requestType)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 12 * backoffBaseMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
                .setInitialDelay(0L, java.util.concurrent.TimeUnit.MILLISECONDS)
                .build()
            // REPLACE per key means a newer call drops a pending job for other ids with the same
            // key. The periodic job below still covers all of that key's ids.
            WorkManager.getInstance(app).enqueueUniqueWork(
                widgetUpdateUniqueName + key,
                ExistingWorkPolicy.REPLACE,
                work
            ).result
            // Each key also gets its own 30-minute periodic work that always requests a
            // location-type update, whatever requestType was passed, for these ids and every
            // other widget with the same key, since it replaces the key's earlier periodic work.
            try {
                // Example of the merged ids: called with [5] for key "a", whose widgets are [5,
                // 9], the periodic input becomes [5, 9]. distinct() removes the repeated 5.
                WorkManager.getInstance(App.instance)
                    .enqueueUniquePeriodicWork(
                        widgetPeriodicUniqueName + key,
                        ExistingPeriodicWorkPolicy.REPLACE,
                        PeriodicWorkRequest.Builder(
                            WidgetUpdateWork::class.java,
                            1800000L, java.util.concurrent.TimeUnit.MILLISECONDS,
                            300000L, java.util.concurrent.TimeUnit.MILLISECONDS
                        )
                            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, backoffBaseMillis, java.util.concurrent.TimeUnit.MILLISECONDS)
                            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                            .setInputData(
                                Data.Builder()
                                    .putIntArray(WidgetUpdateWork.KEY_WIDGET_ID, (appWidgetIds.toList() + getWidgetIdsByKey(app)[key].orEmpty()).distinct().toIntArray())
                                    .putInt(WidgetUpdateWork.KEY_REQUEST_TYPE, WidgetUpdateWork.TYPE_LOCATION)
                                    .build()
                            )
                            .addTag(widgetPeriodicUpdateTag)
                            .build()
                    )
            } catch (_: Exception) {
            } catch (_: OutOfMemoryError) {
                System.gc()
            }
        } catch (_: Exception) {
        } catch (_: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Runs hourly, with both the interval and the flex set to one hour. KEEP leaves an already
     * scheduled job and its timing as they are, so calling this again does not restart it.
     */
    fun scheduleLocationPush() {
        try {
            val hours = TimeUnit.HOURS.toMillis(1L)
            WorkManager.getInstance(App.instance).enqueueUniquePeriodicWork(
                locationPushUniqueName,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(LocationPushWork::class.java, hours, TimeUnit.MILLISECONDS, hours, TimeUnit.MILLISECONDS)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .addTag(locationPushTag)
                    .build()
            )
        } catch (_: Exception) {
        } catch (_: OutOfMemoryError) {
            System.gc()
        }
    }

    /**
     * Runs every 900000 ms (15 minutes) with a 5-minute flex, only while connected, and REPLACE
     * restarts the schedule on each call. With no try/catch here, an enqueue failure reaches the
     * caller.
     */
    fun schedulePeriodicTasks() {
        WorkManager.getInstance(App.instance).enqueueUniquePeriodicWork(
            periodicCheckUniqueName,
            ExistingPeriodicWorkPolicy.REPLACE,
            PeriodicWorkRequest.Builder(PeriodicTasksWork::class.java, 900000L, TimeUnit.MILLISECONDS, 300000L, TimeUnit.MILLISECONDS)
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .addTag(periodicTaskTag)
                .build()
        )
    }

    fun cacheAndUpdateWidgets(
        context: Context,
        conditionModel: TodayParcelable,
        houlyModels: List<HourListBean>,
        dailyForecastModel: DayDetailBean,
        locationModel: LocListBean
    ) {
        // The results are cached before rendering, so later pushCachedWidgetData calls and the
        // cached path of scheduleRemoteUpdate read these values.
        LocationStore.setTodayResource(Resource.success(conditionModel))
        LocationStore.setHourlyResource(Resource.success(houlyModels))
        LocationStore.setDailyResource(Resource.success(dailyForecastModel))
        LocationStore.setLocation(locationModel)
        updateWidgets(context, conditionModel, dailyForecastModel, houlyModels, locationModel)
        // The notification is refreshed whether or not any widget exists, because updateWidgets
        // returns early only for the widget part.
        if (SettingsManager.isNotificationOn()) {
            NotificationService.refreshNotification(context)
        }
    }

    fun updateWidgets(
        context: Context,
        conditionModel: TodayParcelable,
        dailyForecastModel: DayDetailBean,
        houlyModels: List<HourListBean>,
        locationModel: LocListBean
    ) {
        // Nothing is drawn when no widget is placed. Each provider receives only the models its
        // method takes, so the hourly list reaches just three of them.
        if (!hasAnyWidgets(context)) {
            return
        }
        AppWidgetProvider10.updateAllWidgets(context, conditionModel, houlyModels, dailyForecastModel, locationModel)
        AppWidgetProvider11.updateWidgetsWithoutData(context, conditionModel, houlyModels, dailyForecastModel, locationModel)
        AppWidgetProvider12.updateUnboundWidgets(context, conditionModel, houlyModels, dailyForecastModel, locationModel)
        ZYCWeatherWidget21.renderAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        ZYWeatherWidget41.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        ZYWeatherWidget42.updateUnboundWidgets(context, conditionModel, dailyForecastModel, locationModel)
        ZYNormalWeatherWidget42.renderAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        ZYWeatherDailyWidget.updateUnboundWidgets(context, conditionModel, dailyForecastModel, locationModel)
        ZYWeatherTransparentDailyWidget.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        ZYClockSenseWidget.updateAllWidgets(context, conditionModel, dailyForecastModel, locationModel)
        ZYAppolloWidget.updateUnboundWidgets(context, conditionModel, dailyForecastModel, locationModel)
        // The hourly chart gets a mutable copy of the list, so anything it changes stays out of
        // the list cached in LocationStore.
        ZYHourlyChartWidget.updateAllWidgets(context, conditionModel, houlyModels.toMutableList(), dailyForecastModel, locationModel)
    }
}
