/*
 * Draws and refreshes a one-day weather widget from current conditions, the first daily forecast
 * and a location record. System update broadcasts and taps on the refresh button only queue work
 * through RemoteUpdateManager. The data comes back through renderWidget, renderWidgetById or
 * renderAllWidgets, and renderWidget rebuilds the whole view tree. SettingsManager keeps a value
 * per widget id through getWelcomeValue and setWelcomeValue. onDeleted clears that value, and
 * renderAllWidgets skips any id that still has one. The refresh button is bound to a broadcast
 * back to this provider, which swaps the button for a spinner and swaps it back after a delay.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.RemoteViews
import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork
import app.config.AppWidgetUtils
import app.core.WeatherIconMapper
import formatting.TemperatureFormatter
import java.util.Locale
import live.weather.vitality.local.channel.forecast.R
import app.notification.WidgetManagerUtil
import app.settings.SettingsManager
import helpers.DelayedTask

/**
 * Classic Layout one day weather widget
 */
class ZYCWeatherWidget21 : AppWidgetProvider() {
    /**
     * For each removed widget, the stored value is read before it is cleared so that it can still
     * be used to cancel the matching work. A widget with no stored value cancels nothing.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            val cityInfoId = SettingsManager.getWelcomeValue(appWidgetId)
            SettingsManager.setWelcomeValue(appWidgetId, null)
            if (cityInfoId != null) {
                RemoteUpdateManager.cancelStaleWidgetWork(cityInfoId)
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * Intents with a null action are dropped completely, even before super.onReceive, so nothing
     * is dispatched for them.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null && intent.action != null) {
            when (intent.action) {
                refreshAction -> {
                    val appWidgetId =
                        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                    // getIntExtra returns -1 when the extra is missing, and the check also rejects
                    // 0, which is AppWidgetManager.INVALID_APPWIDGET_ID. A click without a valid
                    // id therefore does nothing.
                    if (appWidgetId > 0) {
                        // The spinner appears at once, and the button returns after a fixed 2000
                        // ms whether or not the queued update has finished.
                        showProgress(context, appWidgetId)
                        // restore the refresh button after a delay
                        DelayedTask.schedule({
                            showRefreshButton(context, appWidgetId)
                        }, 2000)
                        RemoteUpdateManager.updateWidget(
                            WidgetUpdateWork.TYPE_LOCATION, appWidgetId
                        )
                    }
                }
            }
            // Refresh clicks also fall through to the base class, which routes the standard widget
            // broadcasts to onUpdate, onDeleted and onEnabled.
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id is queued on its own with TYPE_BOTH, while a manual refresh queues
        // TYPE_LOCATION.
        for (appWidgetId in appWidgetIds) {
            RemoteUpdateManager.updateWidget(
                WidgetUpdateWork.TYPE_BOTH, appWidgetId
            )
        }
    }

    companion object {
        /**
         * the action of refresh
         */
        const val refreshAction =
            "live.weather.vitality.studio.forecast.widget.ui.widget.ClassicWeatherWidget21.REFRSH"

