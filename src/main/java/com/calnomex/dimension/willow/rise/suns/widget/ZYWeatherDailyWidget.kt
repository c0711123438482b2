/*
 * Renders a home-screen weather widget that shows today's conditions, today's min/max range and a
 * short daily forecast strip, and it handles the widget's system callbacks. The companion object
 * builds a complete RemoteViews tree from a current-conditions object, a daily forecast and a
 * location, then pushes it with AppWidgetManager. Two entry points choose which widget ids receive
 * that render: one matching id, or every id whose SettingsManager.getWelcomeValue entry is null.
 * The provider callbacks turn system updates and refresh taps into RemoteUpdateManager requests. A
 * tap also flips a progress/idle pair of partial updates on timers.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews

import com.calnomex.dimension.willow.rise.suns.main.MainActivity
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork

import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import app.settings.SettingsManager
import app.notification.WidgetManagerUtil
import app.config.AppWidgetUtils

import helpers.DelayedTask

import live.weather.vitality.local.channel.forecast.R

import java.util.Locale
import java.util.TimeZone

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * The system delivers widget broadcasts to this provider; all rendering goes through the
 * companion, so background code can redraw without a provider instance.
 */
class ZYWeatherDailyWidget : AppWidgetProvider() {

    companion object WidgetRenderer {
        /**
         * onReceive compares the incoming action with this exact string. Refresh PendingIntents
         * that launchers already hold carry the old value, so after a change they stop matching
         * until the next full update rebuilds them.
         */
        const val ACTION_REFRESH =
            "live.weather.vitality.studio.forecast.widget.ui.widget.WeatherDailyWidget.REFRSH"

        @Suppress("DEPRECATION")
        fun setRefreshClickIntent(context: Context, remoteViews: RemoteViews, widgetId: Int) {
            // The explicit component delivers the broadcast only to this provider, and the extra
            // carries the id that onReceive reads back.
            val refreshIntent = Intent(context, ZYWeatherDailyWidget::class.java)
                .setAction(ACTION_REFRESH)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)

            // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent.
            // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE to be set explicitly.
            val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // Using widgetId as the request code keeps one PendingIntent per widget. Intents that
            // differ only in their extras count as equal, so a shared request code would make
            // every widget's button refresh the same id.
            val refreshPendingIntent = PendingIntent.getBroadcast(context, widgetId, refreshIntent, pendingFlags)

            remoteViews.setOnClickPendingIntent(R.id.btn_refresh, refreshPendingIntent)
        }

        // 构建天气信息布局
        @Suppress("DEPRECATION")
        fun populateViews(
            context: Context, widgetId: Int, current: TodayParcelable,
            dailyDataResouce: DayDetailBean, locationModel: LocListBean
        ) {
            // A fresh layout is inflated on every call, and updateAppWidget at the end replaces
            // whatever the widget showed before.
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_weather_daily)

            // This hides the ly_progress container entirely when the user setting asks for it.
            remoteViews.setViewVisibility(R.id.ly_progress, if (SettingsManager.isHideRefresh()) View.GONE else View.VISIBLE)

            // This may be null; the date label logic below falls back to the device zone.
            val timeZone = locationModel.timeZone?.timeZone

            // RemoteViews calls setTimeZone by name on the date view, so that view must expose
            // setTimeZone, setFormat12Hour and setFormat24Hour, as TextClock does.
            locationModel.timeZone?.name?.let { zoneId ->
                remoteViews.setString(R.id.widget_date, "setTimeZone", zoneId)
            }

