/*
 * Draws a 4x1 weather home-screen widget from current conditions, a daily forecast and a location,
 * and handles taps on its refresh button. updateWidget builds a complete RemoteViews from
 * SettingsManager values and the given data, then pushes it. updateWidgetById and updateAllWidgets
 * choose which installed ids of this provider get that call. bindRefreshClick wires the refresh
 * button to a broadcast back to this class, which onReceive answers by showing progress, restoring
 * the button after 2000 ms and asking RemoteUpdateManager for a location update. Per-widget values
 * in SettingsManager are keyed by widget id and cleared in onDeleted.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import app.config.AppWidgetUtils
import app.settings.SettingsManager

import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork

import helpers.DelayedTask

import live.weather.vitality.local.channel.forecast.R

import java.util.Locale

import kotlin.math.roundToInt

/**
 * Rendering lives in the companion, so it can be called without a provider instance; the overrides
 * below only react to widget broadcasts delivered to this receiver.
 */
class ZYWeatherWidget41 : AppWidgetProvider() {
    companion object {

        /**
         * bindRefreshClick puts this action on the button's intent and onReceive matches it, so
         * both sides change together through this constant.
         */
        const val REFRESH_ACTION =
            "live.weather.vitality.studio.forecast.widget.ui.widget.ClassicWeatherWidget41.REFRSH"

        fun updateWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {

            // A fresh RemoteViews is sent with updateAppWidget, a full update, so anything this
            // function does not set, click handlers included, reverts to the layout's defaults.
            val remoteViews =
                RemoteViews(context.packageName, R.layout.widget_layout_4x1_transparent)
            val appWidgetManager = AppWidgetManager.getInstance(context)

            // This toggles the whole ly_progress container, while showProgress and
            // showRefreshButton toggle progress_bar and btn_refresh.
            if (SettingsManager.isHideRefresh()) {
                remoteViews.setViewVisibility(R.id.ly_progress, View.GONE)
            } else {
                remoteViews.setViewVisibility(R.id.ly_progress, View.VISIBLE)
            }
            // loadAlpha's fraction is scaled to 0–255 and truncated, e.g. 0.5 gives 127.5, then
            // 127, for a half-transparent black background.
            remoteViews.setInt(
                R.id.widget_root, "setBackgroundColor",
                android.graphics.Color.argb(
                    (ForAppWidgetConfig.createClassicConfig41().loadAlpha(appWidgetId) * 255f).toInt(),
                    0,
                    0,
                    0
                )
            )
            // If the location has no time zone or no zone name, the three clocks keep the device's
            // zone.
            locationModel.timeZone?.name?.apply {
                remoteViews.setString(R.id.tc_date, "setTimeZone", this)
                remoteViews.setString(R.id.tc_time_ap, "setTimeZone", this)
                remoteViews.setString(R.id.tc_time, "setTimeZone", this)
            }
            remoteViews.setTextViewText(
                R.id.tv_location,
                " | " + locationModel.locationName.toString()
            )
            // A key such as "abc##Paris" replaces the name set above with " | Paris"; any
            // exception here leaves that earlier name in place.
            try {
                if (locationModel.key.contains("##")) {
                    remoteViews.setTextViewText(
                        R.id.tv_location,
                        " | " + locationModel.key.split("##").get(1)
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // Setting 0 puts the day first, e.g. "Mon, 05 Feb", and other values give "Mon, Feb
            // 05"; both patterns are set, so the system 12/24 setting cannot change the date.
            if (SettingsManager.getDateFormat() == 0) {
                remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", "EE, dd MMM")
                remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", "EE, dd MMM")
            } else {
                remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", "EE, MMM dd")
                remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", "EE, MMM dd")
            }

            //时间更新

            if (DateFormatUtils.use12HourClock()) {
                // This branch sets 12-hour "h:mm" plus an "aa" marker when use12HourClock() is
                // true, and the else branch sets "kk:mm"; both formats of each clock are set to
                // the same pattern, so the system 12/24 setting cannot change what is shown.
                remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "h:mm")
                remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "h:mm")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "aa")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "aa")
            } else {
                remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", "kk:mm")
                remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", "kk:mm")
                // The empty pattern leaves the AM/PM clock blank in 24-hour mode.
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "")
            }