        fun bindRefreshClick(
            context: Context, remoteView: RemoteViews, appWidgetId: Int
        ) {
            val refreshIntent = Intent(
                context, ZYCWeatherWidget21::class.java
            )
            refreshIntent.putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId
            )
            refreshIntent.action = refreshAction
            // Using appWidgetId as the request code gives each widget its own PendingIntent. With
            // a shared code, FLAG_UPDATE_CURRENT would overwrite the extra, and every widget's
            // button would then refresh the last one bound. FLAG_IMMUTABLE satisfies the
            // mutability flag that Android 12 and later require.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            remoteView.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        fun renderWidget(
            context: Context,
            appWidgetId: Int,
            currentData: TodayParcelable,
            dailyForecastBeanResponse: DayDetailBean,
            locationModel: LocListBean
        ) {

            val layoutId: Int = R.layout.widget_layout_2x1_transparent

            val remoteViews = RemoteViews(context.packageName, layoutId)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // ly_progress is separate from the progress_bar that showProgress and
            // showRefreshButton toggle. Only this setting hides it.
            remoteViews.setViewVisibility(
                R.id.ly_progress, if (SettingsManager.isHideRefresh()) View.GONE else View.VISIBLE
            )

            // The background is black, with alpha set to the loaded value times 255 and truncated.
            // For example, 0.5 gives 127.5, which becomes 127.
            remoteViews.setInt(
                R.id.widget_root,
                "setBackgroundColor",
                Color.argb(
                    (ForAppWidgetConfig.createClassicConfig21().loadAlpha(appWidgetId) * 255f).toInt(),
                    0,
                    0,
                    0
                )
            )
            // Without a time zone, the clocks keep whatever zone the layout gives them, and the
            // location label is not set at all.
            if (locationModel.timeZone != null) {
                val tzId = locationModel.timeZone!!.name
                remoteViews.setString(R.id.tc_date, "setTimeZone", tzId)
                remoteViews.setString(R.id.tc_time, "setTimeZone", tzId)
                remoteViews.setString(R.id.tc_time_ap, "setTimeZone", tzId)
                // The name is the default label. A key containing "##" replaces it with the part
                // after the first "##", so "x##Paris" shows " | Paris". Any throwable is printed,
                // and the label set just before it stays.
                remoteViews.setTextViewText(R.id.tv_location, " | " + locationModel.locationName)
                try {
                    if (locationModel.key.contains("##")) {
                        remoteViews.setTextViewText(
                            R.id.tv_location,
                            " | " + locationModel.key.split("##")[1]
                        )
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // An empty forecast list leaves tv_temp_max_min as the layout defines it. Otherwise
            // the first day is shown with the minimum first, so min 12 and max 20 read "12° ~ 20
            // °".
            if (!dailyForecastBeanResponse.dailyForecasts.isEmpty()) {
                val currentDay = dailyForecastBeanResponse.dailyForecasts[0]
                // A unit of 0 selects Celsius, and any other value selects Fahrenheit. The same
                // test is repeated for the current temperature below.
                if (SettingsManager.getTempUnit() == 0) {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_max_min,
                        String.format(
                            Locale.getDefault(),
                            "%d° ~ %d °",
                            currentDay.getTempMinC(),
                            currentDay.getTempMaxC()
                        )
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_max_min,
                        String.format(
                            Locale.getDefault(),
                            "%d° ~ %d °",
                            currentDay.getTempMinF(),
                            currentDay.getTempMaxF()
                        )
                    )
                }
            }
            // The icon depends on both the condition id and the day/night flag.
            remoteViews.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.getIconRes(currentData.iconId, currentData.isDayTime)
            )
            remoteViews.setTextViewText(R.id.tv_weather_desc, currentData.weatherDesc)

            // The temperature fields of the chosen unit must be non-null. If one is null, !!
            // throws before updateAppWidget runs, and the widget keeps its previous views.
            if (SettingsManager.getTempUnit() == 0) {
                remoteViews.setTextViewText(
                    R.id.tv_temp,
                    TemperatureFormatter.format(currentData.tempC!!) + "°"
                )
                // Math.round rounds half up, so a feels-like value of 21.5 is shown as 22.
                remoteViews.setTextViewText(
                    R.id.tv_feels_like,
                    context.getString(
                        R.string.string_s_feel_format,
                        "" + Math.round(currentData.realFeelTempC!!)
                    )
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.tv_temp,
                    TemperatureFormatter.format(currentData.tempF!!) + "°"
                )
                remoteViews.setTextViewText(
                    R.id.tv_feels_like,
                    context.getString(
                        R.string.string_s_feel_format,
                        "" + Math.round(currentData.realFeelTempF!!)
                    )
                )
            }
            // A tap anywhere on the root opens MainActivity. The refresh button gets its own
            // broadcast intent just after this.
            remoteViews.setOnClickPendingIntent(
                R.id.widget_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            // The button binding must be set again on every full render, because updateAppWidget
            // replaces all earlier RemoteViews, including their click intents.
            bindRefreshClick(context, remoteViews, appWidgetId)

            //update widget ui
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        fun renderWidgetById(
            context: Context,
            currentData: TodayParcelable,
            dailyForecastBeanResponse: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int) {
            // Only ids returned for this provider class are rendered. A requested id that is no
            // longer among them is ignored silently.
            val appWidgetInfoList = AppWidgetUtils.getWidgetIds(
                context,
                ZYCWeatherWidget21::class.java,
                WidgetManagerUtil.getWidgetManager(
                    dailyForecastBeanResponse, "dailyDataResouce",
                    locationModel, "locationModel",
                    context
                )
            )
            for (appWidgetIdInfo in appWidgetInfoList) {
                if (appWidgetIdInfo == appWidgetId) {
                    renderWidget(
                        context, appWidgetIdInfo, currentData, dailyForecastBeanResponse, locationModel
                    )
                    // Ids are unique, so the loop stops at the first match.
                    break
                }
            }
        }

        fun renderAllWidgets(
            context: Context,
            currentData: TodayParcelable,
            dailyForecastBeanResponse: DayDetailBean,
            locationModel: LocListBean
        ) {
            val appWidgetInfoList = AppWidgetUtils.getWidgetIds(
                context,
                ZYCWeatherWidget21::class.java,
                WidgetManagerUtil.getWidgetManager(
                    dailyForecastBeanResponse, "dailyDataResouce",
                    locationModel, "locationModel",
                    context
                )
            )
            // Only ids without a stored per-widget value are collected. Widgets that have one are
            // skipped here and are not redrawn by this method.
            val list = ArrayList<Int>()
            for (appWidgetIdInfo in appWidgetInfoList) {
                if (SettingsManager.getWelcomeValue(appWidgetIdInfo) == null) {
                    list.add(appWidgetIdInfo)
                }
            }

            for (appWidgetIdInfo in list) {
                renderWidget(
                    context, appWidgetIdInfo, currentData, dailyForecastBeanResponse, locationModel
                )
            }
        }

        fun showRefreshButton(
            context: Context,
            appWidgetId: Int
        ) {
            // This is a partial update that only sets two visibilities, so it patches the
            // widget's previous RemoteViews rather than replacing them; the same holds for
            // showProgress.
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_layout_2x1_transparent)
            // This is the reverse of showProgress. It hides the spinner and brings back the
            // button, and is run by the delayed task that onReceive schedules.
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

        fun showProgress(
            context: Context,
            appWidgetId: Int
        ) {
            // This shows the spinner and hides the button, the two views that showRefreshButton
            // restores. It touches neither the data views nor ly_progress.
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_layout_2x1_transparent)
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE)
            val widgetManager = AppWidgetManager.getInstance(context)
            widgetManager.partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }
    }
}