            // locationName is the default, but a key containing "##" overrides it with the text
            // after the first "##". For example, "x##Oslo" shows "Oslo".
            remoteViews.setTextViewText(R.id.tv_city, locationModel.locationName)
            try {
                if (locationModel.key.contains("##")) {
                    remoteViews.setTextViewText(
                        R.id.tv_city, locationModel.key.split("##")[1]
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            val systemTimeZone = timeZone ?: TimeZone.getDefault()
            // Setting 0 gives day-first order and any other value gives month-first. The same
            // pattern goes to both the 12- and 24-hour formats, so the device clock mode never
            // changes the label.
            if (SettingsManager.getDateFormat() == 0) {
                val dailyFormat = "dd/MM   EE"
                remoteViews.setCharSequence(R.id.widget_date, "setFormat12Hour", dailyFormat)
                remoteViews.setCharSequence(R.id.widget_date, "setFormat24Hour", dailyFormat)
            } else {
                val weeklyFormat = "MM/dd   EE"
                remoteViews.setCharSequence(R.id.widget_date, "setFormat12Hour", weeklyFormat)
                remoteViews.setCharSequence(R.id.widget_date, "setFormat24Hour", weeklyFormat)
            }

            // With an empty forecast list, the grid keeps its inflated contents and
            // tv_temp_max_min is not set.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                // This clears any children declared in the layout, so the grid holds only the
                // items added below.
                remoteViews.removeAllViews(R.id.grid_daily_weather)

                // At most five entries are read. Index 0 feeds the header range, so the grid gets
                // at most four items: seven entries give a header plus four items, and two entries
                // give a header plus one item.
                val forecastCount = min(5, dailyDataResouce.dailyForecasts.size)
                for (index in 0 until forecastCount) {
                    val dailyEntry = dailyDataResouce.dailyForecasts[index]
                    if (index == 0) {
                        // Unit 0 selects Celsius and anything else Fahrenheit, with the minimum
                        // printed first. "%d" needs integer getters, because a floating value
                        // would throw IllegalFormatConversionException.
                        if (SettingsManager.getTempUnit() == 0) {
                            remoteViews.setTextViewText(
                                R.id.tv_temp_max_min, String.format(
                                    Locale.getDefault(), "%d° ~ %d °", dailyEntry.getTempMinC(), dailyEntry.getTempMaxC()
                                )
                            )
                        } else {
                            remoteViews.setTextViewText(
                                R.id.tv_temp_max_min, String.format(
                                    Locale.getDefault(), "%d° ~ %d °", dailyEntry.getTempMinF(), dailyEntry.getTempMaxF()
                                )
                            )
                        }
                    } else {
                        val forecastView =
                            RemoteViews(context.packageName, R.layout.widget_item_daily)
                        // The weekday is derived in the location's zone, so an epoch near midnight
                        // lands on the location's day rather than the device's day.
                        val epochMillis = dailyEntry.getEpochDateMillis()
                        val dateLabel =
                            systemTimeZone?.let { timezone ->
                                DateFormatUtils.shortWeekdayName(epochMillis, timezone)
                            }

                        forecastView.setTextViewText(
                            R.id.tv_week_day,
                            dateLabel
                        )

                        if (SettingsManager.getTempUnit() == 0) {
                            // Locale.ENGLISH keeps item digits ASCII, while the header uses the
                            // device locale.
                            forecastView.setTextViewText(
                                R.id.tv_item_temp, String.format(
                                    Locale.ENGLISH,
                                    "%d°/%d°",
                                    dailyEntry.getTempMinC(),
                                    dailyEntry.getTempMaxC()
                                )
                            )
                        } else {
                            forecastView.setTextViewText(
                                R.id.tv_item_temp, String.format(
                                    Locale.ENGLISH,
                                    "%d°/%d°",
                                    dailyEntry.getTempMinF(),
                                    dailyEntry.getTempMaxF()
                                )
                            )
                        }

                        // Forecast items always use the daytime icon variant.
                        forecastView.setImageViewResource(
                            R.id.img_weather_item_icon, WeatherIconMapper.getIconRes(
                                dailyEntry.getDayIcon(), true
                            )
                        )
                        // Items are appended in loop order, so the grid reads from tomorrow
                        // onward.
                        remoteViews.addView(R.id.grid_daily_weather, forecastView)
                    }
                }
            }
            remoteViews.setTextViewText(R.id.tv_weather_desc, current.weatherDesc)
            if (SettingsManager.getTempUnit() == 0) {
                // roundToInt rounds halves upward, so 21.5 becomes 22°.
                remoteViews.setTextViewText(R.id.tv_temp_value, "${current.tempC.roundToInt()}°")
            } else {
                remoteViews.setTextViewText(R.id.tv_temp_value, "${current.tempF.roundToInt()}°")
            }
            // 天气图标
            remoteViews.setImageViewResource(
                R.id.img_weather_icon,
                WeatherIconMapper.getIconRes(current.iconId, current.isDayTime)
            )

            // The stored alpha is a per-widget fraction. Converting it to a whole percent
            // truncates, so 0.949 becomes 94 and falls in the middle branch.
            val classicDailyWidget = ForAppWidgetConfig.createDailyConfig()
            val configPercent =
                (classicDailyWidget.loadAlpha(widgetId) * 100f).toInt()
            when {
                // At 95 percent and above the background is drawn at the layout's own opacity, at
                // 5 and below it is hidden, and only values in between get an explicit alpha.
                configPercent >= 95 -> {
                    remoteViews.setViewVisibility(R.id.img_weather_bg, View.VISIBLE)
                    remoteViews.setImageViewResource(
                        R.id.img_weather_bg, WeatherIconMapper.getThemedBackgroundRes(
                            current.iconId, current.isDayTime
                        )
                    )
                }

                configPercent <= 5 -> {
                    remoteViews.setViewVisibility(R.id.img_weather_bg, View.GONE)
                }

                else -> {
                    remoteViews.setViewVisibility(R.id.img_weather_bg, View.VISIBLE)
                    remoteViews.setImageViewResource(
                        R.id.img_weather_bg, WeatherIconMapper.getThemedBackgroundRes(
                            current.iconId, current.isDayTime
                        )
                    )
                    // The alpha applied here scales the stored fraction to the 0..255 range; a
                    // loadAlpha of 0.5 gives 127.
                    remoteViews.setInt(
                        R.id.img_weather_bg, "setAlpha",
                        (classicDailyWidget.loadAlpha(widgetId) * 255f).toInt()
                    )
                }
            }

            // 点击跳转天气页面
            remoteViews.setOnClickPendingIntent(
                R.id.view_widget_root, MainActivity.createPendingIntent(context, "HANDLER_ACTION_WIDGET")
            )

            // The refresh handler is re-attached on each full render because updateAppWidget
            // replaces the previous click bindings.
            setRefreshClickIntent(context, remoteViews, widgetId)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }


        /**
         * 更新具体位置的小部件
         */
        fun updateSingleWidget(
            context: Context, current: TodayParcelable, dailyDataResouce: DayDetailBean,
            locationModel: LocListBean, widgetId: Int
        ) {
            // This fetches the ids currently bound to this provider.
            val appWidgetIds = AppWidgetUtils.getWidgetIds(
                context, ZYWeatherDailyWidget::class.java,
                WidgetManagerUtil.getWidgetManager(
                    dailyDataResouce, "dailyDataResouce",
                    locationModel, "locationModel",
                    context
                )
            )

            // Nothing is rendered unless widgetId is still among this provider's ids, so a deleted
            // widget is not redrawn.
            appWidgetIds.firstOrNull { it == widgetId }?.let { targetWidgetId ->
                populateViews(context, targetWidgetId, current, dailyDataResouce, locationModel)
            }
        }

        /**
         * 根据定位更新未绑定定位的小部件
         */
        fun updateUnboundWidgets(
            context: Context,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val appWidgetIds = AppWidgetUtils.getWidgetIds(
                context, ZYWeatherDailyWidget::class.java,
                WidgetManagerUtil.getWidgetManager(
                    dailyDataResouce, "dailyDataResouce",
                    locationModel, "locationModel",
                    context
                )
            )

            // Only ids with a null getWelcomeValue entry receive this location's data; ids with a
            // stored value are left unchanged.
            val dailyWidgetIds = mutableListOf<Int>()
            for (appWidgetId in appWidgetIds) {
                val widgetLocationInfo = SettingsManager.getWelcomeValue(appWidgetId)
                if (widgetLocationInfo == null) {
                    dailyWidgetIds.add(appWidgetId)
                }
            }

            for (widgetId in dailyWidgetIds) {
                populateViews(context, widgetId, current, dailyDataResouce, locationModel)
            }

        }

        /**
         * 空闲状态
         */
        fun showIdleState(context: Context, widgetId: Int) {
            // Only the progress bar and refresh button visibilities are sent. A partial update
            // merges them into the current views, so the rendered weather stays, but Android
            // ignores it if the widget has never had a full update.
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_weather_daily)
            remoteViews.setViewVisibility(R.id.progress_bar, View.GONE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, remoteViews)
        }