            // With an empty forecast list the range text keeps the layout's default; otherwise
            // only the first day is used, minimum first, e.g. "12° ~ 20 °".
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {

                val day0Data = dailyDataResouce.dailyForecasts[0]
                // Unit 0 selects the Celsius getters here and again at the current temperature
                // below; each reads the setting separately.
                if (SettingsManager.getTempUnit() == 0) {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_max_min, String.format(
                            Locale.getDefault(),
                            "%d° ~ %d °", day0Data.getTempMinC(), day0Data.getTempMaxC()
                        )
                    )
                } else {
                    remoteViews.setTextViewText(
                        R.id.tv_temp_max_min, String.format(
                            Locale.getDefault(),
                            "%d° ~ %d °", day0Data.getTempMinF(), day0Data.getTempMaxF()
                        )
                    )
                }
            }
            // The icon depends on both the condition id and whether it is daytime.
            remoteViews.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.getIconRes(current.iconId, current.isDayTime)
            )
            remoteViews.setTextViewText(
                R.id.tv_weather_desc,
                current.weatherDesc
            )
            if (SettingsManager.getTempUnit() == 0) {
                // roundToInt rounds half up, so 21.5 shows as "22°" and -2.5 as "-2°"; Math.round
                // treats the feels-like value the same way before it is inserted into the format
                // string.
                remoteViews.setTextViewText(R.id.tv_temp, current.tempC.roundToInt().toString() + "°")
                remoteViews.setTextViewText(
                    R.id.tv_feels_like,
                    context.getString(
                        R.string.string_s_feel_format,
                        "${Math.round(current.realFeelTempC)}"
                    )
                )
            } else {
                remoteViews.setTextViewText(R.id.tv_temp, current.tempF.roundToInt().toString() + "°")
                remoteViews.setTextViewText(
                    R.id.tv_feels_like,
                    context.getString(
                        R.string.string_s_feel_format,
                        "${Math.round(current.realFeelTempF)}"
                    )
                )
            }

            // A tap anywhere on the root opens MainActivity; btn_refresh gets its own handler
            // next, so taps on it go to the refresh broadcast instead.
            remoteViews.setOnClickPendingIntent(
                R.id.widget_root,
                MainActivity.createPendingIntent(
                    context, "HANDLER_ACTION_WIDGET"
                )
            )
            // Click bindings must be added before the full update below, because that update
            // replaces any bindings sent earlier.
            bindRefreshClick(context, remoteViews, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }

        fun bindRefreshClick(
            context: Context,
            remoteViews: RemoteViews,
            appWidgetId: Int,

            ) {
            // The explicit component means only this provider receives the broadcast, and the
            // extra carries which widget was tapped.
            val intent = Intent(context, ZYWeatherWidget41::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .setAction(REFRESH_ACTION)

            // Using the widget id as request code keeps one PendingIntent per widget; with a
            // shared code, equal intents would share one PendingIntent and FLAG_UPDATE_CURRENT
            // would overwrite the id extra, so every button would refresh the last-bound widget.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        fun updateWidgetById(
            context: Context,
            resource: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appwidget: Int

        ) {
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            // Draws only if the requested id is still installed for this provider; a removed or
            // foreign id leaves id null and nothing is drawn.
            var id: Int? = null
            for (i in AppWidgetUtils.getWidgetIds(
                context,
                ZYWeatherWidget41::class.java,
                appWidgetManager
            )) {
                if (i == appwidget) {
                    id = i
                    break
                }
            }

            id?.apply {
                updateWidget(context, this, resource, dailyDataResouce, locationModel)
            }


        }

        fun updateAllWidgets(
            context: Context,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)

            // Only ids whose getWelcomeValue is null are collected; widgets with a stored value
            // are skipped by this function and all others get the same data.
            val widgetList = arrayListOf<Int>()
            for (i in AppWidgetUtils.getWidgetIds(
                context,
                ZYWeatherWidget41::class.java,
                appWidgetManager
            )) {
                val locationId: String? = SettingsManager.getWelcomeValue(i)
                if (locationId == null) {
                    widgetList.add(i)
                }
            }
            for (widget in widgetList) {
                updateWidget(context, widget, current, dailyDataResouce, locationModel)
            }
        }

        /**
         * Applies just these two visibility changes through partiallyUpdateAppWidget, so the rest
         * of the widget keeps its data and click bindings.
         */
        fun showRefreshButton(context: Context, widgetId: Int) {
            // Only these two visibility actions are applied, as the comment above describes.
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x1_transparent)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)

            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        /**
         * Like showRefreshButton, this partial update leaves the other views as they are.
         */
        fun showProgress(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_layout_4x1_transparent)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)

            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }


    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (i in appWidgetIds) {
            // The value is read before it is cleared so it can still be passed to
            // cancelStaleWidgetWork; a null value cancels nothing.
            val locationId = SettingsManager.getWelcomeValue(i)
            SettingsManager.setWelcomeValue(i, null)
            locationId?.let {
                RemoteUpdateManager.cancelStaleWidgetWork(it)
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // No views are built here; each id only gets a TYPE_BOTH request to RemoteUpdateManager.
        appWidgetIds.forEach {
            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, it)
        }
    }





    override fun onReceive(context: Context, intent: Intent?) {
        // A missing action returns before super.onReceive, so the base class sees nothing either.
        if (intent?.action == null) return

        when (intent.action) {
            REFRESH_ACTION -> {
                // A missing extra yields -1, and the check also rejects 0, so only positive ids
                // start a refresh.
                val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (widgetId > 0) {
                    // Progress shows at once and the button returns after 2000 ms whether or not
                    // the requested update has finished.
                    showProgress(context, widgetId)
                    // Bring the refresh button back after a short delay
                    DelayedTask.runDelayed(
                        toastRunnable = { showRefreshButton(context, widgetId) },
                        delayMillis = 2000
                    )
                    RemoteUpdateManager.updateWidget(
                        WidgetUpdateWork.TYPE_LOCATION,
                        widgetId
                    )
                }
            }
        }

        // Calling the base class afterwards lets AppWidgetProvider dispatch standard widget
        // actions to onUpdate and onDeleted; it ignores REFRESH_ACTION.
        super.onReceive(context, intent)
    }

}
