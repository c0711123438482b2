/*
 * Drives a 4x2 transparent home-screen widget. Companion functions render a full update:
 * background alpha, clocks in the location's time zone, date and time formats, location, icon,
 * description, temperature and click targets. Other companion functions switch between the
 * progress bar and the refresh button using partial updates. The system callbacks only request
 * work from RemoteUpdateManager: placement updates ask for TYPE_BOTH work, a refresh click asks
 * for TYPE_LOCATION work, and deletion clears each instance's stored welcome value. Rendering
 * happens only through the companion update functions.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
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

import live.weather.vitality.local.channel.forecast.R

import app.settings.SettingsManager
import helpers.DelayedTask
import app.core.DateFormatUtils
import app.core.WeatherIconMapper

import java.util.Locale
import kotlin.math.roundToInt

class ZYWeatherWidget42 : AppWidgetProvider() {
    
    companion object {
        /**
         * onReceive matches this action by exact string equality, so the PendingIntent built below
         * must carry this same constant.
         */
        const val REFRESH_ACTION =
            "live.weather.vitality.studio.forecast.widget.ui.widget.ClassicWeatherWidget42.REFRSH"

        /**
         * Sets the click handler for the refresh button.
         */
        fun bindRefreshButton(context: Context, remoteViews: RemoteViews, appWidgetId: Int) {
            // Using the widget id as the request code gives every instance its own PendingIntent.
            // FLAG_UPDATE_CURRENT refreshes the extras of an existing one, and FLAG_IMMUTABLE
            // stops the receiving side from altering it.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                appWidgetId,
                Intent(context, ZYWeatherWidget42::class.java)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    .setAction(REFRESH_ACTION),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        /**
         * Updates the widget with current weather data.
         */
        fun updateWidget(context: Context, appWidgetId: Int, current: TodayParcelable, locationModel: LocListBean) {
            // Builds a complete new RemoteViews and pushes it with updateAppWidget, which replaces
            // everything shown before. Every view state, click handlers included, must therefore
            // be set again here.
            val layoutResId = R.layout.widget_layout_4x2_transparent
            val packageName = context.packageName
            val remoteViews = RemoteViews(packageName, layoutResId)
            val instance = AppWidgetManager.getInstance(context)

            // When the hide-refresh setting is on, ly_progress is set to GONE; otherwise it is
            // visible.
            val refreshVisibility = if (SettingsManager.isHideRefresh()) View.GONE else View.VISIBLE
            remoteViews.setViewVisibility(R.id.ly_progress, refreshVisibility)

            val alphaValue = ForAppWidgetConfig.createClassicConfig42().loadAlpha(appWidgetId)
            // Alpha is scaled to 0–255 on a black background. toInt truncates, so 0.5 gives 127
            // rather than 128.
            val argbColor = Color.argb((alphaValue * 255).toInt(), 0, 0, 0)
            remoteViews.setInt(R.id.widget_root, "setBackgroundColor", argbColor)

            // When the location has no time zone, null is passed, and the clock views then use the
            // device's default zone.
            val timeZone = locationModel.timeZone
            val timeZoneStr = timeZone?.name
            remoteViews.setString(R.id.tc_date, "setTimeZone", timeZoneStr)
            remoteViews.setString(R.id.tc_time, "setTimeZone", timeZoneStr)
            remoteViews.setString(R.id.tc_time_ap, "setTimeZone", timeZoneStr)

            remoteViews.setTextViewText(R.id.tv_location, locationModel.locationName)
            // The name is set first as a fallback. A key such as "x##Paris" replaces it with
            // "Paris", and a "##" key always has an index 1.
            try {
                if (locationModel.key.contains("##")) {
                    val parts = locationModel.key.split("##")
                    val secondPart = parts.get(1)
                    remoteViews.setTextViewText(R.id.tv_location, secondPart)
                }
            } catch (ignored: Throwable) {
                ignored.printStackTrace()
            }

            // Japanese puts 日 right after the day number. Date-format setting 0 puts the day
            // before the month and any other value puts the month first, for example "Monday, 05
            // March" versus "Monday, March 05". Both the 12-hour and 24-hour format get the same
            // pattern, so the date ignores the system clock mode.
            val locale = Locale.getDefault()
            val japaneseLocale = Locale.JAPANESE
            if (locale.getLanguage() == japaneseLocale.getLanguage()) {
                if (SettingsManager.getDateFormat() == 0) {
                    val dateFormat = "EEEE, dd日MMMM"
                    remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", dateFormat)
                    remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", dateFormat)
                } else {
                    val dateFormat = "EEEE, MMMMdd日"
                    remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", dateFormat)
                    remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", dateFormat)
                }
            } else if (SettingsManager.getDateFormat() == 0) {
                val dateFormat = "EEEE, dd MMMM"
                remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", dateFormat)
                remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", dateFormat)
            } else {
                val dateFormat = "EEEE, MMMM dd"
                remoteViews.setCharSequence(R.id.tc_date, "setFormat12Hour", dateFormat)
                remoteViews.setCharSequence(R.id.tc_date, "setFormat24Hour", dateFormat)
            }

            // When use12HourClock() is true, this branch sets the 12-hour "h:mm" with an am/pm
            // view; the else branch sets "kk:mm" and blanks the am/pm view. Both formats are
            // always set to the same value.
            if (DateFormatUtils.use12HourClock()) {
                val timeFormat = "h:mm"
                remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", timeFormat)
                remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", timeFormat)
                val amPmFormat = "aa"
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", amPmFormat)
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", amPmFormat)
            } else {
                val timeFormat = "kk:mm"
                remoteViews.setCharSequence(R.id.tc_time, "setFormat12Hour", timeFormat)
                remoteViews.setCharSequence(R.id.tc_time, "setFormat24Hour", timeFormat)
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat12Hour", "")
                remoteViews.setCharSequence(R.id.tc_time_ap, "setFormat24Hour", "")
            }

            remoteViews.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.getIconRes(current.iconId, current.isDayTime)
            )
            remoteViews.setTextViewText(R.id.tv_weather_desc, current.weatherDesc)
            // Unit 0 shows rounded Celsius and any other value shows rounded Fahrenheit; for
            // example, 21.5 displays as "22°".
            if (SettingsManager.getTempUnit() == 0) {
                remoteViews.setTextViewText(
                    R.id.tv_temp,
                    current.tempC.roundToInt().toString() + "°"
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.tv_temp,
                    current.tempF.roundToInt().toString() + "°"
                )
            }

            // Tapping anywhere on the root opens MainActivity through its pending intent. The
            // refresh button gets its own target next, in bindRefreshButton.
            val pendingIntent = MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            remoteViews.setOnClickPendingIntent(R.id.widget_root, pendingIntent)

            bindRefreshButton(context, remoteViews, appWidgetId)
            instance.updateAppWidget(appWidgetId, remoteViews)
        }

        fun updateMatchingWidget(
            context: Context,
            resource: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            // Renders only if appWidgetId is among this provider's currently placed instances. For
            // a removed or unknown id, nothing happens.
            val appWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, ZYWeatherWidget42::class.java))
            var matchedId: Int? = null
            for (id in appWidgetIds) {
                if (id == appWidgetId) {
                    matchedId = id
                    break
                }
            }
            matchedId?.let { id ->
                updateWidget(context, id, resource, locationModel)
            }
        }

        /**
         * Updates all widgets that have no stored welcome value.
         */
        fun updateUnboundWidgets(
            context: Context,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            // Only instances with no stored welcome value are rendered with the given location.
            // Instances that have a stored value are left untouched.
            val allWidgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, ZYWeatherWidget42::class.java))
            
            // Keep only widgets without a stored welcome value
            val unboundWidgets = allWidgetIds.filter { widgetId ->
                SettingsManager.getWelcomeValue(widgetId) == null
            }
            
            // Update each unbound widget
            unboundWidgets.forEach { widgetId ->
                updateWidget(context, widgetId, current, locationModel)
            }
        }

        /**
         * Displays the refresh button and hides the progress indicator.
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            // partiallyUpdateAppWidget merges just these two visibility changes into the existing
            // views, so the rendered weather data stays in place.
            val packageName = context.packageName
            val layoutResId = R.layout.widget_layout_4x2_transparent
            val remoteViews = RemoteViews(packageName, layoutResId)
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }

        /**
         * Displays the progress indicator and hides the refresh button.
         */
        private fun showProgressBar(context: Context, appWidgetId: Int) {
            // Also a partial update, so only the progress bar and refresh button visibility
            // change.
            val packageName = context.packageName
            val layoutResId = R.layout.widget_layout_4x2_transparent
            val remoteViews = RemoteViews(packageName, layoutResId)
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, remoteViews)
        }
    }



    /**
     * For each removed id, the stored welcome value is cleared first. Work tied to the old value
     * is then cancelled only when there was one.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            val motionManager = SettingsManager
            val previousMotion = motionManager.getWelcomeValue(appWidgetId)
            motionManager.setWelcomeValue(appWidgetId, null)
            if (previousMotion != null) {
                RemoteUpdateManager.cancelStaleWidgetWork(previousMotion)
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * Handles broadcast events received by the widget.
     * Handles refresh button clicks; every broadcast is then passed to the superclass.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts with no intent or no action are dropped entirely, including the superclass
        // dispatch. All others reach super.onReceive after the refresh check.
        if (intent != null && intent.action != null) {
            val action = intent.action
            if (action == REFRESH_ACTION) {
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                // getIntExtra defaults to -1, so a missing id and any non-positive id are ignored.
                if (appWidgetId > 0) {
                    // The progress bar appears immediately, and the refresh button returns after
                    // 2000 ms whether or not the requested update has finished.
                    showProgressBar(context, appWidgetId)
                    DelayedTask.runDelayed({
                        showRefreshButton(context, appWidgetId)
                    }, 2000L)
                    // A manual refresh requests TYPE_LOCATION work for this one id only.
                    val updateWork = WidgetUpdateWork.TYPE_LOCATION
                    RemoteUpdateManager.updateWidget(updateWork, appWidgetId)
                }
            }
            super.onReceive(context, intent)
        }
    }

    /**
     * Each system update request schedules TYPE_BOTH work for every listed id rather than drawing
     * here.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds) {
            val updateWork = WidgetUpdateWork.TYPE_BOTH
            RemoteUpdateManager.updateWidget(updateWork, appWidgetId)
        }
    }
}
