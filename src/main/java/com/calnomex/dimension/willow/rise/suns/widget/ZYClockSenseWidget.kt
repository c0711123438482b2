/*
 * Runs a home-screen clock-and-weather widget. System callbacks for add, remove and update, plus a
 * custom refresh broadcast, all hand work to RemoteUpdateManager. The companion functions render a
 * single RemoteViews layout from current conditions, a daily forecast and a location, and send it
 * to AppWidgetManager. A per-widget value in SettingsManager (getWelcomeValue) is shared state: it
 * is cleared when a widget is removed, and any widget that has one is skipped by updateAllWidgets.
 * The refresh button swaps to a progress bar and swaps back after a fixed delay.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import app.settings.SettingsManager

import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DailyForecastItemBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork
import com.calnomex.dimension.willow.rise.suns.util.ActivityIntents

import app.core.AnalysisUtils
import app.core.DateFormatUtils
import app.core.WeatherIconMapper

import java.util.Locale

import helpers.DelayedTask

import kotlin.math.roundToInt

import live.weather.vitality.local.channel.forecast.R

import app.config.AppWidgetUtils

class ZYClockSenseWidget : AppWidgetProvider() {

    /**
     * Reads each widget's stored value before clearing it, so the work keyed by that value can
     * still be cancelled; widgets with no stored value only have the null written.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        AnalysisUtils.logEvent("RemoveWidget")
        appWidgetIds.forEach {
            val cityId = SettingsManager.getWelcomeValue(it)
            SettingsManager.setWelcomeValue(it, null)
            if (cityId != null) {
                RemoteUpdateManager.cancelStaleWidgetWork(cityId)
            }
        }
    }


    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        AnalysisUtils.logEvent("AddWidget")
        AnalysisUtils.logEvent("WidgetAbout", "AddwidgetType", "clock_42")
    }

    /**
     * super.onReceive only runs when the intent carries an action, so standard update and delete
     * broadcasts still reach onUpdate and onDeleted through it.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        intent?.action?.let { action ->
            if (action == REFRESH_ACTION) {
                // The -1 default plus the > 0 check ignore refresh intents that have no widget id,
                // and also an id of 0.
                val widgetId = intent.getIntExtra("appWidgetId", -1)
                if (widgetId > 0) {
                    showProgress(context, widgetId)
                    // The refresh button returns after a fixed 2000 ms whether or not the update
                    // request has finished.
                    DelayedTask.postDelayed({
                        showRefreshButton(context, widgetId)
                    }, 2000)
                    // A manual refresh asks for TYPE_LOCATION, while onUpdate asks for TYPE_BOTH.
                    RemoteUpdateManager.updateWidget(
                        appWidgetId = widgetId,
                        requestType = WidgetUpdateWork.TYPE_LOCATION,
                    )
                }
            }
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Enqueues one update request per widget id the system passes in; nothing is drawn here.
        for (widgetId in appWidgetIds) {
            RemoteUpdateManager.updateWidget(
                appWidgetId = widgetId,
                requestType = WidgetUpdateWork.TYPE_BOTH,
            )
        }
    }

    companion object {

        /**
         * onReceive compares against this same string, and bindRefreshClick puts it on the intent,
         * so both sides change together.
         */
        const val REFRESH_ACTION =
            "live.weather.vitality.studio.forecast.widget.ui.widget.ClockSenseWidget.REFRSH"

        @JvmStatic
        fun getRefreshAction(): String = REFRESH_ACTION

        fun bindRefreshClick(context: Context, views: RemoteViews, widgetId: Int) {
            // The widget id is the request code. PendingIntent matching ignores extras, so two
            // widgets sharing one request code would share one PendingIntent, and
            // FLAG_UPDATE_CURRENT would overwrite the earlier widget's id extra.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                widgetId,
                Intent(context, ZYClockSenseWidget::class.java)
                    .setAction(getRefreshAction())
                    .putExtra("appWidgetId", widgetId),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            views.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        /**
         * Builds the whole layout and pushes it with updateAppWidget, which replaces everything
         * the widget showed before, including any progress state left by showProgress.
         */
        fun updateWidgetViews(
            context: Context,
            widgetId: Int,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val views = RemoteViews(context.packageName, R.layout.widget_weather_sense).apply {
                // The progress container is hidden entirely when the user has turned off the
                // refresh control.
                setViewVisibility(
                    R.id.ly_progress,
                    if (SettingsManager.isHideRefresh()) View.GONE else View.VISIBLE
                )
                // With no time zone name, the four clock views keep the device's default zone.
                // With one, each is told to display that zone.
                val timeZoneId = locationModel.timeZone?.name
                if (timeZoneId != null) {
                    setString(R.id.tc_week, "setTimeZone", timeZoneId)
                    setString(R.id.tv_hour, "setTimeZone", timeZoneId)
                    setString(R.id.tc_munite, "setTimeZone", timeZoneId)
                    setString(R.id.tc_time_ap, "setTimeZone", timeZoneId)
                }

                // The location name is set first and may be replaced just below.
                setTextViewText(
                    R.id.tv_city_sense,
                    locationModel.locationName
                )
                // A key containing "##" carries the display name after the separator.
                runCatching {
                    // For a key such as "123##Paris" the label becomes "Paris". Only the part
                    // after the first "##" is used, so "a##b##c" shows "b".
                    val cityId = locationModel.key
                    if (cityId.contains("##")) {
                        setTextViewText(
                            R.id.tv_city_sense,
                            cityId.split("##")[1]
                        )
                    }
                }.onFailure { it.printStackTrace() }
                // Setting 0 gives day-first dates (31/12), anything else month-first (12/31). Both
                // the 12-hour and 24-hour formats get the same pattern, so the system clock mode
                // does not change the date line.
                if (SettingsManager.getDateFormat() == 0) {
                    setCharSequence(R.id.tc_week, "setFormat12Hour", "dd/MM   EE")
                    setCharSequence(R.id.tc_week, "setFormat24Hour", "dd/MM   EE")
                } else {
                    setCharSequence(R.id.tc_week, "setFormat12Hour", "MM/dd   EE")
                    setCharSequence(R.id.tc_week, "setFormat24Hour", "MM/dd   EE")
                }
                // In 12-hour mode the hour uses "hh" and the AM/PM view shows "aa". Otherwise the
                // hour uses "kk" and the AM/PM view gets an empty format, which leaves it blank.
                if (DateFormatUtils.use12HourClock()) {
                    setCharSequence(R.id.tv_hour, "setFormat12Hour", "hh")
                    setCharSequence(R.id.tv_hour, "setFormat24Hour", "hh")
                    setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa")
                    setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa")
                } else {
                    setCharSequence(R.id.tv_hour, "setFormat12Hour", "kk")
                    setCharSequence(R.id.tv_hour, "setFormat24Hour", "kk")
                    setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "")
                    setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "")
                }
                // Tapping the clock area launches whatever ActivityIntents.getClockIntent returns,
                // using request code 0.
                setOnClickPendingIntent(
                    R.id.widget_time,
                    PendingIntent.getActivity(context, 0, ActivityIntents.getClockIntent(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                )
                // The first forecast entry is treated as today. When the list is empty, the
                // min/max text keeps whatever the layout or an earlier update left there.
                if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                    val dailyData: DailyForecastItemBean = dailyDataResouce.dailyForecasts[0]
                    // Unit 0 means Celsius, anything else Fahrenheit. The minimum is printed
                    // before the maximum.
                    if (SettingsManager.getTempUnit() == 0) {
                        setTextViewText(
                            R.id.tv_temp_max_min_sense,
                            String.format(
                                Locale.getDefault(),
                                "%d° / %d °",
                                dailyData.getTempMinC(),
                                dailyData.getTempMaxC()
                            )
                        )
                    } else {
                        setTextViewText(
                            R.id.tv_temp_max_min_sense,
                            String.format(
                                Locale.getDefault(),
                                "%d° / %d °",
                                dailyData.getTempMinF(),
                                dailyData.getTempMaxF()
                            )
                        )
                    }
                }
                // The icon depends on both the condition id and whether it is daytime, so the same
                // condition can map to different day and night images.
                setImageViewResource(
                    R.id.img_weather_icon_sense,
                    WeatherIconMapper.getIconRes(current.iconId, current.isDayTime)
                )

                setTextViewText(
                    R.id.widget_sense_tem_value,
                    current.weatherDesc
                )

                // Current temperature is rounded half up, for example 21.5 to 22, using the same
                // unit switch as the min/max line.
                if (SettingsManager.getTempUnit() == 0) {
                    setTextViewText(
                        R.id.tv_temp_value_sense,
                        current.tempC.roundToInt().toString() + "°"
                    )

                } else {

                    setTextViewText(
                        R.id.tv_temp_value_sense,
                        current.tempF.roundToInt().toString() + "°"
                    )
                }

                // Tapping anywhere else on the widget opens the main activity with the
                // "HANDLER_ACTION_WIDGET" tag.
                setOnClickPendingIntent(
                    R.id.view_widget_root_sense,
                    MainActivity.createPendingIntent(
                        context, "HANDLER_ACTION_WIDGET"
                    )
                )
                // this is the RemoteViews being built, so the refresh click is attached before the
                // views are pushed.
                bindRefreshClick(context, this, widgetId)
            }
            appWidgetManager.updateAppWidget(widgetId, views)
        }

        fun updateWidget(
            context: Context,
            resource: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            widgetId: Int,
        ) {
            // Draws only if widgetId is currently registered to this provider. Otherwise the call
            // does nothing, so a stale or foreign id never receives this layout.
            val ids = AppWidgetUtils.getWidgetIds(
                context, ZYClockSenseWidget::class.java, AppWidgetManager.getInstance(context)
            )
            var appWidgetId: Int? = null
            for (id in ids) {
                if (id == widgetId) {
                    appWidgetId = id
                    break
                }
            }

            if (appWidgetId != null) {
                updateWidgetViews(
                    context = context,
                    widgetId = appWidgetId,
                    current = resource,
                    dailyDataResouce = dailyDataResouce,
                    locationModel = locationModel
                )
            }
        }

        fun updateAllWidgets(
            context: Context,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {

            // Refreshes every instance of this provider whose per-widget value is null; widgets
            // that have a stored value are left untouched here.
            val ids = AppWidgetUtils.getWidgetIds(
                context, ZYClockSenseWidget::class.java, AppWidgetManager.getInstance(context)
            )
            ids.filter { id ->
                SettingsManager.getWelcomeValue(id) == null
            }.forEach {
                updateWidgetViews(
                    context = context,
                    widgetId = it,
                    current = current,
                    dailyDataResouce = dailyDataResouce,
                    locationModel = locationModel
                )
            }


        }

        /**
         * partiallyUpdateAppWidget merges only these two visibility changes into the current
         * views, so text, icons and click handlers stay as they are.
         */
        fun showRefreshButton(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_sense)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        /**
         * Mirror image of showRefreshButton. It is called before the update request, and the
         * delayed task in onReceive undoes it.
         */
        fun showProgress(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_weather_sense)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }
    }
}
