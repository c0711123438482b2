/*
 * Renders a weather home-screen widget and manages its refresh cycle. The framework callbacks
 * onUpdate, onDeleted and onReceive request or cancel background work through RemoteUpdateManager.
 * The companion functions turn current, hourly, daily and location data into a full RemoteViews
 * and push it with AppWidgetManager. A per-widget value read by SettingsManager.getWelcomeValue is
 * shared state: onDeleted clears it and cancels work keyed by it, and updateUnboundWidgets renders
 * only widgets where it is null. A refresh tap sends a broadcast to onReceive, which shows the
 * spinner, schedules its removal and requests a location update.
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
import app.core.DateFormatUtils

import app.config.AppWidgetUtils
import app.notification.LocalizedFormat
import app.notification.WidgetManagerUtil
import helpers.DelayedTask
import formatting.TemperatureFormatter

import java.util.Arrays
import java.util.Locale

import androidx.core.util.SizeFCompat

import live.weather.vitality.local.channel.forecast.R

/**
 * Material weather widget provider.
 *
 * Shows current temperature, 4-frame hourly forecast (every 3rd hour), and a
 * 4-day daily summary. Supports a manual refresh button that first switches to
 * a progress spinner, then restores the button after 2 seconds.
 */
class AppWidgetProvider12 : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * Runs once per removed widget id, and each id is handled on its own, so deleting several
     * widgets at once cleans up each of them.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (widgetId in appWidgetIds) {
            val sm = SettingsManager
            // The value must be read before the next line clears it. If the two lines were
            // swapped, null would always be passed on and the pending work would never be
            // cancelled.
            val id = sm.getWelcomeValue(widgetId)
            sm.setWelcomeValue(widgetId, null)
            if (id != null) {
                // Only a non-null stored value names work to cancel, so widgets that never had one
                // skip this step.
                RemoteUpdateManager.cancelStaleWidgetWork(id)
            }
        }
    }

    /**
     * For every id the framework passes, a bare layout is pushed first so the widget is not blank.
     * Background work is then asked to fetch and render the real data.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (widgetId in appWidgetIds) {
            // Only one fixed size in dp is given, so the factory below yields the same layout
            // whatever size the host reports.
            val size = SizeFCompat(270f, 280f)
            appWidgetManager.updateAppWidget(widgetId, listOf(size)) {
                RemoteViews(context.packageName, R.layout.layout_widget_material_12)
            }
            // TYPE_BOTH is requested here, while a manual refresh asks only for TYPE_LOCATION.
            RemoteUpdateManager.updateWidget(
                WidgetUpdateWork.TYPE_BOTH,
                widgetId,
            )
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Intents without an action return before super.onReceive, so the base class never sees
        // them.
        if (intent?.action == null) return

        when (intent.action) {
            ACTION_REFRESH -> {
                // A missing extra yields -1, and AppWidgetManager.INVALID_APPWIDGET_ID is 0, so
                // the check below drops both cases. Only real ids start a refresh.
                val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (widgetId > 0) {
                    showProgress(context, widgetId)
                    // The restore depends on time, not on the update finishing. After 2000 ms the
                    // button comes back whether or not the new data has arrived.
                    DelayedTask.runDelayed(
                        { showRefreshButton(context, widgetId) },
                        2000L,
                        null,
                    )
                    // The update is requested after the spinner is shown, so the user sees
                    // feedback before the work is queued.
                    RemoteUpdateManager.updateWidget(
                        WidgetUpdateWork.TYPE_LOCATION,
                        widgetId,
                    )
                }
            }
        }
        // Passing every broadcast on lets AppWidgetProvider dispatch the standard widget actions
        // to onUpdate, onDeleted and onEnabled. The refresh action is handled above and then also
        // reaches the base class.
        super.onReceive(context, intent)
    }

    companion object {

        /**
         * Action constant for the manual refresh button. Receivers and
         * click intents use this to identify refresh requests.
         */
        const val ACTION_REFRESH: String =
            "live.weather.vitality.studio.forecast.widget.newwidget.AppWidgetProvider12.REFRSH"

        /**
         * Attaches the refresh click handler to the widget's button.
         */
        fun setRefreshClickIntent(context: Context, views: RemoteViews, widgetId: Int) {
            // The action and widget id extra set here are what onReceive reads back, so both sides
            // must use ACTION_REFRESH.
            val intent = Intent(context, AppWidgetProvider12::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .setAction(ACTION_REFRESH)
            // Using the widget id as the request code gives every widget its own PendingIntent.
            // PendingIntents are matched on the intent without its extras. With one shared request
            // code, FLAG_UPDATE_CURRENT would overwrite the extra, and every widget's button would
            // refresh whichever widget was set up last.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                widgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
            )
            // This must be called for every full RemoteViews that is pushed, because
            // updateAppWidget replaces the previous views together with their click handlers.
            views.setOnClickPendingIntent(R.id.btn_refresh, pendingIntent)
        }

        /**
         * Populates all weather data views on the widget.
         *
         * @param context Application context.
         * @param widgetId The bound widget instance ID.
         * @param current Current conditions snapshot.
         * @param hourlyItems Hourly forecast items.
         * @param dailyDataResouce Daily forecast container.
         * @param locationModel Current location with timezone.
         */
        fun updateWidgetViews(
            context: Context,
            widgetId: Int,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            // A new RemoteViews is built from the layout. Once it replaces the widget at the end,
            // any view this function does not set keeps the layout's own content.
            val views = RemoteViews(context.packageName, R.layout.layout_widget_material_12)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // This zone is used for the weekday names below. The hourly labels read the same zone
            // directly.
            val timeZone = locationModel.timeZone?.timeZone

            // --- Location name ---
            views.setTextViewText(R.id.city, locationModel.locationName)
            // When the key contains "##", the text after it replaces locationName. For example, a
            // key "abc##Paris" shows "Paris", and "a##b##c" shows "b", the text between the first
            // and second separator.
            try {
                if (locationModel.key.contains("##")) {
                    views.setTextViewText(R.id.city, locationModel.key.split("##")[1])
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }

            // --- Current conditions ---
            views.setImageViewResource(
                R.id.iv_res_drawable,
                WeatherIconMapper.getIconRes(current.iconId, current.isDayTime),
            )
            views.setTextViewText(R.id.des, current.weatherDesc)
            // A unit setting of 0 selects the Celsius fields, and any other value selects
            // Fahrenheit. The same test is repeated for every temperature below.
            if (SettingsManager.getTempUnit() == 0) {
                views.setTextViewText(R.id.temp, TemperatureFormatter.format(current.tempC) + "°")
            } else {
                views.setTextViewText(R.id.temp, TemperatureFormatter.format(current.tempF) + "°")
            }

            // --- Hourly forecast (every 3rd hour, 4 frames) ---
            if (hourlyItems.size >= 10) {
                // Keeps the items at indices 0, 3, 6, 9 and so on. Exactly 10 hourly items give 4
                // frames, from indices 0, 3, 6 and 9. With fewer than 10 items the whole hourly
                // block is skipped, and those slots keep the layout's content.
                val sampled = hourlyItems
                    .mapIndexedNotNull { index, item -> if (index % 3 == 0) item else null }
                // Caps the samples at 6. The slots below read frames[0] to frames[3], which the
                // size check above guarantees to exist.
                val frames = sampled.subList(0, minOf(6, sampled.size))

                // Clears any child views added to this container before the fixed slots are
                // filled.
                views.removeAllViews(R.id.notification_linear)

                // With the 12-hour setting a label reads like 3:00 PM, otherwise like 15:00. Every
                // label passes the location's time zone to formatWithPattern.
                val timeFormat = if (DateFormatUtils.use12HourClock()) "h:mm a" else "HH:mm"

                // Hour icons
                views.setImageViewResource(R.id.iv_hour_four_one, WeatherIconMapper.getIconRes(frames[0].weatherIcon, frames[0].isDaylight))
                views.setImageViewResource(R.id.iv_hour_four_two, WeatherIconMapper.getIconRes(frames[1].weatherIcon, frames[1].isDaylight))
                views.setImageViewResource(R.id.iv_hour_four_three, WeatherIconMapper.getIconRes(frames[2].weatherIcon, frames[2].isDaylight))
                views.setImageViewResource(R.id.iv_hour_four_four, WeatherIconMapper.getIconRes(frames[3].weatherIcon, frames[3].isDaylight))

                // Hour temps
                val sm = SettingsManager
                // Each slot reads the unit setting again. The four checks are identical, so
                // changing the rule means changing all four.
                if (sm.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_temp_hour_four_one, TemperatureFormatter.format(frames[0].tempC) + "°")
                } else {
                    views.setTextViewText(R.id.tv_temp_hour_four_one, TemperatureFormatter.format(frames[0].tempF) + "°")
                }
                if (sm.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_temp_hour_four_two, TemperatureFormatter.format(frames[1].tempC) + "°")
                } else {
                    views.setTextViewText(R.id.tv_temp_hour_four_two, TemperatureFormatter.format(frames[1].tempF) + "°")
                }
                if (sm.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_temp_hour_four_three, TemperatureFormatter.format(frames[2].tempC) + "°")
                } else {
                    views.setTextViewText(R.id.tv_temp_hour_four_three, TemperatureFormatter.format(frames[2].tempF) + "°")
                }
                if (sm.getTempUnit() == 0) {
                    views.setTextViewText(R.id.tv_temp_hour_four_four, TemperatureFormatter.format(frames[3].tempC) + "°")
                } else {
                    views.setTextViewText(R.id.tv_temp_hour_four_four, TemperatureFormatter.format(frames[3].tempF) + "°")
                }

                // Hour labels
                views.setTextViewText(R.id.tv_hour_hour_four_one, DateFormatUtils.formatWithPattern(frames[0].epochDateMillies, timeFormat, locationModel.timeZone?.timeZone))
                views.setTextViewText(R.id.tv_hour_hour_four_two, DateFormatUtils.formatWithPattern(frames[1].epochDateMillies, timeFormat, locationModel.timeZone?.timeZone))
                views.setTextViewText(R.id.tv_hour_hour_four_three, DateFormatUtils.formatWithPattern(frames[2].epochDateMillies, timeFormat, locationModel.timeZone?.timeZone))
                views.setTextViewText(R.id.tv_hour_hour_four_four, DateFormatUtils.formatWithPattern(frames[3].epochDateMillies, timeFormat, locationModel.timeZone?.timeZone))
            }

            // --- Daily forecast summary ---
            if (dailyDataResouce.dailyForecasts.size >= 4) {
                // The day rows read dailyForecasts[0] to [3], so at least 4 days are required
                // here.
                val today = dailyDataResouce.dailyForecasts[0]

                // The header max and min come from dailyForecasts[0], the same day that appears
                // again in the first day row.
                val sm = SettingsManager
                if (sm.getTempUnit() == 0) {
                    val maxAStr = "%d°"
                    // The max value, this RemoteViews and the max_min_max id go to
                    // LocalizedFormat.setLocalizedText. Its result then becomes the format string for the
                    // min value, and that text is set on max_min_min.
                    views.setTextViewText(R.id.max_min_min, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), maxAStr, Arrays.copyOf(arrayOf<Any>(today.getTempMaxC()), 1), views, R.id.max_min_max), "%d°", *Arrays.copyOf(arrayOf<Any>(today.getTempMinC()), 1)))
                } else {
                    val fmtStr = "%d°"
                    views.setTextViewText(R.id.max_min_min, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), fmtStr, Arrays.copyOf(arrayOf<Any>(today.getTempMaxF()), 1), views, R.id.max_min_max), "%d°", *Arrays.copyOf(arrayOf<Any>(today.getTempMinF()), 1)))
                }

                // Day names
                views.setTextViewText(R.id.tv_day_week, DateFormatUtils.fullWeekdayName(dailyDataResouce.dailyForecasts[0].getEpochDateMillis(), timeZone))
                // The weekday names for rows 1 to 4 come from dailyForecasts[0] to [3], in the
                // location's time zone. Row 1 repeats the day used for the header.
                views.setTextViewText(R.id.tv_day_week_2, DateFormatUtils.fullWeekdayName(dailyDataResouce.dailyForecasts[1].getEpochDateMillis(), timeZone))
                views.setTextViewText(R.id.tv_day_week_3, DateFormatUtils.fullWeekdayName(dailyDataResouce.dailyForecasts[2].getEpochDateMillis(), timeZone))
                views.setTextViewText(R.id.tv_day_week_4, DateFormatUtils.fullWeekdayName(dailyDataResouce.dailyForecasts[3].getEpochDateMillis(), timeZone))

                // Day icons
                views.setImageViewResource(R.id.iv_day_icon, WeatherIconMapper.getIconRes(dailyDataResouce.dailyForecasts[0].getDayIcon(), true))
                // The day icons always pass true for daytime, unlike the current-conditions icon,
                // which uses current.isDayTime.
                views.setImageViewResource(R.id.iv_day_icon_2, WeatherIconMapper.getIconRes(dailyDataResouce.dailyForecasts[1].getDayIcon(), true))
                views.setImageViewResource(R.id.iv_day_icon_3, WeatherIconMapper.getIconRes(dailyDataResouce.dailyForecasts[2].getDayIcon(), true))
                views.setImageViewResource(R.id.iv_day_icon_4, WeatherIconMapper.getIconRes(dailyDataResouce.dailyForecasts[3].getDayIcon(), true))

                // Day temps
                if (sm.getTempUnit() == 0) {
                    // Each day row sets its max view through LocalizedFormat.setLocalizedText and
                    // its min view from the returned format, the same pattern as the header. The
                    // rows differ only in their index and view ids.
                    val maxBStr = "%d°"
                    views.setTextViewText(R.id.tv_day_temp_min, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), maxBStr, Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[0].getTempMaxC()), 1), views, R.id.tv_day_temp_max), "%d°", *Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[0].getTempMinC()), 1)))
                } else {
                    val fmtStr = "%d°"
                    views.setTextViewText(R.id.tv_day_temp_min, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), fmtStr, Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[0].getTempMaxF()), 1), views, R.id.tv_day_temp_max), "%d°", *Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[0].getTempMinF()), 1)))
                }
                if (sm.getTempUnit() == 0) {
                    val maxCStr = "%d°"
                    views.setTextViewText(R.id.tv_day_temp_min_2, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), maxCStr, Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[1].getTempMaxC()), 1), views, R.id.tv_day_temp_max_2), "%d°", *Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[1].getTempMinC()), 1)))
                } else {
                    val fmtStr = "%d°"
                    views.setTextViewText(R.id.tv_day_temp_min_2, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), fmtStr, Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[1].getTempMaxF()), 1), views, R.id.tv_day_temp_max_2), "%d°", *Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[1].getTempMinF()), 1)))
                }
                if (sm.getTempUnit() == 0) {
                    val maxDStr = "%d°"
                    views.setTextViewText(R.id.tv_day_temp_min_3, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), maxDStr, Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[2].getTempMaxC()), 1), views, R.id.tv_day_temp_max_3), "%d°", *Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[2].getTempMinC()), 1)))
                } else {
                    val fmtStr = "%d°"
                    views.setTextViewText(R.id.tv_day_temp_min_3, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), fmtStr, Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[2].getTempMaxF()), 1), views, R.id.tv_day_temp_max_3), "%d°", *Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[2].getTempMinF()), 1)))
                }
                if (sm.getTempUnit() == 0) {
                    val maxEStr = "%d°"
                    views.setTextViewText(R.id.tv_day_temp_min_4, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), maxEStr, Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[3].getTempMaxC()), 1), views, R.id.tv_day_temp_max_4), "%d°", *Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[3].getTempMinC()), 1)))
                } else {
                    val fmtStr = "%d°"
                    views.setTextViewText(R.id.tv_day_temp_min_4, String.format(LocalizedFormat.setLocalizedText(Locale.getDefault(), fmtStr, Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[3].getTempMaxF()), 1), views, R.id.tv_day_temp_max_4), "%d°", *Arrays.copyOf(arrayOf<Any>(dailyDataResouce.dailyForecasts[3].getTempMinF()), 1)))
                }
            }

            // --- Click and refresh handlers ---
            views.setOnClickPendingIntent(R.id.view_root, MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET"))
            setRefreshClickIntent(context, views, widgetId)

            // This is a full update that replaces the whole widget, unlike the partial updates in
            // showProgress and showRefreshButton.
            appWidgetManager.updateAppWidget(widgetId, views)
        }

        /**
         * Updates the widget with [current] only if the widget ID
         * matches one currently bound to the widget class.
         */
        fun updateWidgetIfBound(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            widgetId: Int,
        ) {
            // Gets the ids of every placed instance of this provider from AppWidgetUtils. The
            // manager passed to it comes from WidgetManagerUtil.
            val widgetIds = AppWidgetUtils.getWidgetIds(
                context,
                AppWidgetProvider12::class.java,
                WidgetManagerUtil.getWidgetManager(
                    dailyDataResouce,
                    "dailyDataResouce",
                    locationModel,
                    "locationModel",
                    context,
                ),
            )
            // A widget id that is no longer placed gives null, and then nothing is rendered, so no
            // data is pushed to a removed widget.
            val matchedId = widgetIds.firstOrNull { it == widgetId }
            // Unlike updateUnboundWidgets, this does not check the stored per-widget value. It
            // only requires the id to be placed.
            if (matchedId != null) {
                updateWidgetViews(context, matchedId, current, hourlyItems, dailyDataResouce, locationModel)
            }
        }

        /**
         * Replaces the refresh button with a progress spinner.
         */
        fun showProgress(context: Context, widgetId: Int) {
            // A fresh RemoteViews holding only these two visibility changes. partiallyUpdateAppWidget
            // merges them into the widget's current views.
            val views = RemoteViews(context.packageName, R.layout.layout_widget_material_12)
            // The spinner is shown and the button hidden together, so only one of them is visible
            // at a time.
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            // The partial update leaves the weather data already on the widget untouched.
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        /**
         * Restores the refresh button and hides the progress spinner.
         */
        fun showRefreshButton(context: Context, widgetId: Int) {
            // This is called by the delayed task scheduled in onReceive, 2000 ms after
            // showProgress.
            val views = RemoteViews(context.packageName, R.layout.layout_widget_material_12)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        /**
         * Updates only unbound widgets (no location stored for the widget) with
         * the given weather data.
         */
        fun updateUnboundWidgets(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
        ) {
            // Same lookup as in updateWidgetIfBound: every placed instance of this provider.
            val widgetIds = AppWidgetUtils.getWidgetIds(
                context,
                AppWidgetProvider12::class.java,
                WidgetManagerUtil.getWidgetManager(
                    dailyDataResouce,
                    "dailyDataResouce",
                    locationModel,
                    "locationModel",
                    context,
                ),
            )
            // The first pass collects widgets that have no stored value. If none match, nothing is
            // rendered.
            val unboundIds = mutableListOf<Int>()
            for (id in widgetIds) {
                if (SettingsManager.getWelcomeValue(id) == null) {
                    unboundIds.add(id)
                }
            }
            // The second pass renders each collected widget with the same data, so every unbound
            // widget shows this one location.
            val iterator = unboundIds.iterator()
            while (iterator.hasNext()) {
                val id = iterator.next()
                updateWidgetViews(context, id, current, hourlyItems, dailyDataResouce, locationModel)
            }
        }
    }
}
