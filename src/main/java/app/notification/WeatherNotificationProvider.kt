/*
 * Builds the ongoing weather notification with custom collapsed and expanded layouts.
 * buildNotification writes the temperature, high and low, location name, description and icon into
 * both layouts. It then fills the expanded layout's hourly container with up to six items. The
 * temperature-unit setting picks Celsius or Fahrenheit for every figure. The finished notification
 * is flagged so that clearing all notifications leaves it in place.
 */
package app.notification

import android.app.Notification
import android.content.Context
import android.widget.RemoteViews
import app.base.BaseNotificationProvider
import app.core.DateFormatUtils
import app.core.WeatherIconMapper
import app.settings.SettingsManager
import com.calnomex.dimension.willow.rise.suns.model.current.TodayParcelable
import com.calnomex.dimension.willow.rise.suns.model.forecast.DayDetailBean
import com.calnomex.dimension.willow.rise.suns.model.forecast.HourListBean
import com.calnomex.dimension.willow.rise.suns.model.locations.LocListBean
import live.weather.vitality.local.channel.forecast.R
import java.util.Locale
import kotlin.math.roundToInt

class WeatherNotificationProvider(
    context: Context,
    notificationId: Int,
    notificationChannelID: String
) : BaseNotificationProvider(context, notificationId, notificationChannelID) {
    override fun buildNotification(
        currentConditionModel: TodayParcelable,
        hourlyForecastModels: MutableList<HourListBean>,
        dailyForecastModel: DayDetailBean,
        locationModel: LocListBean
    ): Notification {
        // first() throws NoSuchElementException when dailyForecasts is empty, so at least one
        // daily entry is required.
        val dailyForecast = dailyForecastModel.dailyForecasts.first()
        val viewCollapsed = RemoteViews(packageName, R.layout.notification_black_weather)
        val viewExpanded = RemoteViews(packageName, R.layout.notification_black_weather_big)
        builder().setCustomContentView(viewCollapsed)
        builder().setCustomBigContentView(viewExpanded)

        val temp: Int
        val maxTemp: Int
        val minTemp: Int
        // A setting of 0 selects Celsius and any other value selects Fahrenheit. The current
        // temperature is rounded half up, e.g. 21.5 gives 22, while daily highs and lows are used
        // as their getters return them.
        if (SettingsManager.getTempUnit() == 0) {
            temp = Math.round(currentConditionModel.tempC)
            maxTemp = dailyForecast.getTempMaxC()
            minTemp = dailyForecast.getTempMinC()
        } else {
            temp = Math.round(currentConditionModel.tempF)
            maxTemp = dailyForecast.getTempMaxF()
            minTemp = dailyForecast.getTempMinF()
        }

        // Formatting uses the default locale, e.g. 22 gives "22°", and a high of 25 with a low of
        // 14 gives "25°/14°".
        viewCollapsed.setTextViewText(
            R.id.tv_temp,
            String.format(Locale.getDefault(), "%d\u00b0", temp)
        )
        viewCollapsed.setTextViewText(
            R.id.tv_max_min_temp,
            String.format(Locale.getDefault(), "%d\u00b0/%d\u00b0", maxTemp, minTemp)
        )
        viewExpanded.setTextViewText(
            R.id.tv_temp,
            String.format(Locale.getDefault(), "%d\u00b0", temp)
        )
        viewExpanded.setTextViewText(
            R.id.tv_max_min_temp, String.format(
                Locale.getDefault(),
                "%d\u00b0/%d\u00b0",
                maxTemp,
                minTemp
            )
        )

        builder()
            .setTicker(
                String.format(
                    Locale.getDefault(),
                    "%d\u00b0",
                    temp
                )
            )
        // The status-bar icon is chosen from the rounded temperature in the displayed unit, so the same
        // weather can give a different result in Celsius and Fahrenheit.
        builder().setSmallIcon(
            TempIcons.getTempIcon(temp)
        )
        // The location name is written first and then replaced by the text after the first "##"
        // when the key contains that marker, e.g. key "abc##Paris" shows "Paris". If anything in
        // the try block throws, the name written just before stays in place and the build goes on.
        viewCollapsed.setTextViewText(R.id.tv_location, locationModel.locationName)
        try {
            if (locationModel.key.contains("##")) {
                viewCollapsed.setTextViewText(
                    R.id.tv_location,
                    locationModel.key.split("##").toTypedArray()[1],
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        viewCollapsed.setTextViewText(R.id.tv_weather_text, currentConditionModel.weatherDesc)
        viewExpanded.setTextViewText(
            R.id.tv_location,
            locationModel.locationName
        )
        // The same "##" rule applies to the expanded layout, so both views show the same location
        // label.
        try {
            if (locationModel.key.contains("##")) {
                viewExpanded.setTextViewText(
                    R.id.tv_location,
                    locationModel.key.split("##").toTypedArray()[1]
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        viewExpanded.setTextViewText(
            R.id.tv_weather_text,
            currentConditionModel.weatherDesc
        )
        viewCollapsed.setImageViewResource(
            R.id.img_weather_icon,
            WeatherIconMapper.getIconRes(
                currentConditionModel.iconId,
                currentConditionModel.isDayTime
            )
        )
        viewExpanded.setImageViewResource(
            R.id.img_weather_icon,
            WeatherIconMapper.getIconRes(
                currentConditionModel.iconId,
                currentConditionModel.isDayTime
            )
        )

        // Removes any children the expanded layout defines in its hourly container, so only the
        // items added below are shown.
        viewExpanded.removeAllViews(R.id.notification_linear)
        var view: RemoteViews

        // Only indexes 0, 3, 6, 9, 12 and 15 qualify, so at most six items are added. A shorter
        // list gives fewer, e.g. ten entries give indexes 0, 3, 6 and 9.
        for ((i, h) in hourlyForecastModels.withIndex()) {
            // Every third hour within the first 18 entries
            if (i in 0 until 18 step 3) {
                view = RemoteViews(packageName, R.layout.notification_black_hourly_item)
                // roundToInt rounds halves toward positive infinity, e.g. 21.5 gives 22 and -21.5
                // gives -21.
                if (SettingsManager.getTempUnit() == 0) {
                    view.setTextViewText(
                        R.id.tv_hourly_temp, String.format(
                            Locale.getDefault(),
                            "%d\u00b0",
                            h.tempC.roundToInt()
                        )
                    )
                } else {
                    view.setTextViewText(
                        R.id.tv_hourly_temp, String.format(
                            Locale.getDefault(),
                            "%d\u00b0",
                            h.tempF.roundToInt()
                        )
                    )
                }
                // The hour is shown in the location's time zone when one is set. A missing
                // timeZone passes null to the formatter.
                view.setTextViewText(
                    R.id.tv_hourly_time,
                    DateFormatUtils.formatTimeAdaptive(
                        h.epochDateMillies,
                        locationModel.timeZone?.timeZone,
                    )
                )

                // The AM/PM label is shown only when use12HourClock() is true and hidden
                // otherwise.
                if (DateFormatUtils.use12HourClock()) {
                    view.setTextViewText(
                        R.id.tv_hourly_am, DateFormatUtils.formatAmPm(
                            h.epochDateMillies, locationModel.timeZone?.timeZone
                        )
                    )
                    view.setViewVisibility(R.id.tv_hourly_am, android.view.View.VISIBLE)
                } else {
                    view.setViewVisibility(R.id.tv_hourly_am, android.view.View.GONE)
                }
                viewExpanded.addView(
                    R.id.notification_linear,
                    view
                )
                // The hourly icon is always chosen as a daytime icon, whatever the hour.
                view.setImageViewResource(
                    R.id.img_hourly_icon,
                    WeatherIconMapper.getIconRes(h.weatherIcon, true)
                )
                // The probability is shown as given, followed by a percent sign, e.g. 40 gives
                // "40%".
                view.setTextViewText(R.id.tv_precip, "${h.precipitationProbability}%")
            }
        }

        // FLAG_NO_CLEAR is OR-ed into the built flags, so any flags the builder already set are
        // kept.
        val notification = builder().build()
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }
}
