/*
 * Runs a home-screen widget that shows a location's current weather, a clock and date line,
 * today's temperature range and a short daily forecast grid. The provider callbacks pass refresh
 * work to RemoteUpdateManager. The companion's render functions receive data that is already
 * loaded and push a full RemoteViews layout for one widget id. A tap on the refresh button comes
 * back through onReceive as ACTION_REFRESH. That swaps the button for a progress bar with partial
 * updates, then swaps it back after a fixed delay. Per-widget state is the welcome value in
 * SettingsManager, keyed by widget id: deleting a widget clears it, and updateAllWidgets renders
 * only widgets that have none.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import app.config.AppWidgetUtils
import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import app.settings.SettingsManager

import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.TimeZoneBean
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork

import helpers.DelayedTask

import live.weather.vitality.local.channel.forecast.R

import java.util.Locale
import java.util.TimeZone
import kotlin.math.min
import kotlin.math.roundToInt

class ZYWeatherTransparentDailyWidget : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * Every intent with a non-null action, the refresh action included, is passed on to super, so
     * the base provider still dispatches its update, delete and enable callbacks. An intent with
     * no action goes through this method without reaching super.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.action?.let { action ->
            when (action) {
                ACTION_REFRESH -> intent.getIntExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    -1
                ).let {
                    // The -1 default for a missing id, and any id of 0 or below, are ignored, so
                    // no progress bar or update starts for them.
                    if (it > 0) {
                        showProgress(context, it)
                        // The refresh button returns after 2000 ms on a timer that does not wait
                        // for the update below, so it comes back whether or not that update has
                        // finished.
                        DelayedTask.postDelayed({
                            showRefreshButton(context, it)
                        }, 2000)
                        RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_LOCATION, it)
                    }
                }
            }
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id gets its own TYPE_BOTH request; an empty array queues nothing.
        appWidgetIds.forEach { id ->
            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, id)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds.forEach {
            // The stored value is read before it is cleared, so the cancel below still knows which
            // location the deleted widget used. A widget with no stored value just has its entry
            // cleared.
            val location = SettingsManager.getWelcomeValue(it)
            SettingsManager.setWelcomeValue(it, null)
            location?.let {
                RemoteUpdateManager.cancelStaleWidgetWork(location)
            }
        }
    }

    companion object {
        /**
         * onReceive compares against this exact string, and setRefreshClick puts it on the refresh
         * intent, so both sides must use this constant.
         */
        const val ACTION_REFRESH =
            "live.weather.vitality.studio.forecast.widget.ui.widget.WeatherTransparentDailyWidget.REFRSH"

        fun showProgress(context: Context, appWidgetIds: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_transparent_daily)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // This partial update changes only these two visibilities and keeps the rest of the
            // widget content.
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views)
        }

        /**
         * Reverses showProgress. Both build a bare RemoteViews and apply it as a partial update,
         * so they change only these two visibilities and rely on renderWidget having laid out the
         * rest.
         */
        fun showRefreshButton(context: Context, appWidgetIds: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_transparent_daily)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, views)
        }

        fun setRefreshClick(context: Context, views: RemoteViews, appWidgetIds: Int) {
            // Refresh 按钮
            val refreshIntent =
                Intent(context, ZYWeatherTransparentDailyWidget::class.java).setAction(
                    ACTION_REFRESH
                ).putExtra(
                    AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds
                )
            // The widget id serves as the request code. Intents that differ only in their extras
            // count as the same PendingIntent, so without distinct codes every widget would share
            // one, and FLAG_UPDATE_CURRENT would leave them all carrying the last id.
            val refreshPendingIntent = PendingIntent.getBroadcast(
                context, appWidgetIds, refreshIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            views.setOnClickPendingIntent(R.id.btn_refresh, refreshPendingIntent)
        }

        /**
         * Builds the whole layout from scratch and applies it with updateAppWidget, which replaces
         * everything the widget showed, including earlier partial visibility changes. Every click
         * handler therefore has to be set on this views object before the final call.
         */
        fun renderWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_transparent_daily)
            // The setting is applied on every full render. showProgress and showRefreshButton
            // never touch ly_progress.
            views.setViewVisibility(
                R.id.ly_progress,
                if (SettingsManager.isHideRefresh()) View.GONE else View.VISIBLE
            )

            views.setTextViewText(R.id.tv_city_touming, locationModel.locationName)
            try {
                // When the key holds "##", its second segment replaces locationName: "x##Paris"
                // shows Paris, and "a##b##c" shows b.
                if (locationModel.key.contains("##")) {
                    views.setTextViewText(
                        R.id.tv_city_touming,
                        locationModel.key.split("##")[1],
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            if (locationModel.timeZone != null && locationModel.timeZone?.name != null) {
                views.setString(R.id.widget_clock, "setTimeZone", locationModel.timeZone?.name)
                views.setString(
                    R.id.widget_week_touming,
                    "setTimeZone",
                    locationModel.timeZone?.name
                )
            }
            // This zone, falling back to the device default, is used only for the forecast weekday
            // names. The clock and week views get the zone name instead.
            val timeZone: TimeZone = locationModel.timeZone?.timeZone ?: TimeZone.getDefault()
            // Reached even when the guard above was false, so a location without a timeZone passes
            // a null name here and the views use the default zone.
            views.setString(R.id.widget_clock, "setTimeZone", locationModel.timeZone?.name)
            views.setString(
                R.id.widget_week_touming,
                "setTimeZone",
                locationModel.timeZone?.name
            )

            // Setting 0 puts the day before the month, so 25 December shows as 25/12 followed by
            // the short weekday; any other value shows 12/25. Both setters get the same pattern,
            // so the system 12/24-hour choice does not change this line.
            if (SettingsManager.getDateFormat() == 0) {
                views.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", "dd/MM   EE")
                views.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", "dd/MM   EE")
            } else {
                views.setCharSequence(R.id.widget_week_touming, "setFormat12Hour", "MM/dd   EE")
                views.setCharSequence(R.id.widget_week_touming, "setFormat24Hour", "MM/dd   EE")
            }
            // Pattern letters follow SimpleDateFormat rules: "hh" is the 1–12 hour and "kk" the
            // 1–24 hour. Both setters get the same pattern, so the system 24-hour setting no
            // longer changes what the clock shows; only use12HourClock() picks.
            if (DateFormatUtils.use12HourClock()) {
                views.setCharSequence(R.id.widget_clock, "setFormat12Hour", "hh:mm")
                views.setCharSequence(R.id.widget_clock, "setFormat24Hour", "hh:mm")
            } else {
                views.setCharSequence(R.id.widget_clock, "setFormat12Hour", "kk:mm")
                views.setCharSequence(R.id.widget_clock, "setFormat24Hour", "kk:mm")
            }

            val daily = dailyDataResouce.dailyForecasts
            // An empty forecast leaves both the grid and the header range as the layout defines
            // them.
            if (!daily.isEmpty()) {
                // Clearing first keeps repeated renders from stacking items in the grid.
                views.removeAllViews(R.id.grid_daily_weather_touming)
                // Index 0 goes to the header, so at most four grid items are added. Seven forecast
                // days give the header plus four items; one day gives the header and an empty
                // grid.
                val maxCount = min(5, daily.size)
                for (i in 0 until maxCount) {
                    val item = daily[i]

                    // The first day fills the header range, the rest become grid items
                    if (i == 0) {
                        // The minimum comes first, so a day running from 12 to 20 shows "12° ~ 20
                        // °". The header formats with the default locale, while grid items use
                        // Locale.ENGLISH, so their digits are always ASCII.
                        if (SettingsManager.getTempUnit() == 0)
                            views.setTextViewText(
                                R.id.tv_temp_max_min_touming, String.format(
                                    Locale.getDefault(),
                                    "%d° ~ %d °", item.getTempMinC(), item.getTempMaxC()
                                )
                            )
                        else
                            views.setTextViewText(
                                R.id.tv_temp_max_min_touming, String.format(
                                    Locale.getDefault(),
                                    "%d° ~ %d °", item.getTempMinF(), item.getTempMaxF()
                                )
                            )
                    } else {
                        val itemView = RemoteViews(
                            context.packageName,
                            R.layout.widget_daily_transparent_item
                        )
                        itemView.setTextViewText(
                            R.id.tv_week_day_touming,
                            DateFormatUtils.shortWeekdayName(item.getEpochDateMillis(), timeZone)
                        )
                        if (SettingsManager.getTempUnit() == 0)
                            itemView.setTextViewText(
                                R.id.tv_item_temp_touming,
                                String.format(
                                    Locale.ENGLISH,
                                    "%d°/%d°",
                                    item.getTempMinC(), item.getTempMaxC()
                                )
                            )
                        else
                            itemView.setTextViewText(
                                R.id.tv_item_temp_touming,
                                String.format(
                                    Locale.ENGLISH,
                                    "%d°/%d°",
                                    item.getTempMinF(), item.getTempMaxF()
                                )
                            )
                        // Forecast icons always ask for the day variant, while the current icon
                        // below follows isDayTime.
                        itemView.setImageViewResource(
                            R.id.img_weather_item_icon_touming,
                            WeatherIconMapper.getIconRes(item.getDayIcon(), true)
                        )
                        views.addView(R.id.grid_daily_weather_touming, itemView)
                    }
                }
            }


            views.setTextViewText(R.id.tv_weather_desc_touming, current.weatherDesc)

            // roundToInt rounds ties toward positive infinity, so 21.5 shows as 22° and -2.5 shows
            // as -2°.
            if (SettingsManager.getTempUnit() == 0) {
                views.setTextViewText(
                    R.id.tv_temp_value_touming,
                    "${current.tempC.roundToInt()}°"
                )
            } else {
                views.setTextViewText(
                    R.id.tv_temp_value_touming,
                    "${current.tempF.roundToInt()}°"
                )
            }

            views.setImageViewResource(
                R.id.img_weather_icon_touming,
                WeatherIconMapper.getIconRes(current.iconId, current.isDayTime)
            )


            // 点击整个 widget -> 打开详情
            val openIntent = MainActivity.createPendingIntent(
                context, "HANDLER_ACTION_WIDGET"
            )
            // The whole content area opens the app, while the refresh button gets its own
            // broadcast handler next.
            views.setOnClickPendingIntent(R.id.ly_content_touming, openIntent)

            setRefreshClick(context, views, appWidgetId)

            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }

        fun updateSingleWidget(
            context: Context,
            resource: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int,
        ) {
            val manager = AppWidgetManager.getInstance(context)
            val widgetIds = AppWidgetUtils.getWidgetIds(
                context, ZYWeatherTransparentDailyWidget::class.java, manager
            )
            // Renders only when the id belongs to this provider; any other id is dropped with no
            // update.
            widgetIds.find {
                it == appWidgetId
            }?.also {
                renderWidget(
                    context, it, resource, dailyDataResouce,
                    locationModel
                )
            }
        }

        fun updateAllWidgets(
            context: Context,
            current: TodayParcelable?,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            // A null current reading renders nothing at all.
            current?.let {
                val manager = AppWidgetManager.getInstance(context)
                AppWidgetUtils.getWidgetIds(
                    context, ZYWeatherTransparentDailyWidget::class.java, manager
                ).filter {
                    // Widgets with a welcome value stored for their id are skipped, and every
                    // other widget is rendered with this same location and forecast.
                    SettingsManager.getWelcomeValue(it) == null
                }.forEach { id ->
                    renderWidget(
                        context,
                        id,
                        it,
                        dailyDataResouce,
                        locationModel
                    )
                }
            }
        }
    }
}