        /**
         * 进度状态
         */
        fun showProgressState(context: Context, widgetId: Int) {
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_weather_daily)
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            remoteViews.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(widgetId, remoteViews)
        }
    }


    /**
     * This only delegates to the base class.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // 循环添加小部件，并更新数据和视图
        for (id in appWidgetIds) {
            // One update request is made per id with TYPE_BOTH, whereas a refresh tap requests
            // TYPE_LOCATION.
            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, id)
        }
    }


    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (widgetId in appWidgetIds) {
            // The old value is read before clearing so that it can still be used to cancel work
            // keyed by it.
            val previousLocation = SettingsManager.getWelcomeValue(widgetId)
            SettingsManager.setWelcomeValue(widgetId, null)
            previousLocation?.let { RemoteUpdateManager.cancelStaleWidgetWork(it) }
        }
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent?) {
        // A missing action returns before super.onReceive, so the base class dispatch is skipped
        // as well.
        if (intent?.action == null) {
            return
        }

        when (intent.action) {
            ACTION_REFRESH -> {
                // The default of -1 and the "> 0" test reject a missing extra; an id of 0 is
                // ignored too.
                val widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
                if (widgetId > 0) {
                    // Progress shows at once, and the two nested 2000 ms delays restore the idle
                    // state about 4000 ms later, whether or not the update work has finished.
                    showProgressState(context, widgetId)
                    DelayedTask.postDelayed({
                        DelayedTask.postDelayed({
                            showIdleState(context, widgetId)
                        }, 2000)
                    }, 2000)
                    RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_LOCATION, widgetId)
                }
            }
        }
        // Standard widget broadcasts still reach super, which dispatches them to onUpdate,
        // onDeleted and onEnabled.
        super.onReceive(context, intent)
    }
}
