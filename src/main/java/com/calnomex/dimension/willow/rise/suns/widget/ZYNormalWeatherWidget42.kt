/*
 * Renders and refreshes a 4x2 home-screen weather widget showing current conditions, today's min
 * and max, the location, clocks and a themed background. onUpdate does not draw anything itself;
 * it queues update work per widget id. renderWidget builds the complete view state and is reached
 * through updateWidgetById, for one id still bound to this provider, or renderAllWidgets, for ids
 * with no stored welcome value. A refresh tap sends an ACTION_REFRESH broadcast that
 * bindRefreshClick set up. onReceive then shows the progress bar, restores the button after 2000
 * ms and schedules a remote update. onDeleted clears each widget's stored welcome value and
 * cancels work keyed by it.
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
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork

import java.util.Locale

import helpers.DelayedTask

import live.weather.vitality.local.channel.forecast.R

import formatting.TemperatureFormatter

class ZYNormalWeatherWidget42 : AppWidgetProvider() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Returning here also skips super.onReceive, so an intent with no action is never
        // dispatched further.
        if (intent == null || intent.action == null) return
        when (intent.action) {
            ACTION_REFRESH -> {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                // The -1 default and any non-positive id are ignored, so a broadcast without a
                // valid id does nothing.
                if (appWidgetId > 0) {
                    showProgressBar(context, appWidgetId)
                    // The button comes back after a fixed 2000 ms, whether or not the scheduled
                    // update has finished.
                    DelayedTask.runDelayed(Runnable { showRefreshButton(context, appWidgetId) }, 2000)
                    RemoteUpdateManager.scheduleRemoteUpdate(false)
                }
            }
        }
        // The base class routes the standard widget broadcasts to onUpdate, onDeleted and
        // onEnabled; ACTION_REFRESH also reaches it but matches none of them.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id is queued with TYPE_BOTH; the views change only when that work later renders.
        appWidgetIds.forEach { RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, it) }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        appWidgetIds.forEach { id ->
            val wid = SettingsManager.getWelcomeValue(id)
            SettingsManager.setWelcomeValue(id, null)
            wid?.let { RemoteUpdateManager.cancelStaleWidgetWork(it) }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }


    companion object WidgetHelper {
        /**
         * onReceive matches on this exact string, so it must stay the same as the action set in
         * bindRefreshClick.
         */
        const val ACTION_REFRESH = "live.weather.vitality.studio.forecast.widget.ui.widget.NormalWeatherWidget42.REFRSH"

        fun bindRefreshClick(context: Context, views: RemoteViews, appWidgetId: Int) {
            val intent = Intent(context, ZYNormalWeatherWidget42::class.java)
                .setAction(ACTION_REFRESH)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            views.setOnClickPendingIntent(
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
         * 刷新指定的widget
         */

        fun renderWidget(
            context: Context,
            appWidgetId: Int,
            now: TodayParcelable,
            locResouce: DayDetailBean,
            loc: LocListBean
        ) {
            // A fresh RemoteViews is sent with a full updateAppWidget at the end, so every view
            // state must be set here on each render.
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_normal)
            views.setViewVisibility(
                R.id.ly_progress,
                if (SettingsManager.isHideRefresh()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // With no time zone name, the three clocks fall back to the device's default zone.
            loc.timeZone?.name?.let { timeZoneName ->
                views.setString(R.id.tc_date, "setTimeZone", timeZoneName)
                views.setString(R.id.tc_time, "setTimeZone", timeZoneName)
                views.setString(R.id.tc_time_ap, "setTimeZone", timeZoneName)
            }
            views.setTextViewText(R.id.tv_location, loc.locationName)
            try {
                // A key containing "##" replaces the shown name with its second segment, e.g.
                // "abc##Paris" shows "Paris".
                if (loc.key.contains("##")) {
                    loc.key.split("##").let {
                        views.setTextViewText(R.id.tv_location, it[1])
                    }
                }
            } catch (ec: Throwable) {
                ec.printStackTrace()
            }
            // Setting 0 puts the day before the month, e.g. "Monday, 05 March"; any other value
            // gives "Monday, March 05". Both patterns are identical, so the system 24-hour setting
            // does not change the date.
            if (SettingsManager.getDateFormat() == 0) {
                views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, dd MMMM")
                views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, dd MMMM")
            } else {
                views.setCharSequence(R.id.tc_date, "setFormat12Hour", "EEEE, MMMM dd")
                views.setCharSequence(R.id.tc_date, "setFormat24Hour", "EEEE, MMMM dd")
            }
            // The same pattern goes into both the 12-hour and 24-hour slots, so the app's clock
            // choice overrides the system setting; the 24-hour branch blanks the AM/PM clock with
            // an empty pattern.
            if (DateFormatUtils.use12HourClock()) {
                views.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm")
                views.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm")
                views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa")
                views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa")
            } else {
                views.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm")
                views.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm")
                views.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "")
                views.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "")
            }
            // Only the first daily forecast is used; with an empty list this view keeps its layout
            // default.
            if (locResouce.dailyForecasts.isNotEmpty()) {
                locResouce.dailyForecasts[0].let { todayForecast ->
                    if (SettingsManager.getTempUnit() == 0) {
                        // The minimum is printed first, e.g. "12° / 20 °"; unit 0 selects the
                        // Celsius values.
                        views.setTextViewText(
                            R.id.tv_temp_max_min,
                            String.format(Locale.getDefault(), "%d° / %d °", todayForecast.getTempMinC(), todayForecast.getTempMaxC())
                        )
                    } else {
                        views.setTextViewText(
                            R.id.tv_temp_max_min,
                            String.format(Locale.getDefault(), "%d° / %d °", todayForecast.getTempMinF(), todayForecast.getTempMaxF())
                        )
                    }
                }
            }
            views.setImageViewResource(R.id.img_icon, WeatherIconMapper.getIconRes(now.iconId, now.isDayTime))
            // 背景透明度（百分比）：>=95 完全显示，<=5 隐藏，其余按透明度显示
            val config = ForAppWidgetConfig.createNormalConfig()
            // The stored alpha is scaled to a percent, e.g. 0.5 gives 50 and the partial-alpha
            // branch, 0.96 gives 96 and full display, 0.04 gives 4 and a hidden background.
            val alphaPercent = (config.loadAlpha(appWidgetId) * 100f).toInt()
            when {
                alphaPercent >= 95 -> {
                    views.setImageViewResource(R.id.img_bg, WeatherIconMapper.getThemedBackgroundRes(now.iconId, now.isDayTime))
                    views.setViewVisibility(R.id.img_bg, View.VISIBLE)
                }
                alphaPercent <= 5 -> {
                    views.setViewVisibility(R.id.img_bg, View.GONE)
                }
                else -> {
                    // For 0.5 the alpha sent is 127 after truncation.
                    views.setImageViewResource(R.id.img_bg, WeatherIconMapper.getThemedBackgroundRes(now.iconId, now.isDayTime))
                    views.setViewVisibility(R.id.img_bg, View.VISIBLE)
                    // The alpha passed here is the stored value scaled to the 0 to 255 range.
                    views.setInt(R.id.img_bg, "setAlpha", (config.loadAlpha(appWidgetId) * 255f).toInt())
                }
            }
            views.setTextViewText(R.id.tv_weather_desc, now.weatherDesc)
            // The same unit setting as the min and max line, so both temperatures use one scale.
            if (SettingsManager.getTempUnit() == 0) {
                views.setTextViewText(R.id.tv_temp, TemperatureFormatter.format(now.tempC) + "°")
                views.setTextViewText(R.id.tv_temp_unit, "C")
            } else {
                views.setTextViewText(R.id.tv_temp, TemperatureFormatter.format(now.tempF) + "°")
                views.setTextViewText(R.id.tv_temp_unit, "F")
            }
            // A tap anywhere outside the refresh button opens the main screen.
            views.setOnClickPendingIntent(R.id.widget_root, MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET"))
            bindRefreshClick(context, views, appWidgetId)
            // This replaces any earlier partial progress or button state with the full layout.
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }


        /**
         * 更新指定的widget
         */

        fun updateWidgetById(
            context: Context,
            now: TodayParcelable,
            locResouce: DayDetailBean,
            loc: LocListBean,
            appWidgetId: Int
        ) {
            val widgetIds =
                AppWidgetUtils.getWidgetIds(context, ZYNormalWeatherWidget42::class.java, AppWidgetManager.getInstance(context))
            // An id no longer bound to this provider is ignored, so stale work cannot draw on a
            // removed widget.
            widgetIds.find { it ->
                it == appWidgetId
            }?.let { wid ->
                renderWidget(context, wid, now, locResouce, loc)
            }
        }

        /**
         * 刷新所有 getWelcomeValue 为空的widget
         */
        fun renderAllWidgets(context: Context, now: TodayParcelable, locResouce: DayDetailBean, loc: LocListBean) {
            val widgetIds =
                AppWidgetUtils.getWidgetIds(context, ZYNormalWeatherWidget42::class.java, AppWidgetManager.getInstance(context))
            // Widgets that have a stored welcome value are skipped here and can only be drawn
            // through updateWidgetById.
            widgetIds.filter { SettingsManager.getWelcomeValue(it) == null }
                .forEach { renderWidget(context, it, now, locResouce, loc) }
        }

        /**
         * 显示刷新按钮
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_normal)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            // A partial update merges just these two visibility changes into the existing views; a
            // full update with this bare RemoteViews would wipe the rendered data.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }

        /**
         * This is the inverse of showRefreshButton and is likewise a partial update, so the
         * weather content stays in place while loading.
         */
        fun showProgressBar(context: Context, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x2_normal)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, views)
        }


    }


}
