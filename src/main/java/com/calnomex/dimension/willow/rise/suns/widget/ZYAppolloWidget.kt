/*
 * Renders and refreshes a home-screen weather widget that shows a location's clock, date, current
 * conditions and today's low and high. System callbacks for updates, deletion and the refresh tap
 * only queue work through RemoteUpdateManager. That work later calls updateWidgetById or
 * updateUnboundWidgets, which filter widget ids and pass each match to updateWidget for a full
 * render. The refresh tap swaps the refresh button for a progress bar at once and restores it two
 * seconds later through partial updates. A value stored per widget id by
 * SettingsManager.getWelcomeValue links a widget to scheduled work, and its absence marks the
 * widgets updateUnboundWidgets redraws.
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
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import com.calnomex.dimension.willow.rise.suns.service.RemoteUpdateManager
import com.calnomex.dimension.willow.rise.suns.service.WidgetUpdateWork
import com.calnomex.dimension.willow.rise.suns.util.ActivityIntents
import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import helpers.DelayedTask
import live.weather.vitality.local.channel.forecast.R
import app.notification.WidgetManagerUtil
import app.config.AppWidgetUtils
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

class ZYAppolloWidget : AppWidgetProvider() {

    /**
     * For each removed widget, the stored per-id value is read before being cleared, because it is
     * still needed to cancel the work scheduled for that widget; widgets with no stored value have
     * nothing to cancel.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        for (id in appWidgetIds) {
            val holder = SettingsManager.getWelcomeValue(id)
            SettingsManager.setWelcomeValue(id, null)
            if (holder != null) {
                RemoteUpdateManager.cancelStaleWidgetWork(holder)
            }
        }
    }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Broadcasts without an action are dropped before super runs, so the base provider never
        // sees them either.
        if (intent == null || intent.action == null) return
        val action = intent.action
        if (WidgetHelper.ACTION_REFRESH == action) {
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1)
            // A missing extra yields the -1 default, and the check also rejects 0, so only
            // positive widget ids start a refresh.
            if (appWidgetId > 0) {
                WidgetHelper.showProgressBar(context, appWidgetId)
                // The button comes back after a fixed 2000 ms whether or not the queued update has
                // finished, so the spinner is a short visual cue, not a progress signal.
                DelayedTask.postDelayed(
                    { WidgetHelper.showRefreshButton(context, appWidgetId) },
                    2000L
                )
                RemoteUpdateManager.updateWidget(
                    WidgetUpdateWork.TYPE_LOCATION,
                    appWidgetId
                )
            }
        }
        // The base class still dispatches standard widget broadcasts such as updates and deletions
        // to the overrides in this class.
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (id in appWidgetIds) {
            // Each id gets its own queued TYPE_BOTH request; nothing is rendered here directly.
            RemoteUpdateManager.updateWidget(WidgetUpdateWork.TYPE_BOTH, id)
        }
    }

    companion object WidgetHelper {
        const val ACTION_REFRESH =
            "live.weather.vitality.studio.forecast.widget.ui.widget.clock.AppolloWidget.REFRSH"

        /**
         * Using the widget id as the request code gives each widget its own PendingIntent, and
         * FLAG_UPDATE_CURRENT refreshes the id extra on an existing one; FLAG_IMMUTABLE is
         * required for PendingIntents on Android 12 and later.
         */
        fun bindRefreshClick(context: Context, views: RemoteViews, appWidgetId: Int) {
            views.setOnClickPendingIntent(
                R.id.btn_refresh,
                PendingIntent.getBroadcast(
                    context,
                    appWidgetId,
                    Intent(context, ZYAppolloWidget::class.java)
                        .setAction(ACTION_REFRESH)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
        }

        /**
         * Builds a fresh RemoteViews and sends it with updateAppWidget, which replaces the whole
         * widget, so any view not set here falls back to its layout default.
         */
        fun updateWidget(
            context: Context,
            appWidgetId: Int,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val widgetView = RemoteViews(context.packageName, R.layout.widget_weather_apollo_4x2)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val calendar = Calendar.getInstance()
            widgetView.setViewVisibility(
                R.id.ly_progress,
                if (SettingsManager.isHideRefresh()) View.GONE else View.VISIBLE
            )
            // setTimeZone is invoked by name on each clock view, so those views must expose that
            // method, as TextClock does; without a zone name they keep the device zone.
            val timeZone = locationModel.timeZone
            if (timeZone != null) {
                val name = timeZone.name
                if (name != null) {
                    widgetView.setString(
                        R.id.widget_minite,
                        "setTimeZone",
                        name
                    )
                    widgetView.setString(
                        R.id.time_up,
                        "setTimeZone",
                        name
                    )
                    widgetView.setString(
                        R.id.time_down,
                        "setTimeZone",
                        name
                    )
                    widgetView.setString(
                        R.id.widget_hour,
                        "setTimeZone",
                        name
                    )
                    widgetView.setString(
                        R.id.time_day,
                        "setTimeZone",
                        name
                    )
                    // Moving the calendar to the location's zone makes the AM/PM check below use
                    // local time there, not device time.
                    calendar.timeZone = locationModel.timeZone?.timeZone
                }
            }
            // The AM/PM choice is fixed when this runs and changes only on the next full update,
            // while the clock text keeps ticking.
            if (calendar[Calendar.AM_PM] == Calendar.AM) {
                widgetView.setViewVisibility(R.id.time_up, View.VISIBLE)
                widgetView.setViewVisibility(R.id.time_down, View.GONE)
            } else {
                widgetView.setViewVisibility(R.id.time_up, View.GONE)
                widgetView.setViewVisibility(R.id.time_down, View.VISIBLE)
            }
            widgetView.setTextViewText(R.id.city, locationModel.locationName)
            // With a key such as "x##Paris", split gives ["x", "Paris"] and the label becomes
            // "Paris"; otherwise locationName stays.
            try {
                // A key containing "##" carries the city name after the separator
                if (locationModel.key.contains("##")) {
                    widgetView.setTextViewText(
                        R.id.city,
                        locationModel.key.split("##").toTypedArray()[1]
                    )
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Both 12- and 24-hour formats get the same pattern, so the date ignores the system
            // clock setting; setting 0 shows day first, e.g. "05/03   Tue".
            if (SettingsManager.getDateFormat() == 0) {
                widgetView.setCharSequence(
                    R.id.time_day,
                    "setFormat12Hour",
                    "dd/MM   EE"
                )
                widgetView.setCharSequence(
                    R.id.time_day,
                    "setFormat24Hour",
                    "dd/MM   EE"
                )
            } else {
                widgetView.setCharSequence(
                    R.id.time_day,
                    "setFormat12Hour",
                    "MM/dd   EE"
                )
                widgetView.setCharSequence(
                    R.id.time_day,
                    "setFormat24Hour",
                    "MM/dd   EE"
                )
            }
            // "hh" gives a 12-hour hour such as 03, "kk" a 24-hour one such as 15; again both
            // format slots share one pattern so the app's choice wins over the system's.
            if (DateFormatUtils.use12HourClock()) {
                widgetView.setCharSequence(
                    R.id.widget_hour,
                    "setFormat12Hour",
                    "hh"
                )
                widgetView.setCharSequence(
                    R.id.widget_hour,
                    "setFormat24Hour",
                    "hh"
                )
            } else {
                widgetView.setCharSequence(
                    R.id.widget_hour,
                    "setFormat12Hour",
                    "kk"
                )
                widgetView.setCharSequence(
                    R.id.widget_hour,
                    "setFormat24Hour",
                    "kk"
                )
            }

            // Both clock views use request code 0 with the same intent, so they resolve to one
            // shared PendingIntent.
            widgetView.setOnClickPendingIntent(
                R.id.widget_minite,
                PendingIntent.getActivity(
                    context,
                    0,
                    ActivityIntents.createMainIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            widgetView.setOnClickPendingIntent(
                R.id.widget_hour,
                PendingIntent.getActivity(
                    context,
                    0,
                    ActivityIntents.createMainIntent(),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            )
            // With no daily forecasts the low/high text is left unset and shows the layout
            // default.
            if (dailyDataResouce.dailyForecasts.isNotEmpty()) {
                val bean = dailyDataResouce.dailyForecasts[0]
                // Unit setting 0 selects Celsius. The low is printed first, e.g. 12 and 21 give
                // "12°/21 °"; %d needs integral values, so the getters must return integers.
                if (SettingsManager.getTempUnit() == 0) {
                    widgetView.setTextViewText(
                        R.id.max_min, String.format(
                            Locale.getDefault(),
                            "%d°/%d °",
                            bean.getTempMinC(),
                            bean.getTempMaxC()
                        )
                    )
                } else {
                    widgetView.setTextViewText(
                        R.id.max_min, String.format(
                            Locale.getDefault(),
                            "%d°/%d °",
                            bean.getTempMinF(),
                            bean.getTempMaxF()
                        )
                    )
                }
            }

            // The icon depends on both the condition id and whether it is daytime, so one
            // condition can map to a day or a night image.
            widgetView.setImageViewResource(
                R.id.img_icon,
                WeatherIconMapper.getIconRes(current.iconId, current.isDayTime)
            )
            widgetView.setTextViewText(R.id.des, current.weatherDesc)
            if (SettingsManager.getTempUnit() == 0) {
                // roundToInt rounds ties upward, so 21.5 shows "22°" and -3.5 shows "-3°".
                widgetView.setTextViewText(
                    R.id.temp,
                    current.tempC.roundToInt().toString() + "°"
                )
            } else {
                widgetView.setTextViewText(
                    R.id.temp,
                    current.tempF.roundToInt().toString() + "°"
                )
            }


            widgetView.setOnClickPendingIntent(
                R.id.view_root,
                MainActivity.createPendingIntent(
                    context,
                    "HANDLER_ACTION_WIDGET"
                )
            )
            // The refresh click is bound last so every full render restores it, since
            // updateAppWidget drops earlier bindings.
            bindRefreshClick(context, widgetView, appWidgetId)
            appWidgetManager.updateAppWidget(appWidgetId, widgetView)
        }

        /**
         * Only renders when the given id is among this provider's current widget ids, so ids of
         * other providers or already removed widgets are ignored.
         */
        fun updateWidgetById(
            context: Context,
            resource: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean,
            appWidgetId: Int
        ) {
            val widgetIds = AppWidgetUtils.getWidgetIds(
                context, ZYAppolloWidget::class.java,
                WidgetManagerUtil.getWidgetManager(
                    dailyDataResouce,
                    "dailyDataResouce",
                    locationModel,
                    "locationModel",
                    context
                )
            )
            val id = widgetIds.find { it == appWidgetId }
            if (id != null) {
                updateWidget(context, id, resource, dailyDataResouce, locationModel)
            }
        }

        /**
         * Redraws only widgets with no stored per-id value, all with the same data; ids are
         * collected first and then rendered in a second loop.
         */
        fun updateUnboundWidgets(
            context: Context,
            current: TodayParcelable,
            dailyDataResouce: DayDetailBean,
            locationModel: LocListBean
        ) {
            val widgetIds = AppWidgetUtils.getWidgetIds(
                context, ZYAppolloWidget::class.java,
                WidgetManagerUtil.getWidgetManager(
                    dailyDataResouce,
                    "dailyDataResouce",
                    locationModel,
                    "locationModel",
                    context
                )
            )
            val ids: MutableList<Int> = ArrayList()
            for (appWidgetId in widgetIds) {
                val holder = SettingsManager.getWelcomeValue(appWidgetId)
                if (holder == null) ids.add(appWidgetId)
            }
            for (id in ids) {
                updateWidget(context, id, current, dailyDataResouce, locationModel)
            }
        }

        /**
         * partiallyUpdateAppWidget merges just these two visibility changes into the widget's
         * current views, leaving clock, weather and click bindings untouched.
         */
        fun showRefreshButton(context: Context, appWidgetId: Int) {
            val widgetView = RemoteViews(context.packageName, R.layout.widget_weather_apollo_4x2)
            widgetView.setViewVisibility(R.id.progress_bar, View.GONE)
            widgetView.setViewVisibility(R.id.btn_refresh, View.VISIBLE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, widgetView)
        }

        /**
         * Mirror of showRefreshButton: hides the button and shows the spinner through the same
         * partial update.
         */
        fun showProgressBar(context: Context, appWidgetId: Int) {
            val widgetView = RemoteViews(context.packageName, R.layout.widget_weather_apollo_4x2)
            widgetView.setViewVisibility(R.id.progress_bar, View.VISIBLE)
            widgetView.setViewVisibility(R.id.btn_refresh, View.GONE)
            AppWidgetManager.getInstance(context).partiallyUpdateAppWidget(appWidgetId, widgetView)
        }
    }
}
