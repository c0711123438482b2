/*
 * Drives a home-screen weather widget from a fixed 270×110 layout, binding city, current
 * conditions, four hourly slots and a daily high/low into RemoteViews. The system calls onUpdate
 * to place the empty layout and request background work. Outside callers then pass fetched models
 * to updateSingleWidget or updateWidgetsWithoutData, which both funnel into bindWeatherViews for a
 * full redraw. A refresh tap comes back through onReceive, which swaps in a progress bar, queues a
 * location update and swaps the button back after two seconds. SettingsManager's per-widget
 * welcome value decides which widgets the bulk update skips, and it is cleared on deletion.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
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

import java.util.Locale

import helpers.postQuietlyDelayed

import kotlin.math.roundToInt

import live.weather.vitality.local.channel.forecast.R

import androidx.core.util.SizeFCompat

class AppWidgetProvider11 : AppWidgetProvider() {

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    /**
     * For each removed widget, reads its stored welcome value and then clears it, so a reused id
     * starts with no value. Any non-null value is handed to RemoteUpdateManager to cancel work
     * keyed by it.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (i in appWidgetIds) {
            val welcomeValue = SettingsManager.getWelcomeValue(i)
            SettingsManager.setWelcomeValue(i, null)
            if (welcomeValue != null) {
                RemoteUpdateManager.cancelStaleWidgetWork(welcomeValue)
            }
        }
    }

    /**
     * A null intent or null action returns early without reaching super, so nothing is dispatched
     * for it.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent == null || intent.action == null) {
            return
        }
        when (intent.action) {
            ACTION_REFRESH -> {
                // The id defaults to -1 when missing, and only positive ids go on. A broadcast
                // without the extra is therefore ignored here but still passed to super.
                val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (widgetId > 0) {
                    // The progress bar and refresh button are toggled with partial updates, so the
                    // bound weather content stays in place. The delayed runnable restores the
                    // button after 2000 ms whether or not the update has finished.
                    showProgressBar(context, widgetId)
                    // Restore the refresh button after two seconds
                    val restoreRefreshButton = Runnable { showRefreshButton(context, widgetId) }
                    restoreRefreshButton.postQuietlyDelayed(2000L)
                    RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_LOCATION, widgetId)
                }
            }
        }
        // Runs for every action, including ACTION_REFRESH. AppWidgetProvider's own dispatch turns
        // the standard widget broadcasts into onUpdate and onDeleted calls.
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (widgetId in appWidgetIds) {
            // The androidx helper builds RemoteViews for the single 270×110 dp size from the
            // lambda. Each widget first shows the bare layout, then TYPE_BOTH work is requested to
            // fill it.
            appWidgetManager.updateAppWidget(
                widgetId,
                listOf(SizeFCompat(270F, 110F))
            ) { RemoteViews(context.packageName, R.layout.layout_widget_material_11) }
            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, widgetId)
        }
    }

    companion object {

        /**
         * Compared only by string equality in onReceive against intents built in bindRefreshClick,
         * so both sides must use this constant.
         */
        const val ACTION_REFRESH = "live.weather.vitality.studio.forecast.widget.newwidget.AppWidgetProvider11.REFRSH"

        /**
         * Builds a fresh RemoteViews and finishes with a full updateAppWidget, which replaces
         * everything the widget showed before. Because of that, both click handlers are bound
         * again on every call.
         */
        fun bindWeatherViews(
            context: Context,
            widgetId: Int,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val views = RemoteViews(
                context.packageName,
                R.layout.layout_widget_material_11
            )
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // 城市名
            views.setTextViewText(R.id.city, locationModel.locationName)
            try {
                // When the key holds "##", the text after the first separator replaces
                // locationName, so a key "x##Paris" shows "Paris". A key without the separator
                // keeps locationName.
                if (locationModel.key.contains("##")) {
                    views.setTextViewText(
                        R.id.city,
                        locationModel.key.split("##")[1]
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            try {
                if (locationModel.key.contains("##")) {
                    views.setTextViewText(
                        R.id.city,
                        locationModel.key.split("##")[1]
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            views.setImageViewResource(
                R.id.iv_res_drawable,
                WeatherIconMapper.getIconRes(current.iconId, current.isDayTime)
            )
            views.setTextViewText(R.id.des, current.weatherDesc)
            // A unit setting of 0 selects Celsius fields and any other value selects Fahrenheit.
            // roundToInt rounds half up, so 21.5 shows as "22°".
            if (SettingsManager.getTempUnit() == 0) {
                views.setTextViewText(R.id.temp, current.tempC.roundToInt().toString() + "°")
            } else {
                views.setTextViewText(R.id.temp, current.tempF.roundToInt().toString() + "°")
            }
            // With fewer than 10 hourly items, the hourly icons, temperatures and times are left
            // exactly as the layout defines them.
            if (hourlyItems.size >= 10) {
                // Every third hourly entry, at most six of them
                var hourlyForecast: MutableList<HourListBean?> = ArrayList()
                var index = 0
                for (hour: HourListBean in hourlyItems) {
                    val i2 = index + 1
                    if (index % 3 == 0) {
                        hourlyForecast.add(hour)
                    }
                    index = i2
                }
                hourlyForecast = hourlyForecast.subList(0, Math.min(6, hourlyForecast.size))
                // Clears any child views added to that container in this RemoteViews before the
                // fixed slots are set.
                views.removeAllViews(R.id.notification_linear)
                // Chooses a pattern from the device clock setting, so 14:05 renders as "2:05 PM"
                // or "14:05".
                val pattern =
                    if (DateFormatUtils.use12HourClock()) "h:mm a" else "HH:mm"
                // Only the first four selected entries are bound. The nullable list type is cast
                // back to HourListBean at each use.
                views.setImageViewResource(
                    R.id.iv_hour_four_one, WeatherIconMapper.getIconRes(
                        (hourlyForecast[0] as HourListBean).weatherIcon,
                        (hourlyForecast[0] as HourListBean).isDaylight
                    )
                )
                views.setImageViewResource(
                    R.id.iv_hour_four_two, WeatherIconMapper.getIconRes(
                        (hourlyForecast[1] as HourListBean).weatherIcon,
                        (hourlyForecast[1] as HourListBean).isDaylight
                    )
                )
                views.setImageViewResource(
                    R.id.iv_hour_four_three, WeatherIconMapper.getIconRes(
                        (hourlyForecast[2] as HourListBean).weatherIcon,
                        (hourlyForecast[2] as HourListBean).isDaylight
                    )
                )
                views.setImageViewResource(
                    R.id.iv_hour_four_four, WeatherIconMapper.getIconRes(
                        (hourlyForecast[3] as HourListBean).weatherIcon,
                        (hourlyForecast[3] as HourListBean).isDaylight
                    )
                )
                if (SettingsManager.getTempUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_one,
                        (hourlyForecast[0] as HourListBean).tempC.roundToInt().toString() + "°"
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_one,
                        (hourlyForecast[0] as HourListBean).tempF.roundToInt().toString() + "°"
                    )
                }
                if (SettingsManager.getTempUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_two,
                        (hourlyForecast[1] as HourListBean).tempC.roundToInt().toString() + "°"
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_two,
                        (hourlyForecast[1] as HourListBean).tempF.roundToInt().toString() + "°"
                    )
                }
                if (SettingsManager.getTempUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_three,
                        (hourlyForecast[2] as HourListBean).tempC.roundToInt().toString() + "°"
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_three,
                        (hourlyForecast[2] as HourListBean).tempF.roundToInt().toString() + "°"
                    )
                }
                if (SettingsManager.getTempUnit() == 0) {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_four,
                        (hourlyForecast[3] as HourListBean).tempC.roundToInt().toString() + "°"
                    )
                } else {
                    views.setTextViewText(
                        R.id.tv_temp_hour_four_four,
                        (hourlyForecast[3] as HourListBean).tempF.roundToInt().toString() + "°"
                    )
                }
                // Times are formatted in the location's time zone when one is present. Otherwise a
                // null zone is passed to formatWithPattern.
                views.setTextViewText(
                    R.id.tv_hour_hour_four_one,
                    DateFormatUtils.formatWithPattern(
                        (hourlyForecast[0] as HourListBean).epochDateMillies,
                        pattern,
                        locationModel.timeZone?.timeZone
                    )
                )
                views.setTextViewText(
                    R.id.tv_hour_hour_four_two,
                    DateFormatUtils.formatWithPattern(
                        (hourlyForecast[1] as HourListBean).epochDateMillies,
                        pattern,
                        locationModel.timeZone?.timeZone
                    )
                )
                views.setTextViewText(
                    R.id.tv_hour_hour_four_three,
                    DateFormatUtils.formatWithPattern(
                        (hourlyForecast[2] as HourListBean).epochDateMillies,
                        pattern,
                        locationModel.timeZone?.timeZone
                    )
                )
                views.setTextViewText(
                    R.id.tv_hour_hour_four_four,
                    DateFormatUtils.formatWithPattern(
                        (hourlyForecast[3] as HourListBean).epochDateMillies,
                        pattern,
                        locationModel.timeZone?.timeZone
                    )
                )
            }
            // Takes the first daily entry for the high/low. The %d format requires the temperature
            // getters to return integer types. An empty list leaves both fields as laid out.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val nextDayForecast = dailyDataResouce.dailyForecasts[0]
                if (SettingsManager.getTempUnit() == 0) {
                    views.setTextViewText(
                        R.id.max_min_max,
                        String.format(Locale.getDefault(), "%d°", nextDayForecast.getTempMaxC())
                    )
                    views.setTextViewText(
                        R.id.max_min_min,
                        String.format(Locale.getDefault(), "%d°", nextDayForecast.getTempMinC())
                    )
                } else {
                    views.setTextViewText(
                        R.id.max_min_max,
                        String.format(Locale.getDefault(), "%d°", nextDayForecast.getTempMaxF())
                    )
                    views.setTextViewText(
                        R.id.max_min_min,
                        String.format(Locale.getDefault(), "%d°", nextDayForecast.getTempMinF())
                    )
                }
            }
            // 点击事件
            views.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )
            bindRefreshClick(context, views, widgetId)
            // 更新
            appWidgetManager.updateAppWidget(widgetId, views)
        }

        /**
         * Binds the given data into every placed instance of this provider that has no stored
         * welcome value. Widgets with a value are skipped, so another code path must update them.
         */
        fun updateWidgetsWithoutData(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, AppWidgetProvider11::class.java))
            val widgets: MutableList<Int> = ArrayList()
            for (widgetId in widgetIds) {
                val previousWidgetId = SettingsManager.getWelcomeValue(widgetId)
                if (previousWidgetId == null) {
                    widgets.add(widgetId)
                }
            }
            // The same model objects are reused for each widget, so every bound widget shows
            // identical data.
            for (i2 in widgets) {
                bindWeatherViews(context, i2, current, hourlyItems, dailyDataResouce, locationModel)
            }
        }

        /**
         * Binds only if the id is still registered for this provider. This avoids pushing views to
         * a widget that was removed after its work was scheduled.
         */
        fun updateSingleWidget(
            context: Context,
            current: TodayParcelable,
            hourlyItems: List<HourListBean>,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            widgetId: Int
        ) {
            val widgetIds = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, AppWidgetProvider11::class.java))
            val i2 = widgetIds.firstOrNull { it == widgetId } ?: return
            bindWeatherViews(context, i2, current, hourlyItems, dailyDataResouce, locationModel)
        }

        /**
         * The partial update merges just these two visibility changes into the existing views. It
         * assumes both ids exist in the layout.
         */
        fun showProgressBar(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.layout_widget_material_11)
            views.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            views.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        /**
         * The inverse of showProgressBar. The 2000 ms runnable posted in onReceive calls it to
         * bring the refresh button back.
         */
        fun showRefreshButton(context: Context, widgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.layout_widget_material_11)
            views.setViewVisibility(R.id.progress_bar, View.GONE)
            views.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, views)
        }

        /**
         * The widget id doubles as the request code, so each widget gets its own PendingIntent
         * instead of sharing one. FLAG_UPDATE_CURRENT rewrites the extras of a matching existing
         * intent. The explicit component sends the broadcast straight back to this provider's
         * onReceive.
         */
        fun bindRefreshClick(context: Context, views: RemoteViews, widgetId: Int) {
            views.setOnClickPendingIntent(
                R.id.btn_refresh,
                PendingIntent.getBroadcast(
                    context,
                    widgetId,
                    Intent(context, AppWidgetProvider11::class.java)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                        .setAction(ACTION_REFRESH),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
        }
    }
}
