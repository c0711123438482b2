/*
 * Builds the custom hourly weather notification. It fills a collapsed layout and an expanded
 * layout with the current temperature, the day's range, the location, a description, an icon and a
 * background chosen from the current condition. The expanded layout also gets a row of up to six
 * sampled hourly columns and a temperature chart drawn from those same items. All settings go
 * through getBuilder() from the base provider, and the final build() call turns them into the
 * returned notification.
 */
package com.calnomex.dimension.willow.rise.suns.widget

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.widget.RemoteViews

import androidx.annotation.DrawableRes

import app.chart.HourlyTempChart

import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean

import live.weather.vitality.local.channel.forecast.R

import app.base.BaseNotificationProvider

import app.settings.SettingsManager

import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import app.notification.TempIcons

import java.util.Locale

class HourlyNotificationProvider(context: Context, notificationId: Int, notificationChannelID: String) : 
    BaseNotificationProvider(context, notificationId, notificationChannelID) {
    
    /**
     * One renderer per provider instance, reused on every build to draw the expanded view's chart
     * from the same hourly items shown as columns.
     */
    private val chartRenderer = HourlyTempChart()

    companion object {
        // Maps an icon index from WeatherIconMapper.lookupIconIndex to the background image used
        // by both layouts. Indexes 11 and 13 share the rain image, and any value outside 0–13,
        // negative ones included, falls back to the image used for 0–3.
        @DrawableRes
        @JvmStatic
        fun getBackgroundRes(icon: Int): Int = when (icon) {
            0, 1, 2, 3 -> R.mipmap.notify_hour_bg_clear_new1
            4, 5, 6, 7 -> R.mipmap.notify_hour_bg_brokenclouds_new1
            8, 9 -> R.mipmap.notify_hour_bg_fog_new1
            10 -> R.mipmap.notify_hour_bg_hazy_new1
            11 -> R.mipmap.notify_hour_bg_rain_new1
            12 -> R.mipmap.notify_hour_bg_snow_new1
            13 -> R.mipmap.notify_hour_bg_rain_new1
            else -> R.mipmap.notify_hour_bg_clear_new1
        }
    }

    override fun buildNotification(
        currentConditionModel: TodayParcelable,
        hourlyForecastModels: List<HourListBean>,
        dailyForecastModel: DayDetailBean,
        locationModel: LocListBean
    ): Notification {
        // Both layouts receive the same temperature, location, description, icon and background.
        // Only the expanded one gets the hourly columns and the chart.
        val smallView = RemoteViews(getPackageName(), R.layout.notification_hourly_chart)
        val bigView = RemoteViews(getPackageName(), R.layout.notification_hourly_chart_big)
        getBuilder().setCustomContentView(smallView)
        getBuilder().setCustomBigContentView(bigView)

        // Only the first daily entry supplies the max and min. first() throws
        // NoSuchElementException when dailyForecasts is empty, so callers must pass at least one
        // day.
        val today = dailyForecastModel.dailyForecasts.first()
        val temp: Int
        val tempMax: Int
        val tempMin: Int
        // A unit setting of 0 selects the Celsius fields and any other value selects Fahrenheit.
        // The current temperature is rounded (21.5 becomes 22), while max and min are used as the
        // whole numbers they already are.
        if (SettingsManager.getTempUnit() == 0) {
            temp = Math.round(currentConditionModel.tempC)
            tempMax = today.getTempMaxC()
            tempMin = today.getTempMinC()
        } else {
            temp = Math.round(currentConditionModel.tempF)
            tempMax = today.getTempMaxF()
            tempMin = today.getTempMinF()
        }

        // Renders as, for example, "22°" and "25°/14°", formatted with the default locale.
        smallView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        smallView.setTextViewText(
            R.id.tv_max_min_temp,
            String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin)
        )
        bigView.setTextViewText(R.id.tv_temp, String.format(Locale.getDefault(), "%d°", temp))
        bigView.setTextViewText(
            R.id.tv_max_min_temp,
            String.format(Locale.getDefault(), "%d°/%d°", tempMax, tempMin)
        )

        // The ticker text and the status-bar icon both follow the rounded temperature in the
        // chosen unit.
        getBuilder().setTicker(String.format(Locale.getDefault(), "%d°", temp))
        getBuilder().setSmallIcon(TempIcons.getTempIcon(temp))
        // The location name is written first as a fallback, and a key such as "x##Paris" replaces
        // it with "Paris". A key containing "##" always splits into at least two parts, so index 1
        // exists; a key ending in "##" gives an empty label.
        smallView.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            if (locationModel.key.contains("##")) {
                smallView.setTextViewText(
                    R.id.tv_location,
                    locationModel.key.split("##")[1]
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        smallView.setTextViewText(R.id.tv_weather_text, currentConditionModel.weatherDesc)
        // The same fallback-then-key logic is repeated for the expanded layout.
        bigView.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            if (locationModel.key.contains("##")) {
                bigView.setTextViewText(
                    R.id.tv_location,
                    locationModel.key.split("##")[1]
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        bigView.setTextViewText(R.id.tv_weather_text, currentConditionModel.weatherDesc)
        smallView.setImageViewResource(
            R.id.img_weather_icon,
            WeatherIconMapper.getIconRes(currentConditionModel.iconId, currentConditionModel.isDayTime)
        )
        bigView.setImageViewResource(
            R.id.img_weather_icon,
            WeatherIconMapper.getIconRes(currentConditionModel.iconId, currentConditionModel.isDayTime)
        )

        // Set background based on weather icon type
        val bgRes = getBackgroundRes(
            WeatherIconMapper.lookupIconIndex(currentConditionModel.iconId, currentConditionModel.isDayTime)
        )
        // Several indexes share one image; for example, 4 through 7 all pick the broken-clouds
        // background.
        smallView.setImageViewResource(R.id.img_bg, bgRes)
        bigView.setImageViewResource(R.id.img_bg, bgRes)

        // Keeps every third hourly item (indexes 0, 3, 6, …) and then at most six of those. For
        // example, 24 hours give 8 samples, and columns are built for indexes 0 through 15. An
        // empty list produces no columns and an empty chart input.
        val sampledItems = ArrayList<HourListBean>()
        var index = 0
        for (item in hourlyForecastModels) {
            if (index % 3 == 0) {
                sampledItems.add(item)
            }
            index++
        }

        val subList = sampledItems.subList(0, Math.min(6, sampledItems.size))
        // Removes any children the layout declares in the container before the sampled columns are
        // added.
        bigView.removeAllViews(R.id.notification_linear)
        // The pattern choice matches the widgets' use of use12HourClock().
        val timePattern = if (DateFormatUtils.use12HourClock()) "h:mm a" else "HH:mm"

        // Each column shows the hour in the location's time zone (such as "3:00 PM" or "15:00"),
        // the precipitation chance (such as "40%") and that hour's icon.
        for (item in subList) {
            val itemView = RemoteViews(getPackageName(), R.layout.item_nociyifation2)
            itemView.setTextViewText(
                R.id.tv_noti_hours_time,
                DateFormatUtils.formatWithPattern(
                    item.epochDateMillies,
                    timePattern,
                    locationModel.timeZone?.timeZone
                )
            )
            itemView.setTextViewText(
                R.id.tv_precip,
                "${item.precipitationProbability}%"
            )

            bigView.addView(R.id.notification_linear, itemView)
            itemView.setImageViewResource(
                R.id.img_noti_hours_icon,
                WeatherIconMapper.getIconRes(item.weatherIcon, item.isDaylight)
            )
        }

        // Any exception or out-of-memory error while drawing leaves bitmap null. That clears the
        // chart image instead of failing the whole notification.
        var bitmap: Bitmap? = null
        try {
            bitmap = chartRenderer.renderChart(subList)
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
            System.gc()
        }

        bigView.setImageViewBitmap(R.id.img_chart, bitmap)
        val notification = getBuilder().build()
        // FLAG_NO_CLEAR keeps the notification from being removed by the user's clear-all action.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }
}
