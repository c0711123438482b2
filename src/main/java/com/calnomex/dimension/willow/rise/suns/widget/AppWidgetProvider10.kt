/*
 * Drives a home-screen weather widget built on one layout. The system callbacks ask
 * RemoteUpdateManager for fresh data, and the companion's updateWidget later fills in the city,
 * the daily high and low, the current icon, the description and the temperature. The refresh
 * button sends an ACTION_REFRESH broadcast back to this provider. The provider then swaps the
 * button for a progress bar, restores it two seconds later and queues a location update.
 * Per-widget values kept in SettingsManager decide which widgets updateAllWidgets touches, and
 * they are cleared, with their pending work cancelled, when a widget is removed.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.widget.updateAppWidget
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork
import app.core.WeatherIconMapper
import java.util.Locale
import helpers.DelayedTask
import kotlin.math.roundToInt
import live.weather.vitality.local.channel.forecast.R
import androidx.core.util.SizeFCompat
import app.config.AppWidgetUtils

class AppWidgetProvider10 : AppWidgetProvider() {
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // For each id it first shows the bare layout sized at 180x110 dp, then asks
        // RemoteUpdateManager for both kinds of data (TYPE_BOTH) for that id. The filled-in views
        // arrive later through updateWidget.
        appWidgetIds.forEach {
            appWidgetManager.updateAppWidget(
                it,
                listOf(SizeFCompat(180f, 110f))
            ) { RemoteViews(context.packageName, R.layout.layout_widget_material_10) }
            RemoteUpdateManager.updateWidget(
                WidgetUpdateWork.TYPE_BOTH,
                it
            )
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Reads the value stored for the deleted widget and clears it in the same step, so the
        // settings entry is gone even when no work is cancelled. A non-null old value is then used
        // to cancel that widget's scheduled work.
        appWidgetIds.forEach { appWidgetId ->
            val appWidgetValue = SettingsManager.let {
                it.getWelcomeValue(appWidgetId).also { _ ->
                    it.setWelcomeValue(appWidgetId, null)
                }
            }
            appWidgetValue?.let { widgetValue ->
                RemoteUpdateManager.cancelStaleWidgetWork(widgetValue)
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts without an action are dropped completely, including the call to super. The
        // base provider's dispatch therefore runs only for intents that carry an action.
        if (intent?.action != null) {
            when (intent.action) {
                ACTION_REFRESH -> {
                    // A missing extra gives -1, and the check below ignores any id of 0 or less.
                    val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                    if (appWidgetId > 0) {
                        setProgressBarVisible(context, appWidgetId)
                        // The button comes back after a fixed 2000 ms, whether or not the update
                        // queued below has finished.
                        DelayedTask.postDelayed(
                            {
                                setRefreshButtonVisible(context, appWidgetId)
                            }, 2000L
                        )
                        RemoteUpdateManager.updateWidget(
                            WidgetUpdateWork.TYPE_LOCATION,
                            appWidgetId
                        )
                    }
                }
            }
            // Runs after the custom branch, so standard widget broadcasts still reach onUpdate and
            // onDeleted.
            super.onReceive(context, intent)
        }
    }

    companion object {
        const val ACTION_REFRESH =
            "live.weather.vitality.studio.forecast.widget.newwidget.AppWidgetProvider10.REFRSH"

        fun setRefreshClickIntent(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int
        ) {
            // Targets this provider directly and carries the widget id as an extra, so onReceive
            // gets it back as ACTION_REFRESH.
            val intent = Intent(context, AppWidgetProvider10::class.java).putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            ).setAction(
                ACTION_REFRESH
            )
            // Using appWidgetId as the request code gives each widget its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one, and FLAG_IMMUTABLE stops
            // the intent from being filled in by whoever sends it.
            remoteViews.setOnClickPendingIntent(
                R.id.btn_refresh,
                PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        /**
         * Builds a new full RemoteViews and replaces the widget's whole view with it. Every view
         * this layout needs, including both click intents, therefore has to be set in this method.
         */
        fun updateWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val rv = RemoteViews(context.packageName, R.layout.layout_widget_material_10)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            rv.setTextViewText(R.id.city, locationModel.locationName)
            try {
                // When the key holds "##", the city label is overwritten with the piece after the
                // first "##". For example, "k##Berlin" shows "Berlin"; otherwise locationName
                // stays. Any exception here is only logged, and the name set above remains.
                if (locationModel.key.contains("##")) {
                    rv.setTextViewText(
                        R.id.city,
                        locationModel.key.split("##")[1]
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Only the first daily forecast feeds the high and low labels. The list must hold at
            // least one entry, because an out-of-range index here is not caught.
            val d = dailyDataResouce.dailyForecasts[0]
            val settings = SettingsManager
            // 0: 摄氏度
            if (settings.getTempUnit() == 0) {
                rv.setTextViewText(
                    R.id.max_min_max,
                    String.format(Locale.getDefault(), "%d\u00B0", d.getTempMaxC())
                )
                rv.setTextViewText(
                    R.id.max_min_min,
                    String.format(Locale.getDefault(), "%d\u00B0", d.getTempMinC())
                )
            } else {
                rv.setTextViewText(
                    R.id.max_min_max,
                    String.format(Locale.getDefault(), "%d\u00B0", d.getTempMaxF())
                )
                rv.setTextViewText(
                    R.id.max_min_min,
                    String.format(Locale.getDefault(), "%d\u00B0", d.getTempMinF())
                )
            }
            rv.setImageViewResource(
                R.id.iv_res_drawable,
                WeatherIconMapper.getIconRes(current.iconId, current.isDayTime)
            )
            rv.setTextViewText(R.id.des, current.weatherDesc)
            if (settings.getTempUnit() == 0) {
                // roundToInt rounds to the nearest whole degree, so 21.6 becomes "22°" and 21.4
                // becomes "21°".
                rv.setTextViewText(
                    R.id.temp,
                    current.tempC.roundToInt().toString() + "\u00B0"
                ) // 摄氏度
            } else {
                rv.setTextViewText(
                    R.id.temp,
                    current.tempF.roundToInt().toString() + "\u00B0"
                )
            }

            // A tap anywhere on the widget root fires MainActivity's PendingIntent tagged
            // "HANDLER_ACTION_WIDGET".
            rv.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            setRefreshClickIntent(context, rv, appWidgetId)
            // A full update replaces everything shown before, unlike the partial updates the
            // visibility helpers below make.
            appWidgetManager.updateAppWidget(appWidgetId, rv)
        }

        fun updateWidgetIfPresent(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            val appWidgetIds = AppWidgetUtils.getWidgetIds(context,
                AppWidgetProvider10::class.java,
                AppWidgetManager.getInstance(context)
            )
            // find returns the requested id only if this provider still owns a widget with that
            // id. Updates for a removed or unknown id are dropped silently.
            val validAppWidgetIds = appWidgetIds.find { it == appWidgetId }
            if (validAppWidgetIds != null) {
                updateWidget(
                    context,
                    validAppWidgetIds,
                    current,
                    hourlyItems,
                    dailyDataResouce,
                    locationModel
                )
            }
        }

        fun updateAllWidgets(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val appWidgetIds = AppWidgetUtils.getWidgetIds(context,
                AppWidgetProvider10::class.java,
                AppWidgetManager.getInstance(context)
            )
            // Only widgets with no stored welcome value get this shared data. Widgets that have a
            // value are left untouched here.
            appWidgetIds.filter {
                SettingsManager.getWelcomeValue(it) == null
            }.forEach { validAppWidgetId ->
                updateWidget(
                    context,
                    validAppWidgetId,
                    current,
                    hourlyItems,
                    dailyDataResouce,
                    locationModel
                )
            }
        }

        /**
         * The two helpers flip progress_bar and btn_refresh in opposite directions.
         * partiallyUpdateAppWidget merges only these visibility changes into the current view, so
         * the weather text set by updateWidget stays.
         */
        fun setRefreshButtonVisible(context: Context, appWidgetId: Int) {
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.layout_widget_material_10
            )
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * Called first on refresh; setRefreshButtonVisible undoes it 2000 ms later.
         */
        fun setProgressBarVisible(context: Context, appWidgetId: Int) {
            val remoteViews = RemoteViews(
                context.packageName,
                R.layout.layout_widget_material_10
            )
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE)
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

    }
}
